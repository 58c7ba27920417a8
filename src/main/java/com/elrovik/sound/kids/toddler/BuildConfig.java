package com.elrovik.sound.kids.toddler;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.elrovik.sound.kids.toddler";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 18;
    public static final String VERSION_NAME = "4.2";
}
