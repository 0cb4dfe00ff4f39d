package com.sollano.r64films.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollano.r64films.beans.UserBean;
import com.sollano.r64films.utilities.AppPreferences;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import appapi.AppApiServer;

/**
 * Starts the AppApi stand-in once and points ApiUrl.BASE_URL at it before any test loads ApiUrl.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final AppApiServer server;

    static {
        try {
            server = AppApiServer.start(0);
        } catch (Exception e) {
            // A failure here fails class loading, so every test in subclasses errors out.
            throw new IllegalStateException(e);
        }
        System.setProperty("appapi.base_url", server.baseUrl());
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, as Volley answers on its own threads. */
    static void waitFor(BooleanSupplier condition) {
        // Times out after 15000 ms, checking every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling first runs main-thread callbacks posted since the last pass, so the check
            // sees them.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Home as started with the intent (null for none), once its rows have loaded. */
    static MainActivity home(Intent intent) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // setup() runs the activity through create, start and resume before the wait.
        waitFor(() -> a.binding.rvCategory.getAdapter().getItemCount() > 0);
        return a;
    }

    static Intent nextStarted() {
        // Removes the intent it returns, so each started screen is taken once.
        return shadowOf((android.app.Application) context()).getNextStartedActivity();
    }

    /** The next started screen, waited for, checked to be the given one. */
    static Intent opened(Class<?> screen) {
        // Peeks so waiting does not take the intent off the queue.
        waitFor(() -> shadowOf((android.app.Application) context()).peekNextStartedActivity() != null);
        Intent i = nextStarted();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    static void network(boolean on) {
        // A null active network info means no connection; on gives a connected Wi-Fi network.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    static String latestDialogText(int id) {
        android.widget.TextView view = ShadowDialog.getLatestDialog().findViewById(id);
        return view.getText().toString();
    }

    /** Posts form fields straight to the stand-in, for a test's own setup. */
    static JsonObject post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // fields are name, value pairs: ("phone", "+1 2") becomes phone=%2B1+2. An odd count
        // throws ArrayIndexOutOfBoundsException; names are not encoded.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // Turning on output makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A 4xx or 5xx answer makes getInputStream throw IOException.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Asks for a code for the phone and returns what its SMS would read. */
    static String otp(String phone) throws Exception {
        post("login_rest_new_api", "phone", phone);
        return server.sentOtp(phone);
    }

    static String verify(String phone, String otp) throws Exception {
        return post("verify_otp_rest_api", "phone", phone, "otp", otp).get("status").getAsString();
    }

    /** Makes an account for the phone on the stand-in and saves it as the app's user. */
    static UserBean signIn(String phone) throws Exception {
        // On status "2" from verify an account is created before signing in.
        if (verify(phone, otp(phone)).equals("2")) {
            post("create_user_rest_api", "phone", phone, "first_name", "Ada", "last_name", "Lovelace", "email", "");
        }
        // Asks for a new code rather than reusing the one just verified; the first element of info
        // becomes the saved user.
        JsonObject info = post("verify_otp_rest_api", "phone", phone, "otp", otp(phone)).getAsJsonArray("info").get(0).getAsJsonObject();
        UserBean user = new com.google.gson.Gson().fromJson(info, UserBean.class);
        AppPreferences.saveUserdetail(context(), user);
        return user;
    }
}
