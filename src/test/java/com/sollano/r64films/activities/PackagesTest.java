/*
 * Checks the subscription flow reached from the home notice: the packages dialog loads its list,
 * keeps a single selection, and Buy Now records an unpaid request. The notice keeps showing until
 * the server marks the user paid. Dialogs are found by a view they contain, because the notice,
 * the packages dialog and the no-connection dialog can all be shown together. The offline test
 * checks that retry loads the list and cancel closes the packages dialog.
 */
package com.sollano.r64films.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sollano.r64films.R;
import com.sollano.r64films.beans.UserBean;
import com.sollano.r64films.utilities.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class PackagesTest extends AppTestBase {

    /** The last shown dialog holding the view: the notice or the packages dialog. */
    static Dialog last(int id) {
        // reduce keeps the last matching dialog, and orElse(null) returns null when none holds the
        // view.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(id) != null)
                .reduce((x, y) -> y).orElse(null);
    }

    /**
     * Clicks buy-subscription on the notice, then returns the list from the packages dialog that
     * click opened.
     */
    static RecyclerView openPackages() {
        last(R.id.txtBuySubscription).findViewById(R.id.txtBuySubscription).performClick();
        return last(R.id.rvPackages).findViewById(R.id.rvPackages);
    }

    static boolean checked(RecyclerView rv, int i) {
        return ((RadioButton) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rbPackage)).isChecked();
    }

    @Test
    public void buyNowRecordsUnpaidRequestUntilBilled() throws Exception {
        UserBean user = signIn("9200000001");
        home(null);
        RecyclerView rv = openPackages();
        // Both the adapter and the second row's holder must exist before rows can be clicked.
        waitFor(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The first package is preselected; clicking the second moves the single selection to it.
        assertTrue(checked(rv, 0) && !checked(rv, 1));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!checked(rv, 0) && checked(rv, 1));

        last(R.id.rvPackages).findViewById(R.id.btnBuyNow).performClick();
        // Buy Now sends the chosen package and the user's details, then restarts the home screen.
        Intent started = opened(MainActivity.class);
        assertEquals(Map.of("package", "2", "title", "Yearly", "user_id", user.getId(), "phone", user.getPhone(),
                "name", "Ada Lovelace"), server.lastParams("create_subscription"));

        // Reloading home with that intent still shows the notice, and the stored detail stays "0"
        // while unpaid.
        home(started);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.txtBuySubscription) != null);
        assertEquals("0", AppPreferences.getSubscriptionDetail(context()));

        server.markPaid(user.getId());
        Dialog notice = last(R.id.txtBuySubscription);
        home(null);
        // Once paid, a new load shows no new notice, so the last notice is the same object as
        // before, and the detail names the plan.
        assertSame(notice, last(R.id.txtBuySubscription));
        assertEquals("Yearly subscription active", AppPreferences.getSubscriptionDetail(context()));
    }

    @Test
    public void noNetworkAlertRetriesOrClosesPackages() throws Exception {
        signIn("9200000002");
        home(null);
        network(false);
        RecyclerView rv = openPackages();
        // Offline, opening packages shows the no-connection dialog on top of the packages dialog.
        assertEquals(context().getString(R.string.msg_connection_problem), latestDialogText(R.id.text));
        network(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());

        network(false);
        openPackages();
        Dialog packages = last(R.id.rvPackages);
        assertTrue(packages.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        // Cancel closes the packages dialog rather than the whole screen.
        assertFalse(packages.isShowing());
    }
}
