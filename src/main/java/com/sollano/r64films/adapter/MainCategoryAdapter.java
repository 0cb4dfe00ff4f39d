/*
 * Shows a vertical list of categories, each row holding a title and its own horizontal
 * RecyclerView of that category's media. Each bind builds a new horizontal LinearLayoutManager and
 * a new MediaAdapter in list mode for the nested list.
 */
package com.sollano.r64films.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.r64films.R;
import com.sollano.r64films.beans.MainCatBean;
import com.sollano.r64films.databinding.ItemHomeBinding;

import java.util.ArrayList;
import java.util.List;

public class MainCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * This is the caller's list, not a copy, so addItems also grows the caller's list.
     */
    private List<MainCatBean> list;
    private LayoutInflater layoutInflater;


    public MainCategoryAdapter(Context context, List<MainCatBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends to the end and refreshes the whole list, because notifyDataSetChanged does not say
     * which rows are new.
     */
    public void addItems(List<MainCatBean> addList) {
        list.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and then reused for every later
        // row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        ItemHomeBinding itemHomeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_home, parent, false);
        return new CategoryBeanHolder(itemHomeBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MainCatBean item = list.get(position);
        final CategoryBeanHolder justHolder = (CategoryBeanHolder) holder;

        justHolder.binding.txtCatName.setText(item.getTitle());

        // Replacing the layout manager and adapter on every bind drops a recycled row's old media
        // list and scroll position.
        justHolder.binding.rvMedia.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Type 1 selects the list layout, and MediaAdapter may append a "more" placeholder to its
        // copy of the category's list.
        justHolder.binding.rvMedia.setAdapter(new MediaAdapter(context,new ArrayList<>(item.getmListMedia()),1));

        // Stored on the holder but never read within this file.
        justHolder.position = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class CategoryBeanHolder extends RecyclerView.ViewHolder {
        private ItemHomeBinding binding;
        int position;

        public CategoryBeanHolder(ItemHomeBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }
    }
}
