/*
 * Implements the top bar binding with no variables. Its only bound effect is making btnPlay
 * visible on a full invalidation. The constructor maps nine slots: the root ConstraintLayout in 0,
 * btnPlay in 1, and the seven id-only views in 2 to 8. It then invalidates, so the first pass
 * always runs.
 */
package com.garbeno.abssstations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.R;
import com.garbeno.abssstations.extensions.DataBindingExtensionsKt;
import com.garbeno.abssstations.view.VUView;

public class TopBarLabelsBindingImpl extends TopBarLabelsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps seven view ids to slots 2 to 8 for views that carry no expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.imageLiveStream, 5);
        sViewsWithIds.put(R.id.vuContainer, 6);
        sViewsWithIds.put(R.id.vuView, 7);
        sViewsWithIds.put(R.id.view, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits start set, until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;


    public TopBarLabelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots from the single root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TopBarLabelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (Chronometer) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[8]
            , (RelativeLayout) bindings[6]
            , (VUView) bindings[7]
            );
        this.btnPlay.setTag(null);
        // The root ConstraintLayout has no field in the parent class, so it is kept here; its tag
        // is reset after mapping.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets btnPlay visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit in this binding.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
 // There is no variable here. The value is not stored, and true is returned for every id.
 boolean variableSet = true; return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only after invalidateAll. If other code hides btnPlay, a later invalidateAll makes
        // it visible again.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingExtensionsKt.setIsVisible(this.btnPlay, true);
        }
    }

}
