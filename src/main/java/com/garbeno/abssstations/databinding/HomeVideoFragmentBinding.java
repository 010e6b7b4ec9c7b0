/*
 * Declares the binding for the home_video_fragment layout. It holds typed references to a
 * full-screen hint text, wallpaper image, container layout, media player view, separator and web
 * view, plus the same three bindable values as the single layout. inflate and bind resolve to
 * whichever concrete subclass the data binding runtime maps to the layout being inflated. Because
 * these are abstract, each subclass decides how a setter affects the views. A subclass may also
 * pass null for views its layout lacks.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.R;
import com.garbeno.abssstations.media.MediaPlayerView;
import com.garbeno.abssstations.utils.DownloadableImage;

public abstract class HomeVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickToFullScreen;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MediaPlayerView playerView;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final WebView webView;

  /**
   * The three bindable fields hold the last value passed to each setter and stay null until then.
   */
  @Bindable
  protected DownloadableImage mImage;

  @Bindable
  protected Integer mImageBackgroundColor;

  @Bindable
  protected Integer mBackgroundColor;

  /**
   * The references are final and are stored exactly as the subclass passes them, null included.
   */
  protected HomeVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clickToFullScreen, ImageView ivWallpaper, LinearLayout linearLayout,
      MediaPlayerView playerView, View viewSeparator, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickToFullScreen = clickToFullScreen;
    this.ivWallpaper = ivWallpaper;
    this.linearLayout = linearLayout;
    this.playerView = playerView;
    this.viewSeparator = viewSeparator;
    this.webView = webView;
  }

  /**
   * Whether calling this refreshes any view depends on the subclass implementation.
   */
  public abstract void setImage(@Nullable DownloadableImage image);

  public abstract void setImageBackgroundColor(@Nullable Integer imageBackgroundColor);

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  @Nullable
  public DownloadableImage getImage() {
    return mImage;
  }

  @Nullable
  public Integer getImageBackgroundColor() {
    return mImageBackgroundColor;
  }

  @Nullable
  public Integer getBackgroundColor() {
    return mBackgroundColor;
  }

  /**
   * Inflates with the default component and returns a root that is not attached to a parent.
   */
  @NonNull
  public static HomeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and attachToRoot false yields a detached root view.
    return ViewDataBinding.<HomeVideoFragmentBinding>inflateInternal(inflater, R.layout.home_video_fragment, null, false, component);
  }

  @NonNull
  public static HomeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeVideoFragmentBinding>inflateInternal(inflater, R.layout.home_video_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeVideoFragmentBinding bind(@NonNull View view) {
    // Binds an existing view of this layout through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeVideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from a home_video_fragment layout, which determines which
    // subclass is returned.
    return (HomeVideoFragmentBinding)bind(component, view, R.layout.home_video_fragment);
  }
}
