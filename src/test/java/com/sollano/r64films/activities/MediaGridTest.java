/*
 * Checks the two media grids: a category grid that loads pages as it scrolls and restarts on
 * refresh, and the my-list grid filled from items the user saved. holds scans the adapter's items
 * in order for an id, and waitFor gives the asynchronous loads time to finish.
 */
package com.sollano.r64films.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sollano.r64films.adapter.MediaAdapter;
import com.sollano.r64films.beans.MediaBean;
import com.sollano.r64films.beans.UserBean;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MediaGridTest extends AppTestBase {

    static boolean holds(MediaAdapter adapter, String id) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getId().equals(id)) return true;
        }
        return false;
    }

    @Test
    public void categoryGridPagesThroughAllItemsAndRefreshRestarts() throws Exception {
        UserBean user = signIn("9300000001");
        MediaBean category = new MediaBean();
        category.setCat_id("11");
        category.setCat_name("Action");
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class,
                new Intent(context(), MediaActivity.class).putExtra("mData", category)).setup().get();
        // The first load fills one page of 20 items.
        waitFor(() -> activity.mAdapter.getItemCount() >= 20);
        assertEquals("Action", activity.binding.txtTitle.getText().toString());
        assertEquals("11", server.lastParams("get_all_media_rest_api").get("filter_sub_category"));
        assertEquals(user.getId(), server.lastParams("get_all_media_rest_api").get("is_valid"));

        // Scrolling far past the end asks for the next page. That page brings the total to 26,
        // with ids up to "126".
        activity.binding.rvMedia.scrollBy(0, 10000);
        waitFor(() -> holds(activity.mAdapter, "126"));
        assertEquals(26, activity.mAdapter.getItemCount());
        assertTrue(holds(activity.mAdapter, "121"));

        // Refresh empties the adapter at once and reloads from page one, so the list ends the
        // same, starting with "101".
        activity.onRefresh();
        assertEquals(0, activity.mAdapter.getItemCount());
        waitFor(() -> holds(activity.mAdapter, "126"));
        assertEquals(26, activity.mAdapter.getItemCount());
        assertEquals("101", activity.mAdapter.getItem(0).getId());
    }

    @Test
    public void myListShowsTheUsersSavedItems() throws Exception {
        UserBean user = signIn("9300000002");
        // Two items are saved on the server before the screen opens, so the grid must show exactly
        // those two.
        post("create_favourite_rest_api", "is_valid", user.getId(), "media_id", "203");
        post("create_favourite_rest_api", "is_valid", user.getId(), "media_id", "302");
        MyListActivity activity = Robolectric.buildActivity(MyListActivity.class).setup().get();
        waitFor(() -> activity.mAdapter.getItemCount() == 2);
        assertTrue(holds(activity.mAdapter, "203") && holds(activity.mAdapter, "302"));
        assertEquals(user.getId(), server.lastParams("my_list_rest_api").get("is_valid"));
    }
}
