/*
 * Declares the binding for the side_menu_item layout, which holds three bindable variables: a
 * click handler, a NavViewItem presenter and a boxed position. The values are stored here, and a
 * subclass supplies the setters that mark them changed and schedule a rebind. The static factories
 * inflate the layout or wrap an existing view, using DataBindingUtil's default component when none
 * is given. The content container and the station text view are exposed as final fields.
 */
package com.garbeno.abssstations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.R;
import com.garbeno.abssstations.navigation.NavViewItem;
import com.garbeno.abssstations.ui.sidemenu.SideMenuClickListener;

public abstract class SideMenuItemBinding extends ViewDataBinding {

    @Deprecated
    public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates side_menu_item with the caller's root and attach choice and casts the result to
        // this type.
        return (SideMenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.side_menu_item, root,
                attachToRoot, component);
    }

    @Deprecated
    public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated without a parent and returned detached.
        return (SideMenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.side_menu_item, null, false,
                component);
    }

    @Deprecated
    public static SideMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated side_menu_item view.
        return (SideMenuItemBinding) bind(component, view, R.layout.side_menu_item);
    }

    @NonNull
    public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SideMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the last handler stored, which may be null; reading it does not rebind.
     */
    public SideMenuClickListener getHandler() {
        return mHandler;
    }

    /**
     * Implementations store the handler and schedule a rebind.
     */
    public abstract void setHandler(@Nullable SideMenuClickListener value);

    /**
     * Returns the last presenter stored; its title is what the row displays.
     */
    public NavViewItem getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable NavViewItem value);

    /**
     * Position is a boxed Integer, so it is null until a value is set.
     */
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable Integer value);

    /**
     * Stores the row's container and text view. localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    protected SideMenuItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout content,
                                  TextView tvStation) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.tvStation = tvStation;
    }

    /**
     * These three fields back the handler, position and presenter properties; only the subclass
     * setters change them.
     */
    @Bindable
    protected SideMenuClickListener mHandler;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected NavViewItem mPresenter;
    /**
     * content is the view that receives the row's click listener.
     */
    public final LinearLayout content;
    public final TextView tvStation;
}
