/*
 * Checks the profile screen for signed-in and logged-out users. Signed in, it shows the user's
 * name and phone with no dialog, and opens My List and Search. Logout resets the saved user and
 * opens login as a fresh task. Logged out, it shows a login prompt whose positive button opens
 * login.
 */
package com.sollano.r64films.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.sollano.r64films.R;
import com.sollano.r64films.utilities.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTestBase {

    static ProfileActivity profile() {
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    @Test
    public void showsUserAndOpensMyListAndSearch() throws Exception {
        signIn("7102000001");
        ProfileActivity a = profile();
        assertEquals("Ada Lovelace", a.binding.txtName.getText().toString());
        assertEquals("7102000001", a.binding.txtPhone.getText().toString());
        // A signed-in user gets no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        a.binding.llMyList.performClick();
        opened(MyListActivity.class);
        a.binding.navigation.findViewById(R.id.navigation_search).performClick();
        opened(SearchActivity.class);
    }

    @Test
    public void logoutClearsUserAndOpensLogin() throws Exception {
        signIn("7102000002");
        ProfileActivity a = profile();
        a.binding.llLogout.performClick();
        // After logout the saved user's id is "-1", the same value used for logged-out home
        // requests.
        assertEquals("-1", AppPreferences.getSavedUser(context()).getId());
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Both NEW_TASK and CLEAR_TASK must be set, so back cannot return to the profile.
        assertEquals(clear, opened(LoginActivity.class).getFlags() & clear);
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedOutShowsLoginPrompt() {
        profile();
        assertEquals("You are not logged in to StreamHub Account, Please Login to access the content.",
                latestDialogText(android.R.id.message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the button's posted handling before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        opened(LoginActivity.class);
    }
}
