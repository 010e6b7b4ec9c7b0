/*
 * Declares an empty public class with no fields or methods.
 */
package com.garbeno.abssstations;

public class DataBindingTriggerClass {
}
