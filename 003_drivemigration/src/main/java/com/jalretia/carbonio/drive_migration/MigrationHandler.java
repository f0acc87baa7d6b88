/*
 * Recreates each backed-up account's folders and file versions in the Files service and records
 * progress so that a rerun resumes instead of repeating work. start() loads the map from old to
 * new account ids and gets an admin token. It then gives each mapped account a task on a
 * ten-thread pool, which loads or builds that account's NodeTree, gets an account token and calls
 * migrate. migrate walks the tree depth-first and creates missing folders through GraphQL. It
 * uploads each file's first version and then the remaining versions, writes each new id or version
 * number into the tree, and saves the whole tree to disk after every success. The only state
 * shared across accounts is the account total used in log lines.
 */
package com.jalretia.carbonio.drive_migration;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.TextNode;
import com.jalretia.carbonio.drive_migration.dal.dao.Account;
import com.jalretia.carbonio.drive_migration.dal.dao.NodeMetadata;
import com.jalretia.carbonio.drive_migration.dal.dao.NodeTree;
import com.jalretia.carbonio.drive_migration.dal.repositories.AuthRepository;
import com.jalretia.carbonio.drive_migration.dal.repositories.MigrationSourceRepository;
import com.jalretia.carbonio.drive_migration.dal.repositories.NodeTreeRepository;
import com.jalretia.carbonio.files.FilesClient;

import java.io.IOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MigrationHandler {
  private static final Logger logger = LoggerFactory.getLogger(MigrationHandler.class);
  /**
   * Filled with the account's position, the total count and the source account id.
   */
  private static final String accountCounterLog = "Account migration %s of %s (id: %s): ";

  /**
   * The first %s puts the destination folder id straight into the query text; the second takes the
   * folder name as a JSON string literal, passed as a GraphQL variable so its quotes and
   * backslashes need no escaping in the query.
   */
  private static final String createFolderGraphQLRequest =
      "{\"query\": \"mutation($name: String!) { createFolder(destination_id: \\\"%s\\\", name: $name) { id }}\", \"variables\": {\"name\": %s}}";
  private final AuthRepository authRepository;
  private final MigrationSourceRepository sourceRepository;
  private final NodeTreeRepository nodeTreeRepository;
  private final FilesClient filesClient;
  private final String adminUsername;

  private final String adminPassword;
  private final String pathMapAccountIds;
  private final String pathWorkingFolder;
  /**
   * Set once in start() before any task runs; migrate only reads it for log prefixes.
   */
  private final AtomicInteger totalAccountsToMigrate;

  public MigrationHandler(AuthRepository authRepository, MigrationSourceRepository sourceRepository,
      NodeTreeRepository nodeTreeRepository, FilesClient filesClient, String adminUsername,
      String adminPassword, String pathMapAccountIds, String pathWorkingFolder) {
    this.authRepository = authRepository;
    this.sourceRepository = sourceRepository;
    this.nodeTreeRepository = nodeTreeRepository;
    this.filesClient = filesClient;
    this.adminUsername = adminUsername;
    this.adminPassword = adminPassword;
    this.pathMapAccountIds = pathMapAccountIds;
    this.pathWorkingFolder = pathWorkingFolder;
    totalAccountsToMigrate = new AtomicInteger(0);
  }

  /**
   * Overwrites <working>/accounts/<ownerId>/nodes-tree-migrated with the whole tree; start() reads
   * this same path on a rerun, so the owner id must be the source account id.
   */
  public void saveMigrationProgress(NodeTree root){
    String fileName = "nodes-tree-migrated";
    Utilities.saveObjectAsJson(root, pathWorkingFolder+"/accounts/"+root.getNode().getOwnerId(), fileName);
  }

  /**
   * currentNodeTree is the subtree being processed and root is the tree that gets saved; the
   * current node's new id is the destination parent for its children, and for the top level it is
   * "LOCAL_ROOT".
   */
  public void migrate(NodeTree currentNodeTree, NodeTree root, Account account, int accountCounter) {
    final var currentNodeId = currentNodeTree.getNode().getNewNodeId();

    final var currentAccountLog = String.format(accountCounterLog, accountCounter, totalAccountsToMigrate.get(), account.getId());
    logger.debug(currentAccountLog + "process files and folders of node: {}, accountId: {}", currentNodeId, account.getId());

    //Start to process the children folders
    IntStream.range(0, currentNodeTree.getFolderListSize()).forEach(index -> {
      final var folder = currentNodeTree.getFolderAt(index).getNode();

      // The folder was created in an earlier run, as recorded in the loaded progress file.
      if (folder.getNewNodeId() != null) {
        return; //continue;
      }

      filesClient.genericGraphQLRequest(account.getCookie(),
          String.format(createFolderGraphQLRequest, currentNodeId, TextNode.valueOf(folder.getFilename())))
          .onSuccess(jsonResponse -> {
            try {
              final var response = new ObjectMapper().readValue(jsonResponse, JsonNode.class);
              // findValue returns the first "id" field anywhere in the response, so
              // {"data":{"createFolder":{"id":"abc"}}} gives "abc"; an error response with no id
              // leaves the folder unset, so a later run retries it.
              final var newNodeId = response.findValue("id");
              if (newNodeId == null) {
                logger.error(currentAccountLog + " create folder: {} failed: {}", folder.getNodeId(), jsonResponse);
                return;
              }
              folder.setNewNodeId(newNodeId.asText());
              logger.debug(currentAccountLog + "folder created: {}", folder.getNodeId());
              saveMigrationProgress(root);
              // Pauses 125 ms after each created folder to spread out requests to the server.
              LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(125));
            } catch (IOException e) {
              logger.error(currentAccountLog + "unable to deserialize the response", e);
            }
          }).onFailure(failure -> logger.error(currentAccountLog + " create folder: {} failed", folder.getNodeId(), failure));
    });

    //Start to upload files
    IntStream.range(0, currentNodeTree.getFileListSize()).forEach(index -> {
          final var file = currentNodeTree.getFileAt(index);

          // A newVersion of 0 means that revision is not uploaded yet; the file is skipped only
          // when it has a node and every revision is nonzero.
          if (file.getNewNodeId() != null && file.getRevisionOrderedByVersionAsc().stream()
              .allMatch(fileVersion -> fileVersion.getNewVersion() != 0)) {
            return; //continue
          }

          final var revisions = file.getRevisionOrderedByVersionAsc();

          //Upload the first version with upload file request, unless an earlier run did
          revisions.stream().findFirst().filter(firstFileVersion -> file.getNewNodeId() == null).ifPresent(firstFileVersion -> {
            final var blob = sourceRepository.getBlobForAccount(firstFileVersion.getDigest());

            filesClient.uploadFile(account.getCookie(), currentNodeId, file.getFilename(), firstFileVersion.getMimeType(), blob, firstFileVersion.getSize())
                .onSuccess(nodeId -> {
                  file.setNewNodeId(nodeId.getNodeId());
                  firstFileVersion.setNewVersion(1);
                  logger.debug(currentAccountLog + "file version uploaded: {} ({})",
                      firstFileVersion.getVersion(), file.getNodeId());
                  saveMigrationProgress(root);
                  LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(250));
                }).onFailure(failure -> logger.error(currentAccountLog + "upload file: {} failed", file.getNodeId(), failure));
          });

          //Upload the other versions with upload version request (ignore first version and those already uploaded)
          if (file.getNewNodeId() != null) {
            // skip(1) leaves out the first revision, which the step above handles; for v1, v2 and
            // v3 where v2 is already uploaded, only v3 is sent.
            revisions.stream().skip(1).filter(fileVersion -> fileVersion.getNewVersion() == 0).forEach(fileVersion -> {
              final var blob = sourceRepository.getBlobForAccount(fileVersion.getDigest());
              filesClient.uploadFileVersion(account.getCookie(), file.getNewNodeId(), file.getFilename(), fileVersion.getMimeType(), blob, fileVersion.getSize(), false)
                  .onSuccess(nodeIdVersion -> {
                    // Stores the version number the server returned, which also marks this
                    // revision as done for the skip check.
                    fileVersion.setNewVersion(nodeIdVersion.getVersion());
                    logger.debug(currentAccountLog + "file version uploaded: {} ({})",
                        fileVersion.getVersion(), file.getNodeId());
                    saveMigrationProgress(root);
                    LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(250));
                  }).onFailure(failure ->
                      logger.error(currentAccountLog + "upload file: {} failed", file.getNodeId(), failure));
            });
          }
        }
    );

    // Saves once per folder even if nothing changed here, then recurses into each child, so the
    // recursion depth equals the folder depth.
    saveMigrationProgress(root);
    IntStream.range(0, currentNodeTree.getFolderListSize()).forEach(index -> migrate(currentNodeTree.getFolderAt(index), root, account, accountCounter));
  }

  public void start() throws Exception {
    // Keys are source account ids and values are target ids; source accounts with no entry are
    // never migrated.
    Map<String, String> accountIdsMap = Utilities.getAccountNewIdsMap(pathMapAccountIds);

    logger.info("Map of account ids (<old id>: <new id>)");
    accountIdsMap.forEach((oldId, newId) -> logger.info(oldId + ":  " + newId));

    // Up to ten accounts migrate at the same time; each task works only on its own tree.
    final var executor = Executors.newFixedThreadPool(10);

    // Without an admin token this throws NoSuchElementException before any account is queued.
    final var adminToken = authRepository.getAdminToken(adminUsername, adminPassword).orElseThrow();
    logger.debug("Admin token obtained");

    final var accountIdsHavingDriveItem = sourceRepository.getAccountIdsToMigrate();
    var accountCounter = new AtomicInteger(1);

    totalAccountsToMigrate.set(accountIdsHavingDriveItem.size());
    accountIdsHavingDriveItem.forEach(accountId -> {

      // Read before the task is queued, so each task logs its own number instead of whatever value
      // the counter has later.
      final var accountNumber = accountCounter.get();
      final var currentAccountLog = String.format(accountCounterLog, accountNumber, totalAccountsToMigrate.get(), accountId);
      logger.info(currentAccountLog + "START");

      Optional<String> optNewAccountId = Optional.ofNullable(accountIdsMap.get(accountId));
      // Returns before the increment, so an unmapped account does not use up a number: with A
      // unmapped and B mapped, both log as 1 of 2.
      if (optNewAccountId.isEmpty()) {
        return; //continue;
      }
      final var newAccountId = optNewAccountId.get();

      // The loop does not wait for the task; a failure in it reaches only the exceptionally
      // handler below.
      CompletableFuture.runAsync(() -> {
        NodeTree rootTree = null;

        Optional<NodeTree> optNodeTree = Utilities.getExistingNodeTreeHierarchy(pathWorkingFolder+"/accounts/"+accountId+"/nodes-tree-migrated");

        if (optNodeTree.isPresent()) {
          rootTree = optNodeTree.get();
          // The owner id is set again so that progress saves go to this account's folder.
          rootTree.getNode().setOwnerId(accountId);
        } else {
          // toMap throws IllegalStateException on a duplicate node id, which fails only this
          // account's task.
          Map<String, NodeMetadata> folders = sourceRepository.getNodesMetadataForAccount(accountId, newAccountId)
              .stream()
              .collect(Collectors.toMap(NodeMetadata::getNodeId, Function.identity()));

          // This synthetic root has no server counterpart; its "LOCAL_ROOT" new id is passed as
          // the destination for top-level entries.
          NodeMetadata root = new NodeMetadata("LOCAL_ROOT", accountId);
          root.setNewNodeId("LOCAL_ROOT");

          rootTree = nodeTreeRepository.createNodeTreeHierarchy(folders, root);

          // The fresh tree is saved as "nodes-tree", a different file from the progress file that
          // is read on resume.
          Utilities.saveObjectAsJson(rootTree, pathWorkingFolder + "/accounts/" + accountId, "nodes-tree");
        }

        final var accountToken = authRepository.getAccountToken(adminToken, newAccountId)
            .orElseThrow(() -> new IllegalStateException("unable to obtain the account token"));
        logger.debug(currentAccountLog + "account token obtained");

        // The token is sent as a ZM_AUTH_TOKEN cookie with every Files request for this account.
        migrate(rootTree, rootTree, new Account(newAccountId, "ZM_AUTH_TOKEN=" + accountToken), accountNumber);
      }, executor).thenAccept(result -> logger.info(currentAccountLog + "END"))
          .exceptionally(failure -> {
            logger.error(currentAccountLog + "FAILED", failure);
            return null;
          });

      accountCounter.incrementAndGet();
    });

    // shutdown() lets queued tasks finish but does not wait for them, so start() returns right
    // away.
    executor.shutdown();
  }
}
