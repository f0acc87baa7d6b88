/*
 * A configured limit, where a null limit (EMPTY) means none is stored.
 */
package com.jalretia.carbonio.storages.app.quota.getquota;

public record GetConfiguredLimitResponse(Long limit){

  public static final GetConfiguredLimitResponse EMPTY = new GetConfiguredLimitResponse(null);
}
