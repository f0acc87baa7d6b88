/*
 * Default JooqDataSourceFactory for PostgreSQL. It combines the postgres.host property with the
 * injected DBConnectionInfo to build a plain, unpooled JDBC data source, and fixes the dialect and
 * name-quoting settings that DSLContextProvider applies.
 */
package com.jalretia.carbonio.storages.postgres;

import com.jalretia.carbonio.storages.jooq.DBConnectionInfo;
import com.jalretia.carbonio.storages.jooq.JooqDataSourceFactory;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Default;
import jakarta.inject.Inject;

import javax.sql.DataSource;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jooq.SQLDialect;
import org.jooq.conf.RenderQuotedNames;
import org.jooq.conf.Settings;
import org.postgresql.ds.PGSimpleDataSource;
import org.postgresql.jdbc.AutoSave;

@ApplicationScoped
@Default
public class PostgresJooqDataSourceFactory implements JooqDataSourceFactory {

  private final String postgresHost;
  private final DBConnectionInfo dbInfo;

  @Inject
  public PostgresJooqDataSourceFactory(
      @ConfigProperty(name = "postgres.host") String postgresHost,
      DBConnectionInfo dbInfo) {
    this.postgresHost = postgresHost;
    this.dbInfo = dbInfo;
  }

  @Override
  public DataSource getDataSource() {
    PGSimpleDataSource dataSource = new PGSimpleDataSource();
    dataSource.setURL(String.format("jdbc:postgresql://%s/%s", postgresHost, dbInfo.getDbName()));
    dataSource.setUser(dbInfo.getUsername());
    dataSource.setPassword(dbInfo.getPassword());
    // The driver sets a savepoint before each statement, so a failed statement rolls back only to
    // that point instead of aborting the whole transaction.
    dataSource.setAutosave(AutoSave.ALWAYS);
    return dataSource;
  }

  @Override
  public SQLDialect getSqlDialect() {
    return SQLDialect.POSTGRES;
  }

  @Override
  public Settings getSettings() {
    final Settings settings = new Settings();
    // Only names the query marks as quoted are quoted, and default names render unquoted, so
    // PostgreSQL folds them to lower case.
    settings.setRenderQuotedNames(RenderQuotedNames.EXPLICIT_DEFAULT_UNQUOTED);
    return settings;
  }
}
