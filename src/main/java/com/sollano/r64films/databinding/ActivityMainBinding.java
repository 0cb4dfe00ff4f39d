/*
 * Abstract view holder for the home screen layout. Nine widgets are public final fields, set
 * exactly once by the protected constructor: the bottom navigation, the category tabs, the
 * featured ViewPager with its CircleIndicator, and the category RecyclerView among them.
 */
package com.sollano.r64films.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import me.relex.circleindicator.CircleIndicator;

/**
 * Holds the views of activity_main that the screen uses; made by ActivityMainBindingImpl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final TextView blankLayout;

    @NonNull
    public final CircleIndicator dotsIndicate;

    @NonNull
    public final ImageView imgMyList;

    @NonNull
    public final LinearLayout llFeatured;

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final TabLayout tlParentCategories;

    @NonNull
    public final TextView txtPlay;

    @NonNull
    public final ViewPager vpFeatured;

    /**
     * Takes the views in the same order as the Impl's slots 1 to 9. blankLayout and txtPlay are
     * both TextView, so swapping them in either place would compile but bind each field to the
     * other view. _localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView blankLayout, CircleIndicator dotsIndicate, ImageView imgMyList, LinearLayout llFeatured, BottomNavigationView navigation, RecyclerView rvCategory, TabLayout tlParentCategories, TextView txtPlay, ViewPager vpFeatured) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blankLayout = blankLayout;
        this.dotsIndicate = dotsIndicate;
        this.imgMyList = imgMyList;
        this.llFeatured = llFeatured;
        this.navigation = navigation;
        this.rvCategory = rvCategory;
        this.tlParentCategories = tlParentCategories;
        this.txtPlay = txtPlay;
        this.vpFeatured = vpFeatured;
    }
}
