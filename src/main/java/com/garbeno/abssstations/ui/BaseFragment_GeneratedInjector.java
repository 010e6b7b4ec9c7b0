/*
 * Declares the hook through which a BaseFragment receives its injected fields.
 */
package com.garbeno.abssstations.ui;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
