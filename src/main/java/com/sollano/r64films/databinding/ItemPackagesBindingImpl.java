/*
 * Concrete binding for item_packages that finds four child views by id and the CardView as the
 * root, with no data variables. The constructor takes the five views from a slot array and passes
 * them in the parent's parameter order, then marks the binding dirty. mDirtyFlags, guarded by the
 * instance lock, is the only state, and executeBindings only clears it.
 */
package com.sollano.r64films.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.r64films.R;

public class ItemPackagesBindingImpl extends ItemPackagesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order the ids are listed here, not the parent's parameter order, so
    // the constructor reorders them.
    sViewsWithIds.put(R.id.rbPackage, 1);
    sViewsWithIds.put(R.id.txtMainTitle, 2);
    sViewsWithIds.put(R.id.txtPrice, 3);
    sViewsWithIds.put(R.id.txtDesc, 4);
  }

  /**
   * -1 leaves the binding pending from construction until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemPackagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root at 0 and the four mapped ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemPackagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the parent's parameters; for example, the txtDesc id maps to slot 4,
    // so bindings[4] fills the txtDesc parameter, while slots 2 and 3 go to txtMainTitle and
    // txtPrice.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (RadioButton) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the tag mapBindings read on the root; setRootTag then links the root to this binding.
    this.cardMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since the binding has no variables.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id; nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate; resetting the flags makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }
}
