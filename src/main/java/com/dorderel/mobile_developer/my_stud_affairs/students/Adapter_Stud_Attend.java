/*
 * A RecyclerView adapter that shows one row per Entity_Lecture in the list given to its
 * constructor. Each row comes from the test_attend layout, and onBindViewHolder fills its four
 * text views from the entity's getters. The ViewHolder finds those views once, so binding a
 * recycled row only sets text.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.Attendance.Entity_Lecture;
import com.dorderel.mobile_developer.my_stud_affairs.R;

import java.util.ArrayList;

public  class Adapter_Stud_Attend extends RecyclerView.Adapter<Adapter_Stud_Attend.ViewHolder> {
    private int listItemLayout;

    private ArrayList<Entity_Lecture> itemList;
    private LayoutInflater mInflater;
    public Context context;

    // data is passed into the constructor
    public Adapter_Stud_Attend(Context context, ArrayList<Entity_Lecture> data) {
        this.mInflater = LayoutInflater.from(context);
        this.itemList = data;

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows zero rows.
        return (null != itemList ? itemList.size() : 0);
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context, and attachToRoot is false because the RecyclerView attaches
        // the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_attend, parent, false);
        return new ViewHolder(view);

    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Entity_Lecture item = itemList.get(position);
        // The lecture number is appended to a fixed Arabic label.
        holder.adapter_mark_test_lec_num.setText(" المحاضرة رقم  "+item.getNumber_of_lec());
        holder.adapter_attend_test_attend.setText(item.getAttend());
        holder.adapter_attend_test_pay.setText(item.getAbs());
        // The date view is filled from getLec_number, not from a date getter.
        holder.adapter_attend_test_date.setText(item.getLec_number());

    }

    // stores and recycles views as they are scrolled off screen
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView adapter_mark_test_lec_num,adapter_attend_test_attend,adapter_attend_test_pay, adapter_attend_test_date;

        /**
         * Registers the row as its own click listener and looks up the four text views once for
         * each holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            adapter_mark_test_lec_num = (TextView) itemView.findViewById(R.id.adapter_mark_test_lec_num);
            adapter_attend_test_attend = (TextView) itemView.findViewById(R.id.adapter_attend_test_attend);
            adapter_attend_test_pay = (TextView) itemView.findViewById(R.id.adapter_attend_test_pay);
            adapter_attend_test_date = (TextView) itemView.findViewById(R.id.adapter_attend_test_date);

        }

        @Override
        public void onClick(View v) {


        }
    }

}
