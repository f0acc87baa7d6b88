/*
 * Request wrapper pairing a project string with one Message, created through create() and filled
 * by fluent setters that return this; equality and hashing cover both fields and rely on Message's
 * own field-wise equals.
 */
package com.jalretia.carbonio.notification.push.data.request.apns;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.jalretia.carbonio.notification.push.data.request.Message;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApnsNotificationRequest {

  private String project;
  private Message message;

  /**
   * No validation happens here, so project and message stay null until they are set.
   */
  public static ApnsNotificationRequest create() {
    return new ApnsNotificationRequest();
  }
  public String getProject() {
    return project;
  }

  public ApnsNotificationRequest project(String project) {
    this.project = project;
    return this;
  }

  public Message getMessage() {
    return message;
  }

  public ApnsNotificationRequest message(Message message) {
    this.message = message;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Null or unrelated objects compare unequal here rather than throwing.
    if (!(o instanceof ApnsNotificationRequest)) {
      return false;
    }
    ApnsNotificationRequest that = (ApnsNotificationRequest) o;
    return Objects.equals(this.getProject(), that.getProject()) &&
        Objects.equals(this.getMessage(), that.getMessage());
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.getProject(), this.getMessage());
  }
}
