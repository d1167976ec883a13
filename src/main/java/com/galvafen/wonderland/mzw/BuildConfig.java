package com.galvafen.wonderland.mzw;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
