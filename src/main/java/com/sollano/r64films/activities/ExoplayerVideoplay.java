/*
 * Builds an ExoPlayer for one media item, shows it in the layout's PlayerView and starts playback
 * once enough has buffered; the player lives from onCreate until onDestroy. onCreate needs a
 * MediaBean under the "mBean" intent extra. It also needs the Application to be an AppController,
 * which supplies the data source factory the media is read through.
 */
package com.sollano.r64films.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.sollano.r64films.R;
import com.sollano.r64films.beans.MediaBean;
import com.sollano.r64films.databinding.ActivityExoplayerVideoplayBinding;
import com.sollano.r64films.rest.AppController;
import com.sollano.r64films.videohelper.VideoPlayerConfig;

/**
 * Plays the MediaBean passed as "mBean" through AppController's cached data source, with the
 * buffer sizes of VideoPlayerConfig.
 */
public class ExoplayerVideoplay extends AppCompatActivity {

    ActivityExoplayerVideoplayBinding binding;
    SimpleExoPlayer player;
    MediaBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exoplayer_videoplay);
        mBean = (MediaBean) getIntent().getSerializableExtra("mBean");
        // The four VideoPlayerConfig values go in ExoPlayer's order, all in milliseconds: minimum
        // buffer, maximum buffer, buffer needed to start playback, and buffer needed to resume
        // after a rebuffer.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(VideoPlayerConfig.MIN_BUFFER_DURATION, VideoPlayerConfig.MAX_BUFFER_DURATION,
                        VideoPlayerConfig.MIN_PLAYBACK_START_BUFFER, VideoPlayerConfig.MIN_PLAYBACK_RESUME_BUFFER)
                .build();
        player = new SimpleExoPlayer.Builder(this).setLoadControl(loadControl).build();
        binding.playerView.setPlayer(player);
        // A progressive source reads the single file at media_url directly rather than an adaptive
        // stream manifest.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(((AppController) getApplication()).buildDataSourceFactory())
                .createMediaSource(MediaItem.fromUri(Uri.parse(mBean.getMedia_url())));
        player.setMediaSource(mediaSource);
        // prepare starts loading; with playWhenReady set to true, playback begins by itself once
        // the start buffer is filled.
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Released once and then nulled so the null check prevents a second release; this
            // happens before super.onDestroy.
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
