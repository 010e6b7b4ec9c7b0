/*
 * Declares the binding for the top_bar_labels layout, which has no bindable variables. It offers
 * the usual static factories for inflating the layout or wrapping an existing view, with
 * DataBindingUtil's default component filled in when none is given. It exposes eight child views
 * as final fields, among them a Chronometer and a VUView, so callers drive those views directly.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.R;
import com.garbeno.abssstations.view.VUView;

public abstract class TopBarLabelsBinding extends ViewDataBinding {

    @Deprecated
    public static TopBarLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TopBarLabelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_bar_labels, root,
                attachToRoot, component);
    }

    @Deprecated
    public static TopBarLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TopBarLabelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_bar_labels, null, false,
                component);
    }

    @Deprecated
    public static TopBarLabelsBinding bind(@NonNull View view, @Nullable Object component) {
        return (TopBarLabelsBinding) bind(component, view, R.layout.top_bar_labels);
    }

    @NonNull
    public static TopBarLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopBarLabelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopBarLabelsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Stores the eight views in the order given; localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    protected TopBarLabelsBinding(Object bindingComponent, View root, int localFieldCount,
                                     ImageButton btnPlay,
                                     ImageView imageLiveStream,
                                     TextView tvSubtitle,
                                     Chronometer tvTime,
                                     TextView tvTitle,
                                     View view,
                                     RelativeLayout vuContainer,
                                     VUView vuView) {
        super(bindingComponent, root, localFieldCount);
        this.btnPlay = btnPlay;
        this.imageLiveStream = imageLiveStream;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.view = view;
        this.vuContainer = vuContainer;
        this.vuView = vuView;
    }

    /**
     * These views are public and final. With no variables here, callers update them directly.
     */
    public final ImageButton btnPlay;
    public final ImageView imageLiveStream;
    public final TextView tvSubtitle;
    public final Chronometer tvTime;
    public final TextView tvTitle;
    public final View view;
    public final RelativeLayout vuContainer;
    public final VUView vuView;
}
