/*
 * Supplies the server address that each token request is sent to.
 */
package com.jalretia.jwt.apptoken;

interface Strategy {
  String getNextServer();
}
