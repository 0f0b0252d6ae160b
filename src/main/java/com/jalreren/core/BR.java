package com.jalreren.core;

/**
 * Property ids used in binding notifications: _all is 0, and the rest run from 1 in alphabetical
 * order of their names, numbered as com.jalreren.DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int conversation = 2;

  public static final int data = 3;

  public static final int listener = 4;

  public static final int message = 5;

  public static final int scrollListener = 6;
}
