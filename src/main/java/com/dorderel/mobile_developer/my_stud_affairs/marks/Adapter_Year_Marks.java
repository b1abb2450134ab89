/*
 * Lists students with their year marks in a RecyclerView and opens the student screen when a row
 * is tapped. The constructor stores the caller's list and opens a DB_Helper. onBindViewHolder
 * fills each adapter_mark_year row from the Entity_Marks at that position. Each ViewHolder is an
 * inner, non-static class, so its click listener can read the adapter's itemList at the row's
 * current position. It sends that entry's name to Main_Frag_Stud in the "sname" extra.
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

public class Adapter_Year_Marks extends RecyclerView.Adapter<Adapter_Year_Marks.ViewHolder> {
    private int listItemLayout;
    private LayoutInflater mInflater;
    /**
     * This adapter's own list; its ViewHolders' click handler reads it.
     */
    private ArrayList<Entity_Marks> itemList;
    public static Context context;
    RecyclerView rec_show_basic,rec_member;
    DB_Helper mydb;


    /**
     * Stores the list by reference, so it is the same list the click handler reads later.
     */
    public Adapter_Year_Marks (Context context, ArrayList<Entity_Marks> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.itemList = dataList;
        mydb =new DB_Helper(context) ;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.from(parent.getContext()).inflate(R.layout.adapter_mark_year, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position is within range because the RecyclerView binds only positions below
        // getItemCount.
        Entity_Marks item = itemList.get(position);
        holder.show_name_mark.setText(item.getName());
        // The mark is shown after a fixed "20 / " prefix, so a student_mark of "15" appears as "20
        // / 15".
        holder.show_year_mark.setText("20" + " / " + item.getStudent_mark());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView show_name_mark, show_year_mark;

        public ViewHolder(final View itemView) {
            super(itemView);
            // This registration is replaced by the anonymous listener set a few lines below, so
            // taps reach that listener and not the holder's own empty onClick.
            itemView.setOnClickListener(Adapter_Year_Marks.ViewHolder.this);
            show_name_mark = (TextView) itemView.findViewById(R.id.show_name_mark);
            show_year_mark = (TextView) itemView.findViewById(R.id.show_year_mark);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than stored at bind time,
                    // so it follows later inserts and removals in the adapter.
                    int pos = getAdapterPosition();
                    // NO_POSITION means the row is being removed or the data is changing, so a tap
                    // then does nothing instead of reading a wrong or missing index.
                    if (pos != RecyclerView.NO_POSITION) {
                        Entity_Marks item = itemList.get(pos);
                        Intent showstud_class = new Intent(v.getContext(), Main_Frag_Stud.class);
                        showstud_class.putExtra("sname", item.getName());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's
                        // context is not an Activity.
                        showstud_class.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(showstud_class);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {

        }


    }

}
