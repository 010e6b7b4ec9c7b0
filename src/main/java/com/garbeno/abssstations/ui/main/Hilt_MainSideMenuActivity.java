/*
 * Hilt base for MainSideMenuActivity, built on the drawer activity. The constructor registers a
 * context-available listener that calls inject. inject fetches the generated component and has it
 * inject this instance as a MainSideMenuActivity, but only the first time, guarded by the injected
 * flag.
 */
package com.garbeno.abssstations.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainSideMenuActivity extends DrawerActivity {
  private boolean injected = false;

  Hilt_MainSideMenuActivity() {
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
      ((MainSideMenuActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMainSideMenuActivity(UnsafeCasts.<MainSideMenuActivity>unsafeCast(this));
    }
  }
}
