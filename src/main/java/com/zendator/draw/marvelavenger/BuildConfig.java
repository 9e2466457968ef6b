package com.zendator.draw.marvelavenger;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
