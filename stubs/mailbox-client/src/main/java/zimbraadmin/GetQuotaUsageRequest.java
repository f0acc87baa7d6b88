// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package zimbraadmin;

/**
 * Asks for the mail quota usage of a domain's accounts, one page of them, sorted.
 */
public record GetQuotaUsageRequest(String domain, String sortBy, boolean sortAscending, int offset,
                                   int limit, boolean refresh, boolean allServers) {
}
