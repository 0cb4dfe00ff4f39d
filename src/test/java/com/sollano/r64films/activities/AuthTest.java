/*
 * Drives the login, one-time-code and sign-up screens under Robolectric and checks what each
 * screen sends to the server, which screen it opens next and which user it saves. The static
 * helpers build each screen from the intent extras the screens pass to one another ("strMobile",
 * "strOtp", "isOtp"), so a test can start at any step of the flow. Tests read the server's
 * per-endpoint hit counts and last request parameters. They take a hit count before acting, so an
 * unchanged count shows that no request was sent. Dialogs are read through ShadowDialog, which
 * tracks the latest one shown.
 */
package com.sollano.r64films.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sollano.r64films.R;
import com.sollano.r64films.utilities.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class AuthTest extends AppTestBase {

    /**
     * Waits until the latest dialog is an AlertDialog and then returns its message text, because
     * the screens report failures after a server reply rather than at once.
     */
    static String alert() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return latestDialogText(android.R.id.message);
    }

    /** An account the app has not saved; returns its id. */
    static String account(String phone) throws Exception {
        // Signs in to create the account on the server, then clears the saved preferences. The app
        // then starts logged out while the server still knows the phone, and the returned id can
        // be compared with the user the app saves later.
        String id = signIn(phone).getId();
        AppPreferences.clearPrefsdata(context());
        return id;
    }

    /**
     * Opens the code screen the way login does. With isOtp 1 the user types the code. With isOtp 0
     * and a known code, the entry row stays hidden and the screen verifies by itself.
     */
    static OtpActivity otpScreen(String phone, String otp, int isOtp) {
        Intent i = new Intent(context(), OtpActivity.class).putExtra("isOtp", isOtp)
                .putExtra("strOtp", otp).putExtra("strMobile", phone);
        return Robolectric.buildActivity(OtpActivity.class, i).setup().get();
    }

    /**
     * Setting the text does not submit anything, so moveToNext is called directly to send the
     * entered code.
     */
    static void enter(OtpActivity a, String code) {
        a.binding.otpView.setText(code);
        a.moveToNext(a.binding.otpView);
    }

    /**
     * The email is fixed so that create_user_rest_api parameters can be matched exactly in the
     * sign-up tests.
     */
    static SignUpActivity signUp(String phone, String first, String last) {
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class,
                new Intent(context(), SignUpActivity.class).putExtra("strMobile", phone)).setup().get();
        a.binding.edtFirstName.setText(first);
        a.binding.edtLastName.setText(last);
        a.binding.edtEmail.setText("ada@example.com");
        return a;
    }

    @Test
    public void loginRejectsEmptyOrShortPhone() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The count is taken first, so the last assertion proves that neither rejected number
        // reached the login endpoint.
        int hits = server.hits("login_rest_new_api");
        // The empty string and the nine-digit number both fail with the same message.
        for (String phone : new String[]{"", "710100000"}) {
            a.binding.mobileNo.setText(phone);
            // The error is cleared before each click, so the assertion reflects this click and not
            // the previous one.
            a.binding.mobileNo.setError(null);
            a.onLoginClick(a.binding.mobileNo);
            assertEquals("Mobile number required!", String.valueOf(a.binding.mobileNo.getError()));
        }
        // No dialog at all means validation stopped before any progress or alert dialog appeared.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(hits, server.hits("login_rest_new_api"));
    }

    @Test
    public void loginSendsOtpAndOpensOtpScreen() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.binding.mobileNo.setText("7101000001");
        a.onLoginClick(a.binding.mobileNo);
        Intent i = opened(OtpActivity.class);
        assertEquals("7101000001", server.lastParams("login_rest_new_api").get("phone"));
        assertEquals(1, i.getIntExtra("isOtp", -1));
        assertEquals("7101000001", i.getStringExtra("strMobile"));
        assertEquals("", i.getStringExtra("strOtp")); // the code reaches the phone only
        assertEquals("2", verify("7101000001", server.sentOtp("7101000001")));
    }

    @Test
    public void loginFailureShowsAlert() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Passing a null response straight to onResponse reaches the failure branch without a
        // network call.
        a.onResponse(null, 1001);
        assertEquals("Failed to send OTP please check informations and try again.", alert());
    }

    @Test
    public void otpSavesExistingUserAndOpensHome() throws Exception {
        String id = account("7101000002");
        OtpActivity a = otpScreen("7101000002", "", 1);
        enter(a, otp("7101000002"));
        opened(MainActivity.class);
        assertEquals(id, AppPreferences.getSavedUser(context()).getId());
        assertEquals("7101000002", AppPreferences.getSavedUser(context()).getPhone());
    }

    @Test
    public void otpWrongCodeAlertsAndNewPhoneOpensSignUp() throws Exception {
        String code = otp("7101000003");
        OtpActivity a = otpScreen("7101000003", code, 1);
        // Picks a code that surely differs from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        enter(a, code.equals("0000") ? "1111" : "0000");
        assertEquals("You entered Invalid Otp, Please enter an valid Otp and try again.", alert());
        // After a wrong attempt, the same screen still accepts the right code. A phone with no
        // account goes to sign-up, with the phone passed on.
        enter(a, code);
        assertEquals("7101000003", opened(SignUpActivity.class).getStringExtra("strMobile"));
    }

    @Test
    public void resendOtpSendsANewCode() throws Exception {
        OtpActivity a = otpScreen("7101000004", "", 1);
        // resendOtp ignores its view argument here, so null is passed.
        a.resendOtp(null);
        // Waits until the latest dialog closes, which marks the resend request as finished before
        // the newly sent code is read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("7101000004", server.lastParams("login_rest_new_api").get("phone"));
        enter(a, server.sentOtp("7101000004"));
        assertEquals("7101000004", opened(SignUpActivity.class).getStringExtra("strMobile"));
    }

    @Test
    public void knownOtpVerifiesByItself() throws Exception {
        String id = account("7101000005");
        String code = otp("7101000005");
        OtpActivity a = otpScreen("7101000005", code, 0);
        // With isOtp 0 the verification row is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, a.binding.llVerification.getVisibility());
        opened(MainActivity.class);
        // Map equality means the verify request carried exactly phone and otp and no other
        // parameter.
        assertEquals(Map.of("phone", "7101000005", "otp", code), server.lastParams("verify_otp_rest_api"));
        assertEquals(id, AppPreferences.getSavedUser(context()).getId());
    }

    @Test
    public void noNetworkAlertRetriesAndCancelGoesBack() throws Exception {
        String id = account("7101000006");
        String code = otp("7101000006");
        OtpActivity a = otpScreen("7101000006", "", 1);
        int hits = server.hits("verify_otp_rest_api");
        // Offline, entering the code shows the no-connection dialog instead of sending the
        // request.
        network(false);
        enter(a, code);
        assertEquals("No Internet Connection Available", latestDialogText(R.id.text));
        network(true);
        // After the network returns, submit retries the verification once, so the count grows by
        // exactly one.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        opened(MainActivity.class);
        assertEquals(hits + 1, server.hits("verify_otp_rest_api"));
        assertEquals(id, AppPreferences.getSavedUser(context()).getId());

        network(false);
        // Going offline before the screen opens makes the self-verifying path show the same
        // dialog; cancel then finishes the screen.
        OtpActivity auto = otpScreen("7101000006", "1234", 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(auto.isFinishing());
    }

    @Test
    public void signUpNeedsFirstAndLastName() {
        int hits = server.hits("create_user_rest_api");
        // Fields are checked in order: first name is reported before last name is looked at.
        SignUpActivity a = signUp("7101000007", "", "");
        a.onSignUpClick(null);
        assertEquals("First name required!", String.valueOf(a.binding.edtFirstName.getError()));
        a.binding.edtFirstName.setText("Ada");
        a.onSignUpClick(null);
        assertEquals("Last name required!", String.valueOf(a.binding.edtLastName.getError()));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(hits, server.hits("create_user_rest_api"));
    }

    @Test
    public void signUpCreatesUserAndOpensHomeButNotTwice() {
        SignUpActivity a = signUp("7101000008", "Ada", "King");
        a.onSignUpClick(null);
        opened(MainActivity.class);
        assertEquals(Map.of("phone", "7101000008", "first_name", "Ada", "last_name", "King", "email", "ada@example.com"),
                server.lastParams("create_user_rest_api"));
        // A second sign-up with the same phone must fail with an alert and open nothing, so
        // nextStarted returns null.
        a.onSignUpClick(null);
        assertEquals("Failed to register please check informations and try again.", alert());
        assertNull(nextStarted());
    }
}
