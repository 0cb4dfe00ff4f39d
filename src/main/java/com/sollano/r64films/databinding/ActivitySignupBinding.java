/*
 * Declares the four text inputs of activity_signup, assigned once in the constructor from views
 * the generated subclass finds.
 */
package com.sollano.r64films.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_signup that the screen uses; made by ActivitySignupBindingImpl.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtFirstName;

    @NonNull
    public final EditText edtLastName;

    /**
     * This field is an EditText like the three fields above it.
     */
    @NonNull
    public final EditText mobileNo;

    /**
     * The views arrive in slot order 1 to 4, and the local field count passed by the subclass is
     * 0.
     */
    protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtEmail, EditText edtFirstName, EditText edtLastName, EditText mobileNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.mobileNo = mobileNo;
    }
}
