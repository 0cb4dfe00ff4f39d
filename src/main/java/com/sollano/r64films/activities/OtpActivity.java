/*
 * Runs the one-time-code step of sign-in for the phone number passed in by the launching screen.
 * onCreate reads the extras, and the view's Data Binding click handlers send requests through
 * ServerManager under two request codes: 1001 asks for a new code and 1002 checks the entered one.
 * onResponse dispatches on those codes, and the alert callbacks retry or leave based on the same
 * strings. A successful check either stores the user and opens MainActivity, or sends a number the
 * server does not know to SignUpActivity.
 */
package com.sollano.r64films.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.sollano.r64films.R;
import com.sollano.r64films.beans.UserBean;
import com.sollano.r64films.databinding.ActivityOtpBinding;
import com.sollano.r64films.listeners.OnAlertClickListener;
import com.sollano.r64films.listeners.OnResponseListener;
import com.sollano.r64films.rest.ApiUrl;
import com.sollano.r64films.rest.ServerManager;
import com.sollano.r64films.utilities.AppPreferences;
import com.sollano.r64films.utilities.Utils;
import com.mukesh.OnOtpCompletionListener;

import java.util.HashMap;

import org.json.JSONObject;

public class OtpActivity extends AppCompatActivity implements OnOtpCompletionListener, OnAlertClickListener, OnResponseListener {

    ActivityOtpBinding binding;
    ServerManager serverManager;
    /**
     * strOtp holds the code received as an extra, typed into the view, or returned by a resend; it
     * prefills the view when isOtp is 0 and is forwarded to SignUpActivity. verifyOTP reads the
     * view's text instead.
     */
    String strOtp = "", strMobile = "";
    /**
     * Defaults to 1, meaning the user types the code; 0 means the code arrived as an extra and is
     * verified with no input.
     */
    int isOtp = 1;

    public void onBackClick(View view) {
        onBackPressed();
    }

    public void moveToNext(View view) {
        verifyOTP();
    }

    public void resendOtp(View view) {
        sendOtp();
    }

    /**
     * Posts the phone number to the login endpoint, which sends a fresh code; the reply is handled
     * under case 1001 in onResponse.
     */
    public void sendOtp() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", strMobile);

        Log.e("parrams", params.toString());
        if (serverManager.isNetworkAvailable()) {
            Utils.showProgress(OtpActivity.this);
            serverManager.makeHttpPostRequest(ApiUrl.LOGIN_API, params, 1001, OtpActivity.this);
        } else {
            Utils.AlertError(OtpActivity.this, "1001", "No Internet Connection Available", true);
        }
    }


    /**
     * The code is read from the view's current text, so anything that fills the view must happen
     * before this runs.
     */
    public void verifyOTP() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", strMobile);
        params.put("otp", binding.otpView.getText().toString());

        if (serverManager.isNetworkAvailable()) {
            Utils.showProgress(OtpActivity.this);
            serverManager.makeHttpPostRequest(ApiUrl.VERIFY_OTP, params, 1002, OtpActivity.this);
        } else {
            Utils.AlertError(OtpActivity.this, "1002", "No Internet Connection Available", true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(OtpActivity.this, R.layout.activity_otp);

        binding.otpView.setOtpCompletionListener(this);

        strOtp = getIntent().getStringExtra("strOtp");
        strMobile = getIntent().getStringExtra("strMobile");
        isOtp = getIntent().getIntExtra("isOtp", 1);

        // serverManager must exist before the auto-verify branch below calls verifyOTP, or that
        // call would hit a null field.
        serverManager = new ServerManager(OtpActivity.this);
        Utils.setOnAlertClickListener(OtpActivity.this);

        // OTP already known: hide the input and verify right away
        if (isOtp == 0) {
            binding.llVerification.setVisibility(View.INVISIBLE);
            // Setting the text first matters because verifyOTP takes the code from this view, not
            // from strOtp.
            binding.otpView.setText(strOtp);
            verifyOTP();
        }

        // The string resource holds the literal placeholder "+xxxxxxxxxx", which is swapped for
        // the real number.
        binding.txtMobile.setText(getString(R.string.verification_code_subtext).replace("+xxxxxxxxxx", strMobile));

    }

    @Override
    public void onOtpCompleted(String otp) {
        strOtp = otp;
    }

    @Override
    public void onCancel(String code) {
        // "1002" is the code verifyOTP gives Utils.AlertError when offline. In auto-verify mode
        // the input is hidden, so dismissing leaves the screen rather than stranding the user.
        if (code.equalsIgnoreCase("1002")) {
            if (isOtp == 0)
                onBackPressed();
        }
    }


    @Override
    public void onSubmit(String code) {
        // Retries verification for the offline alert raised by verifyOTP.
        if (code.equalsIgnoreCase("1002")) {
            verifyOTP();
        }
    }

    @Override
    public void onResponse(String resp, int reqCode) {
        try{ Log.e("MyResp=" + reqCode, resp);}catch (Exception e){e.printStackTrace();}

        try {
            Utils.hideProgress(OtpActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // reqCode is the value passed to makeHttpPostRequest: 1001 for resend, 1002 for verify.
        switch (reqCode) {
            case 1001:
                try {
                    Utils.hideProgress(OtpActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonObject=new JSONObject(resp);
                    if(jsonObject.getString("status").equalsIgnoreCase("1")){
                        // optString keeps the current strOtp when the reply has no "otp" field. A
                        // missing "status" throws, and the catch below only logs it.
                        strOtp=jsonObject.optString("otp", strOtp);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1002:
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                        // Only the first entry of the "info" array becomes the user. An empty
                        // array or missing key throws and falls through to the failure dialog.
                        UserBean userBean = new Gson().fromJson(jsonObject.getJSONArray("info").getJSONObject(0).toString(), UserBean.class);
                        AppPreferences.saveUserdetail(OtpActivity.this, userBean);
                        Log.e("kjads", userBean.getPhone());
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from
                        // MainActivity cannot return to login screens.
                        startActivity(new Intent(OtpActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }else if (jsonObject.getString("status").equalsIgnoreCase("2")) {
                          // Status "2" forwards the number to registration. This activity is not
                          // finished, so Back returns here.
                          startActivity(new Intent(OtpActivity.this, SignUpActivity.class).putExtra("strOtp", strOtp).putExtra("strMobile", strMobile));
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(OtpActivity.this);
                        builder.setMessage("You entered Invalid Otp, Please enter an valid Otp and try again.");
                                // Add the buttons
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();

                    }
                } catch (Exception e) {
                    // Reached when the reply is not JSON or lacks the expected keys.
                    AlertDialog.Builder builder = new AlertDialog.Builder(OtpActivity.this);
                    builder.setMessage("Failed to send OTP please check informations and try again.");

                    // Add the buttons
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    e.printStackTrace();
                }
                break;
        }

    }


}
