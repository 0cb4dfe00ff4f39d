/*
 * Resolves the app's sixteen bound layouts to their binding classes in two directions: getLayoutId
 * turns a root tag string into a layout resource id through the static TAGS table, and
 * getDataBinder turns a layout id plus its inflated root into a new binding after checking the
 * root's tag. Both must list the same layouts with the same tag strings; a layout added to only
 * one of them gets 0 from getLayoutId or null from getDataBinder. No dependent mappers are
 * reported, and only variable id 0 has a name.
 */
package com.sollano.r64films;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollano.r64films.databinding.ActivityAudioPlayBindingImpl;
import com.sollano.r64films.databinding.ActivityBaseBindingImpl;
import com.sollano.r64films.databinding.ActivityExoplayerVideoplayBindingImpl;
import com.sollano.r64films.databinding.ActivityLoginBindingImpl;
import com.sollano.r64films.databinding.ActivityMainBindingImpl;
import com.sollano.r64films.databinding.ActivityMediaBindingImpl;
import com.sollano.r64films.databinding.ActivityMediaDetailBindingImpl;
import com.sollano.r64films.databinding.ActivityMyListBindingImpl;
import com.sollano.r64films.databinding.ActivityOtpBindingImpl;
import com.sollano.r64films.databinding.ActivityProfileBindingImpl;
import com.sollano.r64films.databinding.ActivitySearchBindingImpl;
import com.sollano.r64films.databinding.ActivitySignupBindingImpl;
import com.sollano.r64films.databinding.ItemHomeBindingImpl;
import com.sollano.r64films.databinding.ItemMediaBindingImpl;
import com.sollano.r64films.databinding.ItemMediaGridBindingImpl;
import com.sollano.r64films.databinding.ItemPackagesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's layout-to-binding mapper, as the data-binding compiler would generate it: each bound
 * layout's root carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Filled once in the static initializer and only read afterwards; keys are the exact tag
     * strings a bound layout's root carries, values the matching R.layout ids.
     */
    private static final HashMap<String, Integer> TAGS = new HashMap<>();

    static {
        // Each key is "layout/" plus the layout file name plus "_0"; for example
        // "layout/item_home_0" maps to R.layout.item_home, while "layout/item_home_1" finds no
        // entry.
        TAGS.put("layout/activity_audio_play_0", R.layout.activity_audio_play);
        TAGS.put("layout/activity_base_0", R.layout.activity_base);
        TAGS.put("layout/activity_exoplayer_videoplay_0", R.layout.activity_exoplayer_videoplay);
        TAGS.put("layout/activity_login_0", R.layout.activity_login);
        TAGS.put("layout/activity_main_0", R.layout.activity_main);
        TAGS.put("layout/activity_media_0", R.layout.activity_media);
        TAGS.put("layout/activity_media_detail_0", R.layout.activity_media_detail);
        TAGS.put("layout/activity_my_list_0", R.layout.activity_my_list);
        TAGS.put("layout/activity_otp_0", R.layout.activity_otp);
        TAGS.put("layout/activity_profile_0", R.layout.activity_profile);
        TAGS.put("layout/activity_search_0", R.layout.activity_search);
        TAGS.put("layout/activity_signup_0", R.layout.activity_signup);
        TAGS.put("layout/item_home_0", R.layout.item_home);
        TAGS.put("layout/item_media_0", R.layout.item_media);
        TAGS.put("layout/item_media_grid_0", R.layout.item_media_grid);
        TAGS.put("layout/item_packages_0", R.layout.item_packages);
    }

    /**
     * Builds the binding for a layout with a single root view. The checks run in a fixed order: a
     * null tag fails first with RuntimeException, whatever the layout. After that, the first
     * branch whose R.layout id equals layoutId decides the outcome. It returns its BindingImpl
     * only when the tag equals that layout's string; otherwise it throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        // equals is called on the literal, so a tag that is not a String, or one that differs in
        // any character, fails the check rather than causing a ClassCastException.
        if (layoutId == R.layout.activity_audio_play) {
            if ("layout/activity_audio_play_0".equals(tag)) return new ActivityAudioPlayBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_audio_play is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_base) {
            if ("layout/activity_base_0".equals(tag)) return new ActivityBaseBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_exoplayer_videoplay) {
            if ("layout/activity_exoplayer_videoplay_0".equals(tag)) return new ActivityExoplayerVideoplayBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_exoplayer_videoplay is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_login) {
            if ("layout/activity_login_0".equals(tag)) return new ActivityLoginBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_main) {
            if ("layout/activity_main_0".equals(tag)) return new ActivityMainBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_media) {
            if ("layout/activity_media_0".equals(tag)) return new ActivityMediaBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_media is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_media_detail) {
            if ("layout/activity_media_detail_0".equals(tag)) return new ActivityMediaDetailBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_media_detail is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_my_list) {
            if ("layout/activity_my_list_0".equals(tag)) return new ActivityMyListBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_my_list is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_otp) {
            if ("layout/activity_otp_0".equals(tag)) return new ActivityOtpBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_profile) {
            if ("layout/activity_profile_0".equals(tag)) return new ActivityProfileBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_search) {
            if ("layout/activity_search_0".equals(tag)) return new ActivitySearchBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_signup) {
            if ("layout/activity_signup_0".equals(tag)) return new ActivitySignupBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.item_home with tag "layout/item_media_0" enters this
        // branch, fails equals and throws with "Received: layout/item_media_0"; it does not fall
        // through to the item_media branch.
        if (layoutId == R.layout.item_home) {
            if ("layout/item_home_0".equals(tag)) return new ItemHomeBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_media) {
            if ("layout/item_media_0".equals(tag)) return new ItemMediaBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_media_grid) {
            if ("layout/item_media_grid_0".equals(tag)) return new ItemMediaGridBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for item_media_grid is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_packages) {
            if ("layout/item_packages_0".equals(tag)) return new ItemPackagesBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for item_packages is invalid. Received: " + tag);
        }
        // Reached only when layoutId matches none of the sixteen layouts; the caller then gets
        // null, whereas a known layout with a wrong tag throws.
        return null;
    }

    /**
     * This is the overload for layouts inflated as several root views. It returns null for every
     * layoutId, so the layouts resolved here must each have a single root.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Looks up a root tag in TAGS. A tag not in the table, including null, yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer id = TAGS.get(tag);
        // Unboxing a missing entry directly would throw NullPointerException, so the null case is
        // mapped to 0 explicitly.
        return id == null ? 0 : id;
    }

    /**
     * No binding variables are named here: only id 0 gets a name, "_all", and every other id
     * returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    /**
     * Returns a fresh empty list on each call, so no further mapper is pulled in through this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
