package com.veldarix.voicescreenlock.twitter.utils;

public class Constant {
    /** The extension of the photos a tweet download writes (TW_<n><millis>.jpg). */
    public static final String IMAGE_FILE_EXTENSION = ".jpg";
}
