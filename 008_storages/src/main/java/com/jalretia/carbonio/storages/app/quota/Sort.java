/*
 * Sort key and direction; the constant names match the query strings accepted for sortBy and
 * order.
 */
package com.jalretia.carbonio.storages.app.quota;

public record Sort(By by, Order order) {

  public enum By {
    percentUsed,
    totalUsed,
    quotaLimit
  }

  public enum Order {
    asc,
    desc
  }
}
