/*
 * Binds activity_otp. mapBindings fills four slots from the root and the three registered ids, and
 * the private constructor casts slots 1 to 3 into the parent's fields. The root is re-tagged with
 * this binding and a rebind is requested. The dirty flag is the only shared state, read and
 * written under the object's lock.
 */
package com.sollano.r64films.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mukesh.OtpView;

import com.sollano.r64films.R;

/**
 * Binding for activity_otp with no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ActivityOtpBindingImpl extends ActivityOtpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these ids take 1 to 3, matching the cast order in the private
        // constructor.
        sViewsWithIds.put(R.id.llVerification, 1);
        sViewsWithIds.put(R.id.otpView, 2);
        sViewsWithIds.put(R.id.txtMobile, 3);
    }

    /**
     * Non-zero means a rebind is pending; every bit is set until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (OtpView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Keeps hasPendingBindings true until the scheduled executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, since activity_otp has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
