/*
 * Maps a chat room row of CHATS.ROOM, storing its type as the enum name and holding a lazily
 * fetched list of Subscription rows linked through their room field. The public getters and
 * chained setters route every access through an EntityBeanIntercept, which tracks loaded and
 * changed properties and lets the persistence layer fetch subscriptions on first read. Each
 * property has an index (0 id, 1 name, 2 type, 3 subscriptions) that must stay in step with
 * _ebean_props, the intercept calls and the field-access switches. The "ni" accessors and
 * _ebean_setField write without recording changes.
 */
package com.jalretia.carbonio.push.connector.data.entity;

import com.jalretia.carbonio.push.connector.data.RoomType;

import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;
import io.ebean.bean.InterceptReadOnly;
import io.ebean.bean.InterceptReadWrite;
import io.ebean.bean.ToStringBuilder;
import io.ebean.common.BeanList;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.List;
import java.util.Objects;

@Entity
@Table(name = "ROOM", schema = "CHATS")
public class Room implements EntityBean {

  @Id private String id;

  private String name;

  @Enumerated(EnumType.STRING)
  private RoomType type;

  /**
   * Cascade ALL passes persist, merge, remove and the other operations on a room to its
   * subscriptions; mappedBy makes Subscription.room the owning side, so the foreign key is written
   * from the subscription row.
   */
  @OneToMany(mappedBy = "room", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private List<Subscription> subscriptions;

  public static Room create() {
    return new Room();
  }

  public String getId() {
    return _ebean_get_id();
  }

  public Room id(String id) {
    _ebean_set_id(id);
    return this;
  }

  public String getName() {
    return _ebean_get_name();
  }

  public Room name(String name) {
    _ebean_set_name(name);
    return this;
  }

  public RoomType getType() {
    return _ebean_get_type();
  }

  public Room type(RoomType type) {
    _ebean_set_type(type);
    return this;
  }

  public List<Subscription> getSubscriptions() {
    return _ebean_get_subscriptions();
  }

  public Room subscriptions(List<Subscription> subscriptions) {
    _ebean_set_subscriptions(subscriptions);
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof Room)) return false;
    final Room room = (Room) o;
    // Rooms are equal when id, name and type match and their subscriptions carry the same keys in
    // the same order, e.g. keys [u1/r, u2/r] and [u2/r, u1/r] differ. Reading subscriptions goes
    // through the intercept, so comparing a managed room can trigger a lazy load, and a null list
    // is replaced by an empty one first, so a new room compares as [].
    return Objects.equals(getId(), room.getId())
        && Objects.equals(getName(), room.getName())
        && getType() == room.getType()
        && Objects.equals(
            getSubscriptions().stream().map(Subscription::getId).toList(),
            room.getSubscriptions().stream().map(Subscription::getId).toList());
  }

  @Override
  public int hashCode() {
    // Hashes the values equals compares, with subscriptions reduced to their key list, so equal
    // rooms hash alike.
    return Objects.hash(
        getId(), getName(), getType(), getSubscriptions().stream().map(Subscription::getId).toList());
  }

  /**
   * Primary constructor used when creating a new bean.
   */
  public Room() {
    // A new bean gets a read-write intercept, so its setters record changes.
    this._ebean_intercept = new InterceptReadWrite(this);
  }

  // PROPERTY NAMES
  /**
   * An array containing all the properties of this class.
   */
  public static String[] _ebean_props = {"id", "name", "type", "subscriptions"};

  // EntityBean Implementation
  protected EntityBeanIntercept _ebean_intercept;
  protected transient Object _ebean_identity;

  public String[] _ebean_getPropertyNames() {
    return _ebean_props;
  }

  public String _ebean_getPropertyName(int pos) {
    // Throws ArrayIndexOutOfBoundsException for a position outside 0 to 3.
    return _ebean_props[pos];
  }

  public EntityBeanIntercept _ebean_getIntercept() {
    return this._ebean_intercept;
  }

  /**
   * Unlike _ebean_getIntercept, installs a read-write intercept when none is set, so this method
   * always returns a non-null one.
   */
  public EntityBeanIntercept _ebean_intercept() {
    if (_ebean_intercept == null) {
      _ebean_intercept = new InterceptReadWrite(this);
    }
    return this._ebean_intercept;
  }

  // Property Getters and Setters
  protected String _ebean_get_id() {
    // The id goes through its own hook, preGetId, rather than preGetter(0).
    _ebean_intercept.preGetId();
    return id;
  }

  protected void _ebean_set_id(String newValue) {
    // The old id is read from the field, not through the getter, so no getter hook runs first;
    // false is passed here where the name and type setters pass true.
    _ebean_intercept.preSetter(false, 0, this.id, newValue);
    id = newValue;
  }

  protected String _ebean_getni_id() {
    return id;
  }

  protected void _ebean_setni_id(String _newValue) {
    // Stores the value without recording a change and only flags index 0 as loaded; reached
    // through _ebean_setField.
    this.id = _newValue;
    _ebean_intercept.setLoadedProperty(0);
  }

  protected String _ebean_get_name() {
    _ebean_intercept.preGetter(1);
    return name;
  }

  protected void _ebean_set_name(String newValue) {
    // The old value comes from _ebean_get_name, so the getter hook for index 1 runs before
    // preSetter compares old and new.
    _ebean_intercept.preSetter(true, 1, _ebean_get_name(), newValue);
    name = newValue;
  }

  protected String _ebean_getni_name() {
    return name;
  }

  protected void _ebean_setni_name(String _newValue) {
    this.name = _newValue;
    _ebean_intercept.setLoadedProperty(1);
  }

  protected RoomType _ebean_get_type() {
    _ebean_intercept.preGetter(2);
    return type;
  }

  protected void _ebean_set_type(RoomType newValue) {
    // Same pattern as the name setter, under index 2.
    _ebean_intercept.preSetter(true, 2, _ebean_get_type(), newValue);
    type = newValue;
  }

  protected RoomType _ebean_getni_type() {
    return type;
  }

  protected void _ebean_setni_type(RoomType _newValue) {
    this.type = _newValue;
    _ebean_intercept.setLoadedProperty(2);
  }

  protected List _ebean_get_subscriptions() {
    _ebean_intercept.preGetter(3);
    // lazy loading collections on getter to initialise to an empty implementation
    if (subscriptions == null) {
      // After this swap getSubscriptions never returns null; a list later set to null is replaced
      // again on the next read.
      subscriptions = new BeanList<>();
      _ebean_intercept.initialisedMany(3);
    }
    return subscriptions;
  }

  protected void _ebean_set_subscriptions(List newValue) {
    // The collection form of preSetter receives the raw field as the old list, so replacing the
    // list does not first read the old one through the getter.
    _ebean_intercept.preSetterMany(false, 3, this.subscriptions, newValue);
    subscriptions = newValue;
  }

  protected List _ebean_getni_subscriptions() {
    return subscriptions;
  }

  protected void _ebean_setni_subscriptions(List _newValue) {
    this.subscriptions = _newValue;
    this._ebean_intercept.setLoadedProperty(3);
  }

  // Intercept field access
  public Object _ebean_getField(int _ebean_fieldIndex) {
    // Reads the raw field for an index with no intercept hook; any index outside 0 to 3 throws
    // RuntimeException.
    switch (_ebean_fieldIndex) {
      case 0:
        return this.id;
      case 1:
        return this.name;
      case 2:
        return this.type;
      case 3:
        return this.subscriptions;
      default:
        throw new RuntimeException("Invalid index " + _ebean_fieldIndex);
    }
  }

  /**
   * Same dispatch, but through the intercepting getters, so index 3 may lazy load and never yields
   * null.
   */
  public Object _ebean_getFieldIntercept(int _ebean_fieldIndex) {
    switch (_ebean_fieldIndex) {
      case 0:
        return this._ebean_get_id();
      case 1:
        return this._ebean_get_name();
      case 2:
        return this._ebean_get_type();
      case 3:
        return this._ebean_get_subscriptions();
      default:
        throw new RuntimeException("Invalid index " + _ebean_fieldIndex);
    }
  }

  /**
   * Goes through the setni methods: the value is stored and flagged loaded, with no change
   * recorded; a value of the wrong type fails its cast with ClassCastException.
   */
  public void _ebean_setField(int _ebean_fieldIndex, Object _ebean_value) {
    switch (_ebean_fieldIndex) {
      case 0:
        this._ebean_setni_id((String) _ebean_value);
        return;
      case 1:
        this._ebean_setni_name((String) _ebean_value);
        return;
      case 2:
        this._ebean_setni_type((RoomType) _ebean_value);
        return;
      case 3:
        this._ebean_setni_subscriptions((List) _ebean_value);
        return;
      default:
        throw new RuntimeException("Invalid index " + _ebean_fieldIndex);
    }
  }

  /**
   * Goes through the tracked setters, so the write is recorded as if id(), name(), type() or
   * subscriptions() had been called.
   */
  public void _ebean_setFieldIntercept(int _ebean_fieldIndex, Object _ebean_value) {
    switch (_ebean_fieldIndex) {
      case 0:
        this._ebean_set_id((String) _ebean_value);
        return;
      case 1:
        this._ebean_set_name((String) _ebean_value);
        return;
      case 2:
        this._ebean_set_type((RoomType) _ebean_value);
        return;
      case 3:
        this._ebean_set_subscriptions((List) _ebean_value);
        return;
      default:
        throw new RuntimeException("Invalid index " + _ebean_fieldIndex);
    }
  }

  /**
   * Room declares no embedded properties, so there is nothing to flag here or report as dirty.
   */
  public void _ebean_setEmbeddedLoaded() {}

  public boolean _ebean_isEmbeddedNewOrDirty() {
    return false;
  }

  public Object _ebean_newInstance() {
    return new Room();
  }

  /**
   * The argument is ignored and only selects this overload, which installs a read-only intercept;
   * _ebean_newInstanceReadOnly calls it with null.
   */
  protected Room(EntityBean ignore) {
    this._ebean_intercept = new InterceptReadOnly(this);
  }

  public Object _ebean_newInstanceReadOnly() {
    return new Room(null);
  }

  // Basic toString() implementation
  public String toString() {
    // Builds the text from raw fields, so printing runs no getter hook and shows subscriptions as
    // stored, possibly null.
    ToStringBuilder sb = new ToStringBuilder();
    toString(sb);
    return sb.toString();
  }

  public void toString(ToStringBuilder sb) {
    sb.start(this);
    sb.add("id", this.id);
    sb.add("name", this.name);
    sb.add("type", this.type);
    sb.add("subscriptions", this.subscriptions);
    sb.end();
  }
}
