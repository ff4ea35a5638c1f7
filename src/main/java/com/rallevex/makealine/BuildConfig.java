package com.rallevex.makealine;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
