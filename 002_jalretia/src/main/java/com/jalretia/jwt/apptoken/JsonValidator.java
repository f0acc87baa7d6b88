/*
 * Reports whether a string parses as a JSON object; arrays and malformed text fail.
 */
package com.jalretia.jwt.apptoken;

import org.json.JSONException;
import org.json.JSONObject;

class JsonValidator {
  boolean validate(String json) {
    try {
      new JSONObject(json);
      return true;
    } catch (JSONException ex) {
      return false;
    }
  }
}
