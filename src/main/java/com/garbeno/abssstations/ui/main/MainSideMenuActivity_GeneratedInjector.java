/*
 * Component contract through which Hilt_MainSideMenuActivity injects a MainSideMenuActivity.
 */
package com.garbeno.abssstations.ui.main;

public interface MainSideMenuActivity_GeneratedInjector {
  void injectMainSideMenuActivity(MainSideMenuActivity mainSideMenuActivity);
}
