/*
 * Implements the mini player binding with a dirty-flag bitmask: setMedia sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings reads and clears the mask under the object lock. If
 * either bit was set, it reads loading, title, subtitle and idle from the media state and pushes
 * them into the play/stop button, the progress bar and the two text views. The constructor maps
 * the inflated views into an eight-slot array and invalidates everything, so the first pass always
 * runs.
 */
package com.garbeno.abssstations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garbeno.abssstations.BR;
import com.garbeno.abssstations.R;
import com.garbeno.abssstations.extensions.DataBindingExtensionsKt;
import com.garbeno.abssstations.media.VideoAudioState;
import com.garbeno.abssstations.view.vu.VuMeterView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class MiniPlayerAudioBindingImpl extends MiniPlayerAudioBinding {

    /**
     * This layout includes no other layouts, so there is no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the logo, VU meter and stop button to slots 5, 6 and 7 of the bindings
     * array; slots 0 to 4 hold the views that carry expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.vuContainer, 6);
        sViewsWithIds.put(R.id.buttonStop, 7);
    }
    /**
     * All bits start set. The constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;


    public MiniPlayerAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills an eight-slot array from the roots. The first root becomes the
        // binding's root view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private MiniPlayerAudioBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (ImageButton) bindings[3]
            , (MaterialButton) bindings[7]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (LinearProgressIndicator) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (VuMeterView) bindings[6]
            );
        // Only the five views in slots 0 to 4 have their tags reset to null after mapping.
        this.buttonPlayStop.setTag(null);
        this.miniPlayer.setTag(null);
        this.progress.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Ties this binding to the root views, so it can be found again from them.
        setRootTag(roots);
        // The first pass runs with media null, so idle and loading are false: the button shows
        // stop_control, the progress bar is hidden and both texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 test in executeBindings, so the next pass rewrites all
                // four views even if media has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 from invalidateAll, counts as pending work.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.media is the same property id that setMedia reports through notifyPropertyChanged; any
        // other id returns false.
        if (BR.media == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for
            // BR.media.
            setMedia((VideoAudioState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedia(@Nullable VideoAudioState Media) {
        // The field is written before the flag and the notification, so a listener that reads
        // getMedia sees the new value.
        this.mMedia = Media;
        synchronized(this) {
            // Setting the bit under the same lock that executeBindings uses to read and clear the
            // mask means a concurrent set is either picked up by the running pass or left for the
            // next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.media);
        // Schedules a pass instead of binding at once, so the views only reflect the new media
        // after pending bindings execute.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a VideoAudioState do not reach
        // the views; the UI only updates when setMedia is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the mask and clears it in one locked step, so bits set after this
            // point schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoAudioState media = mMedia;
        boolean mediaIsLoading = false;
        String mediaSubtitle = null;
        String mediaTitle = null;
        boolean mediaIsIdle = false;
        int buttonPlayStopImageResourceInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With null media the defaults stay in place: not loading, not idle, null title and
            // subtitle.
            if (media != null) {
                mediaIsLoading = media.isLoading();
                mediaSubtitle = media.subtitle();
                mediaTitle = media.title();
                mediaIsIdle = media.isIdle();
            }
            if (mediaIsIdle) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // Idle shows the play control, otherwise the stop control
            buttonPlayStopImageResourceInt = mediaIsIdle ? R.drawable.play_control : R.drawable.stop_control;
        }
        // This is the same 0x3 test, so the view setters run only when the values above were
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
                DataBindingExtensionsKt.setImageViewResource(this.buttonPlayStop, buttonPlayStopImageResourceInt);
                // The progress indicator is shown only while the media is loading.
                DataBindingExtensionsKt.setIsVisible(this.progress, mediaIsLoading);
                TextViewBindingAdapter.setText(this.subtitle, mediaSubtitle);
                TextViewBindingAdapter.setText(this.title, mediaTitle);
        }
    }


}
