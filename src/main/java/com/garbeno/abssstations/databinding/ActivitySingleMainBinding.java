package com.garbeno.abssstations.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for activity_single_main, a layout with no views to bind.
 */
public abstract class ActivitySingleMainBinding extends ViewDataBinding {
  protected ActivitySingleMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
