/*
 * Tests for the licence library's signature verifiers, version ordering, licence parsing,
 * configuration, HTTP helper and date formatting. The HTTP test runs an in-process JDK HTTP server
 * on a free port, so no outside service is needed. The configuration test depends on values
 * present where the tests run.
 */
package com.jalretia.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalretia.license.legacy.InvalidLicenseSignatureException;
import com.jalretia.license.legacy.InvalidVendorInLicenseException;
import com.jalretia.license.legacy.Version;
import com.jalretia.license.model.FeatureId;
import com.jalretia.license.model.InvalidLicenseException;
import com.jalretia.license.model.License;
import com.jalretia.license.model.LicenseParsingException;
import com.jalretia.license.util.Clock;
import com.jalretia.license.util.Config;
import com.jalretia.license.util.HTTPErrorStatusCodeException;
import com.jalretia.license.util.HttpHelper;
import com.jalretia.license.util.LogFactory;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import org.apache.http.client.methods.HttpGet;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The verifiers get a key that signed nothing, so every check here is a refusal.
 */
class LicenseLibraryTest {

  static KeyPair keys;
  static SignatureVerifier legacy;

  @BeforeAll
  static void keys() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    keys = generator.generateKeyPair();
    // The legacy verifier takes the public key as modulus and exponent, extracted through the key
    // factory.
    RSAPublicKeySpec spec = KeyFactory.getInstance("RSA").getKeySpec(keys.getPublic(), RSAPublicKeySpec.class);
    legacy = SignatureVerifierProvider.getDefault().getLegacyVerifier(Version.parse("4.0"), spec);
  }

  @Test
  void legacyVerifierRefusals() {
    // A text with one line too many is refused as a vendor error with message Format.
    var wrongLines = legacy.verifyTry("00\n{}\n{}").getCause();
    assertInstanceOf(InvalidVendorInLicenseException.class, wrongLines);
    assertEquals("Format", wrongLines.getMessage());
    // A first line that is not hex fails as a signature error.
    assertInstanceOf(InvalidLicenseSignatureException.class, legacy.verifyTry("not-hex\n{}").getCause());
    // 256 zero bytes in hex, the size of a 2048-bit RSA signature, followed by a body naming a
    // vendor. It does not verify, so the refusal carries message Signature.
    var mismatch = legacy.verifyTry("00".repeat(256) + "\n{\"vendor\":\"jalretia\"}").getCause();
    assertInstanceOf(InvalidVendorInLicenseException.class, mismatch);
    assertEquals("Signature", mismatch.getMessage());
  }

  @Test
  void jwsVerifierRefusesAForeignSignature() {
    // The JWS verifier takes the whole key pair, not just the public key spec.
    SignatureVerifier jws = SignatureVerifierProvider.getDefault().getJWSSHA512Verifier(keys);
    Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
    // Header and payload are base64url without padding, as the JWS compact form requires. The
    // signature is 256 zero bytes.
    String unsigned = b64.encodeToString("{\"alg\":\"RS512\"}".getBytes(StandardCharsets.UTF_8)) + "."
        + b64.encodeToString("{\"features\":[]}".getBytes(StandardCharsets.UTF_8));
    SignedContent content = jws.verify(unsigned + "." + b64.encodeToString(new byte[256]));
    // An unverified JWS still yields its decoded payload, marked invalid. Only text that is not in
    // JWS form makes verifyTry fail.
    assertFalse(content.isValid());
    assertEquals("{\"features\":[]}", content.getContent().orElseThrow());
    assertTrue(jws.verifyTry("not a jws").isFailure());
  }

  @Test
  void versionOrder() {
    // Parts compare as numbers, not text, and missing parts count as zero. So 4.0.9 is below 4.1
    // because 0 < 1 in the second part, 4.1.0 equals 4.1, and 10 is above 9.
    assertTrue(Version.parse("4.0.9").lessThan(Version.parse("4.1")));
    assertFalse(Version.parse("4.1.0").lessThan(Version.parse("4.1")));
    assertFalse(Version.parse("10.0").lessThan(Version.parse("9.9.9")));
    assertEquals("4.1.2", Version.parse("4.1.2").toString());
  }

  @Test
  void licenseFeatures() throws Exception {
    License license = License.parseFrom("{\"features\":["
        + "{\"id\":\"files_basic\",\"quantity\":5,\"enabled\":true},"
        + "{\"id\":\"chats_basic\",\"quantity\":2},"
        + "{\"id\":\"teleport\",\"quantity\":1,\"enabled\":true}]}");
    // chats_basic omits enabled and reads as disabled. A feature absent from the JSON gives null.
    // Only two of the three entries are expected in allFeatures.
    assertEquals(5, license.feature(FeatureId.FILES_BASIC).getQuantity());
    assertTrue(license.feature(FeatureId.FILES_BASIC).isEnabled());
    assertFalse(license.feature(FeatureId.CHATS_BASIC).isEnabled());
    assertNull(license.feature(FeatureId.AUTH_SAML));
    assertEquals(2, license.allFeatures().size());
    // Empty, truncated or non-object text fails to parse. A well-formed licence with no features
    // is refused as invalid instead.
    assertThrows(LicenseParsingException.class, () -> License.parseFrom(""));
    assertThrows(LicenseParsingException.class, () -> License.parseFrom("{\"features\": ["));
    assertThrows(LicenseParsingException.class, () -> License.parseFrom("[1]"));
    assertThrows(InvalidLicenseException.class, () -> License.parseFrom("{\"features\":[]}"));
  }

  @Test
  void configTakesTheEnvironmentOverItsFiles() {
    // Nothing here sets the expected values; they must come from the environment and configuration
    // present when the test runs.
    Config config = new Config(new LogFactory());
    assertEquals("from-env", config.getSalesforceDbSyncSqsName());
    assertEquals(3, config.getBulkApiMaxRetry());
  }

  @Test
  void httpHelperReturnsBodyAndHeadersOrFails() throws Exception {
    // Port 0 lets the system pick a free port, which is read back through getAddress.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("X-Answer", "42");
      // Only /ok gets 200. Any other path gets 503 with the same body and header.
      exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 503, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    try {
      HttpHelper helper = new HttpHelper(new LogFactory());
      String base = "http://127.0.0.1:" + server.getAddress().getPort();
      // A success yields the headers on the left and the body text on the right.
      var answer = helper.executeWithTextBody(new HttpGet(base + "/ok")).get();
      assertEquals("hello", answer.getRight());
      assertTrue(java.util.Arrays.stream(answer.getLeft())
          .anyMatch(h -> h.getName().equalsIgnoreCase("X-Answer") && h.getValue().equals("42")));
      // The 503 answer becomes a failure whose cause carries the status code.
      var failure = helper.executeWithTextBody(new HttpGet(base + "/down")).getCause();
      assertEquals(503, ((HTTPErrorStatusCodeException) failure).getStatusCode());
    } finally {
      // Stops with no delay, so the test does not wait for exchanges to drain.
      server.stop(0);
    }
  }

  @Test
  void clockFormats() {
    // One fixed instant in epoch milliseconds is checked in every format. Epoch zero checks that
    // the millisecond form pads to three digits.
    long instant = 1709640000123L;
    assertEquals("2024-03-05Z", Clock.getDateISO86001(instant));
    assertEquals("2024-03-05T12:00:00.123Z[UTC]", Clock.getDateTimeISO8601(instant));
    assertEquals("1970-01-01T00:00:00.000Z", Clock.getDateTimeISO8601MillisSalesforce(0));
    assertEquals("2024-03-05T12:00:00.123Z", Clock.getDateTimeISO8601MillisSalesforce(instant));
    assertEquals(1709596800000L, Clock.timestampFromString("2024-03-05", "yyyy-MM-dd").getTime());
    // The current date is checked only by its shape, since its value changes from run to run.
    assertTrue(new Clock().getNowDateISO8601().matches("\\d{4}-\\d{2}-\\d{2}Z"));
  }
}
