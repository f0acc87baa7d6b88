/*
 * Runs the service under Quarkus with the servers StandInServers starts, and checks its HTTP
 * endpoints. One test stops the mailbox server, expects /health/live and /health/ready to turn
 * from 200 to 500, and expects ready to return to 200 after a restart. The other test checks that
 * metrics and the OpenAPI document answer.
 */
package com.jalretia.carbonio.storages;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItems;

import com.jalretia.stubs.MailboxServer;
import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
@QuarkusTestResource(StandInServers.class)
class HealthResourceTest {

  @Test
  void readyFailsWhileTheMailboxIsDown() throws Exception {
    given().get("/health").then().statusCode(200)
        .body("dependencies.name", hasItems("Mailbox", "AdminMailbox", "MailboxDB"));
    given().get("/health/live").then().statusCode(200);
    given().get("/health/ready").then().statusCode(200);

    // The ports are read before stopping, so the new server listens where the service already
    // expects the mailbox.
    int port = StandInServers.mailbox.port();
    int adminPort = StandInServers.mailbox.adminPort();
    StandInServers.mailbox.stop();
    try {
      given().get("/health/ready").then().statusCode(500);
      given().get("/health/live").then().statusCode(500);
    } finally {
      // Restarting in finally brings the shared mailbox server back even when one of the 500
      // checks fails.
      StandInServers.mailbox = new MailboxServer(port, adminPort, StandInServers.ACCOUNTS);
    }
    given().get("/health/ready").then().statusCode(200);
  }

  @Test
  void metricsAndOpenApiAnswer() {
    given().get("/metrics").then().statusCode(200).body(containsString("# TYPE"));
    given().get("/q/openapi").then().statusCode(200).body(containsString("/blob/upload/{type}/{id}/{version}"));
  }
}
