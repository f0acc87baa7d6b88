/*
 * Maps a CHATS.SUBSCRIPTION row that ties a user to a room, keyed by an embedded SubscriptionId of
 * user id and room id and holding a lazily fetched many-to-one link to Room. Reads and writes of
 * the key (index 0) and the room (index 1) go through an EntityBeanIntercept that tracks loaded
 * and changed state, while the "ni" accessors and _ebean_setField bypass change tracking. Its room
 * field is the owning side that Room.subscriptions names in mappedBy.
 */
package com.jalretia.carbonio.push.connector.data.entity;

import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;
import io.ebean.bean.InterceptReadOnly;
import io.ebean.bean.InterceptReadWrite;
import io.ebean.bean.ToStringBuilder;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.util.Objects;

@Entity
@Table(name = "SUBSCRIPTION", schema = "CHATS")
public class Subscription implements EntityBean {

  @EmbeddedId private SubscriptionId id;

  /**
   * With lazy fetch, the related Room need not be loaded with the subscription.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  private Room room;

  public static Subscription create() {
    return new Subscription();
  }

  public SubscriptionId getId() {
    return _ebean_get_id();
  }

  public Subscription id(SubscriptionId id) {
    _ebean_set_id(id);
    return this;
  }

  /**
   * Builds a new key from the two ids, e.g. id("u1", "r1") gives key u1/r1; only the key is set,
   * so the room link must still be given through room(Room).
   */
  public Subscription id(String userId, String roomId) {
    _ebean_set_id(SubscriptionId.create().userId(userId).roomId(roomId));
    return this;
  }

  public Room getRoom() {
    return _ebean_get_room();
  }

  public Subscription room(Room room) {
    _ebean_set_room(room);
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof Subscription)) return false;
    final Subscription that = (Subscription) o;
    // Identity rests on the key alone: two subscriptions keyed u1/r1 are equal even if their room
    // references differ, and two with null keys are equal.
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Hashes the key alone, matching equals.
    return Objects.hash(getId());
  }

  /**
   * Primary constructor used when creating a new bean.
   */
  public Subscription() {
    // A new bean gets a read-write intercept, so its setters record changes.
    this._ebean_intercept = new InterceptReadWrite(this);
  }

  // PROPERTY NAMES
  /**
   * An array containing all the properties of this class.
   */
  public static String[] _ebean_props = {"id", "room"};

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
  protected SubscriptionId _ebean_get_id() {
    // The key is read through preGetId rather than preGetter(0).
    _ebean_intercept.preGetId();
    return id;
  }

  protected void _ebean_set_id(SubscriptionId newValue) {
    // The old key comes straight from the field, so no getter hook runs before preSetter; false is
    // passed where the room setter passes true.
    _ebean_intercept.preSetter(false, 0, this.id, newValue);
    id = newValue;
  }

  protected SubscriptionId _ebean_getni_id() {
    return id;
  }

  protected void _ebean_setni_id(SubscriptionId _newValue) {
    this.id = _newValue;
    _ebean_intercept.setLoadedProperty(0);
  }

  protected Room _ebean_get_room() {
    _ebean_intercept.preGetter(1);
    return room;
  }

  protected void _ebean_set_room(Room newValue) {
    // The old room comes from _ebean_get_room, so the getter hook for index 1 runs before the
    // change is compared.
    _ebean_intercept.preSetter(true, 1, _ebean_get_room(), newValue);
    room = newValue;
  }

  protected Room _ebean_getni_room() {
    return room;
  }

  protected void _ebean_setni_room(Room _newValue) {
    this.room = _newValue;
    _ebean_intercept.setLoadedProperty(1);
  }

  // Intercept field access
  public Object _ebean_getField(int _ebean_fieldIndex) {
    // Raw field reads by index; any index other than 0 or 1 throws RuntimeException.
    switch (_ebean_fieldIndex) {
      case 0:
        return this.id;
      case 1:
        return this.room;
      default:
        throw new RuntimeException("Invalid index " + _ebean_fieldIndex);
    }
  }

  public Object _ebean_getFieldIntercept(int _ebean_fieldIndex) {
    switch (_ebean_fieldIndex) {
      case 0:
        return this._ebean_get_id();
      case 1:
        return this._ebean_get_room();
      default:
        throw new RuntimeException("Invalid index " + _ebean_fieldIndex);
    }
  }

  /**
   * Stores through the setni methods, flagging the property loaded with no change recorded; a
   * value of the wrong type fails its cast.
   */
  public void _ebean_setField(int _ebean_fieldIndex, Object _ebean_value) {
    switch (_ebean_fieldIndex) {
      case 0:
        this._ebean_setni_id((SubscriptionId) _ebean_value);
        return;
      case 1:
        this._ebean_setni_room((Room) _ebean_value);
        return;
      default:
        throw new RuntimeException("Invalid index " + _ebean_fieldIndex);
    }
  }

  /**
   * Goes through the tracked setters, as id(...) and room(...) do.
   */
  public void _ebean_setFieldIntercept(int _ebean_fieldIndex, Object _ebean_value) {
    switch (_ebean_fieldIndex) {
      case 0:
        this._ebean_set_id((SubscriptionId) _ebean_value);
        return;
      case 1:
        this._ebean_set_room((Room) _ebean_value);
        return;
      default:
        throw new RuntimeException("Invalid index " + _ebean_fieldIndex);
    }
  }

  public void _ebean_setEmbeddedLoaded() {}

  public boolean _ebean_isEmbeddedNewOrDirty() {
    return false;
  }

  public Object _ebean_newInstance() {
    return new Subscription();
  }

  /**
   * The ignored argument only picks this overload, which installs a read-only intercept;
   * _ebean_newInstanceReadOnly calls it with null.
   */
  protected Subscription(EntityBean ignore) {
    this._ebean_intercept = new InterceptReadOnly(this);
  }

  public Object _ebean_newInstanceReadOnly() {
    return new Subscription(null);
  }

  // Basic toString() implementation
  public String toString() {
    // Prints the raw fields, so no getter hook or lazy load runs.
    ToStringBuilder sb = new ToStringBuilder();
    toString(sb);
    return sb.toString();
  }

  public void toString(ToStringBuilder sb) {
    sb.start(this);
    sb.add("id", this.id);
    sb.add("room", this.room);
    sb.end();
  }
}
