/*
 * Checks that both players play the item they are given. The video player's file request reaches
 * the server, and the audio player starts without blocking the main thread and toggles play and
 * pause. featured() takes the first featured item of a parent category from a logged-out home
 * request, so each test gets a real media URL.
 */
package com.sollano.r64films.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sollano.r64films.R;
import com.sollano.r64films.beans.MediaBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

public class PlayerTest extends AppTestBase {

    static MediaBean featured(String parent) throws Exception {
        // An is_valid of "-1" asks for the home data as a logged-out user.
        JsonObject home = post("get_home_rest_api", "is_valid", "-1", "filter_category", parent);
        return new Gson().fromJson(home.getAsJsonArray("featured_media").get(0), MediaBean.class);
    }

    @Test
    public void videoPlayerFetchesTheItemsFileThroughTheAppsDataSource() throws Exception {
        MediaBean bean = featured("1");
        // The path from "uploads/" onward is the key the server counts hits under for this file.
        String file = bean.getMedia_url().substring(bean.getMedia_url().indexOf("uploads/"));
        int before = server.hits(file);
        ExoplayerVideoplay activity = Robolectric.buildActivity(ExoplayerVideoplay.class,
                new Intent(context(), ExoplayerVideoplay.class).putExtra("mBean", bean)).setup().get();
        // The player must be attached to the view, and a new hit on the file proves it fetched the
        // media.
        assertEquals(activity.player, activity.binding.playerView.getPlayer());
        waitFor(() -> server.hits(file) > before);
    }

    @Test
    public void audioPlayerPlaysTheChosenItemAndToggles() throws Exception {
        MediaBean song = featured("7");
        // ShadowMediaPlayer.MediaInfo takes a duration and a preparation delay, here 2000 ms and
        // 500 ms. Preparation therefore finishes only after 500 ms of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(), android.net.Uri.parse(song.getMedia_url())),
                new ShadowMediaPlayer.MediaInfo(2000, 500));
        long start = SystemClock.uptimeMillis();
        AudioPlayActivity activity = Robolectric.buildActivity(AudioPlayActivity.class,
                new Intent(context(), AudioPlayActivity.class).putExtra("mBean", song)).setup().get();
        assertTrue(SystemClock.uptimeMillis() - start < 500); // the stream prepares without holding the main thread
        // Advancing the main looper by the 500 ms delay lets preparation finish and playback
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
        assertEquals(DataSource.toDataSource(context(), android.net.Uri.parse(song.getMedia_url())), player.getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());

        // The first click pauses and shows the play icon; the second resumes.
        activity.binding.playPauseButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_baseline_play_arrow_24, shadowOf(activity.binding.playPauseButton.getDrawable()).getCreatedFromResId());
        activity.binding.playPauseButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
    }
}
