/*
 * Backend abstraction that DSLContextProvider reads to configure jOOQ for one database.
 */
package com.jalretia.carbonio.storages.jooq;

import javax.sql.DataSource;

import org.jooq.SQLDialect;
import org.jooq.conf.Settings;

public interface JooqDataSourceFactory {

  DataSource getDataSource();

  SQLDialect getSqlDialect();

  Settings getSettings();
}
