package com.sollano.r64films.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_base that the screen uses; made by ActivityBaseBindingImpl.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {

    /**
     * activity_base has no views with ids, so only the root is bound.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
