/*
 * Immutable pair of an account id and its cookie string, both fixed at construction and read back
 * through getters.
 */
package com.jalretia.carbonio.drive_migration.dal.dao;

public class Account {

  private final String id;
  private final String cookie;

  public Account(String id, String cookie) {
    this.id = id;
    this.cookie = cookie;
  }

  public String getId() {
    return id;
  }

  public String getCookie() {
    return cookie;
  }
}
