/*
 * Gives typed access to the views of the item_media_grid layout: a RelativeLayout root named
 * cardView and two ImageViews, set once through the protected constructor. Every static inflate
 * and bind overload goes through a ViewDataBinding helper with R.layout.item_media_grid. The
 * overloads without a component argument use DataBindingUtil's default component. The fields match
 * ItemMediaBinding, but this binding is tied to a different layout id.
 */
package com.sollano.r64films.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.r64films.R;

public abstract class ItemMediaGridBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout cardView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    protected ItemMediaGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout cardView, ImageView imageView2, ImageView imageView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
    }

    @NonNull
    public static ItemMediaGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies the layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMediaGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_media_grid and returns the binding made for that layout,
        // typed by the generic argument.
        return ViewDataBinding.<ItemMediaGridBinding>inflateInternal(inflater, R.layout.item_media_grid, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMediaGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned view has no parent layout params until a caller
        // adds it somewhere.
        return ViewDataBinding.<ItemMediaGridBinding>inflateInternal(inflater, R.layout.item_media_grid, null, false, component);
    }

    public static ItemMediaGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMediaGridBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast holds only for a view inflated from
        // item_media_grid.
        return (ItemMediaGridBinding) bind(component, view, R.layout.item_media_grid);
    }
}
