/*
 * Starts an embedded Jetty server on the host and port taken from the loaded configuration
 * properties. A single servlet context routes every path to the RESTEasy dispatcher, and the
 * Guice-backed RESTEasy listener is registered on it. The call to boot blocks until the server
 * stops.
 */
package com.jalretia.carbonio.push.connector;

import com.google.inject.Inject;
import com.jalretia.carbonio.push.connector.config.PushConnectorConfig;

import dev.resteasy.guice.GuiceResteasyBootstrapServletContextListener;

import java.net.InetSocketAddress;
import java.util.Properties;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.jboss.resteasy.plugins.server.servlet.HttpServletDispatcher;

public class Boot {

  private final GuiceResteasyBootstrapServletContextListener resteasyListener;
  private final PushConnectorConfig config;

  @Inject
  public Boot(
      final GuiceResteasyBootstrapServletContextListener resteasyListener,
      PushConnectorConfig config
  ) {
    this.resteasyListener = resteasyListener;
    this.config = config;
  }

  public void boot() throws Exception {
    final Properties prop = config.getProperties();
    // Integer.parseInt throws NumberFormatException if service.port is not numeric, and the server
    // is then never created.
    final Server server = new Server(new InetSocketAddress(
        prop.getProperty("service.host", "127.78.0.27"),
        Integer.parseInt(prop.getProperty("service.port", "10000")))
    );

    final ContextHandlerCollection handlers = new ContextHandlerCollection();

    final ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);

    // The listener builds the RESTEasy deployment when the context initializes, and the dispatcher
    // servlet reads that deployment from the servlet context.
    context.addEventListener(resteasyListener);
    context.addServlet(new ServletHolder(HttpServletDispatcher.class), "/*");

    handlers.addHandler(context);
    server.setHandler(handlers);
    server.start();
    // Joining keeps the calling main thread blocked for the whole life of the server.
    server.join();
  }

}
