/*
 * Obtains an admin token from credentials, then a per-account token using that admin token.
 */
package com.jalretia.carbonio.drive_migration.dal.repositories;

import java.util.Optional;

public interface AuthRepository {

  Optional<String> getAdminToken(String adminUsername, String adminPassword);
  Optional<String> getAccountToken(String adminToken, String accountId);
}
