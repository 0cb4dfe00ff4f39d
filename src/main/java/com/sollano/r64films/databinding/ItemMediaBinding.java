/*
 * Gives typed access to the views of the item_media layout, a RelativeLayout and two ImageViews,
 * held in final fields that the subclass constructor sets once. Every inflate and bind factory
 * ends in a ViewDataBinding helper called with R.layout.item_media. The overloads that take no
 * component pass DataBindingUtil's default component. Callers read the fields after inflating
 * instead of looking views up by id.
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

public abstract class ItemMediaBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout cardView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    protected ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RelativeLayout cardView, ImageView imageView2, ImageView imageView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater rules: root supplies the layout params, and
        // attachToRoot decides whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and builds the binding that matches it; the type
        // argument fixes the returned type.
        return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the view detached, without parent layout
        // params.
        return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, null, false, component);
    }

    public static ItemMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMediaBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast succeeds only if the view was inflated
        // from item_media.
        return (ItemMediaBinding) bind(component, view, R.layout.item_media);
    }
}
