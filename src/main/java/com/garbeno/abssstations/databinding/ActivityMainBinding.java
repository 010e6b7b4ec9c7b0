/*
 * Holds the views and bindable variables of the main activity layout for its concrete bindings.
 * The constructor receives each view from a subclass and keeps it in a public final field. The
 * top-bar listener and view model sit in protected fields that the getters read back, and their
 * setters are left to subclasses.
 */
package com.garbeno.abssstations.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.view.ARBottomView;
import com.garbeno.abssstations.view.MiniPlayerAudio;
import com.garbeno.abssstations.view.TopBarView;

/**
 * Base for activity_main bindings. ActivityMainBindingLandImpl passes null for mainContent and
 * miniPlayer.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ARBottomView arBottomView;

    @NonNull
    public final android.widget.LinearLayout bottomView;

    @NonNull
    public final android.widget.FrameLayout frameContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContent;

    @NonNull
    public final MiniPlayerAudio miniPlayer;

    @NonNull
    public final TopBarView topView;

    // variables
    @Bindable
    protected com.garbeno.abssstations.view.OnTopBarClickListener mTopBarListener;

    /**
     * Unlike the other two variables, the navigation listener has no getter or abstract setter on
     * this type.
     */
    @Bindable
    protected com.garbeno.abssstations.navigation.NavigationListener mNavListener;

    @Bindable
    protected com.garbeno.abssstations.ui.main.MainViewModel mViewModel;

    /**
     * Passes the binding component, root and count of observed local fields to ViewDataBinding,
     * then keeps the views; being final, the view fields can only be assigned here.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garbeno.abssstations.view.ARBottomView arBottomView
        , android.widget.LinearLayout bottomView
        , android.widget.FrameLayout frameContainer
        , androidx.constraintlayout.widget.ConstraintLayout mainContent
        , com.garbeno.abssstations.view.MiniPlayerAudio miniPlayer
        , com.garbeno.abssstations.view.TopBarView topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arBottomView = arBottomView;
        this.bottomView = bottomView;
        this.frameContainer = frameContainer;
        this.mainContent = mainContent;
        this.miniPlayer = miniPlayer;
        this.topView = topView;
    }
    /**
     * getTopBarListener returns mTopBarListener, so an implementation must write that field for
     * the getter to reflect the call.
     */
    public abstract void setTopBarListener(@Nullable com.garbeno.abssstations.view.OnTopBarClickListener TopBarListener);
    @Nullable
    public com.garbeno.abssstations.view.OnTopBarClickListener getTopBarListener() {
        return mTopBarListener;
    }
    /**
     * As with the listener, getViewModel only sees a model that an implementation has stored in
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable com.garbeno.abssstations.ui.main.MainViewModel ViewModel);
    @Nullable
    public com.garbeno.abssstations.ui.main.MainViewModel getViewModel() {
        return mViewModel;
    }
}
