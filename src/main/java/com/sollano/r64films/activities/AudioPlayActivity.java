/*
 * Plays one audio item handed over in the launching intent and shows its cover image. onCreate
 * reads the MediaBean, loads the image with Glide and calls playMp3, which prepares a MediaPlayer
 * in the background and starts it once ready. The play/pause button toggles that player and swaps
 * its icon, and onDestroy stops and releases it.
 */
package com.sollano.r64films.activities;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sollano.r64films.R;
import com.sollano.r64films.beans.MediaBean;
import com.sollano.r64films.databinding.ActivityAudioPlayBinding;

import java.io.IOException;

public class AudioPlayActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityAudioPlayBinding binding;
    /**
     * Assigned in playMp3 before the data source is set, so it is non-null even when setDataSource
     * threw an IOException.
     */
    MediaPlayer mediaPlayer;
    MediaBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_audio_play);
        // The key "mBean" matches the extra MainActivity puts; later lines dereference mBean
        // without a null check.
        mBean = (MediaBean) getIntent().getSerializableExtra("mBean");
        binding.nextButton.setOnClickListener(this);
        binding.prevButton.setOnClickListener(this);
        binding.playPauseButton.setOnClickListener(this);
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.placeholder(R.drawable.logo_png).error(R.drawable.logo_png);
        Log.e("mBean",new Gson().toJson(mBean));
        // The image name is appended to a fixed upload base; the logo placeholder shows while
        // loading and on error.
        Glide.with(this).load("http://streamhub.example/admin/uploads/media/"+mBean.getImage()).apply(options).into(binding.imgMedia);
        playMp3(mBean.getMedia_url());
    }

    private void playMp3(String url) {
        Uri myUri = Uri.parse(url);
        try {

            mediaPlayer=new MediaPlayer();
            mediaPlayer.setDataSource(this, myUri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The listener must be registered before prepareAsync, since start() is only valid
            // once preparation has finished.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Returns at once; the streamed source is prepared in the background, so onCreate is
            // not blocked.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops playback without releasing; release happens in onDestroy when the finishing
        // activity is torn down.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

    }

    //Stop playback and free the player when the activity is destroyed
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {

        // The icon shows the action the next tap performs: the play arrow while paused, the pause
        // icon while playing.
        if(view.getId()==R.id.play_pause_button){
            if(mediaPlayer!=null){
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                    binding.playPauseButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                }else{
                    binding.playPauseButton.setImageResource(R.drawable.ic_pause_black_24dp);
                    mediaPlayer.start();
                }

            }
        }
    }
}
