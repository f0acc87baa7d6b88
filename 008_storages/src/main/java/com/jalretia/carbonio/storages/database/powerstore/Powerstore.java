/*
 * Defines a jOOQ schema named POWERSTORE that lists its five tables and points back to
 * DefaultCatalog as its catalog. It exists only as the POWERSTORE singleton, and each table is
 * also exposed as an instance field that refers to that table's own static instance.
 */
package com.jalretia.carbonio.storages.database.powerstore;

import com.jalretia.carbonio.storages.database.DefaultCatalog;
import com.jalretia.carbonio.storages.database.powerstore.tables.Config;
import com.jalretia.carbonio.storages.database.powerstore.tables.Cosconfig;
import com.jalretia.carbonio.storages.database.powerstore.tables.Dbinfo;
import com.jalretia.carbonio.storages.database.powerstore.tables.MetadataChats;
import com.jalretia.carbonio.storages.database.powerstore.tables.MetadataFiles;

import java.util.Arrays;
import java.util.List;

import org.jooq.Catalog;
import org.jooq.Table;
import org.jooq.impl.SchemaImpl;

public class Powerstore extends SchemaImpl {

  private static final long serialVersionUID = 1L;

  /**
   * The singleton instance of POWERSTORE
   */
  public static final Powerstore POWERSTORE = new Powerstore();

  /**
   * No further instances allowed
   */
  private Powerstore() {
    // No catalog is passed to the parent here; getCatalog below supplies DEFAULT_CATALOG instead.
    super("POWERSTORE", null);
  }

  @Override
  public Catalog getCatalog() {
    // The catalog is looked up on each call rather than being stored when the schema is built.
    return DefaultCatalog.DEFAULT_CATALOG;
  }

  @Override
  public final List<Table<?>> getTables() {
    // Returns a fixed-size list in this order; a table that is left out of it is not reported as
    // part of the schema, even if it has a field below.
    return Arrays.asList(
        Config.CONFIG,
        Cosconfig.COSCONFIG,
        Dbinfo.DBINFO,
        MetadataChats.METADATA_CHATS,
        MetadataFiles.METADATA_FILES
    );
  }

  /**
   * The table <code>POWERSTORE.CONFIG</code>.
   */
  public final Config CONFIG = Config.CONFIG;

  /**
   * The table <code>POWERSTORE.COSCONFIG</code>.
   */
  public final Cosconfig COSCONFIG = Cosconfig.COSCONFIG;

  /**
   * The table <code>POWERSTORE.DBINFO</code>.
   */
  public final Dbinfo DBINFO = Dbinfo.DBINFO;

  /**
   * The table <code>POWERSTORE.METADATA_CHATS</code>.
   */
  public final MetadataChats METADATA_CHATS = MetadataChats.METADATA_CHATS;

  /**
   * The table <code>POWERSTORE.METADATA_FILES</code>.
   */
  public final MetadataFiles METADATA_FILES = MetadataFiles.METADATA_FILES;
}
