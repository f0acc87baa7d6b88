/*
 * Guice provider that builds the user management client on every get call, using a fixed address.
 */
package com.jalretia.carbonio.tasks.config.providers;

import com.google.inject.Provider;
import com.jalretia.carbonio.usermanagement.UserManagementClient;

public class UserManagementClientProvider implements Provider<UserManagementClient> {

  @Override
  public UserManagementClient get() {
    // Scheme, host and port are hardcoded here, not read from configuration.
    return UserManagementClient.atURL("http", "127.78.0.16", 20001);
  }
}
