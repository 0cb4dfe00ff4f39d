/*
 * Turns an inflated activity_media view tree into typed references for the parent binding. The
 * public constructor has mapBindings fill a six-slot array, and the private one casts slots 1 to 5
 * into the parent's fields, tags the root and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.sollano.r64films.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.sollano.r64films.R;

/**
 * Binding for activity_media with no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ActivityMediaBindingImpl extends ActivityMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each layout id maps to its slot in the bindings array, with slot 0 kept for the root, so
        // navigation lands in 1 and txtTitle in 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.rvMedia, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.txtTitle, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 0, and
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are the root plus the five ids registered above; with no included layouts, the
        // include table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[1], (ProgressBar) bindings[2], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Replaces the root's layout tag, cleared just above, with this binding so the binding can
        // be looked up again from the view.
        setRootTag(root);
        // Schedules the first executeBindings for a later pass instead of running it inside the
        // constructor.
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

    /**
     * Accepts any id and stores nothing, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
