/*
 * Builds the user-data URL from the chat.server system property, which is read once when the class
 * is initialized, or from a local port 8080 server by default.
 */
package com.fendario.chat.constant;

public class ChatApi {
    public static final String GET_USER_DATA = System.getProperty("chat.server", "http://localhost:8080/") + "app/getUserData";
}
