/*
 * Wraps the bottom_view layout, a LinearLayout root holding five ARBottomButton children, and
 * exposes each button as a field. Both inflate overloads finish in bind, which finds every button
 * by id and either builds the binding or throws, naming the first id it could not find.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeno.abssstations.R;
import com.garbeno.abssstations.view.ARBottomButton;

public final class BottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ARBottomButton btnFive;

  @NonNull
  public final ARBottomButton btnFour;

  @NonNull
  public final ARBottomButton btnOne;

  @NonNull
  public final ARBottomButton btnThree;

  @NonNull
  public final ARBottomButton btnTwo;

  /**
   * Private, so instances only come from bind, after all five buttons have been found.
   */
  private BottomViewBinding(@NonNull LinearLayout rootView, @NonNull ARBottomButton btnFive,
      @NonNull ARBottomButton btnFour, @NonNull ARBottomButton btnOne,
      @NonNull ARBottomButton btnThree, @NonNull ARBottomButton btnTwo) {
    this.rootView = rootView;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnOne = btnOne;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attaching is left to addView, so bind always gets the layout's own root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the missing one: if btnOne
    // is absent, btnFive and btnFour are found and the break exits with id equal to R.id.btnOne.
    missingId: {
      id = R.id.btnFive;
      ARBottomButton btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btnFour;
      ARBottomButton btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btnOne;
      ARBottomButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnThree;
      ARBottomButton btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      ARBottomButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new BottomViewBinding((LinearLayout) rootView, btnFive, btnFour, btnOne, btnThree,
          btnTwo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
