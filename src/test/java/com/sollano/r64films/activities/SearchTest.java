package com.sollano.r64films.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sollano.r64films.adapter.MediaAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTestBase {

    @Test
    public void typingSearchesAndClearingEmptiesTheGrid() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.mSearchView.setText("RIVER");
        waitFor(() -> activity.binding.rvMedia.getAdapter() != null && activity.binding.rvMedia.getAdapter().getItemCount() == 4);
        assertEquals("RIVER", server.lastParams("get_global_rest_api").get("var"));
        MediaAdapter results = (MediaAdapter) activity.binding.rvMedia.getAdapter();
        for (int i = 0; i < 4; i++) {
            assertTrue(results.getItem(i).getTitle().toLowerCase().contains("river"));
        }
        assertEquals(View.VISIBLE, activity.binding.imgClear.getVisibility());

        activity.binding.imgClear.performClick();
        waitFor(() -> activity.binding.rvMedia.getAdapter().getItemCount() == 0);
        assertEquals("", activity.binding.mSearchView.getText().toString());
        assertEquals(View.GONE, activity.binding.imgClear.getVisibility());
    }
}
