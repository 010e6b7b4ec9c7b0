/*
 * Binds the views of player_controls_view by id under a given root and returns an object that
 * holds them. If a required id is missing, it throws a NullPointerException naming the first one
 * missing in lookup order. back is looked up but never checked, so it may be null; the other seven
 * views must exist. inflate adds the layout to a required parent and binds that parent, so the
 * parent becomes the binding's root.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeno.abssstations.R;

public final class PlayerControlsViewBinding implements ViewBinding {

    /**
     * This is the view that bind searched. After inflate it is the caller's parent rather than a
     * view from the layout.
     */
    @NonNull
    private final View rootView;


    // views
    @Nullable
    public final ImageButton back;
    /**
     * This field and the six after it are never null, because bind only constructs the object
     * after each lookup has passed its check.
     */
    @NonNull
    public final FrameLayout bottomBar;
    @NonNull
    public final View controlsBackground;
    @NonNull
    public final ImageButton fullscreen;
    @NonNull
    public final AppCompatTextView liveIndicator;
    @NonNull
    public final ImageButton play;
    @NonNull
    public final ImageButton stop;
    @NonNull
    public final LinearLayout time;


    /**
     * The constructor is private, so instances come only from bind, after the lookups have
     * succeeded.
     */
    private PlayerControlsViewBinding(@NonNull View rootView,
        @Nullable ImageButton back
        , @NonNull FrameLayout bottomBar
        , @NonNull View controlsBackground
        , @NonNull ImageButton fullscreen
        , @NonNull AppCompatTextView liveIndicator
        , @NonNull ImageButton play
        , @NonNull ImageButton stop
        , @NonNull LinearLayout time
) {
        this.rootView = rootView;
        this.back = back;
        this.bottomBar = bottomBar;
        this.controlsBackground = controlsBackground;
        this.fullscreen = fullscreen;
        this.liveIndicator = liveIndicator;
        this.play = play;
        this.stop = stop;
        this.time = time;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view passed to bind, not necessarily the top view of the layout.
        return rootView;
    }

    @NonNull
    public static PlayerControlsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The layout is inflated straight into parent, so a null parent is rejected up front with
        // the parameter name as the message.
        if (parent == null) { throw new NullPointerException("parent"); }
        // The two-argument inflate attaches the new views to parent because parent is non-null;
        // bind then searches the whole parent.
        inflater.inflate(R.layout.player_controls_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PlayerControlsViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        View view;
        // Each failed lookup breaks out of this labelled block with id still set; only a full set
        // of lookups reaches the return inside it.
        missingId: {
            view = rootView;

            // The back button is optional in this layout
            ImageButton back = ViewBindings.findChildViewById(view, R.id.back);

            // Every lookup searches from rootView.
            view = rootView;

            id = R.id.bottom_bar;

            FrameLayout bottomBar = ViewBindings.findChildViewById(view, id);
            // Example: if bottom_bar is absent, id is still R.id.bottom_bar when the break
            // happens, and the exception names that id. The later views are not checked.
            if (bottomBar == null) {
                break missingId;
            }

            view = rootView;

            id = R.id.controls_background;

            View controlsBackground = ViewBindings.findChildViewById(view, id);
            if (controlsBackground == null) {
                break missingId;
            }

            view = rootView;

            id = R.id.fullscreen;

            ImageButton fullscreen = ViewBindings.findChildViewById(view, id);
            if (fullscreen == null) {
                break missingId;
            }

            view = rootView;

            id = R.id.live_indicator;

            AppCompatTextView liveIndicator = ViewBindings.findChildViewById(view, id);
            if (liveIndicator == null) {
                break missingId;
            }

            view = rootView;

            id = R.id.play;

            ImageButton play = ViewBindings.findChildViewById(view, id);
            if (play == null) {
                break missingId;
            }

            view = rootView;

            id = R.id.stop;

            ImageButton stop = ViewBindings.findChildViewById(view, id);
            if (stop == null) {
                break missingId;
            }

            view = rootView;

            id = R.id.time;

            LinearLayout time = ViewBindings.findChildViewById(view, id);
            if (time == null) {
                break missingId;
            }

            // back is passed on even when its lookup returned null.
            return new PlayerControlsViewBinding(rootView
                , back
                , bottomBar
                , controlsBackground
                , fullscreen
                , liveIndicator
                , play
                , stop
                , time
            );
        }
        // getResourceName gives the full package:type/entry name, which goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
