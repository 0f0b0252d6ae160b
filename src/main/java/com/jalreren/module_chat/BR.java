package com.jalreren.module_chat;

/**
 * _all is 0; the variables of this module's layouts follow from 1 in alphabetical order.
 * DataBinderMapperImpl.InnerBrLookup uses the same numbers.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int data = 2;

  public static final int listener = 3;

  public static final int scrollListener = 4;
}
