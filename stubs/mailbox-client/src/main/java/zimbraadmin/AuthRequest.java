// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package zimbraadmin;

/**
 * Signs an admin in by name and password.
 */
public record AuthRequest(String name, String password) {
}
