/*
 * Keeps an email text field and its TextInputLayout in sync with an observable
 * EmailFieldPresenter, in both directions. setPresenter and onFieldChange only set bits in
 * mDirtyFlags; executeBindings later takes and clears those bits and refreshes just the affected
 * views. Bit 0x1 stands for a new presenter, 0x2 and 0x4 for presenter property changes that touch
 * the error and the text, and 0x8 for a full rebind. User typing goes back through
 * editTextandroidTextAttrChanged into presenter.setText.
 */
package com.garbeno.abssstations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.BR;

public class EmailFieldBindingImpl extends EmailFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Runs as the edit text's text watcher once executeBindings installs it; with no presenter
     * set, the typed text is simply not stored.
     */
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to the presenter
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            com.garbeno.abssstations.ui.message.EmailFieldPresenter presenter = mPresenter;
            if (presenter != null) {
                presenter.setText(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll immediately narrows it to the
     * full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout mboundView0;

    public EmailFieldBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 3 is the number of views to collect: index 0 the RelativeLayout root, 1 inputLayout
        // and 2 editText, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmailFieldBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass so hint, error, text and watcher are applied even before a
        // presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every mask used in executeBindings, so a full pass reads every
                // presenter value and reinstalls the text watcher.
                mDirtyFlags = 0x8L;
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
        // Returns false for any variable id other than presenter, which lets callers tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.garbeno.abssstations.ui.message.EmailFieldPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.garbeno.abssstations.ui.message.EmailFieldPresenter Presenter) {
        // Registers as local field 0 to observe the presenter, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.garbeno.abssstations.ui.message.EmailFieldPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.garbeno.abssstations.ui.message.EmailFieldPresenter presenter, int fieldId) {
        // fieldId 0 sets the same bit as a new presenter, refreshing everything; fieldId 2 sets
        // 0x2, which only masks 0xb match, so just the error is reread; fieldId 10 sets 0x4,
        // matched only by 0xd, so just the text is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterText = null;
        java.lang.String presenterError = null;
        java.lang.String presenterTitle = null;
        com.garbeno.abssstations.ui.message.EmailFieldPresenter presenter = mPresenter;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (presenter != null) {
                        // read presenter.error
                        presenterError = presenter.getError();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (presenter != null) {
                        // read presenter.title
                        presenterTitle = presenter.getTitle();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (presenter != null) {
                        // read presenter.text
                        presenterText = presenter.getText();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what is shown, which keeps the
            // watcher from writing the same value back to the presenter in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, presenterText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full rebind; later passes leave the existing watcher in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.inputLayout.setHint(presenterTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs when the presenter or its error changes; a null presenter passes a null error.
            com.garbeno.abssstations.extensions.DataBindingExtensionsKt.setErrorMessage(this.inputLayout, presenterError);
        }
    }
}
