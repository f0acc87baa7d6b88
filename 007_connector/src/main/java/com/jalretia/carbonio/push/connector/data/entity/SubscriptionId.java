/*
 * Holds the composite key of a subscription, a user id paired with a room id, as an embeddable and
 * serializable value. Both parts are read and written through an EntityBeanIntercept under index 0
 * (userId) and 1 (roomId), which must match _ebean_props and the field-access switches. Equality
 * and hashing use both parts, which is what Subscription.equals and Room.equals rely on when they
 * compare keys.
 */
package com.jalretia.carbonio.push.connector.data.entity;

import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;
import io.ebean.bean.InterceptReadOnly;
import io.ebean.bean.InterceptReadWrite;
import io.ebean.bean.ToStringBuilder;

import jakarta.persistence.Embeddable;

import java.io.Serializable;
import java.util.Objects;

@Embeddable
public class SubscriptionId implements Serializable, EntityBean {

  private String userId;

  private String roomId;

  public static SubscriptionId create() {
    return new SubscriptionId();
  }

  public String getUserId() {
    return _ebean_get_userId();
  }

  /**
   * Chained setter; create().userId("u1").roomId("r1") builds the key u1/r1, as
   * Subscription.id(String, String) does.
   */
  public SubscriptionId userId(String userId) {
    _ebean_set_userId(userId);
    return this;
  }

  public String getRoomId() {
    return _ebean_get_roomId();
  }

  public SubscriptionId roomId(String roomId) {
    _ebean_set_roomId(roomId);
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof SubscriptionId)) return false;
    final SubscriptionId that = (SubscriptionId) o;
    // Both parts must match in place, so keys u1/r1 and r1/u1 differ; a null part matches only
    // null.
    return Objects.equals(getUserId(), that.getUserId())
        && Objects.equals(getRoomId(), that.getRoomId());
  }

  @Override
  public int hashCode() {
    // Hashes the pair in the same order equals compares it, so equal keys hash alike.
    return Objects.hash(getUserId(), getRoomId());
  }

  /**
   * Primary constructor used when creating a new bean.
   */
  public SubscriptionId() {
    // A new key gets a read-write intercept, so its setters record changes.
    this._ebean_intercept = new InterceptReadWrite(this);
  }

  // PROPERTY NAMES
  /**
   * An array containing all the properties of this class.
   */
  public static String[] _ebean_props = {"userId", "roomId"};

  // EntityBean Implementation
  protected EntityBeanIntercept _ebean_intercept;
  protected transient Object _ebean_identity;

  public String[] _ebean_getPropertyNames() {
    return _ebean_props;
  }

  public String _ebean_getPropertyName(int pos) {
    return _ebean_props[pos];
  }

  public EntityBeanIntercept _ebean_getIntercept() {
    return this._ebean_intercept;
  }

  public EntityBeanIntercept _ebean_intercept() {
    if (_ebean_intercept == null) {
      _ebean_intercept = new InterceptReadWrite(this);
    }
    return this._ebean_intercept;
  }

  // Property Getters and Setters
  protected String _ebean_get_userId() {
    // Both key parts use preGetter, not preGetId as the entity ids do.
    _ebean_intercept.preGetter(0);
    return userId;
  }

  protected void _ebean_set_userId(String newValue) {
    // The old value comes through _ebean_get_userId, so its getter hook runs before preSetter
    // compares old and new.
    _ebean_intercept.preSetter(true, 0, _ebean_get_userId(), newValue);
    userId = newValue;
  }

  protected String _ebean_getni_userId() {
    return userId;
  }

  protected void _ebean_setni_userId(String _newValue) {
    // Stores without recording a change and only flags index 0 as loaded.
    this.userId = _newValue;
    _ebean_intercept.setLoadedProperty(0);
  }

  protected String _ebean_get_roomId() {
    _ebean_intercept.preGetter(1);
    return roomId;
  }

  protected void _ebean_set_roomId(String newValue) {
    _ebean_intercept.preSetter(true, 1, _ebean_get_roomId(), newValue);
    // Same pattern as the user id setter, under index 1.
    roomId = newValue;
  }

  protected String _ebean_getni_roomId() {
    return roomId;
  }

  protected void _ebean_setni_roomId(String _newValue) {
    this.roomId = _newValue;
    _ebean_intercept.setLoadedProperty(1);
  }

  // Intercept field access
  public Object _ebean_getField(int _ebean_fieldIndex) {
    // Raw field reads; any index other than 0 or 1 throws RuntimeException.
    switch (_ebean_fieldIndex) {
      case 0:
        return this.userId;
      case 1:
        return this.roomId;
      default:
        throw new RuntimeException("Invalid index " + _ebean_fieldIndex);
    }
  }

  public Object _ebean_getFieldIntercept(int _ebean_fieldIndex) {
    switch (_ebean_fieldIndex) {
      case 0:
        return this._ebean_get_userId();
      case 1:
        return this._ebean_get_roomId();
      default:
        throw new RuntimeException("Invalid index " + _ebean_fieldIndex);
    }
  }

  /**
   * Setni path: the value is stored and flagged loaded with no change recorded; a non-String value
   * fails its cast.
   */
  public void _ebean_setField(int _ebean_fieldIndex, Object _ebean_value) {
    switch (_ebean_fieldIndex) {
      case 0:
        this._ebean_setni_userId((String) _ebean_value);
        return;
      case 1:
        this._ebean_setni_roomId((String) _ebean_value);
        return;
      default:
        throw new RuntimeException("Invalid index " + _ebean_fieldIndex);
    }
  }

  /**
   * Goes through the tracked setters, as userId(...) and roomId(...) do.
   */
  public void _ebean_setFieldIntercept(int _ebean_fieldIndex, Object _ebean_value) {
    switch (_ebean_fieldIndex) {
      case 0:
        this._ebean_set_userId((String) _ebean_value);
        return;
      case 1:
        this._ebean_set_roomId((String) _ebean_value);
        return;
      default:
        throw new RuntimeException("Invalid index " + _ebean_fieldIndex);
    }
  }

  /**
   * The key holds no nested embedded values, so there is nothing to flag here or report as dirty.
   */
  public void _ebean_setEmbeddedLoaded() {}

  public boolean _ebean_isEmbeddedNewOrDirty() {
    return false;
  }

  public Object _ebean_newInstance() {
    return new SubscriptionId();
  }

  /**
   * The ignored argument only picks this overload, which installs a read-only intercept.
   */
  protected SubscriptionId(EntityBean ignore) {
    this._ebean_intercept = new InterceptReadOnly(this);
  }

  public Object _ebean_newInstanceReadOnly() {
    return new SubscriptionId(null);
  }

  // Basic toString() implementation
  public String toString() {
    // Prints the two raw parts, so no getter hook runs.
    ToStringBuilder sb = new ToStringBuilder();
    toString(sb);
    return sb.toString();
  }

  public void toString(ToStringBuilder sb) {
    sb.start(this);
    sb.add("userId", this.userId);
    sb.add("roomId", this.roomId);
    sb.end();
  }
}
