/*
 * Opens the detail screen with an item fetched as a given user sees it, then checks the fields
 * shown, sharing, playing, and the like and my-list toggles. item() parses one entry of a
 * subcategory page into the MediaBean the screen receives under "mData". Fetching the same item
 * again later shows whether a toggle reached the server.
 */
package com.sollano.r64films.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sollano.r64films.R;
import com.sollano.r64films.beans.MediaBean;
import com.sollano.r64films.beans.UserBean;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MediaDetailTest extends AppTestBase {

    /** The stand-in's item as the asking user sees it. */
    static MediaBean item(UserBean user, String subCategory, int index) throws Exception {
        // Asks for page 1 of up to 20 items in the subcategory, with the user id so the per-user
        // flags are filled in. The list sits under media.media.
        JsonObject page = post("get_all_media_rest_api", "filter_sub_category", subCategory, "page", "1", "limit", "20", "is_valid", user.getId());
        return new Gson().fromJson(page.getAsJsonObject("media").getAsJsonArray("media").get(index), MediaBean.class);
    }

    /**
     * The bean travels as the serializable extra "mData"; setup runs the activity through resume.
     */
    static MediaDetailActivity open(MediaBean bean) {
        return Robolectric.buildActivity(MediaDetailActivity.class,
                new Intent(context(), MediaDetailActivity.class).putExtra("mData", bean)).setup().get();
    }

    @Test
    public void showsTheItemAndSharesIt() throws Exception {
        MediaBean bean = item(signIn("9400000001"), "11", 0);
        MediaDetailActivity activity = open(bean);
        assertEquals(bean.getTitle(), activity.binding.txtTitle.getText().toString());
        // The year is the first four characters of the publish date.
        assertEquals(bean.getPublish_date().substring(0, 4), activity.binding.txtYear.getText().toString());
        assertEquals(bean.getCountry_name(), activity.binding.txtCountry.getText().toString());
        assertEquals("Night Run", bean.getTitle());
        assertTrue(activity.binding.txtLength.getText().toString().matches("\\d+ Mins"));
        assertEquals(bean.getDescription(), activity.binding.txtDesc.getText().toString());

        activity.binding.imgShare.performClick();
        // Sharing starts a chooser, and the actual share intent is nested under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(bean.getTitle(), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(bean.getTitle()));

        // playMovie does not use its view argument here, and it opens the video player with the
        // same bean.
        activity.playMovie(null);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoplayerVideoplay.class.getName(), play.getComponent().getClassName());
        assertEquals(bean.getId(), ((MediaBean) play.getSerializableExtra("mBean")).getId());
    }

    @Test
    public void togglesReadAMissingFlagAsOff() throws Exception {
        MediaBean bean = item(signIn("9400000003"), "12", 2);
        // Null flags must read as off, so one click on each turns both on.
        bean.setIs_liked(null);
        bean.setIs_my_list(null);
        MediaDetailActivity activity = open(bean);
        activity.binding.imgHeart.performClick();
        activity.binding.imgMyList.performClick();
        assertEquals(R.drawable.ic_baseline_favorite_24, shadowOf(activity.binding.imgHeart.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_baseline_playlist_add_check_24, shadowOf(activity.binding.imgMyList.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void likeAndMyListTogglesReachTheServer() throws Exception {
        UserBean user = signIn("9400000002");
        MediaDetailActivity activity = open(item(user, "12", 1));
        activity.binding.imgHeart.performClick();
        activity.binding.imgMyList.performClick();
        assertEquals(R.drawable.ic_baseline_favorite_24, shadowOf(activity.binding.imgHeart.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_baseline_playlist_add_check_24, shadowOf(activity.binding.imgMyList.getDrawable()).getCreatedFromResId());
        // The icons change before the requests finish, so the test waits for both endpoints and
        // then fetches again until both flags read "1". Errors during the fetch count as not done
        // yet.
        waitFor(() -> server.hits("create_favourite_rest_api") > 0 && server.hits("like_dislike_rest_api") > 0);
        waitFor(() -> {
            try {
                MediaBean now = item(user, "12", 1);
                return now.getIs_liked().equals("1") && now.getIs_my_list().equals("1");
            } catch (Exception e) {
                return false;
            }
        });
        JsonObject list = post("my_list_rest_api", "page", "1", "limit", "20", "is_valid", user.getId());
        // The toggled item comes first in the user's list.
        assertEquals(activity.mBean.getId(), list.getAsJsonObject("media").getAsJsonArray("media").get(0).getAsJsonObject().get("id").getAsString());
    }
}
