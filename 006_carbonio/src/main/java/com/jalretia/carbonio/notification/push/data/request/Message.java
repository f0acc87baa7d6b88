/*
 * Mutable holder of a token, an app string and a Notification, built with create() and chained
 * setters that each return the same instance; equals and hashCode compare all three fields,
 * treating two nulls as equal.
 */
package com.jalretia.carbonio.notification.push.data.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

/**
 * Properties in incoming JSON with no matching field are skipped instead of failing
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Message {

  private String token;
  private String app;
  private Notification notification;

  public static Message create() {
    return new Message();
  }

  public String getToken() {
    return token;
  }

  public Message token(String token) {
    this.token = token;
    return this;
  }

  public String getApp() {
    return app;
  }

  public Message app(String app) {
    this.app = app;
    return this;
  }

  public Notification getNotification() {
    return notification;
  }

  public Message notification(Notification notification) {
    this.notification = notification;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // A null argument fails this instanceof test and yields false, while subclass instances can
    // pass it.
    if (!(o instanceof Message)) {
      return false;
    }
    Message message = (Message) o;
    return Objects.equals(this.getToken(), message.getToken()) &&
        Objects.equals(this.getApp(), message.getApp()) &&
        Objects.equals(this.getNotification(), message.getNotification());
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.getToken(), this.getApp(), this.getNotification());
  }
}
