package com.jalretia.carbonio.storages;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalretia.carbonio.storages.app.blob.BlobId;
import com.jalretia.carbonio.storages.app.blob.BlobType;
import com.jalretia.carbonio.storages.app.blob.BlobsMetadataRepository;
import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.specification.RequestSpecification;
import jakarta.inject.Inject;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import org.junit.jupiter.api.Test;

@QuarkusTest
@QuarkusTestResource(StandInServers.class)
class BlobResourceTest {

  /**
   * Account id that the metadata must show as owner of any blob uploaded with bob's token.
   */
  static final String BOB = "a0000000-0000-4000-8000-000000000003";

  @Inject
  BlobsMetadataRepository metadataRepository;

  /**
   * A multipart upload of one file part, sent whole so that it carries its Content-Length.
   */
  static RequestSpecification upload(String token, String content) {
    // The boundary in the body must match the one named in the content type below, and the parts
    // are separated by CRLF line ends.
    String body = "--BOUNDARY\r\n"
        + "Content-Disposition: form-data; name=\"file\"; filename=\"blob.txt\"\r\n"
        + "Content-Type: application/octet-stream\r\n\r\n"
        + content + "\r\n--BOUNDARY--\r\n";
    return given().cookie("ZM_AUTH_TOKEN", token)
        .contentType("multipart/form-data; boundary=BOUNDARY")
        .body(body.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  void filesBlobIsStoredOnceByPostAndOverwrittenByPut() throws Exception {
    String token = StandInServers.token("bob@example.com", "bobpass");
    String id = UUID.randomUUID().toString();
    // The returned size is the byte count of the content, so "first" gives 5 and "replaced" gives
    // 8; the returned path is the file on disk.
    String path = upload(token, "first").post("/blob/upload/files/" + id + "/1")
        .then().statusCode(200).body("size", equalTo(5))
        .extract().path("path");
    assertArrayEquals("first".getBytes(), Files.readAllBytes(Path.of(path)));
    var metadata = metadataRepository.getMetadata(new BlobId(id, 1, BlobType.FILES)).orElseThrow();
    assertEquals(BOB, metadata.owner().value());

    // A second POST to the same id and version answers 409, and the file must still hold the first
    // bytes.
    upload(token, "again").post("/blob/upload/files/" + id + "/1").then().statusCode(409);
    assertArrayEquals("first".getBytes(), Files.readAllBytes(Path.of(path)));

    upload(token, "replaced").put("/blob/upload/files/" + id + "/1").then().statusCode(200).body("size", equalTo(8));
    assertArrayEquals("replaced".getBytes(), Files.readAllBytes(Path.of(path)));
  }

  @Test
  void chatsBlobIsStored() {
    String token = StandInServers.token("bob@example.com", "bobpass");
    String id = UUID.randomUUID().toString();
    upload(token, "chat").post("/blob/upload/chats/" + id + "/0").then().statusCode(200);
    assertEquals(BOB, metadataRepository.getMetadata(new BlobId(id, 0, BlobType.CHATS)).orElseThrow().owner().value());
  }

  @Test
  void refusedUploads() {
    String token = StandInServers.token("bob@example.com", "bobpass");
    upload("unknown-token", "x").post("/blob/upload/files/" + UUID.randomUUID() + "/1").then().statusCode(401);
    // The single space fills the {id} template and gives a blank id, which is refused with 400, as
    // is the negative version on the next line.
    upload(token, "x").post("/blob/upload/files/{id}/1", " ").then().statusCode(400);
    upload(token, "x").post("/blob/upload/files/" + UUID.randomUUID() + "/-1").then().statusCode(400);
  }
}
