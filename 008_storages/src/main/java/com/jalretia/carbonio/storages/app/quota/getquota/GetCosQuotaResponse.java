/*
 * Effective quota limit for one cos.
 */
package com.jalretia.carbonio.storages.app.quota.getquota;

public record GetCosQuotaResponse(long limit) {}
