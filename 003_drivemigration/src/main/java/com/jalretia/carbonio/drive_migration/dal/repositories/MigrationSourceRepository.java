/*
 * Source of the data to migrate: account ids, each account's node metadata, and blob streams
 * looked up by digest.
 */
package com.jalretia.carbonio.drive_migration.dal.repositories;

import com.jalretia.carbonio.drive_migration.dal.dao.NodeMetadata;

import java.io.InputStream;
import java.util.List;

public interface MigrationSourceRepository {

  List<String> getAccountIdsToMigrate();

  List<NodeMetadata> getNodesMetadataForAccount(String oldAccountId, String newAccountId);

  InputStream getBlobForAccount(String digest);
}
