/*
 * Holds direct references to the views of the media_player_view layout, whose root is a
 * FrameLayout. It contains a placeholder layout with a play button, a media3 PlayerView and a
 * progress bar. inflate creates the layout and passes the root to bind. bind finds every required
 * child by id and builds the binding, or throws a NullPointerException naming the first child it
 * cannot find.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeno.abssstations.R;

public final class MediaPlayerViewBinding implements ViewBinding {
  /**
   * Private field returned through getRoot as the FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final ImageButton placeholderPlayButton;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final ProgressBar progressBar;

  private MediaPlayerViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout placeholder,
      @NonNull ImageButton placeholderPlayButton, @NonNull PlayerView player,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.placeholderPlayButton = placeholderPlayButton;
    this.player = player;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done by hand below when
    // asked for.
    View root = inflater.inflate(R.layout.media_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The placeholder is checked first, so if several views are missing, its id is the one
      // reported.
      id = R.id.placeholder;
      LinearLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholderPlayButton;
      ImageButton placeholderPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (placeholderPlayButton == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new MediaPlayerViewBinding((FrameLayout) rootView, placeholder, placeholderPlayButton,
          player, progressBar);
    }
    // id still holds the failed lookup, and its resource name is used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
