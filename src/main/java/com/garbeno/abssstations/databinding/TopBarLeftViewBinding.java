/*
 * Declares the binding type for the top_bar_left_view layout, with no child view fields, and the
 * static inflate entry point callers use to get an instance; TopBarLeftViewBindingImpl supplies
 * the root mapping and the rebind logic.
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
 * Base type for top_bar_left_view; TopBarView finds the views inside by id.
 */
public abstract class TopBarLeftViewBinding extends ViewDataBinding {
  protected TopBarLeftViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TopBarLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.top_bar_left_view with the app-wide default binding component; when
    // attachToRoot is false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<TopBarLeftViewBinding>inflateInternal(inflater, R.layout.top_bar_left_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
