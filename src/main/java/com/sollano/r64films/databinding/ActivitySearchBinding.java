/*
 * Declares the search screen's back and clear icons, its auto-complete field and its results list.
 * They are assigned once from the views the generated subclass finds.
 */
package com.sollano.r64films.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.sollano.r64films.views.SearchAutoCompleteTextView;

/**
 * Holds the views of activity_search that the screen uses; made by ActivitySearchBindingImpl.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgClear;

    /**
     * This field is SearchAutoCompleteTextView, which starts filtering after one character and can
     * show a loading indicator.
     */
    @NonNull
    public final SearchAutoCompleteTextView mSearchView;

    @NonNull
    public final RecyclerView rvMedia;

    /**
     * The subclass passes the views in slot order 1 to 4 and a local field count of 0.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, ImageView imgClear, SearchAutoCompleteTextView mSearchView, RecyclerView rvMedia) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgClear = imgClear;
        this.mSearchView = mSearchView;
        this.rvMedia = rvMedia;
    }
}
