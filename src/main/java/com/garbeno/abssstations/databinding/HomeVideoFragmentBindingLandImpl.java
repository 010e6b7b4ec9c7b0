/*
 * Implements the home_video_fragment binding for a layout variant whose only mapped view is the
 * media player. Here the player is the root. The constructor fills one slot, passes null for every
 * other view field and clears the player's tag. The setters only store values and never set a flag
 * or request a rebind. The binding pass clears the flags without updating any view, so the
 * bindable values have no visible effect in this variant.
 */
package com.garbeno.abssstations.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.BR;

public class HomeVideoFragmentBindingLandImpl extends HomeVideoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids need mapping: the single view is found as the root.
        sViewsWithIds = null;
    }

    public HomeVideoFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root MediaPlayerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeVideoFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every view other than playerView is null in this variant, so code holding this binding
        // must not dereference those fields here.
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , (com.garbeno.abssstations.media.MediaPlayerView) bindings[0]
            , null
            , null
            );
        // Clears the tag used to locate the root so the view's tag is free for other uses.
        this.playerView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit; the binding pass only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only invalidateAll ever sets a flag, so this is true just between an invalidate and
            // the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.backgroundColor == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (BR.image == variableId) {
            setImage((com.garbeno.abssstations.utils.DownloadableImage) variable);
        }
        else if (BR.imageBackgroundColor == variableId) {
            setImageBackgroundColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        // Only stores the value; nothing in this binding reads it, so no rebind is requested.
        this.mBackgroundColor = BackgroundColor;
    }
    public void setImage(@Nullable com.garbeno.abssstations.utils.DownloadableImage Image) {
        this.mImage = Image;
    }
    public void setImageBackgroundColor(@Nullable java.lang.Integer ImageBackgroundColor) {
        this.mImageBackgroundColor = ImageBackgroundColor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all flags, since no view in this layout is bound to a value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
