/*
 * Abstract view holder for the video screen. Its one public field, playerView, is set once by the
 * protected constructor, and ExoplayerVideoplay attaches its player to that view.
 */
package com.sollano.r64films.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the views of activity_exoplayer_videoplay that the screen uses; made by ActivityExoplayerVideoplayBindingImpl.
 */
public abstract class ActivityExoplayerVideoplayBinding extends ViewDataBinding {

    @NonNull
    public final PlayerView playerView;

    protected ActivityExoplayerVideoplayBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }
}
