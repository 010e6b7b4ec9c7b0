/*
 * Declares the shared shape of the side-menu activity binding: final references to the drawer, its
 * list, the content containers, the toolbar and the top-bar views, plus three bindable variables
 * with public getters and abstract setters. Every static inflate and bind method resolves to the
 * activity_side_menu layout, and the overloads without a component pass DataBindingUtil's default
 * component before delegating to inflateInternal or the library's bind. A subclass fills the view
 * fields through the protected constructor and implements the setters.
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
import com.garbeno.abssstations.view.MiniPlayerAudio;
import com.garbeno.abssstations.view.TopBarLabelsView;
import com.garbeno.abssstations.view.TopBarWithMenuView;

public abstract class ActivitySideMenuBinding extends ViewDataBinding {
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;


    @NonNull
    public final androidx.recyclerview.widget.RecyclerView drawerList;



    @NonNull
    public final android.widget.FrameLayout frameContainer;



    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContent;


    @NonNull
    public final MiniPlayerAudio miniPlayer;



    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;


    @NonNull
    public final TopBarLabelsView topBarLabelsView;


    @NonNull
    public final android.view.View topSeparator;



    /**
     * Nullable because a layout variant may lack this view; the implementation in this document
     * passes null here.
     */
    @Nullable
    public final TopBarWithMenuView topView;

    // variables
    @Bindable
    protected com.garbeno.abssstations.view.OnTopBarClickListener mTopBarListener;

    @Bindable
    protected com.garbeno.abssstations.ui.main.MainViewModel mViewModel;

    @Bindable
    protected com.garbeno.abssstations.navigation.NavigationListener mNavListener;

    /**
     * _localFieldCount is the number of observable values the subclass watches; the view arguments
     * are stored as given, with no null checks.
     */
    protected ActivitySideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , androidx.recyclerview.widget.RecyclerView drawerList
        , android.widget.FrameLayout frameContainer
        , androidx.constraintlayout.widget.ConstraintLayout mainContent
        , com.garbeno.abssstations.view.MiniPlayerAudio miniPlayer
        , androidx.appcompat.widget.Toolbar toolbar
        , com.garbeno.abssstations.view.TopBarLabelsView topBarLabelsView
        , android.view.View topSeparator
        , com.garbeno.abssstations.view.TopBarWithMenuView topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.drawerList = drawerList;
        this.frameContainer = frameContainer;
        this.mainContent = mainContent;
        this.miniPlayer = miniPlayer;
        this.toolbar = toolbar;
        this.topBarLabelsView = topBarLabelsView;
        this.topSeparator = topSeparator;
        this.topView = topView;
    }
    public abstract void setTopBarListener(@Nullable com.garbeno.abssstations.view.OnTopBarClickListener TopBarListener);
    @Nullable
    public com.garbeno.abssstations.view.OnTopBarClickListener getTopBarListener() {
        return mTopBarListener;
    }
    public abstract void setViewModel(@Nullable com.garbeno.abssstations.ui.main.MainViewModel ViewModel);
    @Nullable
    public com.garbeno.abssstations.ui.main.MainViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setNavListener(@Nullable com.garbeno.abssstations.navigation.NavigationListener NavListener);
    @Nullable
    public com.garbeno.abssstations.navigation.NavigationListener getNavListener() {
        return mNavListener;
    }
    /**
     * Attaches the inflated tree to root only when attachToRoot is true.
     */
    @NonNull
    public static ActivitySideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySideMenuBinding>inflateInternal(inflater, R.layout.activity_side_menu, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySideMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is not added to any
     * ViewGroup.
     */
    @NonNull
    @Deprecated
    public static ActivitySideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySideMenuBinding>inflateInternal(inflater, R.layout.activity_side_menu, null, false, component);
    }
    /**
     * Binds an already inflated view; the cast assumes the view came from activity_side_menu.
     */
    @NonNull
    public static ActivitySideMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySideMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySideMenuBinding)bind(component, view, R.layout.activity_side_menu);
    }
}
