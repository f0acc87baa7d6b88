/*
 * Builds the jOOQ DSLContext that queries run through, taking its data source, SQL dialect and
 * settings from the injected JooqDataSourceFactory, whose shown implementation is the @Default
 * Postgres one. With no scope on the producer, each injection point gets its own context and its
 * own data source.
 */
package com.jalretia.carbonio.storages.jooq;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Produces;
import jakarta.inject.Inject;

import javax.sql.DataSource;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.jooq.impl.DataSourceConnectionProvider;
import org.jooq.impl.DefaultConfiguration;
import org.jooq.impl.ThreadLocalTransactionProvider;

@ApplicationScoped
public class DSLContextProvider {

  private final JooqDataSourceFactory dataSourceFactory;

  @Inject
  public DSLContextProvider(JooqDataSourceFactory dataSourceFactory) {
    this.dataSourceFactory = dataSourceFactory;
  }

  @Produces
  public DSLContext getDSLContext() {
    DefaultConfiguration jooqConfiguration = new DefaultConfiguration();
    // The data source is fetched once and shared by the configuration and the transaction
    // provider, so transactional and plain queries draw connections from the same source.
    final DataSource dataSource = dataSourceFactory.getDataSource();
    jooqConfiguration.set(dataSource);
    jooqConfiguration.set(dataSourceFactory.getSqlDialect());
    jooqConfiguration.setSettings(dataSourceFactory.getSettings());
    jooqConfiguration.setTransactionProvider(
        new ThreadLocalTransactionProvider(new DataSourceConnectionProvider(dataSource)));
    return DSL.using(jooqConfiguration);
  }

}
