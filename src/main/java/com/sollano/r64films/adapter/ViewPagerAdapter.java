/*
 * Feeds a ViewPager of featured media, creating one page per item that shows the item's featured
 * image loaded with Picasso. Pages are created and destroyed on demand, and each page's root view
 * also serves as its key object.
 */
package com.sollano.r64films.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.sollano.r64films.R;
import com.sollano.r64films.beans.MediaBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;

    ArrayList<MediaBean> mList;
    public ViewPagerAdapter(Context context, ArrayList<MediaBean> mList ) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page's view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // inflating the featured item layout
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the item layout's root layout parameters are not applied; the
        // container sets sizes when the view is added.
        View itemView = layoutInflater.inflate(R.layout.item_featured, null);
        ImageView image = itemView.findViewById(R.id.imageView2);

        Log.e("IIMMGG","https://cdn.example/admin/uploads/media/" + mList.get(position).getFeatured_image());
        // fit() sizes the image to the ImageView's measured bounds, and the logo shows until
        // loading ends.
        Picasso.with(context)
                .load("https://cdn.example/admin/uploads/media/" + mList.get(position).getFeatured_image())
                .placeholder(R.drawable.logo_png)
                .fit()
                .into(image);

        // adding the view to the container

        container.addView(itemView,0);

        // returning the view
        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, which is what the key object is.
        container.removeView((View) object);
    }


}
