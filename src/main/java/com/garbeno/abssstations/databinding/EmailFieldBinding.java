/*
 * Declares the data binding for the email_field layout, a TextInputLayout wrapping a
 * TextInputEditText, tied to one bindable EmailFieldPresenter variable. The static inflate and
 * bind methods hand the layout id to the data binding library, which builds the concrete subclass;
 * setPresenter is left abstract so that subclass can record which parts of the view need
 * refreshing.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.R;
import com.garbeno.abssstations.ui.message.EmailFieldPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmailFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Written only by the concrete setPresenter; getPresenter just returns it and may return null.
   */
  @Bindable
  protected EmailFieldPresenter mPresenter;

  protected EmailFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  /**
   * Implementations store the presenter and schedule a rebind, so views update on the next binding
   * pass rather than inside this call.
   */
  public abstract void setPresenter(@Nullable EmailFieldPresenter presenter);

  @Nullable
  public EmailFieldPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static EmailFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component pass the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the concrete binding; attachToRoot is forwarded
    // unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.email_field, root, attachToRoot, component);
  }

  @NonNull
  public static EmailFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmailFieldBinding>inflateInternal(inflater, R.layout.email_field, null, false, component);
  }

  public static EmailFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check the view was inflated from email_field before casting
    // the result.
    return (EmailFieldBinding)bind(component, view, R.layout.email_field);
  }
}
