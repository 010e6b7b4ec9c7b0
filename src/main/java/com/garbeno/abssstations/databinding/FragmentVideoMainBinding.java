/*
 * Exposes the player view of the fragment_video_main layout and inflates that layout into a
 * binding.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.R;

/**
 * Base type for fragment_video_main; its only view is the player.
 */
public abstract class FragmentVideoMainBinding extends ViewDataBinding {
  @NonNull
  public final com.garbeno.abssstations.media.MediaPlayerView playerView;

  protected FragmentVideoMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.garbeno.abssstations.media.MediaPlayerView playerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    // The player is the only view kept here; the root stays reachable through getRoot.
    this.playerView = playerView;
  }

  @NonNull
  public static FragmentVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_video_main with the default binding component; attachToRoot decides
    // whether the inflated view is added to root.
    return ViewDataBinding.<FragmentVideoMainBinding>inflateInternal(inflater, R.layout.fragment_video_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
