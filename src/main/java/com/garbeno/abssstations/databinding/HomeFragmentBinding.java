/*
 * Declares the views and bindable variables of home_fragment and inflates that layout into a
 * binding. The two colours and the image are kept in protected fields. Their abstract setters are
 * implemented by the concrete binding, which marks its dirty flags and schedules a pass.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.R;
import com.garbeno.abssstations.utils.DownloadableImage;

/**
 * Base type for the home_fragment layout: the wallpaper and the root take the bound colours and
 * image, the web view and progress bar are found by id.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Null is allowed; this type declares no getters for its three variables.
   */
  @Bindable
  protected DownloadableImage mImage;

  @Bindable
  protected Integer mImageBackgroundColor;

  @Bindable
  protected Integer mBackgroundColor;

  /**
   * Only the progress bar and web view are passed in; the bound root and wallpaper stay private to
   * the concrete binding.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setImage(@Nullable DownloadableImage image);

  public abstract void setImageBackgroundColor(@Nullable Integer imageBackgroundColor);

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates home_fragment with the default binding component; attachToRoot chooses whether the
    // new view is added to root.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
