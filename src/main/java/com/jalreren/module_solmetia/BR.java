package com.jalreren.module_solmetia;

/**
 * _all is 0; the variables of this module's layouts follow from 1 in alphabetical order.
 * DataBinderMapperImpl.InnerBrLookup uses the same numbers.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int scrollListener = 2;
}
