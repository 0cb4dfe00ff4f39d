/*
 * Displays one category's media either as a grid (type 2) or as a horizontal list (any other
 * type), loading posters with Glide. Tapping a poster opens MediaDetailActivity for that item. In
 * list mode with more than two items, a placeholder entry is appended, and its row shows a second
 * image (imageView3) that opens MediaActivity for the category. The list passed in is modified in
 * place, both by that placeholder and by addItems and clear.
 */
package com.sollano.r64films.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sollano.r64films.R;
import com.sollano.r64films.activities.MediaActivity;
import com.sollano.r64films.activities.MediaDetailActivity;
import com.sollano.r64films.beans.MediaBean;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MediaBean> list;
    LayoutInflater layoutInflater;
    int mType = 1;


    /**
     * Empties the list one item at a time from the front, sending a removal notice for index 0 on
     * each pass, so the view can animate every removal.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    private void remove(MediaBean item) {
        // indexOf uses MediaBean equality, so for equal items the first match is removed.
        int position = list.indexOf(item);
        if (position > -1) {
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    public MediaBean getItem(int position) {
        return list.get(position);
    }

    public MediaAdapter(Context context, List<MediaBean> list, int mType) {
        this.context = context;
        this.mType = mType;
        this.list = list;
        // in list mode, append a placeholder entry that shows the "more" button
        if (mType != 2 && list.size() > 2) {
            MediaBean bean = new MediaBean();
            bean.setImage("");
            bean.setId("0");
            bean.setTitle("");
            bean.setCat_id(list.get(0).getCat_id());
            bean.setCat_name(list.get(0).getCat_name());
            bean.setTitle("");
            list.add(bean);
        }
    }

    public void addItems(List<MediaBean> addList) {
        list.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItems = null;
        // The view type is fixed per adapter by mType, not per item, so getItemViewType is not
        // overridden.
        if (mType == 2) {
            listItems = LayoutInflater.from(context).inflate(R.layout.item_media_grid, parent, false);
        } else {
            listItems = LayoutInflater.from(context).inflate(R.layout.item_media, parent, false);
        }

        return new CategoryBeanHolder(listItems);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CategoryBeanHolder justHolder = (CategoryBeanHolder) holder;

        // Items with no image, such as the placeholder, show no poster.
        if (!list.get(position).getImage().isEmpty()) {
            Glide.with(context)
                    .load("http://cdn.example/admin/uploads/media/" + list.get(position).getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.logo_png).error(R.drawable.logo_png))
                    .into(justHolder.imageView2);
        } else {
            // Clearing stops any earlier load on a recycled view, so the placeholder does not show
            // an old poster.
            Glide.with(context).clear(justHolder.imageView2);
        }

        justHolder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the position captured at bind time, and the item goes to the
                // detail screen as the "mData" extra.
                context.startActivity(new Intent(context, MediaDetailActivity.class).putExtra("mData", list.get(position)));
            }
        });

        // In list mode with a placeholder the size is at least 4, so the "more" image shows only
        // on the last row. Other layouts skip this block and leave imageView3 as inflated.
        if (list.size() > 2) {
            if (mType == 1) {
                justHolder.imageView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, MediaActivity.class).putExtra("mData", list.get(position)));
                    }
                });

                // Recycled views can come from any position, so visibility has to be set both ways
                // on every bind.
                if (position == list.size()-1){
                    justHolder.imageView3.setVisibility(View.VISIBLE);
                }else {
                    justHolder.imageView3.setVisibility(View.GONE);
                }
            }


        }


        justHolder.position = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class CategoryBeanHolder extends RecyclerView.ViewHolder {
        int position;

        private View binding;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.imageView3)
        ImageView imageView3;

        public CategoryBeanHolder(View itemView) {
            super(itemView);
            this.binding = itemView;
            ButterKnife.bind(this, binding);
        }
    }
}
