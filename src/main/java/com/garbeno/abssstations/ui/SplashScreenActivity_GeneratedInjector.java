/*
 * Declares the hook through which a SplashScreenActivity receives its injected fields.
 */
package com.garbeno.abssstations.ui;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
