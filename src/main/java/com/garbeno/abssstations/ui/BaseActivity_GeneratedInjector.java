/*
 * Declares the hook through which a BaseActivity receives its injected fields.
 */
package com.garbeno.abssstations.ui;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
