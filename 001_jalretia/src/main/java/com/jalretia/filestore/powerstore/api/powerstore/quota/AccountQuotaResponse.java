/*
 * Exposes a quota reply's used amount and its limit as arbitrary-precision integers.
 */
package com.jalretia.filestore.powerstore.api.powerstore.quota;

import java.math.BigInteger;

public interface AccountQuotaResponse {
  BigInteger getUsed();
  BigInteger getLimit();
}
