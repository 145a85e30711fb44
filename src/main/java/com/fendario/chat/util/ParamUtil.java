/*
 * Turns a string-to-string map into one JSON object text with Gson; a null map gives the text
 * null.
 */
package com.fendario.chat.util;

import com.google.gson.Gson;

import java.util.Map;

public class ParamUtil {
    public static String getParam(Map<String, String> map) {
        return new Gson().toJson(map);
    }
}
