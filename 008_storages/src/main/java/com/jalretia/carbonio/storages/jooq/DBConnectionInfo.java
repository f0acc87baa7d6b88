/*
 * Holds the database name, user name and password, set once in the constructor and only read
 * afterwards; nothing here checks for null or empty values.
 */
package com.jalretia.carbonio.storages.jooq;

/**
 * Name of the database and the credentials to reach it.
 */
public class DBConnectionInfo {

  private final String dbName;
  private final String username;
  private final String password;

  public DBConnectionInfo(String dbName, String username, String password) {
    this.dbName = dbName;
    this.username = username;
    this.password = password;
  }

  public String getDbName() {
    return dbName;
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }
}
