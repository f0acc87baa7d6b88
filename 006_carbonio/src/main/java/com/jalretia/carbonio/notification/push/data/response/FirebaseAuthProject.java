/*
 * Holds a token string and its expiresIn value, both kept as plain strings with no parsing, set
 * through fluent setters on an instance from create(). Equality and hashing use both fields.
 */
package com.jalretia.carbonio.notification.push.data.response;

import java.util.Objects;

public class FirebaseAuthProject {

  private String token;
  private String expiresIn;

  public static FirebaseAuthProject create(){
    return new FirebaseAuthProject();
  }

  public String getToken() {
    return token;
  }

  public FirebaseAuthProject token(String token) {
    this.token = token;
    return this;
  }

  public String getExpiresIn() {
    return expiresIn;
  }

  /**
   * The value is stored verbatim, with no format check.
   */
  public FirebaseAuthProject expiresIn(String expiresIn) {
    this.expiresIn = expiresIn;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof FirebaseAuthProject)) {
      return false;
    }
    FirebaseAuthProject that = (FirebaseAuthProject) o;
    return Objects.equals(this.getToken(), that.getToken()) &&
        Objects.equals(this.getExpiresIn(), that.getExpiresIn());
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.getToken(), this.getExpiresIn());
  }
}
