/*
 * Used space and effective limit for one account, both as longs.
 */
package com.jalretia.carbonio.storages.app.quota.getquota;

public record GetAccountQuotaResponse(long used, long limit) { }
