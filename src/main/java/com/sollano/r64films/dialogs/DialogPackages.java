/*
 * Full-window dialog that fetches the available packages, shows them in a list, and creates a
 * subscription for the package the user selects. onCreate builds the views and calls loadData,
 * which posts with request code 1002. onResponse switches on that code and installs a new adapter,
 * while Buy Now posts create_subscription with code 10033. A successful subscription restarts
 * MainActivity in a fresh task. Error alerts carry the same code strings back to onSubmit (retry)
 * and onCancel, and mPackagebean keeps the last chosen package so a retry can resend it.
 */
package com.sollano.r64films.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollano.r64films.R;
import com.sollano.r64films.activities.MainActivity;
import com.sollano.r64films.adapter.PackagesAdapter;
import com.sollano.r64films.beans.PackagesBean;
import com.sollano.r64films.listeners.OnAlertClickListener;
import com.sollano.r64films.listeners.OnResponseListener;
import com.sollano.r64films.rest.ApiUrl;
import com.sollano.r64films.rest.ServerManager;
import com.sollano.r64films.utilities.AppPreferences;
import com.sollano.r64films.utilities.Utils;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DialogPackages extends Dialog implements View.OnClickListener, OnAlertClickListener, OnResponseListener {
    /**
     * Created in onCreate, so loadData and create_subscription depend on onCreate having run.
     */
    ServerManager serverManager;
    static int mmtype;
    Button btnBuyNow;
    /**
     * Starts empty; onResponse replaces both this list and the adapter once packages arrive.
     */
    ArrayList<PackagesBean> mListPackages = new ArrayList<>();
    DialogPackages dia;
    Context ctx;
    /**
     * The package from the last Buy Now press, kept so that submitting the 10033 alert can send
     * the same subscription again.
     */
    PackagesBean mPackagebean;
    Resources res;
    ImageView imgBack;
    boolean isCancelable = false;
    RecyclerView rvPackages;
    PackagesAdapter mAdapter;

    public DialogPackages(Context context, int _mmtype, boolean _isCancelable) {
        // Theme_Translucent_NoTitleBar gives a translucent dialog over the whole window with no
        // title bar.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.ctx = context;
        res = context.getResources();
        mmtype = _mmtype;
        isCancelable = _isCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lWindowParams = getWindow().getAttributes();
        lWindowParams.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(lWindowParams);
        this.setTitle(null);
        this.setOnCancelListener(null);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_packages, null);
        setContentView(view);
        dia = this;
        // The cast requires the dialog to be built with an Activity context; any other Context
        // throws ClassCastException here.
        serverManager = new ServerManager((Activity) ctx);
        // Makes this dialog the receiver of Utils alert buttons, which call onSubmit and onCancel
        // with the alert's code string.
        Utils.setOnAlertClickListener(this);
        // This adapter is not attached to rvPackages; the list only gets an adapter in onResponse,
        // once a non-empty package list arrives.
        mAdapter = new PackagesAdapter(ctx, mListPackages);
        rvPackages = view.findViewById(R.id.rvPackages);
        imgBack = view.findViewById(R.id.imgBack);
        btnBuyNow = view.findViewById(R.id.btnBuyNow);
        imgBack.setOnClickListener(this);
        rvPackages.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        loadData();
        btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the selection from the current adapter; getChecked false means nothing was
                // picked, so a warning toast is shown and no request is sent.
                PackagesBean mPackagesBean = mAdapter.getSelectedPackage();
                Log.e("mListPackages", new Gson().toJson(mPackagesBean));
                if (!mPackagesBean.getChecked()) {
                    FancyToast.makeText(ctx, "Please Select atleast one package.", FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                } else {
                    mPackagebean = mPackagesBean;
                    create_subscription(mPackagesBean);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            dia.dismiss();
        }
    }

    @Override
    public void onCancel(String from) {
        // The codes are the strings given to Utils.AlertError; cancelling the 1002 alert (no
        // packages or no network) closes the dialog, while cancelling 10033 leaves it open.
        if (from.equalsIgnoreCase("1002")) {
            dismiss();
        }
    }

    @Override
    public void onSubmit(String from) {
        // Submitting the 1002 alert fetches the packages again; submitting the 10033 alert resends
        // the subscription for the saved package.
        if (from.equalsIgnoreCase("1002")) {
            loadData();
        }
        if (from.equalsIgnoreCase("10033")) {
            create_subscription(mPackagebean);
        }
    }

    @Override
    public void onResponse(String resp, int method) {
        try {
            // Kept in its own try so a failure while hiding the progress does not stop the
            // response from being handled.
            Log.e("MyResp=" + method, resp);
            Utils.hideProgress(ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // method is the request code given to makeHttpPostRequest: 1002 for the package list,
        // 10033 for creating the subscription; other codes fall through.
        switch (method) {
            case 1002:
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    if (jsonObject.getInt("status") == 1) {
                        mListPackages = new ArrayList<>();
                        try {
                            // If parsing throws, mListPackages stays the empty list made just
                            // above, so the no-packages alert is shown instead.
                            mListPackages = new Gson().fromJson(jsonObject.getString("packages"), new TypeToken<List<PackagesBean>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Both list and adapter are rebuilt, so the Buy Now handler reads its
                        // selection from the new adapter.
                        mAdapter = new PackagesAdapter(ctx, mListPackages);
                        if (mListPackages.size() > 0) {
                            rvPackages.setAdapter(mAdapter);
                        } else {
                            Utils.AlertError(ctx, "1002", "Currently No Active Packages Available , try again later.", false);
                        }
                    } else {
                        Utils.AlertError(ctx, "1002", "Currently No Active Packages Available , try again later.", false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case 10033:
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    if (jsonObject.getInt("status") == 1) {
                        // NEW_TASK together with CLEAR_TASK starts MainActivity as the root of a
                        // new task and drops the current activity stack.
                        ctx.startActivity(new Intent(ctx, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else {
                        Utils.AlertError(ctx, "10033", "Something went wrong , try again later.", false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    public void loadData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends the saved user's id under the is_valid key, so a saved user must exist.
        params.put("is_valid", AppPreferences.getSavedUser(ctx).getId());
        Log.e("paramsparams", params.toString());
        // With no network, no request is sent; the 1002 alert then routes to onSubmit to retry or
        // to onCancel to dismiss.
        if (serverManager.isNetworkAvailable()) {
            Utils.showProgress(ctx);
            serverManager.makeHttpPostRequest(ApiUrl.GET_PACKAGES_API, params, 1002, this);
        } else {
            Utils.AlertError(ctx, "1002", ctx.getResources().getString(R.string.msg_connection_problem), false);
        }
    }

    public void create_subscription(PackagesBean pBean) {
        HashMap<String, String> params = new HashMap<>();
        // Package id and name come from the selected bean; the name, phone and user id come from
        // the saved user.
        params.put("package", pBean.getId());
        params.put("title", pBean.getName());
        params.put("name", AppPreferences.getSavedUser(ctx).getFull_name());
        params.put("phone", AppPreferences.getSavedUser(ctx).getPhone());
        params.put("user_id", AppPreferences.getSavedUser(ctx).getId());
        Log.e("paramsparams", params.toString());
        // When offline, the 10033 alert lets onSubmit resend this request using mPackagebean.
        if (serverManager.isNetworkAvailable()) {
            Utils.showProgress(ctx);
            serverManager.makeHttpPostRequest(ApiUrl.CREATE_PACKAGES_API, params, 10033, this);
        } else {
            Utils.AlertError(ctx, "10033", ctx.getResources().getString(R.string.msg_connection_problem), false);
        }
    }
}
