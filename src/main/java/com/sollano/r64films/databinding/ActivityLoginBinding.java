package com.sollano.r64films.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_login that the screen uses; made by ActivityLoginBindingImpl.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final EditText mobileNo;

    /**
     * mobileNo comes from slot 1 of the binding array built in ActivityLoginBindingImpl.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText mobileNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileNo = mobileNo;
    }
}
