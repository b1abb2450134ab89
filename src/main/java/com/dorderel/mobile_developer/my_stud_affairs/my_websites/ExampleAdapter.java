/*
 * Shows a searchable list of ExampleItem rows, each with an image and two texts. Tapping a row
 * opens Main2Activity with the second text as the "myweburl" extra. The constructor keeps the
 * caller's list as the displayed list and copies it into a full snapshot. The filter finds matches
 * in the snapshot and rewrites the displayed list in place, so the caller's list changes too.
 */
package com.dorderel.mobile_developer.my_stud_affairs.my_websites;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.R;

import java.util.ArrayList;
import java.util.List;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder> implements Filterable {
    /**
     * The live list that is shown and clicked; it is the same object the constructor received.
     */
    private List<ExampleItem> exampleList;
    /**
     * Snapshot taken at construction; items added to the caller's list later are lost the next
     * time a filter result replaces the displayed list.
     */
    private List<ExampleItem> exampleListFull;



    private LayoutInflater mInflater;
    private static ArrayList<ExampleItem> itemList;
    private int listItemLayout;
    public static Context context;



    class ExampleViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView1;
        TextView textView2;

        ExampleViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            textView1 = itemView.findViewById(R.id.text_view1);
            textView2 = itemView.findViewById(R.id.text_view2);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = getAdapterPosition();

                    if (id != RecyclerView.NO_POSITION) {
                        // Reads from the filtered list, so after a search the tapped row maps to
                        // the item actually on screen.
                        ExampleItem clickedDataItem = exampleList.get(id);


                        Intent intent = new Intent(view.getContext(), Main2Activity.class);

                        intent.putExtra("myweburl", clickedDataItem.getText2());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);


                    }

                }
            });
        }
    }

    ExampleAdapter(List<ExampleItem> exampleList) {
        this.exampleList = exampleList;
        // Copies the list; new ArrayList throws on null, so the list must exist before the adapter
        // is built.
        exampleListFull = new ArrayList<>(exampleList);

    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.adapter_websites, parent, false);
        return new ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        ExampleItem currentItem = exampleList.get(position);

        holder.imageView.setImageResource(currentItem.getImageResource());
        holder.textView1.setText(currentItem.getText1());
        holder.textView2.setText(currentItem.getText2());
    }

    @Override
    public int getItemCount() {
        return exampleList.size();
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<ExampleItem> filteredList = new ArrayList<>();

            // A null or empty query restores every item from the snapshot.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // Matching is a case-insensitive substring test on text1 only, with the query
                // trimmed: " Uni " becomes "uni" and matches a text1 of "My University"; text2 is
                // never searched.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (ExampleItem item : exampleListFull) {
                    if (item.getText1().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering finishes on a worker thread; refilling
            // in place keeps the adapter, the click handler and the caller all on one list.
            exampleList.clear();
            exampleList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
}
