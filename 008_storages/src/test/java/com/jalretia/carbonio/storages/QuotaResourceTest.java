package com.jalretia.carbonio.storages;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.nullValue;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.specification.RequestSpecification;
import java.util.List;
import java.util.UUID;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

@QuarkusTest
@QuarkusTestResource(StandInServers.class)
class QuotaResourceTest {

  /**
   * ALICE and DEFAULT_LIMIT are also used by QuotaClientTest; DEFAULT_LIMIT is the limit expected
   * when neither the account nor the COS has one set.
   */
  static final String ALICE = "a0000000-0000-4000-8000-000000000002";
  static final String COS = "c0000000-0000-4000-8000-000000000002";
  static final int DEFAULT_LIMIT = 1073741824;

  static RequestSpecification admin() {
    return given().cookie("ZM_ADMIN_AUTH_TOKEN", StandInServers.token("admin@example.com", "adminpass"));
  }

  /**
   * The limit goes as a JSON string; a string that is not a number, such as "ten", is answered
   * with 400.
   */
  static void setLimit(String path, String limit) {
    admin().contentType("application/json").body("{\"limit\":\"" + limit + "\"}")
        .put("/admin/quota/config/" + path).then().statusCode(204);
  }

  /**
   * Deleting answers 204 even when no limit was set, since this also runs after tests that set
   * none.
   */
  @AfterEach
  void unsetLimits() {
    admin().delete("/admin/quota/config/accounts/" + ALICE).then().statusCode(204);
    admin().delete("/admin/quota/config/cos/" + COS).then().statusCode(204);
  }

  @Test
  void usedSpaceIsTheSumOfUploadedFiles() {
    String token = StandInServers.token("alice@example.com", "alicepass");
    // Used space is read first and not assumed to be zero, because the account's stored blobs
    // outlive each test.
    int used = given().get("/quota/accounts/" + ALICE).then().statusCode(200).extract().path("used");
    BlobResourceTest.upload(token, "12345").post("/blob/upload/files/" + UUID.randomUUID() + "/1").then().statusCode(200);
    // "12345" is 5 bytes, so used must be the baseline plus 5 while the limit stays at the
    // default.
    given().get("/quota/accounts/" + ALICE).then().body("used", equalTo(used + 5)).body("limit", equalTo(DEFAULT_LIMIT));
    given().cookie("ZM_AUTH_TOKEN", token).get("/quota/myself").then().statusCode(200).body("used", equalTo(used + 5));
    // Without the user cookie the caller route answers 401.
    given().get("/quota/myself").then().statusCode(401);
  }

  /**
   * Trace: with no limits every view gives the default; a COS limit of 5000 shows on the admin
   * account route, but on the public route only when cosId is passed; an account limit of 7000
   * wins over it; deleting the account limit falls back to 5000, and deleting the COS limit falls
   * back to the default.
   */
  @Test
  void accountLimitComesBeforeCosLimitBeforeDefault() {
    admin().get("/admin/quota/accounts/" + ALICE).then().statusCode(200).body("limit", equalTo(DEFAULT_LIMIT));
    admin().get("/admin/quota/cos/" + COS).then().body("limit", equalTo(DEFAULT_LIMIT));
    admin().get("/admin/quota/config/cos/" + COS).then().statusCode(200).body("limit", nullValue());

    setLimit("cos/" + COS, "5000");
    admin().get("/admin/quota/cos/" + COS).then().body("limit", equalTo(5000));
    admin().get("/admin/quota/accounts/" + ALICE).then().body("limit", equalTo(5000));
    given().get("/quota/accounts/" + ALICE + "?cosId=" + COS).then().body("limit", equalTo(5000));
    given().get("/quota/accounts/" + ALICE).then().body("limit", equalTo(DEFAULT_LIMIT));

    setLimit("accounts/" + ALICE, "7000");
    admin().get("/admin/quota/config/accounts/" + ALICE).then().body("limit", equalTo(7000));
    admin().get("/admin/quota/accounts/" + ALICE).then().body("limit", equalTo(7000));
    given().cookie("ZM_AUTH_TOKEN", StandInServers.token("alice@example.com", "alicepass"))
        .get("/quota/myself").then().body("limit", equalTo(7000));
    // Each gauge counts limits currently set, one account and one COS here, and the account gauge
    // drops to 0.0 after the delete below.
    given().get("/metrics").then()
        .body(containsString("admin_quota_limit_account_size 1.0"))
        .body(containsString("admin_quota_limit_cos_size 1.0"));

    admin().delete("/admin/quota/config/accounts/" + ALICE).then().statusCode(204);
    admin().get("/admin/quota/accounts/" + ALICE).then().body("limit", equalTo(5000));
    admin().delete("/admin/quota/config/cos/" + COS).then().statusCode(204);
    admin().get("/admin/quota/accounts/" + ALICE).then().body("limit", equalTo(DEFAULT_LIMIT));
    given().get("/metrics").then().body(containsString("admin_quota_limit_account_size 0.0"));
  }

  @Test
  void theGaugeCountsEachLimitedAccount() {
    // These ids differ only in their last three characters and have equal String.hashCode values,
    // since 49*961+98*31 and 50*961+67*31 both give 50127; the gauge must still count 2.
    List<String> sameHashCode = List.of(
        "a0000000-0000-4000-8000-0000000001b2", "a0000000-0000-4000-8000-0000000002C2");
    sameHashCode.forEach(id -> setLimit("accounts/" + id, "5000"));
    given().get("/metrics").then().body(containsString("admin_quota_limit_account_size 2.0"));
    sameHashCode.forEach(id -> admin().delete("/admin/quota/config/accounts/" + id).then().statusCode(204));
    given().get("/metrics").then().body(containsString("admin_quota_limit_account_size 0.0"));
  }

  @Test
  void uploadPastALoweredLimitIsRefused() {
    String token = StandInServers.token("alice@example.com", "alicepass");
    int used = given().get("/quota/accounts/" + ALICE).then().extract().path("used");
    // The limit leaves room for 3 more bytes, but "more than three bytes" is 21 bytes, so the
    // upload is refused with 422.
    setLimit("accounts/" + ALICE, String.valueOf(used + 3));
    BlobResourceTest.upload(token, "more than three bytes")
        .post("/blob/upload/files/" + UUID.randomUUID() + "/1").then().statusCode(422);
  }

  @Test
  void domainListingPagesAndSorts() {
    admin().get("/admin/quota/accounts?domain=example.com&offset=0&limit=2&sortBy=quotaLimit&order=asc")
        .then().statusCode(200)
        .body("accounts.accountName", contains("alice@example.com", "carol@example.com"))
        .body("hasMore", equalTo(true)).body("total", equalTo(4));
    admin().get("/admin/quota/accounts?domain=example.com&offset=2&limit=2&sortBy=quotaLimit&order=asc")
        .then().body("accounts.accountName", contains("bob@example.com", "admin@example.com"))
        .body("hasMore", equalTo(false));
    admin().get("/admin/quota/accounts?domain=example.com&offset=0&limit=2")
        .then().body("accounts.accountName", contains("carol@example.com", "alice@example.com"));
    // A sortBy or order value that is not one of the known names is answered with 400.
    admin().get("/admin/quota/accounts?domain=example.com&offset=0&limit=2&sortBy=size").then().statusCode(400);
    admin().get("/admin/quota/accounts?domain=example.com&offset=0&limit=2&order=up").then().statusCode(400);
  }

  @Test
  void adminRoutesCheckTheAdminToken() {
    // An admin route with no cookie answers 400, while a cookie holding a user token that is not
    // an admin's, or an unknown token, answers 401.
    given().get("/admin/quota/cos/" + COS).then().statusCode(400);
    given().cookie("ZM_ADMIN_AUTH_TOKEN", StandInServers.token("alice@example.com", "alicepass"))
        .get("/admin/quota/cos/" + COS).then().statusCode(401);
    given().cookie("ZM_ADMIN_AUTH_TOKEN", "unknown").get("/admin/quota/accounts/" + ALICE).then().statusCode(401);
    given().cookie("ZM_ADMIN_AUTH_TOKEN", StandInServers.token("alice@example.com", "alicepass"))
        .contentType("application/json").body("{\"limit\":\"1\"}")
        .put("/admin/quota/config/accounts/" + ALICE).then().statusCode(401);
    admin().contentType("application/json").body("{\"limit\":\"ten\"}")
        .put("/admin/quota/config/accounts/" + ALICE).then().statusCode(400);
  }
}
