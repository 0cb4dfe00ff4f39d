/*
 * Declares the three views of activity_otp that screen code reads: a container, the code entry
 * widget and the phone number text. They are assigned once, in the constructor.
 */
package com.sollano.r64films.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.mukesh.OtpView;

/**
 * Holds the views of activity_otp that the screen uses; made by ActivityOtpBindingImpl.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llVerification;

    /**
     * This code entry widget comes from the com.mukesh library rather than the platform.
     */
    @NonNull
    public final OtpView otpView;

    @NonNull
    public final TextView txtMobile;

    /**
     * The views are passed in slot order 1 to 3 by the generated subclass, which uses 0 observable
     * fields.
     */
    protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llVerification, OtpView otpView, TextView txtMobile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llVerification = llVerification;
        this.otpView = otpView;
        this.txtMobile = txtMobile;
    }
}
