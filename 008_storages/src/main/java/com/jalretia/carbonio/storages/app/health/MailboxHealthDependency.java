/*
 * Probes the mailbox service's readiness endpoint with a synchronous GET and reports a required
 * dependency. Both its live and ready flags reflect whether the response status was exactly 200.
 * The endpoint is built once in the constructor by appending the readiness path to the configured
 * base.
 */
package com.jalretia.carbonio.storages.app.health;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.eclipse.microprofile.config.inject.ConfigProperty;

@ApplicationScoped
public class MailboxHealthDependency implements HealthDependency {

  private final String mailboxHealthEndpoint;
  private final HttpClient httpClient;

  @Inject
  public MailboxHealthDependency(
      @ConfigProperty(name = "mailbox.endpoint") String mailboxHealthEndpoint,
      HttpClient httpClient
  ) {
    this.mailboxHealthEndpoint = mailboxHealthEndpoint + "/service/health/ready";
    this.httpClient = httpClient;
  }

  @Override
  public ServiceHealth check() {
    var healthy = isMailboxHealthy();
    return new ServiceHealth()
        .setName("Mailbox")
        .setLive(healthy)
        .setReady(healthy)
        .setType(DependencyType.REQUIRED);
  }

  private boolean isMailboxHealthy() {
    var healthCheckReq = buildHealthCheckReq(mailboxHealthEndpoint);

    try {
      var healthCheckRes = httpClient.send(healthCheckReq, HttpResponse.BodyHandlers.ofString());
      return healthCheckRes.statusCode() == 200;
    } catch ( IOException e ) {
      // Connection or other I/O failures are reported as unhealthy.
      return false;
    } catch ( InterruptedException e ) {
      // Restores the interrupt flag so code further up the stack can still see that the thread was
      // interrupted.
      Thread.currentThread().interrupt();
      return false;
    }
  }

  private static HttpRequest buildHealthCheckReq(String endpoint) {
    return HttpRequest.newBuilder().uri(URI.create(endpoint)).GET().build();
  }
}
