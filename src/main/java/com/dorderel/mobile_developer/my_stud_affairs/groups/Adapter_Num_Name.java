/*
 * Shows each group as its serial and name, for the list built by ALL_Groups, which fills exactly
 * those two fields. Binding reads straight from the Entity_Group with no database access. Tapping
 * a row looks up the entry at the tapped position in the outer itemList and opens Show_Group,
 * passing the serial as "myserial", the same key Adapter_ALL_Data uses.
 */
package com.dorderel.mobile_developer.my_stud_affairs.groups;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;

import java.util.ArrayList;

public class Adapter_Num_Name extends RecyclerView.Adapter<Adapter_Num_Name.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * This adapter's own list; its ViewHolders' click handler reads it.
     */
    private ArrayList<Entity_Group> itemList;
    private int listItemLayout;
    DB_Helper mydb;
    /**
     * Static and shared by all instances; this constructor does not assign it.
     */
    public static Context context;

    public Adapter_Num_Name(Context cont, ArrayList<Entity_Group> itemList) {
        this.mInflater = LayoutInflater.from(cont);
        this.itemList = itemList;
        mydb = new DB_Helper(cont);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context, because LayoutInflater.from is static;
        // the RecyclerView attaches it, hence false.
        View view = mInflater.from(parent.getContext()).inflate(R.layout.adapter_gr_name_num, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Entity_Group model2 = itemList.get(position);
        // The serial goes into the number view and the name into the name view.
        holder.tv_number_of_group.setText(model2.getGserial());
        holder.tv_name_of_group.setText(model2.getGname());
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_number_of_group, tv_name_of_group;


        public ViewHolder(View itemView) {
            super(itemView);
            // Replaced by the anonymous listener below, so taps never reach the holder's own
            // onClick.
            itemView.setOnClickListener(this);

            tv_number_of_group = (TextView) itemView.findViewById(R.id.tv_number_of_group);
            tv_name_of_group = (TextView) itemView.findViewById(R.id.tv_name_of_group);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION comes back while a layout is pending or after the item was
                    // removed; the check ignores such taps.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Entity_Group model = itemList.get(position);
                        Intent show = new Intent(v.getContext(), Show_Group.class);
                        // The serial is the only value passed on, under the key "myserial".
                        show.putExtra("myserial", model.getGserial());
                        show.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(show);
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {

        }
    }
}
