/*
 * Declares the views and bindable variables of home_fragment_record_fm and inflates that layout
 * into a binding. The five location buttons, the progress bar and the web view come in through the
 * constructor as public final fields. The two colours and the image live in protected fields that
 * the abstract setters fill and the getters read back.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.R;
import com.garbeno.abssstations.utils.DownloadableImage;

/**
 * Base type for the home_fragment_record_fm layout: the home_fragment views plus one button per
 * location.
 */
public abstract class HomeFragmentRecordFmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAlgarve;

  @NonNull
  public final TextView btnLeiria;

  @NonNull
  public final TextView btnLisboa;

  @NonNull
  public final TextView btnPorto;

  @NonNull
  public final TextView btnSantarem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected DownloadableImage mImage;

  @Bindable
  protected Integer mImageBackgroundColor;

  @Bindable
  protected Integer mBackgroundColor;

  /**
   * Views arrive in field order, which differs from their slot order in the layout map, so an
   * implementation must match each view to its parameter by id, not by position.
   */
  protected HomeFragmentRecordFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAlgarve, TextView btnLeiria, TextView btnLisboa, TextView btnPorto,
      TextView btnSantarem, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlgarve = btnAlgarve;
    this.btnLeiria = btnLeiria;
    this.btnLisboa = btnLisboa;
    this.btnPorto = btnPorto;
    this.btnSantarem = btnSantarem;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setImage(@Nullable DownloadableImage image);

  public abstract void setImageBackgroundColor(@Nullable Integer imageBackgroundColor);

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  /**
   * Returns whatever was last stored, or null before any setter runs.
   */
  @Nullable
  public DownloadableImage getImage() {
    return mImage;
  }

  @Nullable
  public Integer getImageBackgroundColor() {
    return mImageBackgroundColor;
  }

  /**
   * A null colour can be stored and returned here, although the concrete binding applies it as 0.
   */
  @Nullable
  public Integer getBackgroundColor() {
    return mBackgroundColor;
  }

  @NonNull
  public static HomeFragmentRecordFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates home_fragment_record_fm with the default binding component; attachToRoot chooses
    // whether the view is added to root.
    return ViewDataBinding.<HomeFragmentRecordFmBinding>inflateInternal(inflater, R.layout.home_fragment_record_fm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
