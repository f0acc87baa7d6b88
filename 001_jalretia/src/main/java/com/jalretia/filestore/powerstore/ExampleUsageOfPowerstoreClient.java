/*
 * Command-line walkthrough of PowerstoreClient using README.md from the working directory. It
 * uploads with POST, re-uploads with PUT, tries a second POST that is expected to fail, makes two
 * copies to a fresh node, downloads the copy and compares its bytes, then deletes the source. The
 * run exits with status 1 if README.md is missing or the duplicate POST succeeds. The client is
 * closed by try-with-resources, and the temporary download file is removed in the finally block.
 * Three private helpers show different name-lookup setups for building the client, and main uses
 * the sidecar one.
 */
package com.jalretia.filestore.powerstore;

import com.jalretia.filestore.model.FilesIdentifier;
import com.jalretia.filestore.powerstore.api.powerstore.PowerstoreClient;
import com.jalretia.filestore.powerstore.api.powerstore.SDKHttpClient;

import io.vavr.control.Try;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

public class ExampleUsageOfPowerstoreClient {

  public static void main(String[] args) throws Exception {


    String accountId = "1c7ffb40-44d5-4ba1-bb7f-b96196ff7a26";
    File file = new File("README.md");
    SDKHttpClient httpClient = SDKHttpClient.builder().build();
    // Checked before the PowerstoreClient is created, so a missing file stops the run before any
    // upload is attempted.
    if (!file.exists()) {
      System.err.println("file not exists");
      System.exit(1);
    }
    String tmpFile = "/tmp/test-powerstore-client";

    try (PowerstoreClient client = useSidecars(httpClient)) {

      String nodeId = UUID.randomUUID().toString();
      int version = 27;
      FilesIdentifier identifier = FilesIdentifier.of(nodeId, version, accountId);

      System.out.printf("Uploading node %s version %s\n", nodeId, version);
      try (InputStream i = new FileInputStream(file)) {
        // On a freshly opened FileInputStream, available() reports the bytes left in the file,
        // which are passed as the upload length.
        System.out.println(client.uploadPost(identifier, i, i.available()));
      }
      System.out.printf("Uploading again node %s version %s with PUT method\n", nodeId, version);
      try (InputStream i = new FileInputStream(file)) {
        client.uploadPut(identifier, i, i.available());
      }

      try {
        System.out.printf(
            "Uploading again node %s version %s with POST method expecting 409\n", nodeId,
            version);
        try (InputStream i = new FileInputStream(file)) {
          System.out.println(client.uploadPost(identifier, i, i.available()));
        }
        // Reaching this line means the duplicate POST succeeded, which the walkthrough treats as
        // failure; the expected rejection is caught below and its message is printed.
        System.exit(1);
      } catch (Exception e) {
        System.out.println(e.getMessage());
      }

      FilesIdentifier destinationIdentifier = FilesIdentifier.of(
          UUID.randomUUID().toString(),
          version,
          accountId);
      System.out.printf("Copy node %s version %s on new\n", nodeId, version);
      // The first copy uses overwrite false onto a newly generated node id; the second copy to the
      // same destination sets overwrite true.
      client.copy(identifier, destinationIdentifier, false);

      System.out.printf("Copy node %s version %s on same (override)\n", nodeId, version);
      client.copy(identifier, destinationIdentifier, true);


      File getFile = new File(tmpFile);
      System.out.printf("Downloading node %s version %s to %s\n", nodeId, version, tmpFile);
      // The copy is downloaded rather than the original, so the comparison below covers upload and
      // copy together.
      try (InputStream download = client.download(destinationIdentifier)) {
        Files.copy(download, getFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }

      boolean compareResult = FileUtils.contentEquals(file, new File(tmpFile));
      System.out.printf("File contents are equal? %s\n", compareResult);

      System.out.printf("Deleting node %s version %s\n", nodeId, version);
      client.delete(identifier);

    } finally {
      // Wrapped in Try so a failure during cleanup cannot replace an exception already thrown from
      // the try block.
      Try.of(() -> new File(tmpFile).delete());
    }

  }

  private static PowerstoreClient useSidecars(SDKHttpClient httpClient)
      throws Exception {
    return
        new PowerstoreClient
            .Builder(httpClient)
            .withNSLookup(options -> options
                .withSidecar("localhost", 20005))
            .build();
  }

  private static PowerstoreClient useListOfServers(SDKHttpClient httpClient)
      throws
      Exception {
    String[] servers = new String[]{
        "server1.testarea.example",
        "server2.testarea.example",
        "server3.testarea.example"
    };
    return
        new PowerstoreClient.Builder(httpClient)
            .withNSLookup(options -> options.withServers(servers))
            .build();
  }

  private static PowerstoreClient useDirect(SDKHttpClient httpClient)
      throws Exception {
    String server = "server1.testarea.example";
    return
        new PowerstoreClient
            .Builder(httpClient)
            .withNSLookup(options -> options.withDirect(server))
            .build();
  }

}
