/*
 * Wraps a cos id string; the record does not validate the value.
 */
package com.jalretia.carbonio.storages.app.quota.getquota;

public record CosId(String value) {

}
