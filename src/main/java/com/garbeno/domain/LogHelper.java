/*
 * Builds short Android log tags with a fixed prefix and forwards info, warning and error messages
 * to android.util.Log, joining the varargs parts into one message string through getMessage.
 */
package com.garbeno.domain;

import android.util.Log;

public class LogHelper {

    /**
     * Tags from makeLogTag never exceed this length, and the prefix counts against it.
     */
    private static final int MAX_LOG_TAG_LENGTH = 23;

    private static final String LOG_PREFIX = "ar_";
    private static final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();

    public static String makeLogTag(String name) {
        // Names longer than 20 characters (23 minus the 3-character prefix) are cut to 19, so a
        // 25-character name gives a 22-character tag; shorter names are kept whole, giving at most
        // 23.
        if (name.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
            return LOG_PREFIX + name.substring(0, MAX_LOG_TAG_LENGTH - 1 - LOG_PREFIX_LENGTH);
        }

        return LOG_PREFIX + name;
    }

    @SuppressWarnings("rawtypes")
    public static String makeLogTag(Class cls) {
        return makeLogTag(cls.getSimpleName());
    }

    public static void v(String tag, Object... objects) {
    }

    public static void d(String tag, Object... objects) {
    }

    public static void i(String tag, Object... objects) {
        Log.i(tag, getMessage(objects));
    }

    public static void w(String tag, Object... objects) {
        Log.w(tag, getMessage(objects));
    }

    public static void e(String tag, Object... objects) {
        Log.e(tag, getMessage(objects));
    }

    private static String getMessage(Object... objects) {
        // A single argument is returned through String.valueOf. Otherwise the parts are joined
        // with no separator; nulls print as "null" either way, and a null or empty array gives an
        // empty string.
        if (objects != null && objects.length == 1) {
            return String.valueOf(objects[0]);
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (objects != null) {
            for (Object object : objects) {
                stringBuilder.append(object);
            }
        }
        return stringBuilder.toString();
    }
}
