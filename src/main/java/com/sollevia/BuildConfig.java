package com.sollevia;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
