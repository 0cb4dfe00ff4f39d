/*
 * Declares the profile screen's views: two tappable rows, the bottom navigation and the name and
 * phone text. They are fixed in the constructor from views that the generated subclass finds.
 */
package com.sollano.r64films.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of activity_profile that the screen uses; made by ActivityProfileBindingImpl.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llLogout;

    @NonNull
    public final LinearLayout llMyList;

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtPhone;

    /**
     * Arguments follow slot order 1 to 5 in the subclass. _localFieldCount is the number of
     * observable objects tracked, and the subclass passes 0.
     */
    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llLogout, LinearLayout llMyList, BottomNavigationView navigation, TextView txtName, TextView txtPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLogout = llLogout;
        this.llMyList = llMyList;
        this.navigation = navigation;
        this.txtName = txtName;
        this.txtPhone = txtPhone;
    }
}
