/*
 * Declares the binding type for top_bar_two_icons_no_button, holding the title TextView as a
 * public final field so callers can set its text directly; the subclass resolves that view and
 * passes it in.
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
 * Base type for top_bar_two_icons_no_button.
 */
public abstract class TopBarTwoIconsNoButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  protected TopBarTwoIconsNoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view arrives already resolved by the subclass constructor, so tvTitle refers to the same
    // view for the binding's whole life.
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TopBarTwoIconsNoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.top_bar_two_icons_no_button with the default binding component.
    return ViewDataBinding.<TopBarTwoIconsNoButtonBinding>inflateInternal(inflater, R.layout.top_bar_two_icons_no_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
