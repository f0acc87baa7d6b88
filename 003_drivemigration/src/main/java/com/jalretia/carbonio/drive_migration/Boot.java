/*
 * Reads the migration settings from system properties, stops with a message if any of the four
 * required ones is missing, prints them with the password masked, and creates the working folders.
 * It then builds the mailbox-based auth repository, the backup source reader, the node-tree
 * builder and a pooled HTTP client for the Files service, and passes them all to MigrationHandler,
 * whose start() does the actual migration.
 */
package com.jalretia.carbonio.drive_migration;

import com.jalretia.carbonio.drive_migration.dal.repositories.AuthRepository;
import com.jalretia.carbonio.drive_migration.dal.repositories.MigrationSourceRepository;
import com.jalretia.carbonio.drive_migration.dal.repositories.NodeTreeRepository;
import com.jalretia.carbonio.drive_migration.dal.repositories.impl.AuthRepositorySoap;
import com.jalretia.carbonio.drive_migration.dal.repositories.impl.NodeTreeRepositoryImpl;
import com.jalretia.carbonio.drive_migration.dal.repositories.impl.ZxDriveBackupSourceRepository;
import com.jalretia.carbonio.files.FilesClient;
import com.jalretia.mailbox.client.MailboxClient;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.http.impl.client.HttpClients;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Boot {

  private static final Logger logger = LoggerFactory.getLogger(Boot.class);

  public static void main(String[] args) throws Exception {
    // Retrieve values from the system properties

    final var adminUsername = System.getProperty("adminUsername");
    final var adminPassword = System.getProperty("adminPassword");
    final var sourceBackupPath = System.getProperty("sourceBackupPath");
    final var mapAccountIdsPath = System.getProperty("mapAccountIdsPath");

    // Only these four are required; a missing one makes main return normally instead of throwing,
    // so the exit status does not show the failure.
    if(adminUsername == null || adminPassword == null || sourceBackupPath == null || mapAccountIdsPath == null){
      System.err.println("The following properties are mandatory: adminUsername, adminPassword, sourceBackupPath, mapAccountIdsPath");
      // The values are joined with no separators, and a missing one prints as "null"; the password
      // is shown as asterisks when it is set.
      System.err.println(adminUsername + (adminPassword != null ? "*****" : null) + sourceBackupPath + mapAccountIdsPath);
      return;
    }

    // targetServerURL is optional and defaults to localhost:8080; a malformed value throws
    // MalformedURLException out of main.
    final var targetServerUrl = new URL(System.getProperty("targetServerURL", "http://localhost:8080"));
    final var targetServerAdminUrl = targetServerUrl.getProtocol()+"://" + targetServerUrl.getHost() + ":6071";

    //print parameters
    var valueProperties = """
                Parameters:
                 - Admin username: %s
                 - Admin password: %s
                 - Target server URL: %s
                 - Target admin server URL: %s
                 - Source backup path: %s
                 - Map of account ids path: %s
                """.formatted(
        adminUsername, "*****", targetServerUrl, targetServerAdminUrl, sourceBackupPath,
        mapAccountIdsPath);

    System.out.println(valueProperties);

    System.out.println("Initialization...");
    // This path is fixed; the accounts subfolder later holds one folder per source account with
    // its saved node-tree JSON.
    String workingFolderPath = "/opt/jalretia/backup/carbonio-drive-migration";

    try {
      // createDirectories also creates missing parents and does not fail if the folders already
      // exist, so a rerun reuses earlier progress files.
      Files.createDirectories(Paths.get(workingFolderPath + "/accounts/"));
      Files.createDirectories(Paths.get(workingFolderPath + "/log/"));

    } catch (IOException e) {
      System.err.println("Unable to create the working folder: " + e);
      return;
    }

    logger.info("Working folder successfully created: {}", workingFolderPath);

    // The Files client is the only user of this pool in the code shown, with up to 90 connections
    // per route and 100 in total.
    final var httpClient = HttpClients.custom()
        .setMaxConnPerRoute(90)
        .setMaxConnTotal(100)
        .build();

    MailboxClient mailboxClient = new MailboxClient.Builder()
        .withServer(targetServerUrl.toString())
        .build();
    AuthRepository authRepository = new AuthRepositorySoap(mailboxClient, targetServerAdminUrl);
    MigrationSourceRepository sourceRepository = new ZxDriveBackupSourceRepository(sourceBackupPath);
    NodeTreeRepository nodeTreeRepository = new NodeTreeRepositoryImpl();

    final FilesClient filesClient = FilesClient.atURL(targetServerUrl + "/services/files/",
        httpClient);

    final var migrationHandler = new MigrationHandler(authRepository, sourceRepository, nodeTreeRepository,
        filesClient, adminUsername, adminPassword, mapAccountIdsPath, workingFolderPath);

    // start() returns after queuing the accounts, but the pool's non-daemon worker threads keep
    // the JVM running until the queued tasks finish.
    migrationHandler.start();
  }
}
