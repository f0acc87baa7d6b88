/*
 * Request wrapper with a project, a token and a nested Message, built via create() and chained
 * setters that return the same instance. The token field here is separate from the token inside
 * Message, and neither is copied into the other.
 */
package com.jalretia.carbonio.notification.push.data.request.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.jalretia.carbonio.notification.push.data.request.Message;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FirebaseNotificationRequest {

  private String project;
  private String token;
  private Message message;

  public static FirebaseNotificationRequest create() {
    return new FirebaseNotificationRequest();
  }

  public String getProject() {
    return project;
  }

  public FirebaseNotificationRequest project(String project) {
    this.project = project;
    return this;
  }

  public String getToken() {
    return token;
  }

  /**
   * Returning this lets calls chain, so create().project(p).token(t).message(m) yields one object
   * with all three fields set.
   */
  public FirebaseNotificationRequest token(String token) {
    this.token = token;
    return this;
  }

  public Message getMessage() {
    return message;
  }

  public FirebaseNotificationRequest message(Message message) {
    this.message = message;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof FirebaseNotificationRequest)) {
      return false;
    }
    FirebaseNotificationRequest that = (FirebaseNotificationRequest) o;
    return Objects.equals(this.getProject(), that.getProject()) &&
        Objects.equals(this.getToken(), that.getToken()) &&
        Objects.equals(this.getMessage(), that.getMessage());
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal requests always share a hash
    // code.
    return Objects.hash(this.getProject(), this.getToken(), this.getMessage());
  }
}
