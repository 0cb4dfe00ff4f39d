/*
 * Declares the list screen's bottom navigation, progress bar, RecyclerView and SwipeRefreshLayout
 * as final references. They are set once by the constructor that the generated subclass calls with
 * views found in the inflated tree.
 */
package com.sollano.r64films.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of activity_my_list that the screen uses; made by ActivityMyListBindingImpl.
 */
public abstract class ActivityMyListBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvMyList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The views arrive in slot order 1 to 4 from the subclass. _localFieldCount, passed as 0
     * there, tells the base class how many observable fields to track.
     */
    protected ActivityMyListBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView navigation, ProgressBar progressBar, RecyclerView rvMyList, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.progressBar = progressBar;
        this.rvMyList = rvMyList;
        this.swipeRefresh = swipeRefresh;
    }
}
