/*
 * Binds one side-menu row: the presenter's title goes into the station text view, and clicks on
 * content reach one listener that passes the presenter and position to the handler. Dirty bits are
 * 0x1 for handler, 0x2 for presenter, 0x4 for position and 0x8 for full invalidation.
 * executeBindings redraws the text only for the 0x2 or 0x8 bits and attaches the listener only for
 * 0x8. The click path reads the current fields when a click happens, so changing the handler or
 * position needs no redraw.
 */
package com.garbeno.abssstations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garbeno.abssstations.BR;
import com.garbeno.abssstations.generated.callback.OnClickListener;
import com.garbeno.abssstations.navigation.NavViewItem;
import com.garbeno.abssstations.ui.sidemenu.SideMenuClickListener;

public class SideMenuItemBindingImpl extends SideMenuItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Neither view is found by id alone; both come from the tagged slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set, until invalidateAll in the constructor replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * A single listener instance serves every click on content. It calls back into this object
     * with source id 1.
     */
    private final View.OnClickListener mCallback1;


    public SideMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: 0 for content and 1 for tvStation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SideMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The tags on both views are reset to null once mapping has read them.
        this.content.setTag(null);
        this.tvStation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, so the first pass attaches a listener that is never
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies both the 0xa and the 0x8 tests, so a full invalidation redraws the
                // text and reattaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the property id. A value of the wrong type for a known id throws
        // ClassCastException, and an unknown id returns false.
        if (BR.handler == variableId) {
            setHandler((SideMenuClickListener) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((NavViewItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable SideMenuClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is in none of the masks tested in executeBindings, so the scheduled pass
            // changes no view; clicks pick up the new handler by reading mHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable NavViewItem Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in the 0xa mask, so a new presenter rewrites the row text on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 also triggers no view update; the position is read only when a click
            // happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a presenter whose title changes in place keeps
        // showing the old text until setPresenter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SideMenuClickListener handler = mHandler;
        NavViewItem presenter = mPresenter;
        Integer position = mPosition;
    String presenterTitle = null;

        // 0xa is 0x2 or 0x8. Example: after setPresenter alone the mask is 0x2, so the title is
        // read and set, but the listener is not touched.
        if ((dirtyFlags & 0xaL) != 0) {
                    if (presenter != null) {
                        // read presenter.title
                        presenterTitle = presenter.getTitle();
                    }
        }
        // The listener is attached only on a full invalidation. It stays attached afterwards
        // because later passes never remove it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.content.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null presenter leaves presenterTitle null, so the text view is given null.
            TextViewBindingAdapter.setText(this.tvStation, presenterTitle);
        }
    }

    /**
     * Reads the fields when the click happens, so it uses the latest handler, presenter and
     * position even if no rebind has run since they were set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // localize variables for thread safety
        SideMenuClickListener handler = mHandler;
        NavViewItem presenter = mPresenter;
        Integer position = mPosition;
        boolean handlerJavaLangObjectNull = false;

        // A click with no handler is ignored. The presenter and position are passed through even
        // when they are null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onClick(presenter, position);
        }
    }

}
