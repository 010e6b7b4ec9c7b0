package com.garbeno.abssstations.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_test_video, a layout with no views to bind.
 */
public abstract class ActivityTestVideoBinding extends ViewDataBinding {
  protected ActivityTestVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
