/*
 * Wraps the fragment_home_wout_iframes layout, a RelativeLayout root containing a wallpaper
 * ImageView. The inflate methods end in bind, which checks only the image view by id and throws a
 * NullPointerException naming it if it is absent.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeno.abssstations.R;

public final class FragmentHomeWoutIframesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView ivWallpaper;

  private FragmentHomeWoutIframesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameLayout, @NonNull ImageView ivWallpaper) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivWallpaper = ivWallpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWoutIframesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWoutIframesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so bind gets the layout root itself; attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_wout_iframes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWoutIframesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // frameLayout is the root itself, not a child, so it needs no lookup and the rootView and
      // frameLayout fields always hold the same RelativeLayout.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.ivWallpaper;
      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      // Both casts require the layout's top view to be a RelativeLayout.
      return new FragmentHomeWoutIframesBinding((RelativeLayout) rootView, frameLayout,
          ivWallpaper);
    }
    // ivWallpaper is the only lookup, so the message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
