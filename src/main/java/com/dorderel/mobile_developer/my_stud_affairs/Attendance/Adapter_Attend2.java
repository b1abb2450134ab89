/*
 * Shows lecture entries in a RecyclerView, one row per Entity_Lecture, and lets the rows be
 * narrowed by name. The constructor uses the caller's list as the displayed list and copies it
 * into a full snapshot. The filter searches that snapshot, rewrites the displayed list in place
 * and refreshes the view. Tapping a row opens Main_Frag_Stud with that row's name. The displayed
 * list is a static field, shared by every instance of the adapter and read directly by the static
 * ViewHolder's click handler.
 */
package com.dorderel.mobile_developer.my_stud_affairs.Attendance;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud.Main_Frag_Stud;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Attend2 extends RecyclerView.Adapter<Adapter_Attend2.ViewHolder> implements Filterable{

    private LayoutInflater mInflater;
    /**
     * Because it is static, the static ViewHolder can reach it on click, and building another
     * adapter replaces the list that every instance shows.
     */
    private static ArrayList<Entity_Lecture> itemList;
    public static Context context;
    DB_Helper mydb ;
    /**
     * Unfiltered copy taken at construction; filtering always starts from it, so clearing the
     * search brings every original row back.
     */
    private List<Entity_Lecture> exampleListFull;
    public Adapter_Attend2(Context context, ArrayList<Entity_Lecture> itemList) {
        this.mInflater = LayoutInflater.from(context);
        this.itemList = itemList;
        this.context = context;
        mydb = new DB_Helper(context) ;
        // This must be a copy rather than the same list, because publishResults clears itemList;
        // sharing one list would erase the source rows on the first filter.
        exampleListFull = new ArrayList<>(itemList);

    }

    public Adapter_Attend2(Context context) {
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
        View view = mInflater.from(parent.getContext()).inflate(R.layout.all_attendance_group, parent, false);

        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Entity_Lecture item = itemList.get(position);

        holder.adapter2_stud_name.setText(item.getName());
        holder.adapter2_stud_attend_abs.setText(item.getAttend());
        holder.adapter2_stud_number.setText(item.getLec_number());
        holder.adapter2_stud_pay.setText(item.getAbs());

    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Entity_Lecture> filteredList = new ArrayList<>();

            // Null or empty text keeps every row. Text made only of spaces passes this check but
            // trims to an empty pattern, which every name contains, so it also keeps every row.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // Case-insensitive substring match: "  Ali " becomes "ali", which matches names
                // such as "Alice" or "Khalid".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Entity_Lecture item : exampleListFull) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Rewrites the list in place, so the list the caller passed to the constructor changes
            // too, and click positions then refer to the filtered rows.
            itemList.clear();
            itemList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    // stores and recycles views as they are scrolled off screen
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView adapter2_stud_name;
        public TextView adapter2_stud_attend_abs;
        public TextView adapter2_stud_pay;
        public TextView adapter2_stud_number;



        public ViewHolder(View itemView) {

            super(itemView);
            itemView.setOnClickListener(this);

            adapter2_stud_name = (TextView) itemView.findViewById(R.id.adapter2_stud_name);
            adapter2_stud_attend_abs = (TextView) itemView.findViewById(R.id.adapter2_stud_attend_abs);
            adapter2_stud_number = (TextView) itemView.findViewById(R.id.adapter2_stud_number);
            adapter2_stud_pay = (TextView) itemView.findViewById(R.id.adapter2_stud_pay);
            // Replaces the listener set above, so the row never calls the empty onClick below.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION appears while the holder is being removed or a data change is
                    // not yet laid out; the check keeps get() from receiving -1.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        Entity_Lecture clickedDataItem = itemList.get(pos);
                        Intent i = new Intent(view.getContext(), Main_Frag_Stud.class);
                        i.putExtra("sname", clickedDataItem.getName());
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(i);
                    }
                }
            });

        }

        @Override
        public void onClick(View v) {

        }


    }
}
