/*
 * Checks the home screen for signed-in and logged-out users. It covers the request sent with the
 * user id, the tabs, category rows and featured pager, bottom navigation, the offline dialog with
 * retry, tab filtering by parent category, and the my-list toggle on featured items. home()
 * empties the queue of started activities, so later opened() calls see only what the test
 * triggers. inMyList asks the server directly, so each test checks both the icon shown and what
 * the server stored.
 */
package com.sollano.r64films.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sollano.r64films.R;
import com.sollano.r64films.beans.MediaBean;
import com.sollano.r64films.utilities.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {

    /**
     * Loops until nextStarted returns null, which drops every activity start queued while home
     * loaded.
     */
    static MainActivity home() {
        MainActivity a = home(null);
        while (nextStarted() != null) ;
        return a;
    }

    /**
     * Robolectric's drawable shadow records the resource id a drawable was created from, so the
     * icon can be compared with R.drawable ids.
     */
    static int icon(MainActivity a) {
        return shadowOf(a.binding.imgMyList.getDrawable()).getCreatedFromResId();
    }

    /**
     * Searches the raw JSON of the first 20 my-list items for the id field; for id "101" it looks
     * for "id":"101". Checked exceptions are wrapped so the method fits a waitFor lambda.
     */
    static boolean inMyList(String user, String id) {
        try {
            return post("my_list_rest_api", "page", "1", "limit", "20", "is_valid", user).toString().contains("\"id\":\"" + id + "\"");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void signedInHomeShowsRowsNoticeAndNavigates() throws Exception {
        String user = signIn("9100000001").getId();
        MainActivity a = home();
        assertEquals(user, server.lastParams("get_home_rest_api").get("is_valid"));
        assertEquals(4, a.binding.tlParentCategories.getTabCount());
        assertEquals("", a.binding.tlParentCategories.getTabAt(0).getText().toString());
        assertEquals("Music", a.binding.tlParentCategories.getTabAt(3).getText().toString());
        assertEquals(5, a.binding.rvCategory.getAdapter().getItemCount());
        assertEquals(7, a.binding.vpFeatured.getAdapter().getCount());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing() && notice.findViewById(R.id.txtBuySubscription) != null);

        View row = a.binding.rvCategory.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Action", ((TextView) row.findViewById(R.id.txtCatName)).getText().toString());
        RecyclerView media = row.findViewById(R.id.rvMedia);
        int last = media.getAdapter().getItemCount() - 1;
        a.binding.rvCategory.getAdapter().notifyItemChanged(0); // binds the row again, as scrolling back to it does
        shadowOf(Looper.getMainLooper()).idle();
        media = a.binding.rvCategory.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvMedia);
        // last + 1 is the count from before the rebind, so rebinding the row must not append the
        // row's items a second time.
        assertEquals(last + 1, media.getAdapter().getItemCount());
        media.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idle();
        // Only after scrolling to it does the last cell have a view holder. Its imageView3 is
        // visible and opens MediaActivity with the row's category bean.
        View more = media.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.imageView3);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        MediaBean category = (MediaBean) opened(MediaActivity.class).getSerializableExtra("mData");
        assertEquals("11", category.getCat_id());
        assertEquals("Action", category.getCat_name());

        // Each bottom-navigation item starts its own screen.
        a.binding.navigation.setSelectedItemId(R.id.navigation_search);
        opened(SearchActivity.class);
        a.binding.navigation.setSelectedItemId(R.id.navigation_list);
        opened(MyListActivity.class);
        a.binding.navigation.setSelectedItemId(R.id.navigation_account);
        opened(ProfileActivity.class);
    }

    @Test
    public void loggedOutPromptOpensLogin() {
        MainActivity a = home();
        // reduce keeps the last AlertDialog shown, since other dialogs may appear after the
        // prompt.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog).reduce((x, y) -> y).get();
        assertTrue(((TextView) prompt.findViewById(android.R.id.message)).getText().toString().contains("not logged in"));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button posts before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        opened(LoginActivity.class);
    }

    @Test
    public void noNetworkAlertRetriesOrCloses() throws Exception {
        signIn("9100000003");
        network(false);
        int hits = server.hits("get_home_rest_api");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(a.getString(R.string.msg_connection_problem), latestDialogText(R.id.text));
        // Offline, the screen shows the dialog without sending a home request.
        assertEquals(hits, server.hits("get_home_rest_api"));

        network(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // Retry reloads asynchronously, so the test waits for rows before checking the count grew
        // by one.
        waitFor(() -> a.binding.rvCategory.getAdapter().getItemCount() > 0);
        assertEquals(hits + 1, server.hits("get_home_rest_api"));

        network(false);
        ((ViewGroup) a.binding.tlParentCategories.getParent()).getChildAt(0).performClick(); // logo: onHomeClick
        // Cancel on the no-connection dialog finishes the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tabsFilterHomeAndMusicPlaysAudio() throws Exception {
        signIn("9100000004");
        MainActivity a = home();
        a.binding.tlParentCategories.getTabAt(3).select();
        waitFor(() -> a.binding.rvCategory.getAdapter().getItemCount() == 1);
        // Tab 3 sends filter_category "7" and stores media type "music", so Play opens the audio
        // player.
        assertEquals("7", server.lastParams("get_home_rest_api").get("filter_category"));
        assertEquals("music", AppPreferences.getMediaType(a));
        a.binding.txtPlay.performClick();
        assertEquals("701", ((MediaBean) opened(AudioPlayActivity.class).getSerializableExtra("mBean")).getId());

        a.binding.tlParentCategories.getTabAt(1).select();
        waitFor(() -> a.binding.rvCategory.getAdapter().getItemCount() == 2);
        // Tab 1 sends "1" and switches the media type back to "video".
        assertEquals("1", server.lastParams("get_home_rest_api").get("filter_category"));
        assertEquals("video", AppPreferences.getMediaType(a));
        // Volley starts four NetworkDispatcher threads per request queue by default, so exactly
        // four live threads after several loads means all loads shared one queue.
        assertEquals(4, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count());
    }

    @Test
    public void featuredPlayMyListPagesAndDetail() throws Exception {
        String user = signIn("9100000005").getId();
        MainActivity a = home();
        a.binding.txtPlay.performClick();
        assertEquals("101", ((MediaBean) opened(ExoplayerVideoplay.class).getSerializableExtra("mBean")).getId());

        a.binding.imgMyList.performClick();
        // The icon changes at once, while the server update arrives later, so the test waits for
        // inMyList.
        assertEquals(R.drawable.ic_baseline_playlist_add_check_24, icon(a));
        waitFor(() -> inMyList(user, "101"));
        MainActivity again = home(); // a load shows page 0's state and one dot per item, also after a tab switch
        assertEquals(R.drawable.ic_baseline_playlist_add_check_24, icon(again));
        // Seven dots, one per featured item.
        assertEquals(7, again.binding.dotsIndicate.getChildCount());
        again.binding.tlParentCategories.getTabAt(1).select();
        waitFor(() -> again.binding.rvCategory.getAdapter().getItemCount() == 2);
        assertEquals(R.drawable.ic_baseline_playlist_add_check_24, icon(again));
        assertEquals(again.binding.vpFeatured.getAdapter().getCount(), again.binding.dotsIndicate.getChildCount());

        a.binding.vpFeatured.setCurrentItem(1);
        // Page 1 is not in the list, so the icon follows the page and shows the add drawable.
        assertEquals(R.drawable.ic_baseline_add_24, icon(a));
        ((ViewGroup) a.binding.txtPlay.getParent()).getChildAt(2).performClick(); // info: openDetail
        assertEquals("102", ((MediaBean) opened(MediaDetailActivity.class).getSerializableExtra("mData")).getId());
        a.binding.vpFeatured.setCurrentItem(0);
        // Returning to page 0 restores the checked icon from that item's state.
        assertEquals(R.drawable.ic_baseline_playlist_add_check_24, icon(a));

        a.binding.imgMyList.performClick();
        assertEquals(R.drawable.ic_baseline_add_24, icon(a));
        // A second click removes the item, which the server reflects asynchronously.
        waitFor(() -> !inMyList(user, "101"));
    }
}
