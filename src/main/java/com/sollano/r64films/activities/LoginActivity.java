/*
 * Asks for a mobile number, posts it to the login endpoint and, on success, opens OtpActivity with
 * the values the server returned. The request uses code 1001 both as the HTTP request code checked
 * in onResponse and as the alert code that onSubmit answers with a retry, so the no-connection
 * dialog can resend. onCreate must run first, since it creates the ServerManager and registers
 * this activity for Utils alert callbacks.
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

import com.sollano.r64films.R;
import com.sollano.r64films.databinding.ActivityLoginBinding;
import com.sollano.r64films.listeners.OnAlertClickListener;
import com.sollano.r64films.listeners.OnResponseListener;
import com.sollano.r64films.rest.ApiUrl;
import com.sollano.r64films.rest.ServerManager;
import com.sollano.r64films.utilities.Utils;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements OnAlertClickListener, OnResponseListener {

    ActivityLoginBinding binding;
    ServerManager serverManager;

    public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Empty input and input under 10 characters get the same error; for example "98765" is
     * rejected and any 10 or more characters pass, with no digit check here.
     */
    public void onLoginClick(View view) {
        if(binding.mobileNo.getText().toString().isEmpty()){
            binding.mobileNo.setError("Mobile number required!");
        }else if(binding.mobileNo.getText().toString().length()<10){
            binding.mobileNo.setError("Mobile number required!");
        }else{
            sendOtp();
        }
    }

    @Override
    public void onSubmit(String code) {
        if(code.equalsIgnoreCase("1001")){
            sendOtp();
        }
    }

    @Override
    public void onCancel(String code) {

    }

    public void sendOtp(){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", binding.mobileNo.getText().toString());
        Log.e("parrams", params.toString());
        // The progress shown here is hidden in onResponse when the 1001 reply arrives.
        if (serverManager.isNetworkAvailable()) {
            Utils.showProgress(this);
            serverManager.makeHttpPostRequest(ApiUrl.LOGIN_API, params, 1001, this);
        } else {
            Utils.AlertError(this, "1001", "No Internet Connection Available", true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_login);
        serverManager = new ServerManager(this);
        Utils.setOnAlertClickListener(this);
    }

    @Override
    public void onResponse(String resp, int reqCode) {
        JSONObject jsonObject;
        try {
            Log.e("MyResp=" + reqCode, resp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (reqCode == 1001) {
            try {
                // Kept in its own try so a failure hiding the progress never skips parsing the
                // reply.
                Utils.hideProgress(this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                jsonObject = new JSONObject(resp);
                // getString coerces a numeric status too, so both "1" and 1 in the JSON count as
                // success.
                if(jsonObject.getString("status").equalsIgnoreCase("1")){
                    // isOtp and phone are required, so a missing one throws into the catch below;
                    // otp uses optString and becomes an empty string when absent.
                    startActivity(new Intent(this, OtpActivity.class).putExtra("isOtp",jsonObject.getInt("isOtp")).putExtra("strOtp",jsonObject.optString("otp")).putExtra("strMobile",jsonObject.getString("phone")));
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                    builder.setMessage("Failed to send OTP please check informations and try again.");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            } catch (Exception ex) {
                // Any parse failure shows the same message as a non-success status.
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                builder.setMessage("Failed to send OTP please check informations and try again.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
            }
        }
    }
}
