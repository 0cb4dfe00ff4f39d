/*
 * Abstract view holder for the media list layout, with five public final fields that the protected
 * constructor sets once: bottom navigation, progress bar, media RecyclerView, a SwipeRefreshLayout
 * and a title TextView.
 */
package com.sollano.r64films.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of activity_media that the screen uses; made by ActivityMediaBindingImpl.
 */
public abstract class ActivityMediaBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvMedia;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView txtTitle;

    /**
     * The five views arrive in the order the binding Impl passes them and are stored unchanged;
     * _localFieldCount goes to ViewDataBinding as given.
     */
    protected ActivityMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView navigation, ProgressBar progressBar, RecyclerView rvMedia, SwipeRefreshLayout swipeRefresh, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.progressBar = progressBar;
        this.rvMedia = rvMedia;
        this.swipeRefresh = swipeRefresh;
        this.txtTitle = txtTitle;
    }
}
