/*
 * Static helpers shared by activities: a progress dialog, input-error display, an error dialog
 * whose buttons report to a listener, toasts, keyboard hiding, a connectivity check, activity
 * navigation with a slide animation, and a full-screen notice dialog. Two static fields hold state
 * across calls. Call showProgress before hideProgress. Call setOnAlertClickListener before any
 * AlertError button is tapped.
 */
package com.sollano.r64films.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sollano.r64films.R;
import com.sollano.r64films.dialogs.DialogPackages;
import com.sollano.r64films.listeners.OnAlertClickListener;
import com.shashank.sony.fancytoastlib.FancyToast;

public class Utils {
    /**
     * Holds only the most recent dialog from showProgress; a second call replaces the reference,
     * so hideProgress then dismisses only the latest one.
     */
    static ProgressDialog progressDialog;
    /**
     * One listener serves every AlertError dialog; the click handlers read this field when tapped,
     * so setting it again redirects dialogs already on screen.
     */
    static OnAlertClickListener onAlertClickListener;

    public static void setOnAlertClickListener(OnAlertClickListener onAlertClickListener) {
        Utils.onAlertClickListener = onAlertClickListener;
    }
    public static void showProgress(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Connecting...");
        progressDialog.setTitle(context.getString(R.string.app_name));
        progressDialog.show();
    }

    public static void hideProgress(Context context) {
        try {
            // If showProgress was never called the field is null; the exception is caught and
            // printed, so the call has no effect.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike setError, this also makes the field focusable and shows the same message as a long
     * warning toast.
     */
    public static void setErrors(EditText editText, String error, Context context){
        editText.setError(error);
        editText.setFocusable(true);
        editText.requestFocus();
        FancyToast.makeText(context,error, FancyToast.LENGTH_LONG,FancyToast.WARNING,false) .show();
    }

    public static void setError(EditText editText, String error){
        editText.setError(error);
        editText.requestFocus();

    }

    /**
     * The from tag is passed back to the listener so one listener can tell which dialog was
     * answered; isAuto decides whether the back key may dismiss the dialog.
     */
    public static void AlertError(Context context, String from, String message, boolean isAuto) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.dialog_error, null);
        builder.setView(layout);
        TextView txtMessage = layout.findViewById(R.id.text);
        Button cancel = layout.findViewById(R.id.cancel);
        Button submit = layout.findViewById(R.id.submit);
        txtMessage.setText(message);
        final AlertDialog exitDialog = builder.create();
        exitDialog.setCancelable(isAuto);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                exitDialog.dismiss();
                onAlertClickListener.onCancel(from);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from onSubmit are printed and swallowed so the dismiss below still
                // runs.
                try {
                    onAlertClickListener.onSubmit(from);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    public static void showCenterToast(Context context, String message) {
        // Failures while creating or showing the toast are printed and ignored.
        try {
            Toast mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void hideKeyBoardMethod(Activity activity, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Returns true only when the active network reports DetailedState.CONNECTED; no active
     * network, an intermediate state such as CONNECTING, or an exception all give false.
     */
    public static boolean isNetworkAvailable(Activity context) {
        boolean isAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return false;
            }
            if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                isAvailable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAvailable;

    }
    /**
     * The current activity stays on the back stack, so back returns to it.
     */
    public static void moveToNext(Activity activity, Class task) {
        Intent intent = new Intent(activity, task);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public static void moveToNextWithFinish(Activity activity, Class task) {
        Intent intent = new Intent(activity, task);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        // Finishing after starting removes this screen, so back from the new activity does not
        // return here.
        activity.finish();
    }
    public static void moveToNextWithClear(Activity activity, Class task) {
        Intent intent = new Intent(activity, task);
        // NEW_TASK with CLEAR_TASK empties the existing task, so the new activity becomes its root
        // and back cannot reach earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        activity.finish();
    }
    public static void dialogNotify(Context ctx, String message){
        // The translucent no-title theme plus the MATCH_PARENT layout below make the dialog cover
        // the whole screen.
        Dialog themeDialog = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar);
        themeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        themeDialog.setContentView(R.layout.dialog_notify);
        Window themeWindow = themeDialog.getWindow();
        WindowManager.LayoutParams layoutParams = themeWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Clears the blur flag so content behind the dialog is not blurred.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        themeWindow.setAttributes(layoutParams);
        themeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        themeDialog.setCanceledOnTouchOutside(true);
        // The back key cannot close the dialog, while setCanceledOnTouchOutside above still allows
        // dismissal by touch.
        themeDialog.setCancelable(false);
        TextView txtBuySubscription = themeDialog.findViewById(R.id.txtBuySubscription);
        txtBuySubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the packages dialog on top; this notice dialog stays open underneath.
                new DialogPackages(ctx,1,true).show();
            }
        });
        themeDialog.show();
    }
}
