// Stand-in for the user-management client SDK (see README, "Stand-ins").
package com.jalretia.carbonio.usermanagement.entities;

/**
 * The id of the user a token belongs to.
 */
public class UserId {

  private final String userId;

  public UserId(String userId) {
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }
}
