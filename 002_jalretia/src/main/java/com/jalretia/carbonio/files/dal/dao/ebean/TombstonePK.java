/*
 * Holds a composite key of a node id and a version, embedded in an owning entity so that both
 * columns together identify a row. Every access to the two fields goes through an Ebean
 * EntityBeanIntercept. The constructor, the getters, equals and hashCode use the
 * _ebean_get/_ebean_set pair, which notify the intercept first, while the
 * _ebean_getni/_ebean_setni pair touches the field directly and only marks it loaded. Index 0
 * means the node id and index 1 the version everywhere, matching the order of _ebean_props, so the
 * name array, the switches and the intercept calls must keep that order together.
 */
package com.jalretia.carbonio.files.dal.dao.ebean;

import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;
import io.ebean.bean.InterceptReadOnly;
import io.ebean.bean.InterceptReadWrite;
import io.ebean.bean.ToStringBuilder;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Represents the primary key for Tombstone class.
 */
@Embeddable
public class TombstonePK implements Serializable, EntityBean {

  /**
   * Property index 0 in _ebean_props and in every index switch below.
   */
  @Column(name = "node_id", nullable = false)
  private String mNodeId;

  /**
   * Property index 1 in _ebean_props and in every index switch below.
   */
  @Column(name = "version", nullable = false)
  private Integer mVersion;

  /**
   * Property names in intercept index order, so _ebean_getPropertyName(1) returns "mVersion" and
   * _ebean_getPropertyName(2) throws ArrayIndexOutOfBoundsException.
   */
  static public String[] _ebean_props = {
    "mNodeId",
    "mVersion"};
  protected EntityBeanIntercept _ebean_intercept;
  protected transient Object _ebean_identity;

  /**
   * TombstonePK constructor.
   */
  public TombstonePK(String nodeId, Integer version) {
    // The intercept must exist before the setters run, because each setter calls preSetter on it
    // and would throw NullPointerException if it were still null.
    _ebean_intercept = new InterceptReadWrite(this);
    _ebean_set_mNodeId(nodeId);
    _ebean_set_mVersion(version);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Requires the exact same class, so an instance of a subclass is never equal to a plain
    // TombstonePK.
    if (o == null || getClass() != o.getClass())
      return false;
    TombstonePK that = (TombstonePK) o;
    // Compares by value, so two keys built from the same node id and version are equal, and so are
    // two keys whose fields are both null.
    return Objects.equals(_ebean_get_mNodeId(), that._ebean_get_mNodeId())
      && Objects.equals(_ebean_get_mVersion(), that._ebean_get_mVersion());
  }

  @Override
  public int hashCode() {
    // Hashes the same two values that equals compares, keeping equal keys in the same hash bucket.
    return Objects.hash(_ebean_get_mNodeId(), _ebean_get_mVersion());
  }

  /**
   * Getter method.
   */
  String getNodeId() {
    return _ebean_get_mNodeId();
  }

  /**
   * Getter method.
   */
  Integer getVersion() {
    return _ebean_get_mVersion();
  }

  public TombstonePK() {
    this._ebean_intercept = new InterceptReadWrite(this);
  }

  public String[] _ebean_getPropertyNames() {
    return _ebean_props;
  }

  public String _ebean_getPropertyName(int pos) {
    return _ebean_props[pos];
  }

  public EntityBeanIntercept _ebean_getIntercept() {
    return _ebean_intercept;
  }

  /**
   * Unlike _ebean_getIntercept, creates a read-write intercept on demand when the field is still
   * null.
   */
  public EntityBeanIntercept _ebean_intercept() {
    if (this._ebean_intercept == null) {
      this._ebean_intercept = new InterceptReadWrite(this);
    }
    return this._ebean_intercept;
  }

  protected String _ebean_get_mNodeId() {
    _ebean_intercept.preGetter(0);
    return mNodeId;
  }

  protected void _ebean_set_mNodeId(String newValue) {
    // The old value is read through the intercepted getter before assignment, so the intercept
    // receives both the old and the new value.
    _ebean_intercept.preSetter(true, 0, _ebean_get_mNodeId(), newValue);
    mNodeId = newValue;

  }

  protected String _ebean_getni_mNodeId() {
    return mNodeId;
  }

  /**
   * Marks the property loaded without passing through preSetter, so no change is recorded for it.
   */
  protected void _ebean_setni_mNodeId(String _newValue) {
    mNodeId = _newValue;
    _ebean_intercept.setLoadedProperty(0);
  }
  protected Integer _ebean_get_mVersion() {
    _ebean_intercept.preGetter(1);
    return mVersion;
  }

  protected void _ebean_set_mVersion(Integer newValue) {
    _ebean_intercept.preSetter(true, 1, _ebean_get_mVersion(), newValue);
    mVersion = newValue;

  }

  protected Integer _ebean_getni_mVersion() {
    return mVersion;
  }

  protected void _ebean_setni_mVersion(Integer _newValue) {
    mVersion = _newValue;
    _ebean_intercept.setLoadedProperty(1);
  }
  public Object _ebean_getField(int _ebean_fieldIndex) {
    switch (_ebean_fieldIndex) {
      case 0:
        return mNodeId;
      case 1:
        return mVersion;
    }
    // Any index other than 0 or 1 ends here, for example 2 gives "Invalid index 2".
    throw new RuntimeException(new StringBuilder("Invalid index ").append(_ebean_fieldIndex).toString());
  }

  public Object _ebean_getFieldIntercept(int _ebean_fieldIndex) {
    switch (_ebean_fieldIndex) {
      case 0:
        return _ebean_get_mNodeId();
      case 1:
        return _ebean_get_mVersion();
    }
    throw new RuntimeException(new StringBuilder("Invalid index ").append(_ebean_fieldIndex).toString());
  }

  public void _ebean_setField(int _ebean_fieldIndex, Object _ebean_value) {
    switch (_ebean_fieldIndex) {
      case 0:
        _ebean_setni_mNodeId((String)_ebean_value);
        return;
      case 1:
        _ebean_setni_mVersion((Integer)_ebean_value);
        return;
    }
    throw new RuntimeException(new StringBuilder("Invalid index ").append(_ebean_fieldIndex).toString());
  }

  public void _ebean_setFieldIntercept(int _ebean_fieldIndex, Object _ebean_value) {
    switch (_ebean_fieldIndex) {
      case 0:
        _ebean_set_mNodeId((String)_ebean_value);
        return;
      case 1:
        _ebean_set_mVersion((Integer)_ebean_value);
        return;
    }
    throw new RuntimeException(new StringBuilder("Invalid index ").append(_ebean_fieldIndex).toString());
  }

  public void _ebean_setEmbeddedLoaded() {
    return;
  }

  /**
   * Always false, because this key holds no nested embedded beans whose state could be new or
   * dirty.
   */
  public boolean _ebean_isEmbeddedNewOrDirty() {
    return false;
  }

  public Object _ebean_newInstance() {
    return new TombstonePK();
  }

  /**
   * The argument is not read; it only selects this constructor, which attaches a read-only
   * intercept instead of a read-write one.
   */
  protected TombstonePK(EntityBean readOnly) {
    this._ebean_intercept = new InterceptReadOnly(this);

  }

  public Object _ebean_newInstanceReadOnly() {
    return new TombstonePK(null);
  }

  public String toString() {
    ToStringBuilder _builder=new ToStringBuilder();
    toString(_builder);
    return _builder.toString();
  }

  /**
   * Reads the fields directly, so printing a key never calls preGetter.
   */
  public void toString(ToStringBuilder sb) {
    sb.start(this);
    sb.add("mNodeId", this.mNodeId);
    sb.add("mVersion", this.mVersion);
    sb.end();
  }
}
