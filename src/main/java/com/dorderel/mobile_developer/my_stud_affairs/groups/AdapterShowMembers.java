/*
 * Lists group members, one text row per Entity_Group, bound from getGstudents. The constructor
 * stores the list, the context and a DB_Helper. Each ViewHolder's tap handler reads the outer
 * itemList at the tapped position and opens Main_Frag_Stud, passing that same student value as the
 * "sname" extra. The list passed in and the rows the RecyclerView knows about must therefore stay
 * in step, or a tap can read the wrong entry.
 */
package com.dorderel.mobile_developer.my_stud_affairs.groups;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud.Main_Frag_Stud;

import java.util.ArrayList;

public class AdapterShowMembers extends RecyclerView.Adapter<AdapterShowMembers.ViewHolder> {
    private static OnItemClickListener mListener;
    private LayoutInflater mInflater;
    /**
     * This adapter's own list; its ViewHolders' click handler reads it.
     */
    public ArrayList<Entity_Group> itemList;
    public Entity_Group entity_group;
    DB_Helper mydb;
    /**
     * Static, so constructing a new adapter overwrites this value for every instance.
     */
    public static Context context;

    public AdapterShowMembers(Context context, ArrayList<Entity_Group> itemList) {
        this.mInflater = LayoutInflater.from(context);
        this.itemList = itemList;
        this.context = context;
        entity_group = new Entity_Group();
        mydb = new DB_Helper(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws no rows instead of throwing.
        return itemList == null ? 0 : itemList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater.from is static, so the row is inflated with the parent's context;
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = mInflater.from(parent.getContext()).inflate(R.layout.show_group_stud, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Entity_Group model = itemList.get(position);
        // The text shown is the same value the tap handler later sends as "sname".
        holder.tv_adapter_member.setText(model.getGstudents());

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_adapter_member;


        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv_adapter_member = (TextView) itemView.findViewById(R.id.tv_adapter_member);

            // Opening the student screen replaces the listener set above
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return NO_POSITION while a layout is pending or after
                    // the item was removed; the check ignores taps in that state.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Entity_Group model = itemList.get(position);
                        Intent intent = new Intent(v.getContext(), Main_Frag_Stud.class);
                        intent.putExtra("sname",model.getGstudents());
                        // The flag lets startActivity work even when the view's context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Callback taking a row position; mListener holds a value of this type.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
