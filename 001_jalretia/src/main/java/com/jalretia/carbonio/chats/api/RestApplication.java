/*
 * JAX-RS application at the root path; it names no classes, so the container discovers resources
 * itself.
 */
package com.jalretia.carbonio.chats.api;

import jakarta.ws.rs.ApplicationPath;
import jakarta.ws.rs.core.Application;

@ApplicationPath( "" )
public class RestApplication extends Application {
}
