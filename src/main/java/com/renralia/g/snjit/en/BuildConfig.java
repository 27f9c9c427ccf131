package com.renralia.g.snjit.en;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
