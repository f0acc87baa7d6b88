/*
 * Probes the admin mailbox readiness endpoint over HTTP and reports the result as a required
 * dependency whose live and ready flags both come from that one probe. The constructor appends the
 * readiness path to the configured base endpoint once. Each call to check builds a fresh GET
 * request, sends it synchronously through the injected client, and treats only status 200 as
 * healthy.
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
public class AdminMailboxHealthDependency implements HealthDependency {

  private final String mailboxHealthEndpoint;
  private final HttpClient httpsClient;

  @Inject
  public AdminMailboxHealthDependency(
      @ConfigProperty(name = "mailbox.admin.endpoint") String mailboxHealthEndpoint,
      HttpClient httpsClient
  ) {
    this.mailboxHealthEndpoint = mailboxHealthEndpoint + "/service/health/ready";
    this.httpsClient = httpsClient;
  }

  @Override
  public ServiceHealth check() {
    var healthy = isMailboxHealthy();
    return new ServiceHealth()
        .setName("AdminMailbox")
        .setLive(healthy)
        .setReady(healthy)
        .setType(DependencyType.REQUIRED);
  }

  private boolean isMailboxHealthy() {
    try{
      var healthCheckReq = buildHealthCheckReq(mailboxHealthEndpoint);

      var healthCheckRes = httpsClient.send(healthCheckReq, HttpResponse.BodyHandlers.ofString());

      return healthCheckRes.statusCode() == 200;
    } catch ( IOException | InterruptedException e ){
      // Network failures and interruption during the send are reported as unhealthy rather than
      // reaching check.
      return false;
    }
  }

  private static HttpRequest buildHealthCheckReq(String endpoint) {
    return HttpRequest.newBuilder().uri(URI.create(endpoint)).GET().build();
  }
}
