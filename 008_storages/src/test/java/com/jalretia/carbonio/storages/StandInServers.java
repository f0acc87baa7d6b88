/*
 * Quarkus calls start before the test application boots and applies the returned map as config
 * overrides, then calls stop after the tests. The static fields let tests reach the running
 * servers and restart the mailbox. token reads the mailbox port, so it works only after start has
 * run.
 */
package com.jalretia.carbonio.storages;

import com.jalretia.stubs.ConsulServer;
import com.jalretia.stubs.MailboxServer;
import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;
import io.restassured.RestAssured;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Starts the mailbox and Consul stand-ins on free ports and points the service at them.
 */
public class StandInServers implements QuarkusTestResourceLifecycleManager {

  /**
   * The relative paths resolve against the working directory, so the tests must run from the
   * module folder for ../stubs to be found.
   */
  static final File ACCOUNTS = new File("../stubs/data/mailbox-accounts.json");
  static MailboxServer mailbox;
  static ConsulServer consul;

  @Override
  public Map<String, String> start() {
    try {
      mailbox = new MailboxServer(0, 0, ACCOUNTS);
      consul = new ConsulServer(0, new File("../stubs/data/consul-kv.json"));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return Map.of(
        "mailbox.endpoint", "http://127.0.0.1:" + mailbox.port(),
        "mailbox.admin.endpoint", "http://127.0.0.1:" + mailbox.adminPort(),
        "consul.url", "http://127.0.0.1:" + consul.port());
  }

  @Override
  public void stop() {
    mailbox.stop();
    consul.stop();
  }

  /**
   * Signs in at the mailbox stand-in and returns the account's token.
   */
  static String token(String name, String password) {
    return RestAssured.given()
        .body(Map.of("name", name, "password", password))
        .contentType("application/json")
        .post("http://127.0.0.1:" + mailbox.port() + "/service/soap/AuthRequest")
        .then().statusCode(200)
        .extract().path("authToken");
  }
}
