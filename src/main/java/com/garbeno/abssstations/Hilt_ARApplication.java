/*
 * Builds the app-wide dependency component and injects the application from it at startup. The
 * component manager holds a supplier that builds the component with this application as its
 * context, generatedComponent hands the component out through that manager, and onCreate runs the
 * injection before the platform's onCreate.
 */
package com.garbeno.abssstations;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of ARApplication. It owns the singleton component and injects the application in onCreate,
 * before ARApplication's own onCreate body runs.
 */
public abstract class Hilt_ARApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards injection so it runs at most once per instance.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Runs when the manager needs the component; the application itself becomes the context that
      // the component's bindings see.
      return DaggerARApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ARApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting first means injected fields are already set when the platform's onCreate, and
    // anything it triggers, runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call, even one reached during injection,
      // does nothing.
      injected = true;
      ((ARApplication_GeneratedInjector) generatedComponent()).injectARApplication(UnsafeCasts.<ARApplication>unsafeCast(this));
    }
  }
}
