package com.zalroria.coffeevendor;

/**
 * A utility class that is used to map a variable name in XML to an integer so that you can
 * reference them in a type-safe fashion from code. If you are using data binding with a library
 * module, it might re-number these constants and you should always use symbolic names for these
 * variables.
 * <p>
 * The constants values are not necessarily stable so they might be changed if the set of variables
 * or their names change.
 */
public class BR {
  /**
   * These ids must match InnerBrLookup in DataBinderMapperImpl, which maps them back to these
   * names.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int viewModel = 2;
}
