/*
 * Roots the JAX-RS application at an empty path, so resource paths such as /tokens sit directly
 * under the deployment root.
 */
package com.jalretia.carbonio.notification.push.api;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

@ApplicationPath("")
public class RestApplication extends Application {
}
