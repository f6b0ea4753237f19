/*
 * Stand-in for MMKV (com.tencent:mmkv). Maven Central serves MMKV, but its store lives in a native
 * library (libmmkv.so) that does not load on the JVM under Robolectric. This class keeps each
 * store in memory for the life of the process, one instance per id, with the members the app
 * calls (MyApplication, MmkvUtil, MainActivity, IntegralActivity, RegisterModel).
 */
package com.tencent.mmkv;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    // id -> store, shared by every caller of the same id
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final Map<String, Object> values = new HashMap<>();

    private MMKV() {
    }

    /**
     * Nothing to load: the stores live in memory. Answers the folder the files would be in.
     */
    public static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    /**
     * Works here without initialize being called first, unlike MMKV, which throws
     * IllegalStateException until initialize has run.
     */
    public static MMKV mmkvWithID(String mmapID) {
        synchronized (INSTANCES) {
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV();
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    public synchronized boolean encode(String key, String value) {
        // A null value removes the key, so decodeString then answers null again.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    public synchronized boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    public synchronized String decodeString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
    }
}
