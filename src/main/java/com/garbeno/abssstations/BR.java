/*
 * Consecutive int keys, 0 through 12, naming the properties that layouts bind to; _all, which is
 * 0, is the data binding library's id for a change to every property.
 */
package com.garbeno.abssstations;

/**
 * A class containing data binding keys.
 */
public class BR {
  public static final int _all = 0;

  public static final int backgroundColor = 1;

  public static final int error = 2;

  public static final int handler = 3;

  public static final int image = 4;

  public static final int imageBackgroundColor = 5;

  public static final int media = 6;

  public static final int navListener = 7;

  public static final int position = 8;

  public static final int presenter = 9;

  public static final int text = 10;

  public static final int topBarListener = 11;

  public static final int viewModel = 12;
}
