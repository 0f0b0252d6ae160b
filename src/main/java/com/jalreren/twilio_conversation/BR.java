package com.jalreren.twilio_conversation;

/**
 * _all is 0; the variables of this module's layouts follow from 1 in alphabetical order.
 * DataBinderMapperImpl.InnerBrLookup uses the same numbers.
 */
public class BR {
  public static final int _all = 0;

  public static final int conversation = 1;

  public static final int message = 2;
}
