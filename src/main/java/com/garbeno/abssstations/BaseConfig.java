package com.garbeno.abssstations;

import androidx.fragment.app.Fragment;

import com.garbeno.abssstations.navigation.NavType;
import com.garbeno.abssstations.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * APPLICATION_ID here is a long and unrelated to BuildConfig.APPLICATION_ID, which is a
 * package-name string.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class BaseConfig {

    //the application id
    public static final long APPLICATION_ID = 9;

    //the radio remote id
    public static final long RADIO_REMOTE_ID = 3;

    //list of icons resource ids that compose the bottom bar
    public static final List<Integer> bottomItemsResourceIds = new ArrayList<>();

    //enable video analytics
    public static final boolean isVideoAnalyticsEnabled = false;

    //enable event analytics
    public static final boolean isEventAnalyticsEnabled = false;

    //specify the app language, use the ISO 639-1 codes
    public static final String APP_LANGUAGE = "pt";

    //enable audio playback
    public static final boolean hasAudioFeature = true;

    //enable mini player
    public static final boolean hasMiniPlayerFeature = false;

    //enable Cast feature
    public static final boolean hasCastFeature = false;

    public static final boolean useFallbackUrl = false;

    //resource id of the app icon
    public static final int ICON_RESOURCE_ID = R.drawable.icon_cef;

    //resource id of the wallpaper image
    public static final int WALLPAPER_RESOURCE_ID = R.drawable.image_radio;

    //navigation type of the main activity (SideMenu or BottomBar)
    public static final NavType navType = NavType.BOTTOM_BAR;

    static {
        // The list is final but still mutable. Entries are added once, in index order, so
        // selector_N sits at list position N; five items give positions 0 to 4.
        bottomItemsResourceIds.add(R.drawable.selector_0_button);
        bottomItemsResourceIds.add(R.drawable.selector_1_button);
        bottomItemsResourceIds.add(R.drawable.selector_2_button);
        bottomItemsResourceIds.add(R.drawable.selector_3_button);
        bottomItemsResourceIds.add(R.drawable.selector_4_button);
    }

    // A static method; a subclass that declares its own version hides it only for calls made
    // through that subclass's name.
    public static Fragment getHomeFragment() {
        return HomeFragment.newInstance();
    }
}
