/*
 * Binds the home screen layout by collecting its nine identified views in one mapBindings pass. It
 * passes them, cast to their widget types, to the base constructor. The layout carries no binding
 * expressions, so beyond that lookup the class only keeps a dirty bit for pending rebinds.
 */
package com.sollano.r64films.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import me.relex.circleindicator.CircleIndicator;

import com.sollano.r64films.R;

/**
 * Binding for activity_main with no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 9 in the order the ids are put, and with the root at slot 0,
        // mapBindings is asked for 10 entries. For example, R.id.rvCategory is slot 6, and
        // bindings[6] is cast to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blankLayout, 1);
        sViewsWithIds.put(R.id.dotsIndicate, 2);
        sViewsWithIds.put(R.id.imgMyList, 3);
        sViewsWithIds.put(R.id.llFeatured, 4);
        sViewsWithIds.put(R.id.navigation, 5);
        sViewsWithIds.put(R.id.rvCategory, 6);
        sViewsWithIds.put(R.id.tlParentCategories, 7);
        sViewsWithIds.put(R.id.txtPlay, 8);
        sViewsWithIds.put(R.id.vpFeatured, 9);
    }

    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget the layout declares under that id; a mismatch throws
        // ClassCastException when the binding is created.
        super(bindingComponent, root, 0, (TextView) bindings[1], (CircleIndicator) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (BottomNavigationView) bindings[5], (RecyclerView) bindings[6], (TabLayout) bindings[7], (TextView) bindings[8], (ViewPager) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the fresh binding dirty, so hasPendingBindings returns true until executeBindings
        // runs and sets mDirtyFlags to 0.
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
