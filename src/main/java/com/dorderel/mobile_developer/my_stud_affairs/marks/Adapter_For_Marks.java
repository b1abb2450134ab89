/*
 * Shows one row per test mark inside a RecyclerView, binding each Entity_Marks item from the list
 * given to the constructor into an inflated test2marks_adapter row. The RecyclerView calls
 * getItemCount, then onCreateViewHolder to inflate rows and look up their three TextViews once,
 * then onBindViewHolder for each visible position. Rows are registered for clicks, but the click
 * handler does nothing.
 */
package com.dorderel.mobile_developer.my_stud_affairs.marks;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.R;

import java.util.ArrayList;

public class Adapter_For_Marks extends RecyclerView.Adapter<Adapter_For_Marks.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<Entity_Marks> itemList;
    public Context context;

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes to that list
     * show up after the RecyclerView is notified.
     */
    public Adapter_For_Marks(Context context, ArrayList<Entity_Marks> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.itemList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so a RecyclerView given no data shows zero rows instead
        // of failing.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Adapter_For_Marks.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent's context, and attachToRoot is false because the RecyclerView
        // adds the row to itself.
        View view = mInflater.from(parent.getContext()).inflate(R.layout.test2marks_adapter, parent, false);
        Adapter_For_Marks.ViewHolder viewHolder = new Adapter_For_Marks.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final Adapter_For_Marks.ViewHolder holder, int position) {

        // Position comes from the RecyclerView and is always below getItemCount, so this lookup
        // stays in range while the list is unchanged.
        Entity_Marks item = itemList.get(position);

        // The test number is appended to a fixed label prefix, so a test_number of "3" shows the
        // prefix followed by 3.
        holder.adapter_mark_test_month.setText(" اختبار  " + item.getTest_number());
        holder.adapter_mark_test_mark.setText(item.getStudent_mark());
        holder.adapter_mark_test_eval.setText(item.getEval());
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView adapter_mark_test_month, adapter_mark_test_mark, adapter_mark_test_eval;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder is its own click listener, which is why it implements
            // View.OnClickListener.
            itemView.setOnClickListener(this);

            adapter_mark_test_month = (TextView) itemView.findViewById(R.id.adapter_mark_test_month);
            adapter_mark_test_mark = (TextView) itemView.findViewById(R.id.adapter_mark_test_mark);
            adapter_mark_test_eval = (TextView) itemView.findViewById(R.id.adapter_mark_test_eval);
        }

        @Override
        public void onClick(View v) {

        }


    }
}
