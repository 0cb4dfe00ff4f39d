/*
 * Provides the suggestion dropdown for a search field: each row shows a poster image loaded with
 * Glide, and the filter does not produce results itself but reports the typed text to an
 * OnQueryChangeListener. The counts and items come from resultList, the images come from
 * filteredList, and both start from the list passed to the constructor. Since the filter returns
 * empty results, new suggestions reach the adapter only from outside, through the listener's
 * caller.
 */
package com.sollano.r64films.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sollano.r64films.R;
import com.sollano.r64films.beans.MediaBean;
import com.sollano.r64films.listeners.OnQueryChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Its getFilter result belongs to an AutoCompleteTextView-style widget, which runs
 * performFiltering off the main thread and publishResults on it.
 */
public class AutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * Not referenced by any method here.
     */
    private static final int MAX_RESULTS = 10;
    private Context mContext;
    /**
     * Starts as a new empty list, but the constructor replaces it with the caller's own list, so
     * outside changes to that list show up in getCount and getItem.
     */
    private List<MediaBean> resultList = new ArrayList<>();
    /**
     * Holds a separate copy of the constructor's items, so later changes to the caller's list do
     * not reach it.
     */
    private List<MediaBean> filteredList = new ArrayList<>();
    OnQueryChangeListener onQueryChangeListener;

    public AutoCompleteAdapter(Context context, List<MediaBean> aDataList, OnQueryChangeListener onQueryChangeListener) {
        mContext = context;
        resultList = aDataList;
        this.onQueryChangeListener = onQueryChangeListener;
        filteredList.addAll(aDataList);
    }

    @Override
    public int getCount() {
        // The row count follows resultList, while getView indexes filteredList at the same
        // position.
        return resultList.size();
    }

    @Override
    public MediaBean getItem(int index) {
        return resultList.get(index);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Rows are inflated only when the widget has no recycled view to reuse; a recycled row
        // keeps its ImageView and only gets a new image.
        if (convertView == null) {
            try {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_media, parent, false);
            } catch (Exception e) {
                e.printStackTrace();
                convertView = null;
            }
        }

        ImageView imageView2 = convertView.findViewById(R.id.imageView2);

        // The logo is shown while the image loads and also replaces it if loading fails.
        Glide.with(mContext)
                .load(filteredList.get(position).getImage())
                .apply(new RequestOptions().placeholder(R.drawable.logo_png).error(R.drawable.logo_png))
                .into(imageView2);

        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Left empty, so count stays 0 and values stays null whatever the listener does.
                FilterResults filterResults = new FilterResults();
                // A non-empty query goes to onQueryChange and an empty or null one (what the text
                // view filters with once the field is cleared) to onBlank.
                if (constraint != null && constraint.toString().length() >= 1) {

                    Log.e("MY_DATA", constraint.toString());

                    // the listener performs the search; results are not filled here
                    onQueryChangeListener.onQueryChange(constraint.toString());
                }else {
                    // Runs for a null constraint and also for an empty one, for example "" has
                    // length 0.
                    onQueryChangeListener.onBlank();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With the empty results from performFiltering this test fails, so publishResults
                // ends in notifyDataSetInvalidated and resultList keeps its old contents.
                if (results != null && results.count > 0) {
                    resultList = (List<MediaBean>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
                Log.e("hjasdfhj", "ksdf");
            }
        };
        return filter;
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id, so ids are not stable across data changes.
        return position;
    }
}
