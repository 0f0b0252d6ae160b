package com.jalreren.twilio_voip;

/**
 * Each name maps to a distinct integer key; _all, at 0, stands for every bindable property at
 * once.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int callback = 2;

  public static final int conversation = 3;

  public static final int data = 4;

  public static final int dto = 5;

  public static final int emr = 6;

  public static final int listener = 7;

  public static final int message = 8;

  public static final int misc = 9;

  public static final int path = 10;

  public static final int respective = 11;

  public static final int scrollListener = 12;

  public static final int slotadapter = 13;

  public static final int state = 14;

  public static final int sub = 15;

  public static final int tip = 16;
}
