/*
 * Binds the side-menu layout, rooted at a DrawerLayout, to a MainViewModel and a top-bar listener,
 * updating only the TopBarLabelsView. The view model's presenter StateFlow is observed as local
 * field 0; its emissions and the setters set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the instance lock, then pushes presenter,
 * listener and chronometer state. Bits are 0x1 presenter, 0x2 listener, 0x8 view model and 0x10
 * full refresh.
 */
package com.garbeno.abssstations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garbeno.abssstations.BR;
import com.garbeno.abssstations.R;
import com.garbeno.abssstations.view.MiniPlayerAudio;
import com.garbeno.abssstations.view.TopBarLabelsView;

public class ActivitySideMenuBindingImpl extends ActivitySideMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eight slots: 0 is the DrawerLayout root, 1 the TopBarLabelsView, and 2 to 7 the ids listed
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContent, 2);
        sViewsWithIds.put(R.id.frame_container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.topSeparator, 5);
        sViewsWithIds.put(R.id.miniPlayer, 6);
        sViewsWithIds.put(R.id.drawerList, 7);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivitySideMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySideMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the presenter flow; the trailing null fills topView, which stays
        // null with this layout.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (MiniPlayerAudio) bindings[6]
            , (Toolbar) bindings[4]
            , (TopBarLabelsView) bindings[1]
            , (View) bindings[5]
            , null
            );
        this.drawerLayout.setTag(null);
        this.topBarLabelsView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also switches the chronometer on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit passing the bare 0x10 test, so the chronometer is enabled
                // only by a full refresh such as the constructor's.
                mDirtyFlags = 0x10L;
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

    public void setTopBarListener(@Nullable com.garbeno.abssstations.view.OnTopBarClickListener TopBarListener) {
        this.mTopBarListener = TopBarListener;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x12 mask, so the listener is re-set without re-reading the
            // presenter flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.topBarListener);
        super.requestRebind();
    }
    /**
     * Only stores the listener; no dirty bit is set and no rebind is requested.
     */
    public void setNavListener(@Nullable com.garbeno.abssstations.navigation.NavigationListener NavListener) {
        this.mNavListener = NavListener;
    }
    public void setViewModel(@Nullable com.garbeno.abssstations.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x19 mask, so the next pass re-reads and re-registers the new
            // model's presenter flow.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopViewPresenter((kotlinx.coroutines.flow.StateFlow<com.garbeno.abssstations.view.TopBarViewPresenter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopViewPresenter(kotlinx.coroutines.flow.StateFlow<com.garbeno.abssstations.view.TopBarViewPresenter> ViewModelTopViewPresenter, int fieldId) {
        // Only field id 0, a whole-value change, marks the presenter dirty and returns true to ask
        // for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during this pass set new bits for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garbeno.abssstations.ui.main.MainViewModel ViewModel = mViewModel;
        com.garbeno.abssstations.view.OnTopBarClickListener TopBarListener = mTopBarListener;
        kotlinx.coroutines.flow.StateFlow<com.garbeno.abssstations.view.TopBarViewPresenter> viewModelTopViewPresenter = null;
        com.garbeno.abssstations.view.TopBarViewPresenter viewModelTopViewPresenterGetValue = null;

        // Example: a presenter emission sets 0x1, which matches 0x19 but not 0x10 or 0x12, so only
        // setPresenter runs with the new value.
        if ((dirtyFlags & 0x19L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.topViewPresenter
                    viewModelTopViewPresenter = ViewModel.getTopViewPresenter();
                }
                // Called even with a null flow, which drops the observation of the previous
                // model's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTopViewPresenter);

                if (viewModelTopViewPresenter != null) {
                    // read viewModel.topViewPresenter.getValue()
                    viewModelTopViewPresenterGetValue = viewModelTopViewPresenter.getValue();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // A constant true, tied to no variable, so later partial passes never change it.
            this.topBarLabelsView.setChronometerEnabled(true);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.topBarLabelsView.setListener(TopBarListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null view model or flow leaves the presenter null here.
            this.topBarLabelsView.setPresenter(viewModelTopViewPresenterGetValue);
        }
    }
}
