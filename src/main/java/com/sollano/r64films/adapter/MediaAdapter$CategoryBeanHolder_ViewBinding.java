/*
 * Binds the two poster ImageViews of a MediaAdapter holder by id, writing them straight into the
 * holder's package-visible fields, and unbind sets them back to null. ButterKnife.bind in the
 * holder's constructor creates this binder.
 */
package com.sollano.r64films.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollano.r64films.R;

public class MediaAdapter$CategoryBeanHolder_ViewBinding implements Unbinder {
  private MediaAdapter.CategoryBeanHolder target;

  public MediaAdapter$CategoryBeanHolder_ViewBinding(MediaAdapter.CategoryBeanHolder target,
      View source) {
    this.target = target;

    // The string names the field so that ButterKnife can report which one failed when the view is
    // missing or is not an ImageView.
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
  }

  @Override
  public void unbind() {
    MediaAdapter.CategoryBeanHolder target = this.target;
    // unbind works only once, and a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView2 = null;
    target.imageView3 = null;
  }
}
