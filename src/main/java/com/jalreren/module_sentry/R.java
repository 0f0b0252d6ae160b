package com.jalreren.module_sentry;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int sentry_dns_url=0x7f1103f6;
  }
}
