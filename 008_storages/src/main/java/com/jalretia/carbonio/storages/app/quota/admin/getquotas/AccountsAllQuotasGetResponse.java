/*
 * Response shape for the all-quotas listing: page metadata plus each account's file and mail usage
 * and limits, with file usage held as a BigInteger.
 */
package com.jalretia.carbonio.storages.app.quota.admin.getquotas;

import java.math.BigInteger;
import java.util.List;

public record AccountsAllQuotasGetResponse(long total, boolean hasMore, List<AccountAllQuotas> accounts) {

  public record AccountAllQuotas(String accountId, String accountName, BigInteger filesQuotaUsed, long filesQuotaLimit, long mailsQuotaUsed, long mailsQuotaLimit) {}
}
