/*
 * Implements the home_single_fragment binding by tracking which bindable values changed in a bit
 * mask. On the next binding pass it pushes only the affected values to the views. The constructor
 * maps the layout's views into an 11-slot array and hands them to the parent class. It then marks
 * everything dirty, so the first pass applies the image and background colour. Setters set a flag
 * and request a rebind, and executeBindings reads and clears the flags under the object lock.
 */
package com.garbeno.abssstations.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.BR;
import com.garbeno.abssstations.R;

public class HomeSingleFragmentBindingImpl extends HomeSingleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 are absent because the root
        // and the wallpaper image are found by their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_separator, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.btnPlay, 5);
        sViewsWithIds.put(R.id.menuButtons, 6);
        sViewsWithIds.put(R.id.firstItem, 7);
        sViewsWithIds.put(R.id.secondItem, 8);
        sViewsWithIds.put(R.id.thirdItem, 9);
        sViewsWithIds.put(R.id.fourthItem, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeSingleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 covers slots 0 through 10; slot 0 is the root layout and slot 1 is the
        // wallpaper image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeSingleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observed observable fields, which matches onFieldChange never
        // reacting to anything.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Clears the binding tag that was used to locate this view, leaving the view's tag free
        // for other uses.
        this.ivWallpaper.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind call on the same view can return
        // it.
        setRootTag(root);
        // Marks every binding dirty, so the first pass sets the wallpaper image and the root
        // background even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full invalidate; executeBindings tests it alongside each
                // value's own bit.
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
        boolean variableSet = true;
        if (BR.image == variableId) {
            setImage((com.garbeno.abssstations.utils.DownloadableImage) variable);
        }
        else if (BR.imageBackgroundColor == variableId) {
            setImageBackgroundColor((java.lang.Integer) variable);
        }
        else if (BR.backgroundColor == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1, so the next pass reapplies the wallpaper image without touching the
     * background.
     */
    public void setImage(@Nullable com.garbeno.abssstations.utils.DownloadableImage Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    /**
     * Only stores the value: executeBindings never reads it, so no flag or rebind is needed.
     */
    public void setImageBackgroundColor(@Nullable java.lang.Integer ImageBackgroundColor) {
        this.mImageBackgroundColor = ImageBackgroundColor;
    }
    /**
     * Sets flag 0x4, which the 0xc mask in executeBindings picks up to repaint the root
     * background.
     */
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass
        // leaves its flag set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garbeno.abssstations.utils.DownloadableImage image = mImage;
        java.lang.Integer backgroundColor = mBackgroundColor;
        android.graphics.drawable.Drawable convertColorToDrawableBackgroundColor = null;

        // Mask 0xc means backgroundColor (0x4) or a full invalidate (0x8). The converter takes an
        // int, so a null backgroundColor is unboxed as 0, a clear background.
        if ((dirtyFlags & 0xcL) != 0) {
            // read androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor)
            convertColorToDrawableBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor));
        }
        // Mask 0x9 is image (0x1) or a full invalidate (0x8); for example, flags of 0x4 after only
        // setBackgroundColor skip this block.
        if ((dirtyFlags & 0x9L) != 0) {

            com.garbeno.abssstations.extensions.DataBindingExtensionsKt.setDownloadableImage(this.ivWallpaper, image);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The root background is set from the drawable computed above, which is still valid
            // because both blocks test the same 0xc mask.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, convertColorToDrawableBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): imageBackgroundColor
        flag 2 (0x4L): backgroundColor
        flag 3 (0x8L): null
    flag mapping end*/
}
