/*
 * Binds the main activity's portrait layout to a MainViewModel and a top-bar listener. Setters and
 * flow-change callbacks set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits and pushes only the affected values into the views. Bit 0x1 marks a new
 * background colour, 0x2 a new top-bar presenter, 0x4 the listener, 0x10 the view model and 0x20 a
 * full refresh. The view model's two StateFlows are observed as local fields 0 and 1, so each
 * emission returns through onFieldChange into the same dirty-bit path, and every access to
 * mDirtyFlags happens under the instance lock.
 */
package com.garbeno.abssstations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.garbeno.abssstations.BR;
import com.garbeno.abssstations.R;
import com.garbeno.abssstations.view.ARBottomView;
import com.garbeno.abssstations.view.MiniPlayerAudio;
import com.garbeno.abssstations.view.TopBarView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array built by mapBindings; slots 0 and 1 are not listed here
     * and hold the tagged views that the private constructor casts to the ConstraintLayout and the
     * TopBarView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_container, 2);
        sViewsWithIds.put(R.id.miniPlayer, 3);
        sViewsWithIds.put(R.id.bottomView, 4);
        sViewsWithIds.put(R.id.arBottomView, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one more than the highest index in sViewsWithIds, so indexes 0 to 5 are valid
        // for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two flow ids handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ARBottomView) bindings[5]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (MiniPlayerAudio) bindings[3]
            , (TopBarView) bindings[1]
            );
        this.mainContent.setTag(null);
        this.topView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every binding expression runs once even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone already meets every mask tested in
                // executeBindings (0x33, 0x31, 0x24, 0x32).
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
     * Returns false for ids this layout does not declare, telling the caller the value was
     * ignored; a value of the wrong type fails its cast.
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

    public void setTopBarListener(@Nullable com.garbeno.abssstations.view.OnTopBarClickListener TopBarListener) {
        this.mTopBarListener = TopBarListener;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x24 mask, so a new listener re-sets the top bar's
            // listener without re-reading either flow.
            mDirtyFlags |= 0x4L;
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
            // Bit 0x10 sits in both the 0x31 and 0x32 masks, so a new view model, or null, makes
            // the next pass re-read both flows and move both registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the background-colour flow and 1 the presenter flow, matching the ids
        // passed to updateStateFlowRegistration; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackgroundColor((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTopViewPresenter((kotlinx.coroutines.flow.StateFlow<com.garbeno.abssstations.view.TopBarViewPresenter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColor(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelBackgroundColor, int fieldId) {
        // Only field id 0, a change of the whole value, marks the colour dirty; returning true
        // tells the caller a rebind is needed.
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
        // Copying and clearing under the lock means a change landing during this pass sets fresh
        // bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garbeno.abssstations.view.OnTopBarClickListener TopBarListener = mTopBarListener;
        java.lang.Integer viewModelBackgroundColorGetValue = null;
        com.garbeno.abssstations.ui.main.MainViewModel ViewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<com.garbeno.abssstations.view.TopBarViewPresenter> viewModelTopViewPresenter = null;
        com.garbeno.abssstations.view.TopBarViewPresenter viewModelTopViewPresenterGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelBackgroundColor = null;

        // 0x33 covers both flow bits plus the view-model and full-refresh bits; when only 0x4 is
        // set, neither flow is read or re-registered.
        if ((dirtyFlags & 0x33L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                        if (ViewModel != null) {
                            // read viewModel.backgroundColor
                            viewModelBackgroundColor = ViewModel.getBackgroundColor();
                        }
                        // Called even with a null flow, so a null view model drops the observation
                        // of the previous model's colour flow.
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
        // Example: a colour emission sets 0x1, which passes 0x31 but not 0x32 or 0x24, so only the
        // background is redrawn. With no view model the value stays null, safeUnbox turns it into
        // 0, and the background becomes a colour drawable of 0.
        if ((dirtyFlags & 0x31L) != 0) {

            // View.setBackground exists only from API level 16, so older builds leave the
            // background untouched.
            if (getBuildSdkInt() >= 16) {
                this.mainContent.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackgroundColorGetValue)));
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.topView.setListener(TopBarListener);
        }
        // With a null view model or null flow the top bar receives a null presenter.
        if ((dirtyFlags & 0x32L) != 0) {

            this.topView.setPresenter(viewModelTopViewPresenterGetValue);
        }
    }
}
