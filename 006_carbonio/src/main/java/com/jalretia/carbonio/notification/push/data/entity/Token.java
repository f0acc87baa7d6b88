/*
 * Maps one row of the NOTIFICATION.TOKEN table, which links a user, a device and an app to a token
 * value and an optional last-update time. Public getters and fluent setters delegate to the
 * _ebean_get_* and _ebean_set_* methods, which tell the EntityBeanIntercept about each read or
 * write before touching the field. Ebean itself reads and writes fields by position through the
 * index-based methods, and the position is the order in _ebean_props. The no-arg constructor gives
 * a read-write intercept and the protected constructor gives a read-only one.
 */
package com.jalretia.carbonio.notification.push.data.entity;

import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;
import io.ebean.bean.InterceptReadOnly;
import io.ebean.bean.InterceptReadWrite;
import io.ebean.bean.ToStringBuilder;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.time.OffsetDateTime;
import java.util.Objects;
import java.util.UUID;

import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TOKEN", schema = "NOTIFICATION")
public class Token implements EntityBean {

  /**
   * Primary key, the only property whose getter calls preGetId and whose setter passes false as
   * the first argument of preSetter.
   */
  @Id
  @Column(name = "ID", length = 64, nullable = false)
  private UUID id;

  @Column(name = "USER_ID", length = 64, nullable = false)
  private UUID userId;

  @Column(name = "DEVICE_ID", length = 32, nullable = false)
  private String deviceId;
  @Column(name = "APP", length = 16, nullable = false)
  private String app;

  @Column(name = "DEVICE_TYPE", length = 16, nullable = false)
  private String deviceType;

  @Column(name = "VALUE", length = 256, nullable = false)
  private String value;

  /**
   * The only column without nullable = false, so a token may be stored without a last-update time.
   */
  @Column(name = "LAST_UPDATE")
  @Temporal(TemporalType.TIMESTAMP)
  private OffsetDateTime lastUpdate;


  /**
   * Returns a fresh bean with a read-write intercept so that calls can be chained, as in
   * Token.create().id(id).userId(user).app(app).
   */
  public static Token create(){
    return new Token();
  }

  public UUID getId() {
    return _ebean_get_id();
  }

  /**
   * Each fluent setter returns this after the intercepted write, so the whole chain acts on one
   * instance.
   */
  public Token id(final UUID id) {
    _ebean_set_id(id);
    return this;
  }

  public UUID getUserId() {
    return _ebean_get_userId();
  }

  public Token userId(final UUID userId) {
    _ebean_set_userId(userId);
    return this;
  }

  public String getDeviceId() {
    return _ebean_get_deviceId();
  }

  public Token deviceId(final String deviceId) {
    _ebean_set_deviceId(deviceId);
    return this;
  }

  public String getApp() {
    return _ebean_get_app();
  }

  public Token app(final String app) {
    _ebean_set_app(app);
    return this;
  }
  public String getDeviceType() {
    return _ebean_get_deviceType();
  }
  public Token deviceType(final String deviceType) {
    _ebean_set_deviceType(deviceType);
    return this;
  }

  public String getValue() {
    return _ebean_get_value();
  }

  public Token value(final String value) {
    _ebean_set_value(value);
    return this;
  }

  public OffsetDateTime getLastUpdate() {
    return _ebean_get_lastUpdate();
  }

  public Token lastUpdate(final OffsetDateTime lastUpdate) {
    _ebean_set_lastUpdate(lastUpdate);
    return this;
  }

  /**
   * Compares all seven properties through the intercepted getters, so two tokens with the same id
   * but different lastUpdate values are not equal, and a null argument returns false through the
   * instanceof check.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Token token)) return false;

    return Objects.equals(getId(), token.getId()) && Objects.equals(getUserId(), token.getUserId()) && Objects.equals(getDeviceId(), token.getDeviceId()) && Objects.equals(getApp(), token.getApp()) && Objects.equals(getDeviceType(), token.getDeviceType()) && Objects.equals(getValue(), token.getValue()) && Objects.equals(getLastUpdate(), token.getLastUpdate());
  }

  /**
   * Hashes the same seven properties as equals, so changing any of them changes the hash of a
   * token already held in a hash-based collection.
   */
  @Override
  public int hashCode() {
    return Objects.hash(getId(), getUserId(), getDeviceId(), getApp(), getDeviceType(), getValue(), getLastUpdate());
  }
  /**
   * Position in this array is the property index passed to preGetter, preSetter, setLoadedProperty
   * and the switch methods, for example 5 for value, so the order must stay matched to all of
   * them.
   */
  public static String[] _ebean_props = {"id", "userId", "deviceId", "app", "deviceType", "value", "lastUpdate"};
  protected EntityBeanIntercept _ebean_intercept;
  protected transient Object _ebean_identity;
  public String[] _ebean_getPropertyNames() {
    return _ebean_props;
  }

  /**
   * A position outside 0 to 6 throws ArrayIndexOutOfBoundsException.
   */
  public String _ebean_getPropertyName(int pos) {
    return _ebean_props[pos];
  }


  /**
   * Returns the field as it stands, while _ebean_intercept() below creates a read-write intercept
   * first if the field is null.
   */
  public EntityBeanIntercept _ebean_getIntercept() {
    return _ebean_intercept;
  }


  public EntityBeanIntercept _ebean_intercept() {
    if (_ebean_intercept == null) {
      _ebean_intercept = new InterceptReadWrite(this);
    }

    return _ebean_intercept;
  }


  protected UUID _ebean_get_id() {
    _ebean_intercept.preGetId();
    return id;
  }


  /**
   * Passes the raw current id as the old value, while the other setters read it through their
   * intercepted getter.
   */
  protected void _ebean_set_id(UUID newValue) {
    _ebean_intercept.preSetter(false, 0, id, newValue);
    id = newValue;
  }


  /**
   * The getni and setni pairs skip preGetter and preSetter; setni only marks the property as
   * loaded, so the value counts as loaded state and not as a user change.
   */
  protected UUID _ebean_getni_id() {
    return id;
  }


  protected void _ebean_setni_id(UUID newValue) {
    id = newValue;
    _ebean_intercept.setLoadedProperty(0);
  }


  protected UUID _ebean_get_userId() {
    _ebean_intercept.preGetter(1);
    return userId;
  }


  protected void _ebean_set_userId(UUID newValue) {
    // The old value is read through _ebean_get_userId, so preGetter(1) runs before preSetter sees
    // old and new values.
    _ebean_intercept.preSetter(true, 1, _ebean_get_userId(), newValue);
    userId = newValue;
  }


  protected UUID _ebean_getni_userId() {
    return userId;
  }


  protected void _ebean_setni_userId(UUID newValue) {
    userId = newValue;
    _ebean_intercept.setLoadedProperty(1);
  }


  protected String _ebean_get_deviceId() {
    _ebean_intercept.preGetter(2);
    return deviceId;
  }


  protected void _ebean_set_deviceId(String newValue) {
    _ebean_intercept.preSetter(true, 2, _ebean_get_deviceId(), newValue);
    deviceId = newValue;
  }


  protected String _ebean_getni_deviceId() {
    return deviceId;
  }


  protected void _ebean_setni_deviceId(String newValue) {
    deviceId = newValue;
    _ebean_intercept.setLoadedProperty(2);
  }


  protected String _ebean_get_app() {
    _ebean_intercept.preGetter(3);
    return app;
  }


  protected void _ebean_set_app(String newValue) {
    _ebean_intercept.preSetter(true, 3, _ebean_get_app(), newValue);
    app = newValue;
  }


  protected String _ebean_getni_app() {
    return app;
  }


  protected void _ebean_setni_app(String newValue) {
    app = newValue;
    _ebean_intercept.setLoadedProperty(3);
  }


  protected String _ebean_get_deviceType() {
    _ebean_intercept.preGetter(4);
    return deviceType;
  }


  protected void _ebean_set_deviceType(String newValue) {
    _ebean_intercept.preSetter(true, 4, _ebean_get_deviceType(), newValue);
    deviceType = newValue;
  }


  protected String _ebean_getni_deviceType() {
    return deviceType;
  }


  protected void _ebean_setni_deviceType(String newValue) {
    deviceType = newValue;
    _ebean_intercept.setLoadedProperty(4);
  }


  protected String _ebean_get_value() {
    _ebean_intercept.preGetter(5);
    return value;
  }


  protected void _ebean_set_value(String newValue) {
    _ebean_intercept.preSetter(true, 5, _ebean_get_value(), newValue);
    value = newValue;
  }


  protected String _ebean_getni_value() {
    return value;
  }


  protected void _ebean_setni_value(String newValue) {
    value = newValue;
    _ebean_intercept.setLoadedProperty(5);
  }


  protected OffsetDateTime _ebean_get_lastUpdate() {
    _ebean_intercept.preGetter(6);
    return lastUpdate;
  }


  protected void _ebean_set_lastUpdate(OffsetDateTime newValue) {
    _ebean_intercept.preSetter(true, 6, _ebean_get_lastUpdate(), newValue);
    lastUpdate = newValue;
  }


  protected OffsetDateTime _ebean_getni_lastUpdate() {
    return lastUpdate;
  }


  protected void _ebean_setni_lastUpdate(OffsetDateTime newValue) {
    lastUpdate = newValue;
    _ebean_intercept.setLoadedProperty(6);
  }


  /**
   * Reads fields directly without interception, and any index other than 0 to 6 throws, for
   * example "Invalid index 7".
   */
  public Object _ebean_getField(int index) {
    switch (index) {
      case 0:
        return id;

      case 1:
        return userId;

      case 2:
        return deviceId;

      case 3:
        return app;

      case 4:
        return deviceType;

      case 5:
        return value;

      case 6:
        return lastUpdate;

      default:
        throw new RuntimeException("Invalid index " + index);
    }
  }


  /**
   * Same index mapping as _ebean_getField, but each read goes through the intercepted getter.
   */
  public Object _ebean_getFieldIntercept(int index) {
    switch (index) {
      case 0:
        return _ebean_get_id();

      case 1:
        return _ebean_get_userId();

      case 2:
        return _ebean_get_deviceId();

      case 3:
        return _ebean_get_app();

      case 4:
        return _ebean_get_deviceType();

      case 5:
        return _ebean_get_value();

      case 6:
        return _ebean_get_lastUpdate();

      default:
        throw new RuntimeException("Invalid index " + index);
    }
  }


  /**
   * Casts o to the property's type, so a wrong type throws ClassCastException; it writes through
   * setni, so the field is marked loaded but not changed.
   */
  public void _ebean_setField(int index, Object o) {
    switch (index) {
      case 0:
        _ebean_setni_id((UUID)o);
        return;

      case 1:
        _ebean_setni_userId((UUID)o);
        return;

      case 2:
        _ebean_setni_deviceId((String)o);
        return;

      case 3:
        _ebean_setni_app((String)o);
        return;

      case 4:
        _ebean_setni_deviceType((String)o);
        return;

      case 5:
        _ebean_setni_value((String)o);
        return;

      case 6:
        _ebean_setni_lastUpdate((OffsetDateTime)o);
        return;

      default:
        throw new RuntimeException("Invalid index " + index);
    }
  }


  /**
   * Writes through the intercepted setters, so unlike _ebean_setField each change passes through
   * preSetter.
   */
  public void _ebean_setFieldIntercept(int index, Object o) {
    switch (index) {
      case 0:
        _ebean_set_id((UUID)o);
        return;

      case 1:
        _ebean_set_userId((UUID)o);
        return;

      case 2:
        _ebean_set_deviceId((String)o);
        return;

      case 3:
        _ebean_set_app((String)o);
        return;

      case 4:
        _ebean_set_deviceType((String)o);
        return;

      case 5:
        _ebean_set_value((String)o);
        return;

      case 6:
        _ebean_set_lastUpdate((OffsetDateTime)o);
        return;

      default:
        throw new RuntimeException("Invalid index " + index);
    }
  }


  /**
   * Does nothing because none of the seven properties is an embedded bean.
   */
  public void _ebean_setEmbeddedLoaded() {

  }


  /**
   * Always false, for the same reason: there is no embedded bean that could be new or dirty.
   */
  public boolean _ebean_isEmbeddedNewOrDirty() {
    return false;
  }


  public Object _ebean_newInstance() {
    return new Token();
  }

  public Token() {
    this._ebean_intercept = new InterceptReadWrite(this);
  }

  /**
   * Creates an instance with a read-only intercept.
   */
  protected Token(EntityBean ref) {
    // The argument is ignored; the constructor only installs a read-only intercept.
    this._ebean_intercept = new InterceptReadOnly(this);
  }


  public Object _ebean_newInstanceReadOnly() {
    // Passing null selects the protected constructor, so the new instance gets the read-only
    // intercept.
    return new Token(null);
  }
  @Override
  public String toString() {
    // Reads the fields directly rather than through the getters, so printing a token triggers no
    // interception.
    ToStringBuilder builder = new ToStringBuilder();
    toString(builder);
    return builder.toString();
  }

  public void toString(ToStringBuilder sb) {
    sb.start(this);
    sb.add("id", id);
    sb.add("userId", userId);
    sb.add("deviceId", deviceId);
    sb.add("app", app);
    sb.add("deviceType", deviceType);
    sb.add("value", value);
    sb.add("lastUpdate", lastUpdate);
    sb.end();
  }
}
