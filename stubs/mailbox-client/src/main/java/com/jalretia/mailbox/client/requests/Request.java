// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package com.jalretia.mailbox.client.requests;

import zimbra.HeaderContext;

/**
 * One call on a service port P that answers R.
 */
@FunctionalInterface
public interface Request<P, R> {

  R call(P service, HeaderContext context);
}
