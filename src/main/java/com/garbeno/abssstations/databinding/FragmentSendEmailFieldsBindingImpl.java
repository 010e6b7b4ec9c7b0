/*
 * Applies the two variables of the send-email layout to its button: the handler becomes the click
 * listener and the presenter's sendButtonText becomes the label. Setters only mark bits in
 * mDirtyFlags (0x1 handler, 0x2 presenter, 0x4 full rebind) and request a rebind; executeBindings
 * then takes the bits and reapplies the listener for masks touching 0x5 and the text for masks
 * touching 0x6. Neither variable is observed, so later changes inside the view model only appear
 * after setPresenter is called again.
 */
package com.garbeno.abssstations.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.BR;
import com.garbeno.abssstations.R;

public class FragmentSendEmailFieldsBindingImpl extends FragmentSendEmailFieldsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The container has only an id, so it is mapped by id to binding index 2 instead of
        // through a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }
    /**
     * Kept across binding passes so a new handler reuses one listener object instead of a fresh
     * one each time.
     */
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1;

    public FragmentSendEmailFieldsBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects 3 views: index 0 the ScrollView root, 1 btnSend and 2 the container, matching
        // the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSendEmailFieldsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 means nothing is observed; onFieldChange below never has a
        // field to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        this.btnSend.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both 0x5 and 0x6, so the first pass applies the click listener and
                // the button text together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id falls through and returns false.
        if (BR.handler == variableId) {
            setHandler((com.garbeno.abssstations.ui.message.MessageFragment) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.garbeno.abssstations.ui.message.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.garbeno.abssstations.ui.message.MessageFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.garbeno.abssstations.ui.message.MessageViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called during this pass mark new bits for the
            // next one.
            mDirtyFlags = 0;
        }
        com.garbeno.abssstations.ui.message.MessageFragment handler = mHandler;
        java.lang.String presenterSendButtonText = null;
        com.garbeno.abssstations.ui.message.MessageViewModel presenter = mPresenter;
        com.garbeno.abssstations.databinding.FragmentSendEmailFieldsBindingImpl.OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null handler the listener stays null, so setOnClickListener below removes
                // any earlier listener.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null presenter leaves the text null, so the button text is cleared.
                if (presenter != null) {
                    // read presenter.sendButtonText
                    presenterSendButtonText = presenter.getSendButtonText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnSend.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSend, presenterSendButtonText);
        }
    }
    /**
     * Forwards each click to the current MessageFragment's onClick with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garbeno.abssstations.ui.message.MessageFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
        public OnClickListenerImpl setValue(com.garbeno.abssstations.ui.message.MessageFragment value) {
            this.value = value;
            // Returns null for a null value so a cleared handler leads to no listener instead of
            // one that would forward to null.
            return value == null ? null : this;
        }
    }
}
