/*
 * Binds home_fragment: the background colour fills the root, while the image background colour and
 * the image go to the wallpaper. The web view and progress bar are only looked up. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits, then redoes only the view updates whose mask meets them. Bit 0x8 marks a full
 * rebind and is part of every mask, so invalidateAll refreshes all three updates.
 */
package com.garbeno.abssstations.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.BR;
import com.garbeno.abssstations.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (the root) and slot 1 (the wallpaper) are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        // Found by id: the web view in slot 2 and the progress bar in slot 3.
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, wallpaper, web view and progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is needed, since each mask in executeBindings includes
                // it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Non-zero means a setter or invalidateAll has run since the last pass cleared the
                // bits.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a value of the wrong type for a
        // known id throws ClassCastException.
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
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            // Bit 0x1 reaches only the root background, through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }
    public void setImage(@Nullable com.garbeno.abssstations.utils.DownloadableImage Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x2 reaches only the wallpaper image, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    public void setImageBackgroundColor(@Nullable java.lang.Integer ImageBackgroundColor) {
        this.mImageBackgroundColor = ImageBackgroundColor;
        synchronized(this) {
            // Bit 0x4 reaches only the wallpaper background, through mask 0xc.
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
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter called during this
            // pass sets its bit again and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer backgroundColor = mBackgroundColor;
        com.garbeno.abssstations.utils.DownloadableImage image = mImage;
        java.lang.Integer imageBackgroundColor = mImageBackgroundColor;
        android.graphics.drawable.Drawable convertColorToDrawableImageBackgroundColor = null;
        android.graphics.drawable.Drawable convertColorToDrawableBackgroundColor = null;

        // 0xc is the image-background bit plus the full-rebind bit. safeUnbox turns a null colour
        // into 0, which gives a fully transparent ColorDrawable. For example, after only
        // setImageBackgroundColor(null) the bits are 0x4, so only this conversion and the
        // wallpaper background update run.
        if ((dirtyFlags & 0xcL) != 0) {
            // read androidx.databinding.adapters.Converters.convertColorToDrawable(imageBackgroundColor)
            convertColorToDrawableImageBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(imageBackgroundColor));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // read androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor)
            convertColorToDrawableBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor));
        }
        // Example: calling setImage and then setBackgroundColor before a pass leaves 0x3. 0x3 &
        // 0x9 is 0x1, so the root background is set. 0x3 & 0xc is 0, so the wallpaper background
        // is skipped. 0x3 & 0xa is 0x2, so the image is applied.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, convertColorToDrawableBackgroundColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, convertColorToDrawableImageBackgroundColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The image is passed on as is, null included; what the wallpaper shows for it is up
            // to setDownloadableImage.
            com.garbeno.abssstations.extensions.DataBindingExtensionsKt.setDownloadableImage(this.mboundView1, image);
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
