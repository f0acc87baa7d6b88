/*
 * Collects a JSON object whose keys are arbitrary project names into a map from name to
 * FirebaseAuthProject; equality and hashing depend on that map alone.
 */
package com.jalretia.carbonio.notification.push.data.response;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FirebaseAuthLambdaResponse {

  private final Map<String, FirebaseAuthProject> projectTokens = new HashMap<>();


  /**
   * Jackson passes each JSON property not otherwise mapped here, so {"p1":{...}} stores key p1,
   * and a repeated name overwrites the earlier entry.
   */
  @JsonAnySetter
  public void setDynamicProperty(String name, FirebaseAuthProject value) {
    projectTokens.put(name, value);
  }

  /**
   * Returns the live internal map, so changes made through it alter this object.
   */
  public Map<String, FirebaseAuthProject> getProjectTokens() {
    return projectTokens;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof FirebaseAuthLambdaResponse)) {
      return false;
    }
    FirebaseAuthLambdaResponse that = (FirebaseAuthLambdaResponse) o;
    return Objects.equals(this.getProjectTokens(), that.getProjectTokens());
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(this.getProjectTokens());
  }
}
