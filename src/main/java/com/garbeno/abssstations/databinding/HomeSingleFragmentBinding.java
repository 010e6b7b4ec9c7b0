/*
 * Declares the binding for the home_single_fragment layout. It holds typed references to the play
 * button, four menu item images, wallpaper image, progress bar, separator and web view, plus three
 * bindable values: an image and two colours. Callers get an instance through inflate or bind,
 * which return the concrete subclass the data binding runtime maps to this layout. The setters are
 * abstract, so each subclass decides which values mark views for rebinding. The getters return
 * whatever the last setter call stored.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.R;
import com.garbeno.abssstations.utils.DownloadableImage;

public abstract class HomeSingleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageView firstItem;

  @NonNull
  public final ImageView fourthItem;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final LinearLayout menuButtons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView secondItem;

  @NonNull
  public final ImageView thirdItem;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final WebView webView;

  /**
   * The three bindable fields stay null until a setter runs; the subclass reads them during its
   * binding pass.
   */
  @Bindable
  protected DownloadableImage mImage;

  @Bindable
  protected Integer mImageBackgroundColor;

  @Bindable
  protected Integer mBackgroundColor;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view references are final, so they
   * stay fixed for the life of the binding.
   */
  protected HomeSingleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnPlay, ImageView firstItem, ImageView fourthItem, ImageView ivWallpaper,
      LinearLayout menuButtons, ProgressBar progressBar, ImageView secondItem, ImageView thirdItem,
      View viewSeparator, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.firstItem = firstItem;
    this.fourthItem = fourthItem;
    this.ivWallpaper = ivWallpaper;
    this.menuButtons = menuButtons;
    this.progressBar = progressBar;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.viewSeparator = viewSeparator;
    this.webView = webView;
  }

  /**
   * Implementations store the value and may schedule a rebind; whether a view changes depends on
   * the subclass.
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
   * Uses the default binding component and leaves the inflated root detached from any parent.
   */
  @NonNull
  public static HomeSingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned without being added to any
    // view group.
    return ViewDataBinding.<HomeSingleFragmentBinding>inflateInternal(inflater, R.layout.home_single_fragment, null, false, component);
  }

  @NonNull
  public static HomeSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSingleFragmentBinding>inflateInternal(inflater, R.layout.home_single_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSingleFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSingleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_single_fragment, so the runtime returns a
    // binding of this type.
    return (HomeSingleFragmentBinding)bind(component, view, R.layout.home_single_fragment);
  }
}
