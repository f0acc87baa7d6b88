/*
 * Reports the mailbox database as a required dependency, healthy when a connection can be acquired
 * from the jOOQ connection provider and passes validation.
 */
package com.jalretia.carbonio.storages.app.health;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.jooq.DSLContext;

@ApplicationScoped
public class MailboxDBHealthDependency implements HealthDependency {

  private final DSLContext dslContext;

  @Inject
  public MailboxDBHealthDependency(DSLContext dslContext) {
    this.dslContext = dslContext;
  }

  @Override
  public ServiceHealth check() {
    var healthy = isMailboxDBHealthy();
    return new ServiceHealth()
        .setName("MailboxDB")
        .setLive(healthy)
        .setReady(healthy)
        .setType(DependencyType.REQUIRED);
  }

  private boolean isMailboxDBHealthy() {
    try (var connection = dslContext.configuration().connectionProvider().acquire()) {
      // Passing 0 to isValid means no timeout is applied. Try-with-resources closes the acquired
      // connection after the test.
      return connection != null && connection.isValid(0);
    } catch ( Exception e ) {
      // Any exception, including failure to acquire a connection, is reported as unhealthy.
      return false;
    }
  }
}
