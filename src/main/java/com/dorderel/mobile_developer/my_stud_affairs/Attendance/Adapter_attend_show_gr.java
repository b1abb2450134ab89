/*
 * Shows attendance rows for lectures in a RecyclerView and queries the database each time a row is
 * bound. For each Entity_Lecture it runs a lookup in the lectures table by that lecture's number
 * and also runs select_distinct3. It fills the row's four texts only when those queries return
 * rows. The ViewHolder only caches the text views, and clicks do nothing.
 */
package com.dorderel.mobile_developer.my_stud_affairs.Attendance;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;

import java.util.ArrayList;

public class Adapter_attend_show_gr  extends RecyclerView.Adapter<Adapter_attend_show_gr.ViewHolder> {


    private LayoutInflater mInflater;
    private  ArrayList<Entity_Lecture> itemList;
    public  Context context;
    DB_Helper mydb ;
    public static int id =1 ;


    public Adapter_attend_show_gr(Context context, ArrayList<Entity_Lecture> itemList) {
        this.mInflater = LayoutInflater.from(context);
        this.itemList = itemList;
        this.context = context;
        mydb = new DB_Helper(context) ;

    }

    /**
     * Leaves itemList null, so getItemCount returns 0 and no row is bound.
     */
    public Adapter_attend_show_gr(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.itemList = itemList;
        this.context = context;
        mydb = new DB_Helper(context);

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return (itemList == null)
                ? 0
                : itemList.size();
    }


    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = null;
        View view = mInflater.from(parent.getContext()).inflate(R.layout.nested_recyclerview, parent, false);

        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Entity_Lecture item = itemList.get(position);
        // Two new cursors are opened for each bind: one from select_distinct3, and one from
        // selectAll, given the table "lectures", the column "NUMBER" and this item's lecture
        // number as text.
        Cursor data = mydb.select_distinct3() ;
        Cursor data2 = mydb.selectAll("lectures","NUMBER", item.getLec_number().toString());
        // The texts are cleared first, so a recycled view never keeps its previous item's text
        // when no lectures row matches.
        holder.adapter_stud_name_attend.setText("");
        holder.adapter_stud_attend_absent.setText("");
        holder.adapter_lec_num.setText("");
        holder.adapter_lec_history.setText("");
        // Runs once per matching lectures row. Each pass writes the same item values, so any match
        // count above zero gives the same texts, but each pass also moves data forward one row.
        while (data2.moveToNext())
        { holder.adapter_stud_name_attend.setText(item.getAttend());
        holder.adapter_stud_attend_absent.setText(item.getAttend());
        // The number and history texts are set only if select_distinct3 still has a row for this
        // pass; if it returns none, they stay empty.
        if (data.moveToNext()){
              holder.adapter_lec_num.setText(item.getNumber_of_lec().toString());
            holder.adapter_lec_history.setText(item.getLec_number().toString());
        }}
        // Both cursors are closed on every bind because a new pair is opened for each row.
        data.close();
        data2.close();

    }


    // stores and recycles views as they are scrolled off screen
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView adapter_lec_num;
        public TextView adapter_lec_history;
        public TextView adapter_stud_name_attend;
        public TextView adapter_stud_attend_absent;


        public ViewHolder(View itemView) {

            super(itemView);
            itemView.setOnClickListener(this);

           adapter_lec_num = (TextView) itemView.findViewById(R.id.adapter_lec_num);
           adapter_lec_history = (TextView) itemView.findViewById(R.id.adapter_lec_history);
           adapter_stud_name_attend = (TextView) itemView.findViewById(R.id.adapter_stud_name_attend);
            adapter_stud_attend_absent = (TextView) itemView.findViewById(R.id.adapter_stud_attend_absent);
        }

        /**
         * Empty, and it is the only listener on the row, so tapping does nothing.
         */
        @Override
        public void onClick(View v) {

        }


    }





}
