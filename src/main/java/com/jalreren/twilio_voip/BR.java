package com.jalreren.twilio_voip;

/**
 * _all, which stands for every variable: this module's layouts declare none.
 * DataBinderMapperImpl.InnerBrLookup uses the same number.
 */
public class BR {
  public static final int _all = 0;
}
