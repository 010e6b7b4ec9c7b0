/*
 * Declares the binding for the mini_player_audio layout: it exposes that layout's eight child
 * views and holds one bindable VideoAudioState. The static factories either inflate the layout or
 * wrap a view that already exists. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones, and those call ViewDataBinding with this layout id.
 * A subclass supplies setMedia and decides how the stored state reaches the views.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.R;
import com.garbeno.abssstations.media.VideoAudioState;
import com.garbeno.abssstations.view.vu.VuMeterView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class MiniPlayerAudioBinding extends ViewDataBinding {

    @Deprecated
    public static MiniPlayerAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, and root and attachToRoot are handed to ViewDataBinding
        // unchanged. The cast holds because this layout id maps to a MiniPlayerAudioBinding
        // subtype.
        return (MiniPlayerAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mini_player_audio, root,
                attachToRoot, component);
    }

    @Deprecated
    public static MiniPlayerAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with a null root and attachToRoot false, so it is returned
        // unattached and the caller must add it to a parent.
        return (MiniPlayerAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mini_player_audio, null,
                false, component);
    }

    @Deprecated
    public static MiniPlayerAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from mini_player_audio instead of inflating a new one.
        return (MiniPlayerAudioBinding) bind(component, view, R.layout.mini_player_audio);
    }

    @NonNull
    public static MiniPlayerAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each public overload routes through its deprecated counterpart, so every path ends in
        // the same inflateInternal or bind call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MiniPlayerAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MiniPlayerAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns whatever setMedia last stored, which is null until it is first called; reading it
     * never triggers a rebind.
     */
    public VideoAudioState getMedia() {
        return mMedia;
    }

    /**
     * Implementations must store the value and schedule a rebind, because the views are only
     * updated from the stored field.
     */
    public abstract void setMedia(@Nullable VideoAudioState value);

    /**
     * localFieldCount is passed straight to ViewDataBinding. The eight views arrive in constructor
     * order and must match the parameter types, because the fields are final and are set only
     * here.
     */
    protected MiniPlayerAudioBinding(Object bindingComponent, View root, int localFieldCount,
                                     ImageButton buttonPlayStop,
                                     MaterialButton buttonStop,
                                     ImageView ivLogo,
                                     ConstraintLayout miniPlayer,
                                     LinearProgressIndicator progress,
                                     TextView subtitle,
                                     TextView title,
                                     VuMeterView vuContainer) {
        super(bindingComponent, root, localFieldCount);
        this.buttonPlayStop = buttonPlayStop;
        this.buttonStop = buttonStop;
        this.ivLogo = ivLogo;
        this.miniPlayer = miniPlayer;
        this.progress = progress;
        this.subtitle = subtitle;
        this.title = title;
        this.vuContainer = vuContainer;
    }

    @Bindable
    protected VideoAudioState mMedia;
    /**
     * These fields are public so callers can reach the views directly; none of them can be
     * reassigned after construction.
     */
    public final ImageButton buttonPlayStop;
    public final MaterialButton buttonStop;
    public final ImageView ivLogo;
    public final ConstraintLayout miniPlayer;
    public final LinearProgressIndicator progress;
    public final TextView subtitle;
    public final TextView title;
    public final VuMeterView vuContainer;
}
