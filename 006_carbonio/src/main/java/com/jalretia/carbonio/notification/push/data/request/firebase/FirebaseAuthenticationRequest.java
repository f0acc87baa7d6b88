/*
 * Holds a list of project strings, set by a fluent setter on an instance from create(); the
 * caller's list reference is kept as is, so later changes to that list show here.
 */
package com.jalretia.carbonio.notification.push.data.request.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FirebaseAuthenticationRequest {

  private List<String> projects;

  public static FirebaseAuthenticationRequest create() {
    return new FirebaseAuthenticationRequest();
  }

  public List<String> getProjects() {
    return projects;
  }

  public FirebaseAuthenticationRequest projects(List<String> projects) {
    this.projects = projects;
    return this;
  }
}
