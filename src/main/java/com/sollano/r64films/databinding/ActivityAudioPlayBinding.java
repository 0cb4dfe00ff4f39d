/*
 * Abstract view holder for the audio player layout. Its four ImageViews are public final fields,
 * set once by the protected constructor that the Impl calls with views it found by id.
 */
package com.sollano.r64films.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_audio_play that the screen uses; made by ActivityAudioPlayBindingImpl.
 */
public abstract class ActivityAudioPlayBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgMedia;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView playPauseButton;

    @NonNull
    public final ImageView prevButton;

    /**
     * Arguments arrive in the Impl's slot order 1 to 4; all are ImageView, so a swap would compile
     * yet bind the wrong views.
     */
    protected ActivityAudioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgMedia, ImageView nextButton, ImageView playPauseButton, ImageView prevButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMedia = imgMedia;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.prevButton = prevButton;
    }
}
