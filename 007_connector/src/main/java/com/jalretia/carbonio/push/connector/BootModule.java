/*
 * Guice module that adds RESTEasy request-scope bindings and then installs the core module around
 * a new configuration.
 */
package com.jalretia.carbonio.push.connector;

import com.jalretia.carbonio.push.connector.config.CoreModule;
import com.jalretia.carbonio.push.connector.config.PushConnectorConfig;

import dev.resteasy.guice.ext.RequestScopeModule;

public class BootModule extends RequestScopeModule {

  @Override
  protected void configure() {
    super.configure();
    // Building the config here runs its full loading, including Consul lookups, while the injector
    // is created.
    install(new CoreModule(new PushConnectorConfig()));

  }
}
