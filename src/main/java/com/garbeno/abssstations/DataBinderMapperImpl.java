/*
 * Turns a layout resource ID and the tag on an inflated root view into the matching
 * ViewDataBinding object, and answers the reverse lookups that the data binding runtime asks for.
 * getDataBinder first maps the R.layout ID through INTERNAL_LAYOUT_ID_LOOKUP to a small internal
 * code from 1 to 18. It then compares the view's tag string to choose between the default and
 * landscape binding classes. getLayoutId goes the other way, from a tag string to an R.layout ID,
 * through InnerLayoutIdLookup. convertBrIdToString turns a numeric binding variable ID into its
 * name through InnerBrLookup. Every table is static and filled once, so instances carry no state
 * of their own.
 */
package com.garbeno.abssstations;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.databinding.ActivityMainBindingImpl;
import com.garbeno.abssstations.databinding.ActivityMainBindingLandImpl;
import com.garbeno.abssstations.databinding.ActivitySideMenuBindingImpl;
import com.garbeno.abssstations.databinding.ActivitySideMenuBindingLandImpl;
import com.garbeno.abssstations.databinding.ActivitySingleMainBindingImpl;
import com.garbeno.abssstations.databinding.ActivityTestVideoBindingImpl;
import com.garbeno.abssstations.databinding.EmailFieldBindingImpl;
import com.garbeno.abssstations.databinding.FragmentSendEmailFieldsBindingImpl;
import com.garbeno.abssstations.databinding.FragmentVideoMainBindingImpl;
import com.garbeno.abssstations.databinding.HomeFragmentBindingImpl;
import com.garbeno.abssstations.databinding.HomeFragmentRecordFmBindingImpl;
import com.garbeno.abssstations.databinding.HomeSingleFragmentBindingImpl;
import com.garbeno.abssstations.databinding.HomeVideoFragmentBindingImpl;
import com.garbeno.abssstations.databinding.HomeVideoFragmentBindingLandImpl;
import com.garbeno.abssstations.databinding.MiniPlayerAudioBindingImpl;
import com.garbeno.abssstations.databinding.SideMenuItemBindingImpl;
import com.garbeno.abssstations.databinding.TopBarLabelsBindingImpl;
import com.garbeno.abssstations.databinding.TopBarLeftViewBindingImpl;
import com.garbeno.abssstations.databinding.TopBarRightViewBindingImpl;
import com.garbeno.abssstations.databinding.TopBarTwoIconsNoButtonBindingImpl;
import com.garbeno.abssstations.databinding.TopBarWithMenuViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both getDataBinder overloads return null for layouts this mapper does not know. For a known
 * layout they throw if the tag is missing or does not match one of that layout's expected strings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSIDEMENU = 2;

  private static final int LAYOUT_ACTIVITYSINGLEMAIN = 3;

  private static final int LAYOUT_ACTIVITYTESTVIDEO = 4;

  private static final int LAYOUT_EMAILFIELD = 5;

  private static final int LAYOUT_FRAGMENTSENDEMAILFIELDS = 6;

  private static final int LAYOUT_FRAGMENTVIDEOMAIN = 7;

  private static final int LAYOUT_HOMEFRAGMENT = 8;

  private static final int LAYOUT_HOMEFRAGMENTRECORDFM = 9;

  private static final int LAYOUT_HOMESINGLEFRAGMENT = 10;

  private static final int LAYOUT_HOMEVIDEOFRAGMENT = 11;

  private static final int LAYOUT_MINIPLAYERAUDIO = 12;

  private static final int LAYOUT_SIDEMENUITEM = 13;

  private static final int LAYOUT_TOPBARLABELS = 14;

  private static final int LAYOUT_TOPBARLEFTVIEW = 15;

  private static final int LAYOUT_TOPBARRIGHTVIEW = 16;

  private static final int LAYOUT_TOPBARTWOICONSNOBUTTON = 17;

  private static final int LAYOUT_TOPBARWITHMENUVIEW = 18;

  /**
   * Keys are R.layout IDs and values are the LAYOUT_* codes above. The initial capacity of 18
   * matches the eighteen entries put in the static block. A layout with both portrait and
   * landscape variants still has one key here, because both variants share one R.layout ID.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Runs once, when the class is initialised, so the table is full before either getDataBinder
    // overload can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_side_menu, LAYOUT_ACTIVITYSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_main, LAYOUT_ACTIVITYSINGLEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_video, LAYOUT_ACTIVITYTESTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_field, LAYOUT_EMAILFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_email_fields, LAYOUT_FRAGMENTSENDEMAILFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_main, LAYOUT_FRAGMENTVIDEOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_record_fm, LAYOUT_HOMEFRAGMENTRECORDFM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_single_fragment, LAYOUT_HOMESINGLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_video_fragment, LAYOUT_HOMEVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mini_player_audio, LAYOUT_MINIPLAYERAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_item, LAYOUT_SIDEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar_labels, LAYOUT_TOPBARLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar_left_view, LAYOUT_TOPBARLEFTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar_right_view, LAYOUT_TOPBARRIGHTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar_two_icons_no_button, LAYOUT_TOPBARTWOICONSNOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar_with_menu_view, LAYOUT_TOPBARWITHMENUVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these. An unrelated view with
      // no tag therefore returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag names the resource folder and the layout, and that picks the class. For
          // example, "layout/activity_main_0" gives ActivityMainBindingImpl and
          // "layout-land/activity_main_0" gives ActivityMainBindingLandImpl. Any other tag, such
          // as "layout/home_fragment_0" on an activity_main view, falls through to the exception
          // below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          if ("layout-land/activity_main_0".equals(tag)) {
            return new ActivityMainBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIDEMENU: {
          if ("layout/activity_side_menu_0".equals(tag)) {
            return new ActivitySideMenuBindingImpl(component, view);
          }
          if ("layout-land/activity_side_menu_0".equals(tag)) {
            return new ActivitySideMenuBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_side_menu is invalid. Received: " + tag);
        }
        // Layouts with one variant accept only their "layout/" tag. A "layout-land/" tag for such
        // a layout is rejected with IllegalArgumentException, like any other mismatch.
        case  LAYOUT_ACTIVITYSINGLEMAIN: {
          if ("layout/activity_single_main_0".equals(tag)) {
            return new ActivitySingleMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTVIDEO: {
          if ("layout/activity_test_video_0".equals(tag)) {
            return new ActivityTestVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_video is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILFIELD: {
          if ("layout/email_field_0".equals(tag)) {
            return new EmailFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_field is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDEMAILFIELDS: {
          if ("layout/fragment_send_email_fields_0".equals(tag)) {
            return new FragmentSendEmailFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_email_fields is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOMAIN: {
          if ("layout/fragment_video_main_0".equals(tag)) {
            return new FragmentVideoMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTRECORDFM: {
          if ("layout/home_fragment_record_fm_0".equals(tag)) {
            return new HomeFragmentRecordFmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_record_fm is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESINGLEFRAGMENT: {
          if ("layout/home_single_fragment_0".equals(tag)) {
            return new HomeSingleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_single_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEVIDEOFRAGMENT: {
          if ("layout/home_video_fragment_0".equals(tag)) {
            return new HomeVideoFragmentBindingImpl(component, view);
          }
          if ("layout-land/home_video_fragment_0".equals(tag)) {
            return new HomeVideoFragmentBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINIPLAYERAUDIO: {
          if ("layout/mini_player_audio_0".equals(tag)) {
            // MiniPlayerAudioBindingImpl is built from an array of root views, so the single view
            // is wrapped in a one-element array. The multi-view overload below passes its array
            // through unchanged.
            return new MiniPlayerAudioBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mini_player_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEMENUITEM: {
          if ("layout/side_menu_item_0".equals(tag)) {
            return new SideMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for side_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPBARLABELS: {
          if ("layout/top_bar_labels_0".equals(tag)) {
            return new TopBarLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPBARLEFTVIEW: {
          if ("layout/top_bar_left_view_0".equals(tag)) {
            return new TopBarLeftViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_left_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPBARRIGHTVIEW: {
          if ("layout/top_bar_right_view_0".equals(tag)) {
            return new TopBarRightViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_right_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPBARTWOICONSNOBUTTON: {
          if ("layout/top_bar_two_icons_no_button_0".equals(tag)) {
            return new TopBarTwoIconsNoButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_two_icons_no_button is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPBARWITHMENUVIEW: {
          if ("layout/top_bar_with_menu_view_0".equals(tag)) {
            return new TopBarWithMenuViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_with_menu_view is invalid. Received: " + tag);
        }
      }
    }
    // The switch has a case for each of the 18 codes, and every case returns or throws. So this
    // line is reached only when the lookup gave 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINIPLAYERAUDIO: {
          if ("layout/mini_player_audio_0".equals(tag)) {
            return new MiniPlayerAudioBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mini_player_audio is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without reaching the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gets null from the map. The check returns 0 for it instead of unboxing null,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any ID outside 0 to 12, because SparseArray.get returns null when the key
    // is missing. For example, 12 gives "viewModel" and 13 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, the data binding library's base adapters mapper, so its
    // capacity is set to 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested holder class. Java initialises that class, and fills the map, only
   * on the first access to sKeys, which comes from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 21 entries: one default tag for each of the 18 layouts, plus "layout-land/" tags for
     * activity_main, activity_side_menu and home_video_fragment.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout-land/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_side_menu_0", R.layout.activity_side_menu);
      sKeys.put("layout-land/activity_side_menu_0", R.layout.activity_side_menu);
      sKeys.put("layout/activity_single_main_0", R.layout.activity_single_main);
      sKeys.put("layout/activity_test_video_0", R.layout.activity_test_video);
      sKeys.put("layout/email_field_0", R.layout.email_field);
      sKeys.put("layout/fragment_send_email_fields_0", R.layout.fragment_send_email_fields);
      sKeys.put("layout/fragment_video_main_0", R.layout.fragment_video_main);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_fragment_record_fm_0", R.layout.home_fragment_record_fm);
      sKeys.put("layout/home_single_fragment_0", R.layout.home_single_fragment);
      sKeys.put("layout/home_video_fragment_0", R.layout.home_video_fragment);
      sKeys.put("layout-land/home_video_fragment_0", R.layout.home_video_fragment);
      sKeys.put("layout/mini_player_audio_0", R.layout.mini_player_audio);
      sKeys.put("layout/side_menu_item_0", R.layout.side_menu_item);
      sKeys.put("layout/top_bar_labels_0", R.layout.top_bar_labels);
      sKeys.put("layout/top_bar_left_view_0", R.layout.top_bar_left_view);
      sKeys.put("layout/top_bar_right_view_0", R.layout.top_bar_right_view);
      sKeys.put("layout/top_bar_two_icons_no_button_0", R.layout.top_bar_two_icons_no_button);
      sKeys.put("layout/top_bar_with_menu_view_0", R.layout.top_bar_with_menu_view);
    }
  }

  private static class InnerBrLookup {
    /**
     * Binding variable names indexed by ID 0 to 12, thirteen entries in all, matching the
     * capacity. Like InnerLayoutIdLookup, it is filled on first access, here from
     * convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "backgroundColor");
      sKeys.put(2, "error");
      sKeys.put(3, "handler");
      sKeys.put(4, "image");
      sKeys.put(5, "imageBackgroundColor");
      sKeys.put(6, "media");
      sKeys.put(7, "navListener");
      sKeys.put(8, "position");
      sKeys.put(9, "presenter");
      sKeys.put(10, "text");
      sKeys.put(11, "topBarListener");
      sKeys.put(12, "viewModel");
    }
  }
}
