package com.bradefen;

/**
 * Ids of the bindable variables: 0 is every property of an observable, 9 the screen's view model,
 * which some screens pass as vm or model.
 */
public class BR {
  public static final int _all = 0;

  public static final int title = 8;

  public static final int viewModel = 9;

  public static final int vm = 9;

  public static final int model = 9;
}
