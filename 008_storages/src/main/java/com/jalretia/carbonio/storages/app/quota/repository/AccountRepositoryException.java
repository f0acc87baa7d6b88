/*
 * Checked exception that carries a failed account lookup and its cause.
 */
package com.jalretia.carbonio.storages.app.quota.repository;

public class AccountRepositoryException extends Exception {

  public AccountRepositoryException(String message, Throwable cause) {
    super(message, cause);
  }
}
