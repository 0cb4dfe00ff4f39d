/*
 * Gives typed access to the views of the item_packages layout: a CardView, a RadioButton and three
 * TextViews for the title, price and description. The protected constructor sets the final fields
 * once, in the order the subclass passes them. Every inflate and bind overload resolves to a
 * ViewDataBinding helper with R.layout.item_packages. The overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.sollano.r64films.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollano.r64films.R;

public abstract class ItemPackagesBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final RadioButton rbPackage;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtMainTitle;

  @NonNull
  public final TextView txtPrice;

  /**
   * The parameter order is cardMain, rbPackage, txtDesc, txtMainTitle, txtPrice, which differs
   * from the slot order used by the subclass.
   */
  protected ItemPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMain, RadioButton rbPackage, TextView txtDesc, TextView txtMainTitle,
      TextView txtPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMain = cardMain;
    this.rbPackage = rbPackage;
    this.txtDesc = txtDesc;
    this.txtMainTitle = txtMainTitle;
    this.txtPrice = txtPrice;
  }

  @NonNull
  public static ItemPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: attach adds the view to root, and
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_packages and returns the matching binding typed by the generic argument.
    return ViewDataBinding.<ItemPackagesBinding>inflateInternal(inflater, R.layout.item_packages, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, with no parent layout params.
    return ViewDataBinding.<ItemPackagesBinding>inflateInternal(inflater, R.layout.item_packages, null, false, component);
  }

  public static ItemPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPackagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast only succeeds when the view came from
    // item_packages.
    return (ItemPackagesBinding)bind(component, view, R.layout.item_packages);
  }
}
