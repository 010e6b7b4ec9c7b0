/*
 * Implements the home_video_fragment binding for the layout variant that contains the wallpaper
 * image, player and web view. The constructor maps six view slots, clears the lookup tags and
 * marks everything dirty. The first pass therefore applies both background colours and the image.
 * Each setter sets its own bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock and updates only the views whose inputs changed.
 */
package com.garbeno.abssstations.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.BR;
import com.garbeno.abssstations.R;

public class HomeVideoFragmentBindingImpl extends HomeVideoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are missing here because the root container and the wallpaper image are
        // found by their binding tags.
        sViewsWithIds.put(R.id.view_separator, 2);
        sViewsWithIds.put(R.id.playerView, 3);
        sViewsWithIds.put(R.id.clickToFullScreen, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }

    public HomeVideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 the wallpaper image, 2 to 5 the views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garbeno.abssstations.media.MediaPlayerView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.webkit.WebView) bindings[5]
            );
        // Clears the tags used to find these two views during mapping, freeing them for other
        // uses.
        this.ivWallpaper.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the initial pass sets the image and both backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit that every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any flag is still set after a setter or invalidateAll.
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

    /**
     * The bit layout differs from the single layout: here backgroundColor is 0x1, image 0x2 and
     * imageBackgroundColor 0x4.
     */
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }
    public void setImage(@Nullable com.garbeno.abssstations.utils.DownloadableImage Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    /**
     * Unlike in the single layout, this colour reaches a view, so it sets a flag and requests a
     * rebind.
     */
    public void setImageBackgroundColor(@Nullable java.lang.Integer ImageBackgroundColor) {
        this.mImageBackgroundColor = ImageBackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageBackgroundColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps changes made during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer backgroundColor = mBackgroundColor;
        com.garbeno.abssstations.utils.DownloadableImage image = mImage;
        java.lang.Integer imageBackgroundColor = mImageBackgroundColor;
        android.graphics.drawable.Drawable convertColorToDrawableImageBackgroundColor = null;
        android.graphics.drawable.Drawable convertColorToDrawableBackgroundColor = null;

        // Mask 0xc means imageBackgroundColor (0x4) or a full invalidate. The converter takes an
        // int, so a null imageBackgroundColor is unboxed as 0, a clear background.
        if ((dirtyFlags & 0xcL) != 0) {
            // read androidx.databinding.adapters.Converters.convertColorToDrawable(imageBackgroundColor)
            convertColorToDrawableImageBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(imageBackgroundColor));
        }
        // Mask 0x9 is backgroundColor (0x1) or a full invalidate; a null colour becomes 0 and
        // gives a clear background.
        if ((dirtyFlags & 0x9L) != 0) {
            // read androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor)
            convertColorToDrawableBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor));
        }
        // The wallpaper background is set before its image, so it shows behind the image.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivWallpaper, convertColorToDrawableImageBackgroundColor);
        }
        // Mask 0xa is image (0x2) or a full invalidate; for example, flags of 0x4 from
        // setImageBackgroundColor alone skip this block.
        if ((dirtyFlags & 0xaL) != 0) {

            com.garbeno.abssstations.extensions.DataBindingExtensionsKt.setDownloadableImage(this.ivWallpaper, image);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Paints the root container using the drawable computed under the same 0x9 mask.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linearLayout, convertColorToDrawableBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundColor
        flag 1 (0x2L): image
        flag 2 (0x4L): imageBackgroundColor
        flag 3 (0x8L): null
    flag mapping end*/
}
