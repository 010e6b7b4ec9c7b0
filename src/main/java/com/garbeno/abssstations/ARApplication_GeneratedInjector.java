/*
 * Declares the one method through which an ARApplication instance has its injected fields filled.
 */
package com.garbeno.abssstations;

public interface ARApplication_GeneratedInjector {
  void injectARApplication(ARApplication ARApplication);
}
