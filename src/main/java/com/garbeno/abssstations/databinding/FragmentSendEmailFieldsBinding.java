/*
 * Declares the data binding for the fragment_send_email_fields layout: a ScrollView holding a
 * container LinearLayout and a send button. It carries two bindable variables, a MessageFragment
 * handler that receives button clicks and a MessageViewModel presenter that supplies the button
 * text. The static inflate and bind methods give the layout id to the data binding library, which
 * builds the concrete subclass.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.R;
import com.garbeno.abssstations.ui.message.MessageFragment;
import com.garbeno.abssstations.ui.message.MessageViewModel;

public abstract class FragmentSendEmailFieldsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Set through setHandler; the concrete binding forwards send-button clicks to it.
   */
  @Bindable
  protected MessageFragment mHandler;

  /**
   * Set through setPresenter; supplies the send button's label.
   */
  @Bindable
  protected MessageViewModel mPresenter;

  protected FragmentSendEmailFieldsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, LinearLayout container, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.container = container;
    this.scrollView = scrollView;
  }

  /**
   * Implementations store the handler and schedule a rebind, so the click listener changes on the
   * next binding pass.
   */
  public abstract void setHandler(@Nullable MessageFragment Handler);

  @Nullable
  public MessageFragment getHandler() {
    return mHandler;
  }

  /**
   * Implementations store the model and schedule a rebind so the button label refreshes later.
   */
  public abstract void setPresenter(@Nullable MessageViewModel Presenter);

  @Nullable
  public MessageViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentSendEmailFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Variants without a component use the library's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendEmailFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so a true value adds the inflated ScrollView to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_email_fields, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendEmailFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendEmailFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendEmailFieldsBinding>inflateInternal(inflater, R.layout.fragment_send_email_fields, null, false, component);
  }

  public static FragmentSendEmailFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendEmailFieldsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library pick the matching concrete binding for this view.
    return (FragmentSendEmailFieldsBinding)bind(component, view, R.layout.fragment_send_email_fields);
  }
}
