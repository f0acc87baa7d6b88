package com.jalretia.license.model;

/**
 * Represent a feature object contained in the license.
 */
public class Feature {

  private FeatureId id;
  /**
   * Stored as given, with no range check; zero and negative values are kept.
   */
  private int quantity;
  private boolean enabled;

  /**
   * Feature instantiation.
   *
   * @param id able to univocally identify the features. It is parsed from the id field of a feature
   *     {@link FeatureId#fromCode(String)}.
   * @param quantity granted by the license about a specific feature.
   * @param enabled feature state in the license. Optional field that - if unspecified - defaults
   *     to false. If the feature is not enabled, the quantity value may be ignored.
   */
  public Feature(FeatureId id, int quantity, boolean enabled) {
    // id may be null only if the caller passes null; License never builds one that way.
    this.id = id;
    this.quantity = quantity;
    this.enabled = enabled;
  }

  public FeatureId getId() {
    return id;
  }

  public int getQuantity() {
    return quantity;
  }

  /**
   * Defaults to false when the license omits the field.
   */
  public boolean isEnabled() {
    return enabled;
  }


  @Override
  public String toString() {
    return "Feature{"
        + "id='" + id + '\''
        + ", quantity=" + quantity
        + ", enabled=" + enabled
        + '}';
  }
}
