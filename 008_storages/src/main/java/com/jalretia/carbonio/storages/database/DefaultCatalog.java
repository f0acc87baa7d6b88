/*
 * Defines a jOOQ catalog with an empty name that holds only the POWERSTORE schema. Powerstore
 * points back to this class, and the only instance is DEFAULT_CATALOG.
 */
package com.jalretia.carbonio.storages.database;

import com.jalretia.carbonio.storages.database.powerstore.Powerstore;

import java.util.Arrays;
import java.util.List;

import org.jooq.Schema;
import org.jooq.impl.CatalogImpl;

public class DefaultCatalog extends CatalogImpl {

  private static final long serialVersionUID = 1L;

  /**
   * No further instances allowed
   */
  private DefaultCatalog() {
    // The private constructor passes an empty name, so this catalog has no name of its own.
    super("");
  }

  @Override
  public final List<Schema> getSchemas() {
    // Arrays.asList returns a fixed-size list, so callers cannot add or remove schemas; a schema
    // missing from it is not reported by this catalog.
    return Arrays.asList(
        Powerstore.POWERSTORE
    );
  }

  /**
   * The reference instance of the default catalog.
   */
  public static final DefaultCatalog DEFAULT_CATALOG = new DefaultCatalog();
  /**
   * The schema <code>POWERSTORE</code>.
   */
  public final Powerstore POWERSTORE = com.jalretia.carbonio.storages.database.powerstore.Powerstore.POWERSTORE;
}
