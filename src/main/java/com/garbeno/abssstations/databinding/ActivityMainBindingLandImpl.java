/*
 * Binds the main activity's landscape layout, rooted at a RelativeLayout, to a MainViewModel. The
 * view model's background-colour and presenter StateFlows are observed as local fields 0 and 1;
 * their emissions, like a new view model, set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the instance lock, re-reads only the affected
 * flows and updates the root background and the top bar's presenter. Bits are 0x1 colour, 0x2
 * presenter, 0x10 view model and 0x20 full refresh, while setTopBarListener and setNavListener
 * only store their values.
 */
package com.garbeno.abssstations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.garbeno.abssstations.BR;
import com.garbeno.abssstations.R;
import com.garbeno.abssstations.view.ARBottomView;
import com.garbeno.abssstations.view.TopBarView;

public class ActivityMainBindingLandImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Five slots: 0 is the root, 1 the top bar, and 2 to 4 the ids listed here; there is no
     * mini-player id in this layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomView, 2);
        sViewsWithIds.put(R.id.arBottomView, 3);
        sViewsWithIds.put(R.id.frame_container, 4);
    }
    /**
     * Holds the root so it can take the background colour that the portrait binding applies to
     * mainContent.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two nulls fill mainContent and miniPlayer, so code using the shared
        // ActivityMainBinding type gets null for those fields with this layout.
        super(bindingComponent, root, 2
            , (ARBottomView) bindings[3]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , null
            , null
            , (TopBarView) bindings[1]
            );
        // Slot 0 is the root view, held here rather than in mainContent.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 meets the 0x33, 0x31 and 0x32 masks, so one full pass refreshes both the
                // background and the presenter.
                mDirtyFlags = 0x20L;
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

    /**
     * Returns false for undeclared ids so the caller knows the value was ignored; a value of the
     * wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.topBarListener == variableId) {
            setTopBarListener((com.garbeno.abssstations.view.OnTopBarClickListener) variable);
        }
        else if (BR.navListener == variableId) {
            setNavListener((com.garbeno.abssstations.navigation.NavigationListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garbeno.abssstations.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener; no dirty bit is set and no rebind is requested.
     */
    public void setTopBarListener(@Nullable com.garbeno.abssstations.view.OnTopBarClickListener TopBarListener) {
        this.mTopBarListener = TopBarListener;
    }
    public void setNavListener(@Nullable com.garbeno.abssstations.navigation.NavigationListener NavListener) {
        this.mNavListener = NavListener;
    }
    public void setViewModel(@Nullable com.garbeno.abssstations.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in both the 0x31 and 0x32 masks, so both flows are re-read and
            // re-registered against the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match those passed to updateStateFlowRegistration below; any other id is
        // reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackgroundColor((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTopViewPresenter((kotlinx.coroutines.flow.StateFlow<com.garbeno.abssstations.view.TopBarViewPresenter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColor(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelBackgroundColor, int fieldId) {
        // Only field id 0, a whole-value change, marks the colour dirty and returns true to ask
        // for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopViewPresenter(kotlinx.coroutines.flow.StateFlow<com.garbeno.abssstations.view.TopBarViewPresenter> ViewModelTopViewPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during this pass set new bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garbeno.abssstations.ui.main.MainViewModel ViewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<com.garbeno.abssstations.view.TopBarViewPresenter> viewModelTopViewPresenter = null;
        com.garbeno.abssstations.view.TopBarViewPresenter viewModelTopViewPresenterGetValue = null;
        java.lang.Integer viewModelBackgroundColorGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelBackgroundColor = null;

        // Example: after setViewModel(null) the flags hold 0x10, so both inner blocks run, both
        // registrations are cleared with null, the root gets a colour drawable of 0 and the top
        // bar a null presenter.
        if ((dirtyFlags & 0x33L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                        if (ViewModel != null) {
                            // read viewModel.backgroundColor
                            viewModelBackgroundColor = ViewModel.getBackgroundColor();
                        }
                        // Called with a null flow too, which drops the observation of the previous
                        // model's flow.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBackgroundColor);


                        if (viewModelBackgroundColor != null) {
                            // read viewModel.backgroundColor.getValue()
                            viewModelBackgroundColorGetValue = viewModelBackgroundColor.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (ViewModel != null) {
                            // read viewModel.topViewPresenter
                            viewModelTopViewPresenter = ViewModel.getTopViewPresenter();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTopViewPresenter);

                        if (viewModelTopViewPresenter != null) {
                            // read viewModel.topViewPresenter.getValue()
                            viewModelTopViewPresenterGetValue = viewModelTopViewPresenter.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // View.setBackground needs API level 16; older builds keep the existing background.
            if (getBuildSdkInt() >= 16) {
                this.mboundView0.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackgroundColorGetValue)));
            }
        }
        // Runs only for a presenter emission, a new view model or a full refresh.
        if ((dirtyFlags & 0x32L) != 0) {

            this.topView.setPresenter(viewModelTopViewPresenterGetValue);
        }
    }
}
