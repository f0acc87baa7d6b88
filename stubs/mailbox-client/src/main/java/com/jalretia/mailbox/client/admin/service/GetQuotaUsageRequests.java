// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package com.jalretia.mailbox.client.admin.service;

import java.util.List;
import zimbraadmin.AccountQuotaInfo;

/**
 * Sort options and answer of the quota usage request.
 */
public class GetQuotaUsageRequests {

  public enum SortBy {
    percentUsed,
    totalUsed,
    quotaLimit
  }

  public enum SortAscending {
    ascending,
    descending
  }

  /**
   * One page of accounts, whether more follow, and how many there are in all.
   */
  public record QuotaUsage(List<AccountQuotaInfo> items, boolean hasMore, long totalResults) {
  }
}
