/*
 * Binds a list of Entity_Students to rows of the adapter_all_student layout, showing serial, name,
 * school year and a group name. The group name is queried from DB_Helper each time a row is bound.
 * Tapping a row opens Main_Frag_Stud and passes the student's name as the "sname" extra.
 */
package com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.students.Entity_Students;
import com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud.Main_Frag_Stud;

import java.util.ArrayList;

public class Adapter_ALL_Stud_Group extends RecyclerView.Adapter<Adapter_ALL_Stud_Group.ViewHolder> {
    /**
     * This adapter's own list; its ViewHolders' click handler reads it.
     */
    private ArrayList<Entity_Students> itemList;
    private LayoutInflater mInflater;
    DB_Helper mydb;
    public static Context context;
    public Adapter_ALL_Stud_Group(Context ctx, ArrayList<Entity_Students> listData){
        this.mInflater = LayoutInflater.from(ctx);
        // The list is stored as passed in, so both binding and clicks read the caller's list
        // object.
        this.itemList = listData;
        // One DB_Helper is created per adapter, and onBindViewHolder queries it for every row it
        // binds.
        mydb = new DB_Helper( ctx );
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of calling
        // size on null.
        return (itemList == null) ? 0 : itemList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with its parent but not attached (false), so it takes the parent's
        // layout params and RecyclerView attaches it itself.
        View view = mInflater.from( parent.getContext() ).inflate(R.layout.adapter_all_student, parent, false);
        ViewHolder viewHolder = new ViewHolder( view );
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Entity_Students item = itemList.get(position);
        // The group is looked up by student name. Every returned row is written into the same
        // view, so the last row wins. With no rows, the group text stays empty.
        holder.tv_frag_all_stud_group.setText("");
        Cursor cursor = mydb.getGroupNamebyStud(item.getName());
        if(cursor.moveToFirst()) {
            do {
                holder.tv_frag_all_stud_group.setText( cursor.getString(0));
            } while (cursor.moveToNext());
        }
        // The cursor is closed on every bind, since a new query is opened for each row shown.
        cursor.close();
        holder.tv_frag_all_stud_number.setText( item.getSerial());
        holder.tv_frag_all_stud_name.setText( item.getName());
        holder.tv_frag_all_stud_year.setText( item.getSchool_year());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_frag_all_stud_number , tv_frag_all_stud_group,
                tv_frag_all_stud_name, tv_frag_all_stud_year ;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener( this );
            tv_frag_all_stud_number = (TextView) itemView.findViewById( R.id.tv_frag_all_stud_number );
            tv_frag_all_stud_name =   (TextView) itemView.findViewById( R.id.tv_frag_all_stud_name );
            tv_frag_all_stud_group=   (TextView) itemView.findViewById( R.id.tv_frag_all_stud_group );
            tv_frag_all_stud_year =   (TextView) itemView.findViewById( R.id.tv_frag_all_stud_year );
            // This listener replaces the one set above, because a View keeps a single click
            // listener; this is the one that runs on a tap.
            itemView.setOnClickListener (new View.OnClickListener()
            {
                @Override
                public void onClick(View v){

                    // getAdapterPosition gives NO_POSITION while the item is being removed or laid
                    // out, and the check keeps itemList.get from being called with that value.
                    int pos = getAdapterPosition();
                    if(pos != RecyclerView.NO_POSITION){
                        Entity_Students myObject = itemList.get( pos );
                        Intent intent = new Intent(v.getContext(), Main_Frag_Stud.class);
                        intent.putExtra("sname", myObject.getName());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the row view's
                        // context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                    }

                }

            } );

        }

        @Override
        public void onClick(View v) {


        }
    }
}
