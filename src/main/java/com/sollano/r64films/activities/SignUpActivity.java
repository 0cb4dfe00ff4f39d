/*
 * Collects first name, last name and email for a new account tied to the phone number passed in by
 * OtpActivity. onSignUpClick checks the two name fields before createUser posts the form under
 * request code 1001. onResponse hides progress and opens MainActivity or shows a failure dialog.
 * The offline alert uses the same code, so onSubmit can resend the form.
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
import com.sollano.r64films.databinding.ActivitySignupBinding;
import com.sollano.r64films.listeners.OnAlertClickListener;
import com.sollano.r64films.listeners.OnResponseListener;
import com.sollano.r64films.rest.ApiUrl;
import com.sollano.r64films.rest.ServerManager;
import com.sollano.r64films.utilities.Utils;

import java.util.HashMap;

import org.json.JSONObject;

public class SignUpActivity extends AppCompatActivity implements OnAlertClickListener, OnResponseListener {

    ActivitySignupBinding binding;
    ServerManager serverManager;
    /**
     * Filled from the "strMobile" extra in onCreate and sent as "phone"; the user cannot edit it
     * here.
     */
    String strMobile ="";

    public void onBackClick(View view) {
        onBackPressed();
    }

    public void onSignUpClick(View view) {
   // Checks run in order, so only the first empty name field gets an error. Email is sent as
   // typed, even if empty.
   if(binding.edtFirstName.getText().toString().isEmpty()){
       binding.edtFirstName.setError("First name required!");
   }else if(binding.edtLastName.getText().toString().isEmpty()){
       binding.edtLastName.setError("Last name required!");
   } else{
            createUser();

        }


    }
    @Override
    public void onSubmit(String code) {
        // "1001" is the code createUser gives Utils.AlertError when offline, so confirming
        // resubmits the current field values.
        if (code.equalsIgnoreCase("1001")) {
            createUser();
        }
    }
    public void createUser() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", strMobile);
        params.put("first_name", binding.edtFirstName.getText().toString());
        params.put("last_name", binding.edtLastName.getText().toString());
        params.put("email", binding.edtEmail.getText().toString());

        Log.e("parrams", params.toString());
        if (serverManager.isNetworkAvailable()) {
            Utils.showProgress(SignUpActivity.this);
            // The reply returns to onResponse under case 1001.
            serverManager.makeHttpPostRequest(ApiUrl.CREATE_USER_API, params, 1001, SignUpActivity.this);
        } else {
            Utils.AlertError(SignUpActivity.this, "1001", "No Internet Connection Available", true);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.setContentView(SignUpActivity.this,R.layout.activity_signup);
        serverManager = new ServerManager(SignUpActivity.this);
        Utils.setOnAlertClickListener(SignUpActivity.this);
        strMobile = getIntent().getStringExtra("strMobile");
        binding.mobileNo.setText(strMobile);
    }

    @Override
    public void onResponse(String resp, int reqCode) {
        try{ Log.e("MyResp=" + reqCode, resp);}catch (Exception e){e.printStackTrace();}

        switch (reqCode) {
            case 1001:
                try {
                    Utils.hideProgress(SignUpActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonObject=new JSONObject(resp);
                    if(jsonObject.getString("status").equalsIgnoreCase("1")){
                        // No task-clearing flags are set and this activity is not finished, so it
                        // stays on the back stack below MainActivity.
                        startActivity(new Intent(SignUpActivity.this,MainActivity.class));
                    }else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this);
                        builder.setMessage("Failed to register please check informations and try again.");

// Add the buttons
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }


                } catch (Exception e) {
                    // Reached when the reply is not JSON or has no "status" key.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this);
                    builder.setMessage("Failed to send OTP please check informations and try again.");

// Add the buttons
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                break;


        }

    }


    @Override
    public void onCancel(String code) {

    }
}
