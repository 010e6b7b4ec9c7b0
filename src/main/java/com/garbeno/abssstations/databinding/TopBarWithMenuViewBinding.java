/*
 * Declares the binding type for top_bar_with_menu_view, exposing its six child views as public
 * final fields that callers update directly. The subclass resolves each view from the inflated
 * layout and hands them to the protected constructor, and inflate is the public way to build one.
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
 * Base type for top_bar_with_menu_view; every view is found by id.
 */
public abstract class TopBarWithMenuViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton btnPlay;

  @NonNull
  public final android.widget.ImageView imageLiveStream;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  /**
   * Typed as Chronometer, a TextView subclass that shows the time elapsed since its base.
   */
  @NonNull
  public final android.widget.Chronometer tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters come in alphabetical order of field name, not layout order; the subclass picks each
   * from its own slot of the bindings array.
   */
  protected TopBarWithMenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageButton btnPlay
      , android.widget.ImageView imageLiveStream
      , android.widget.ImageView ivIcon
      , android.widget.TextView tvSubtitle
      , android.widget.Chronometer tvTime
      , android.widget.TextView tvTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.imageLiveStream = imageLiveStream;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TopBarWithMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.top_bar_with_menu_view with the default binding component.
    return ViewDataBinding.<TopBarWithMenuViewBinding>inflateInternal(inflater, R.layout.top_bar_with_menu_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
