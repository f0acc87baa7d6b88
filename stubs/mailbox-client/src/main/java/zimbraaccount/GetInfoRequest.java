// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package zimbraaccount;

/**
 * Asks for the info of the account that owns the auth token.
 */
public record GetInfoRequest(String sections) {
}
