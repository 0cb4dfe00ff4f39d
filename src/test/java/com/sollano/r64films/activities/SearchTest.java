/*
 * Checks SearchActivity's search flow through Robolectric. Typing text into the search field sends
 * it as the var field of get_global_rest_api and fills the media grid. The clear button empties
 * both the field and the grid. With the network off, a connection-problem dialog appears, and its
 * submit button retries the same text once the network is back.
 */
package com.sollano.r64films.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sollano.r64films.R;
import com.sollano.r64films.adapter.MediaAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends AppTestBase {

    @Test
    public void typingSearchesAndClearingEmptiesTheGrid() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.mSearchView.setText("RIVER");
        // The adapter can still be null right after setup, so it is checked before its count is
        // read.
        waitFor(() -> activity.binding.rvMedia.getAdapter() != null && activity.binding.rvMedia.getAdapter().getItemCount() == 4);
        assertEquals("RIVER", server.lastParams("get_global_rest_api").get("var"));
        MediaAdapter results = (MediaAdapter) activity.binding.rvMedia.getAdapter();
        for (int i = 0; i < 4; i++) {
            // The query was typed in capitals, so each title is lower-cased before the match.
            assertTrue(results.getItem(i).getTitle().toLowerCase().contains("river"));
        }
        assertEquals(View.VISIBLE, activity.binding.imgClear.getVisibility());

        // Clearing must reset the text, empty the grid and hide the clear button again.
        activity.binding.imgClear.performClick();
        waitFor(() -> activity.binding.rvMedia.getAdapter().getItemCount() == 0);
        assertEquals("", activity.binding.mSearchView.getText().toString());
        assertEquals(View.GONE, activity.binding.imgClear.getVisibility());
    }

    @Test
    public void offlineSearchRetriesTheTypedText() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The network is cut only after setup, so only the typed search runs while offline.
        network(false);
        activity.binding.mSearchView.setText("RIVER");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.msg_connection_problem), latestDialogText(R.id.text));
        // The network is restored before submit is clicked so the retry can succeed; var must
        // still be RIVER afterwards, which shows the retry reused the typed text.
        network(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> activity.binding.rvMedia.getAdapter() != null && activity.binding.rvMedia.getAdapter().getItemCount() > 0);
        assertEquals("RIVER", server.lastParams("get_global_rest_api").get("var"));
        assertEquals(4, activity.binding.rvMedia.getAdapter().getItemCount());
    }
}
