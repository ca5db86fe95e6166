/*
 * Shows category names in a RecyclerView grid and narrows them with a case-insensitive search. The
 * adapter keeps a full list and a shown list. Binding and item counts read only the shown list,
 * while the filter scans the full list and swaps in its matches. Filter work runs off the UI
 * thread, and publishResults then refreshes every row on it.
 */
package com.landerix.landy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemRowHolder> implements Filterable {

    private final Context context;
    private final ArrayList<ItemCategory> dataList;
    /**
     * Starts as the same list object as dataList, so until the first filter any change to dataList
     * shows up here; after a filter it holds a new list of matches.
     */
    private ArrayList<ItemCategory> shownList;
    private final int rowLayout;

    public CategoryAdapter(Context context, ArrayList<ItemCategory> dataList, int rowLayout, TVGridView recyclerView) {
        this.context = context;
        this.dataList = dataList;
        this.shownList = dataList;
        this.rowLayout = rowLayout;
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemRowHolder(LayoutInflater.from(context).inflate(rowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int position) {
        holder.text.setText(shownList.get(position).getCategoryName());
    }

    @Override
    public int getItemCount() {
        return shownList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lower-casing both the query and each name makes the match ignore case: "sPO"
                // becomes "spo" and finds "Sports". An empty query is contained in every name, so
                // it brings back the whole list.
                String query = constraint.toString().toLowerCase();
                ArrayList<ItemCategory> found = new ArrayList<>();
                for (ItemCategory item : dataList) {
                    if (item.getCategoryName().toLowerCase().contains(query)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shownList = (ArrayList<ItemCategory>) results.values;
                // Redraws every row, since the new list may differ from the old one in size and
                // order.
                notifyDataSetChanged();
            }
        };
    }

    static class ItemRowHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ItemRowHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
