package com.cyriro.utils;

import java.util.UUID;

/**
 * Tags that mark network requests, so a page can find and cancel its own.
 */
public class TagUtils {

    /** A new tag, different on every call. */
    public static String generateTag() {
        return UUID.randomUUID().toString();
    }
}
