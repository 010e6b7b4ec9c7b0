/*
 * Wraps the custom_playback_control layout, whose FrameLayout root holds fullscreen, play and stop
 * buttons, a back image, a live indicator text view and a ConstraintLayout. The two inflate
 * overloads both go through bind, which checks the six views in a fixed order and either returns a
 * binding holding them all or throws a NullPointerException naming the first missing id.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeno.abssstations.R;

public final class CustomPlaybackControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final ImageView landscapeBackButton;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final AppCompatTextView liveIndicator;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final ImageButton stop;

  /**
   * Private, so callers reach it only through bind, and every field is non-null once the binding
   * exists.
   */
  private CustomPlaybackControlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton fullscreen, @NonNull ImageView landscapeBackButton,
      @NonNull ConstraintLayout linearLayout2, @NonNull AppCompatTextView liveIndicator,
      @NonNull ImageButton play, @NonNull ImageButton stop) {
    this.rootView = rootView;
    this.fullscreen = fullscreen;
    this.landscapeBackButton = landscapeBackButton;
    this.linearLayout2 = linearLayout2;
    this.liveIndicator = liveIndicator;
    this.play = play;
    this.stop = stop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlaybackControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params have nothing to resolve against, so the caller
    // supplies params when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlaybackControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means bind always receives the
    // inflated FrameLayout and never the parent; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.custom_playback_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlaybackControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated just before each lookup, so after a break it names the view that was not
    // found; with play missing, id is R.id.play and the four earlier views were found.
    missingId: {
      id = R.id.fullscreen;
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.landscapeBackButton;
      ImageView landscapeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (landscapeBackButton == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      AppCompatTextView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageButton stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout, otherwise a
      // ClassCastException is thrown here instead of the missing-view error.
      return new CustomPlaybackControlBinding((FrameLayout) rootView, fullscreen,
          landscapeBackButton, linearLayout2, liveIndicator, play, stop);
    }
    // Only reached by a break, so id is always the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
