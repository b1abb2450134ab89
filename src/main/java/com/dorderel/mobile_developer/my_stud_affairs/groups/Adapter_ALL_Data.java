/*
 * Shows each group in full: member count, name, serial, year, place and two times. Every bind asks
 * DB_Helper for the member count of that row's serial through a new cursor and closes it before
 * filling the text views from the Entity_Group. Scrolling therefore runs one query per row shown.
 * Tapping a row opens Show_Group with the row's serial as the "myserial" extra.
 */
package com.dorderel.mobile_developer.my_stud_affairs.groups;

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

import java.util.ArrayList;

public class Adapter_ALL_Data extends RecyclerView.Adapter<Adapter_ALL_Data.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * This adapter's own list; its ViewHolders' click handler reads it.
     */
    private ArrayList<Entity_Group> itemList;
    DB_Helper mydb;
    /**
     * Static and shared by all instances; this constructor does not assign it.
     */
    public static Context context;

    public Adapter_ALL_Data(Context cntx, ArrayList<Entity_Group> itemList) {
        this.mInflater = LayoutInflater.from(cntx);
        this.itemList = itemList;
        // One helper per adapter, queried again on every bind.
        mydb= new DB_Helper(cntx);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater.from is static, so the parent's context does the inflating; the
        // RecyclerView attaches the row, hence false.
        View view = mInflater.from(parent.getContext()).inflate(R.layout.all_group_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        com.dorderel.mobile_developer.my_stud_affairs.groups.Entity_Group model2 = itemList.get(position);
        // Number of members in this group
        Cursor cursor2 = mydb.getGroupCountBySerial(model2.getGserial());
        // Column 0 of each row is written to the count view, so if the cursor had two rows, say 3
        // then 5, the view would end showing 5. With no rows setText is not called and the view
        // keeps its current text, which for a recycled holder came from an earlier bind.
        if (cursor2.moveToFirst()) {
            do {
                holder.tv_group_data_count.setText(cursor2.getString(0));
            } while (cursor2.moveToNext());
        }
        // Each bind opens a fresh cursor, so it is closed here before the next bind.
        cursor2.close();
        holder.tv_group_data_name.setText(model2.getGname());
        holder.tv_group_data_serial.setText(model2.getGserial());
        // The year view is held as a TextView, so setText works whatever TextView subclass the
        // layout uses.
        holder.auto_com_group_data_year.setText(model2.getGyear());
        holder.tv_group_data_place.setText(model2.getGplace());
        holder.tv_group_data_time.setText(model2.getGtime());
        holder.tv_group_data_time2.setText(model2.getGtime2());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_group_data_name, tv_group_data_serial, auto_com_group_data_year,
                tv_group_data_place, tv_group_data_count, tv_group_data_time, tv_group_data_time2;


        public ViewHolder(View itemView) {
            super(itemView);
            // Replaced by the anonymous listener below, so taps never reach the holder's own
            // onClick.
            itemView.setOnClickListener(this);

            tv_group_data_name = (TextView) itemView.findViewById(R.id.tv_group_data_name);
            tv_group_data_serial = (TextView) itemView.findViewById(R.id.tv_group_data_serial);
            auto_com_group_data_year = (TextView) itemView.findViewById(R.id.auto_com_group_data_year);
            tv_group_data_place = (TextView) itemView.findViewById(R.id.tv_group_data_place);
            tv_group_data_count = (TextView) itemView.findViewById(R.id.tv_group_data_count);
            tv_group_data_time = (TextView) itemView.findViewById(R.id.tv_group_data_time);
            tv_group_data_time2 = (TextView) itemView.findViewById(R.id.tv_group_data_time2);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION comes back while a layout is pending or after the item was
                    // removed; such taps are ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        com.dorderel.mobile_developer.my_stud_affairs.groups.Entity_Group model = itemList.get(position);
                        Intent show = new Intent(v.getContext(), Show_Group.class);
                        // Only the serial is passed on to the next screen, under the key
                        // "myserial".
                        show.putExtra("myserial", model.getGserial());
                        // The flag lets startActivity work even when the view's context is not an
                        // Activity.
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
