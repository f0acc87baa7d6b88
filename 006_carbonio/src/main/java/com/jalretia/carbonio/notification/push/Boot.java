/*
 * Starts the HTTP service. It reads host and port from the configuration's properties, falls back
 * to defaults, and sends every path through RESTEasy's dispatcher servlet. The injected Guice
 * listener is registered on the servlet context so RESTEasy takes its resources and providers from
 * the injector. boot does not return until the server stops.
 */
package com.jalretia.carbonio.notification.push;

import com.google.inject.Inject;
import com.jalretia.carbonio.notification.push.config.NotificationPushConfig;
import java.net.InetSocketAddress;
import java.util.Properties;
import org.eclipse.jetty.ee8.servlet.ServletContextHandler;
import org.eclipse.jetty.ee8.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.jboss.resteasy.plugins.guice.GuiceResteasyBootstrapServletContextListener;
import org.jboss.resteasy.plugins.server.servlet.HttpServletDispatcher;

public class Boot {

  private final GuiceResteasyBootstrapServletContextListener resteasyListener;
  private final NotificationPushConfig config;

  @Inject
  public Boot(
      final GuiceResteasyBootstrapServletContextListener resteasyListener,
      NotificationPushConfig config
  ) {
    this.resteasyListener = resteasyListener;
    this.config = config;
  }

  public void boot() throws Exception {
    final Properties prop = config.getProperties();
    // A non-numeric service.port throws NumberFormatException before anything starts.
    final Server server = new Server(new InetSocketAddress(
        prop.getProperty("service.host", "127.78.0.27"),
        Integer.parseInt(prop.getProperty("service.port", "20000")))
    );
    // SESSIONS turns on HTTP session support for the context.
    final ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
    context.addEventListener(resteasyListener);
    context.addServlet(new ServletHolder(HttpServletDispatcher.class), "/*");
    server.setHandler(context);
    // start returns once the server listens; join then blocks the calling thread, which is why the
    // service test runs boot on a thread of its own.
    server.start();
    server.join();
  }
}
