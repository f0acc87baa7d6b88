/*
 * Holds fixed network and logging settings as static constants that are read directly, without
 * creating an instance.
 */
package com.jalretia.carbonio.message.dispatcher.auth.config;

public class Constant {
    public static final String SERVER_HOST = "127.78.0.23";
    public static final int SERVER_PORT = 10000;
    public static final int USER_MANAGEMENT_PORT = 20000;
    public static final String LOGGER_CONFIG_PATH = "/etc/carbonio/message-dispatcher/logback.xml";
}
