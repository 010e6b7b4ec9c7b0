/*
 * Component contract through which Hilt_MainActivity injects a MainActivity.
 */
package com.garbeno.abssstations.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
