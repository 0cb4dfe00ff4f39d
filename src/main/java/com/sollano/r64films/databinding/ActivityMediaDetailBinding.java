/*
 * Declares the nine views of activity_media_detail that screen code reads: four images and five
 * text views. Each is fixed once in the constructor and never reassigned, and the generated
 * subclass finds them in the inflated tree and passes them up.
 */
package com.sollano.r64films.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_media_detail that the screen uses; made by ActivityMediaDetailBindingImpl.
 */
public abstract class ActivityMediaDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgHeart;

    @NonNull
    public final ImageView imgMedia;

    @NonNull
    public final ImageView imgMyList;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final TextView txtCountry;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final TextView txtLength;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtYear;

    /**
     * _localFieldCount is how many observable objects the base class tracks, and the shown
     * subclass passes 0. The view arguments arrive in the subclass's slot order, from imgHeart to
     * txtYear.
     */
    protected ActivityMediaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgHeart, ImageView imgMedia, ImageView imgMyList, ImageView imgShare, TextView txtCountry, TextView txtDesc, TextView txtLength, TextView txtTitle, TextView txtYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHeart = imgHeart;
        this.imgMedia = imgMedia;
        this.imgMyList = imgMyList;
        this.imgShare = imgShare;
        this.txtCountry = txtCountry;
        this.txtDesc = txtDesc;
        this.txtLength = txtLength;
        this.txtTitle = txtTitle;
        this.txtYear = txtYear;
    }
}
