/*
 * Hilt base for MainActivity that runs field injection once. The constructor registers a listener,
 * and when the activity's context becomes available, inject asks the generated component to inject
 * this instance as a MainActivity. The injected flag turns any later inject call into a no-op.
 */
package com.garbeno.abssstations.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends BottomNavActivity {
  private boolean injected = false;

  Hilt_MainActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
