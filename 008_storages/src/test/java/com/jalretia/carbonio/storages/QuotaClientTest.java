/*
 * Runs the storage SDK's quota client over HTTP against this service. Reading an account without a
 * COS id gives the default limit, and the caller's quota read with a user token shows the same
 * used bytes. An unknown token surfaces as a PowerstoreHttpException carrying 401.
 */
package com.jalretia.carbonio.storages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalretia.filestore.powerstore.api.powerstore.SDKHttpClient;
import com.jalretia.filestore.powerstore.api.powerstore.quota.QuotaClient;
import com.jalretia.filestore.powerstore.exception.PowerstoreHttpException;
import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.RestAssured;
import java.math.BigInteger;
import org.junit.jupiter.api.Test;

/**
 * The storage SDK's quota client against this service's /quota routes.
 */
@QuarkusTest
@QuarkusTestResource(StandInServers.class)
class QuotaClientTest {

  @Test
  void readsAccountAndCallerQuota() throws Exception {
    try (SDKHttpClient http = SDKHttpClient.builder().build()) {
      QuotaClient client = QuotaClient.httpBuilder(http.getOkHttpClient())
          .withEndpoint(options -> options.withServer("127.0.0.1").withPort(RestAssured.port))
          .build();
      var account = client.getAccountQuota(QuotaResourceTest.ALICE, null);
      assertEquals(BigInteger.valueOf(QuotaResourceTest.DEFAULT_LIMIT), account.getLimit());
      var myself = client.getMyselfQuota(StandInServers.token("alice@example.com", "alicepass"));
      assertEquals(account.getUsed(), myself.getUsed());
      assertEquals(401, assertThrows(PowerstoreHttpException.class, () -> client.getMyselfQuota("unknown")).getCode());
    }
  }
}
