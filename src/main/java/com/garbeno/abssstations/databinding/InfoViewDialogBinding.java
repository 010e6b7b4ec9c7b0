/*
 * Holds direct references to the views of the info_view_dialog layout: a container, a chip, two
 * text views and a separator view. Its root is a ConstraintLayout. inflate creates the layout and
 * delegates to bind. bind looks up each required child by id and returns the binding only when all
 * of them are found. If one is missing, it throws a NullPointerException naming that view's
 * resource.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeno.abssstations.R;
import com.google.android.material.chip.Chip;

public final class InfoViewDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Chip infoViewChip;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvInfoView;

  @NonNull
  public final View view3;

  private InfoViewDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull Chip infoViewChip, @NonNull TextView tvInfoTitle, @NonNull TextView tvInfoView,
      @NonNull View view3) {
    this.rootView = rootView;
    this.container = container;
    this.infoViewChip = infoViewChip;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInfoView = tvInfoView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so its layout parameters apply to the root, and the view is
    // attached explicitly below only on request.
    View root = inflater.inflate(R.layout.info_view_dialog, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoViewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in a fixed order, so the first missing view in that order is the one
      // reported.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.infoViewChip;
      Chip infoViewChip = ViewBindings.findChildViewById(rootView, id);
      if (infoViewChip == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvInfoView;
      TextView tvInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new InfoViewDialogBinding((ConstraintLayout) rootView, container, infoViewChip,
          tvInfoTitle, tvInfoView, view3);
    }
    // Only reached through a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
