/*
 * Stand-in for MobTools' Hashon (com.mob.tools.utils), which Maven Central does not serve: turns a
 * map (with nested maps and lists) into a JSON string, here through org.json.
 */
package com.mob.tools.utils;

import org.json.JSONObject;

import java.util.HashMap;

public class Hashon {

    public String fromHashMap(HashMap<String, Object> map) {
        if (map == null) {
            return null;
        }
        return new JSONObject(map).toString();
    }
}
