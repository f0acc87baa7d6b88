/*
 * Declares the jOOQ unique keys of the POWERSTORE tables, each built from its table, constraint
 * name and ordered column list, with the trailing true marking the key as enforced.
 */
package com.jalretia.carbonio.storages.database.powerstore;

import com.jalretia.carbonio.storages.database.powerstore.tables.Config;
import com.jalretia.carbonio.storages.database.powerstore.tables.Cosconfig;
import com.jalretia.carbonio.storages.database.powerstore.tables.MetadataChats;
import com.jalretia.carbonio.storages.database.powerstore.tables.MetadataFiles;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.ConfigRecord;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.CosconfigRecord;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.MetadataChatsRecord;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.MetadataFilesRecord;

import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;

/**
 * A class modelling key constraints of tables in POWERSTORE.
 */
public class Keys {

  /**
   * Config rows are unique per pair of attribute name and account id, so a second row with the
   * same pair breaks this key.
   */
  public static final UniqueKey<ConfigRecord> CONSTRAINT_7 = Internal.createUniqueKey(
      Config.CONFIG, DSL.name("CONSTRAINT_7"), new TableField[] {
          Config.CONFIG.ATTRIBUTE_NAME, Config.CONFIG.ACCOUNT_ID
      }, true);
  /**
   * Covers the same two columns, in the same order, as CONSTRAINT_7, only under a different
   * constraint name.
   */
  public static final UniqueKey<ConfigRecord> CONSTRAINT_76 = Internal.createUniqueKey(
      Config.CONFIG, DSL.name("CONSTRAINT_76"), new TableField[] {
          Config.CONFIG.ATTRIBUTE_NAME, Config.CONFIG.ACCOUNT_ID
      }, true);
  /**
   * Cosconfig rows are unique per pair of attribute name and COS id, so each COS holds at most one
   * value for each attribute.
   */
  public static final UniqueKey<CosconfigRecord> CONSTRAINT_79 = Internal.createUniqueKey(
      Cosconfig.COSCONFIG, DSL.name("CONSTRAINT_79"), new TableField[] {
          Cosconfig.COSCONFIG.ATTRIBUTE_NAME, Cosconfig.COSCONFIG.COS_ID
      }, true);
  /**
   * Allows one chat metadata row for each combination of node and server id.
   */
  public static final UniqueKey<MetadataChatsRecord> CONSTRAINT_408A = Internal.createUniqueKey(
      MetadataChats.METADATA_CHATS, DSL.name("CONSTRAINT_408A"), new TableField[] {
          MetadataChats.METADATA_CHATS.NODE, MetadataChats.METADATA_CHATS.SERVER_ID
      }, true);
  /**
   * File metadata is unique per node, version and server id, so a single node can keep several
   * versions on the same server, one row for each.
   */
  public static final UniqueKey<MetadataFilesRecord> CONSTRAINT_40 = Internal.createUniqueKey(
      MetadataFiles.METADATA_FILES, DSL.name("CONSTRAINT_40"), new TableField[] {
          MetadataFiles.METADATA_FILES.NODE, MetadataFiles.METADATA_FILES.VERSION,
          MetadataFiles.METADATA_FILES.SERVER_ID
      }, true);
}
