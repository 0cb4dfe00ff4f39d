/*
 * Declares the nested RecyclerView and the category text of item_home, set once by the generated
 * subclass's constructor.
 */
package com.sollano.r64films.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of item_home that the screen uses; made by ItemHomeBindingImpl.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvMedia;

    @NonNull
    public final TextView txtCatName;

    /**
     * rvMedia and txtCatName arrive as slots 1 and 2. The subclass passes 0 as the local field
     * count.
     */
    protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMedia, TextView txtCatName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMedia = rvMedia;
        this.txtCatName = txtCatName;
    }
}
