// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package zimbraadmin;

/**
 * Asks for the info of the account with this id.
 */
public record GetAccountInfoRequest(String id) {
}
