/*
 * Binds Entity_Marks rows to a list that shows each student's name and a mark written as "20 / "
 * followed by the stored value. Tapping a row opens the student screen for that name. The adapter
 * holds the list it is given rather than a copy, so rows show that list as it is when they are
 * bound.
 */
package com.dorderel.mobile_developer.my_stud_affairs.marks;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud.Main_Frag_Stud;

import java.util.ArrayList;

public class adapter_group_marks extends RecyclerView.Adapter<adapter_group_marks.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * This adapter's own list; its ViewHolders' click handler reads it.
     */
    private ArrayList<Entity_Marks> itemList;
    private int listItemLayout;
    public static Context context;
    DB_Helper mydb;


    public adapter_group_marks(Context context, ArrayList<Entity_Marks> itemList) {
        this.mInflater = LayoutInflater.from(context);
        this.itemList = itemList;

        mydb=new DB_Helper(context);




    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return (itemList == null) ? 0 : itemList.size()   ;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.from(parent.getContext()).inflate(R.layout.adapter_marks_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Entity_Marks entity_group = itemList.get(position);
        holder.stud_name_show_group_mark.setText(entity_group.getName());
        // For example, a stored mark of "15" shows as "20 / 15"; the value is a String and is used
        // as it is, with no check or formatting.
        holder.stud_mark_show_group_mark.setText("20 / " +entity_group.getStudent_mark());



    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView stud_name_show_group_mark, stud_mark_show_group_mark;



        public ViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            stud_name_show_group_mark = (TextView) itemView.findViewById(R.id.stud_name_show_group_mark);
            stud_mark_show_group_mark =(TextView) itemView.findViewById( R.id. stud_mark_show_group_mark);


            // Handles row taps by sending the tapped student's name to Main_Frag_Stud as the
            // "sname" extra.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while a row is being removed or
                    // before layout finishes; such taps are ignored instead of indexing out of
                    // range.
                    int pos = getAdapterPosition();

                    if (pos != RecyclerView.NO_POSITION) {
                        Entity_Marks clickedDataItem = itemList.get(pos);


                        Intent intent = new Intent(view.getContext(), Main_Frag_Stud.class);

                        intent.putExtra("sname", clickedDataItem.getName());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's
                        // context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);


                    }

                }
            });


        }


        @Override
        public void onClick(View v) {



        }









    }




}
