package com.telnovo.hebe.dangle;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
