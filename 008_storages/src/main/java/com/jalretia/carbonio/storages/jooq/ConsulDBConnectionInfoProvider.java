/*
 * Produces the DBConnectionInfo bean, such as the one the Postgres data source factory injects. It
 * reads the database name, username and password of the powerstore service from the Consul
 * key-value store. With no scope on the producer, CDI calls it again for each injection point.
 */
package com.jalretia.carbonio.storages.jooq;

import com.jalretia.carbonio.storages.consul.ConsulField;
import com.jalretia.carbonio.storages.consul.ConsulKVStore;
import com.jalretia.carbonio.storages.consul.ServiceName;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Produces;
import jakarta.inject.Inject;

@ApplicationScoped
public class ConsulDBConnectionInfoProvider {

  private final ConsulKVStore consulKVStore;

  @Inject
  public ConsulDBConnectionInfoProvider(ConsulKVStore consulKVStore) {
    this.consulKVStore = consulKVStore;
  }

  @Produces
  public DBConnectionInfo getDBConnectionInfo() {
    // Each field is a separate store read, and the three results go straight into the constructor.
    final String db = consulKVStore.get(ServiceName.powerstore, ConsulField.DB_NAME);
    final String user = consulKVStore.get(ServiceName.powerstore, ConsulField.USERNAME);
    final String password = consulKVStore.get(ServiceName.powerstore, ConsulField.PASSWORD);
    return new DBConnectionInfo(db, user, password);
  }


}
