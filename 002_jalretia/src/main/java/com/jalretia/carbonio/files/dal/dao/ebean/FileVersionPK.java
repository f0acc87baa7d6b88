/*
 * Holds the two-part key of node_id and version as an embeddable Ebean bean with value equality.
 * The constructor that takes both parts stores them through the intercepting setters. equals and
 * hashCode read the same two values through the intercepting getters. The positional switch
 * methods map index 0 to the node id and index 1 to the version, and they must stay in step with
 * the order of the property-name array.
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

@Embeddable
public class FileVersionPK implements Serializable, EntityBean {
	@Column(name = "node_id", nullable = false)
	private String mNodeId;
	@Column(name = "version", nullable = false)
	private Integer mVersion;

	/**
	 * The intercept is assigned first because both setters call into it. The two values therefore
	 * reach preSetter as ordinary changes rather than being marked as loaded.
	 */
	public FileVersionPK(final String nodeId, final Integer version) {
		this._ebean_intercept = new InterceptReadWrite(this);
		_ebean_set_mNodeId(nodeId);
		_ebean_set_mVersion(version);
	}

	/**
	 * Two keys are equal only when their classes match exactly and both parts match, and
	 * Objects.equals lets a null part equal a null part. For example, ("n1", 2) equals a separate
	 * ("n1", 2) but not ("n1", 3).
	 */
	@Override
	public boolean equals(final Object that) {
		if (this == that) {
			return true;
		}
		if (that == null || getClass() != that.getClass()) {
			return false;
		}
		final FileVersionPK castInstance = (FileVersionPK) that;
		return Objects.equals(_ebean_get_mNodeId(), castInstance._ebean_get_mNodeId())
			&& Objects.equals(_ebean_get_mVersion(), castInstance._ebean_get_mVersion());
	}

	/**
	 * Hashes the same two values that equals compares, so equal keys always give equal hashes.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(_ebean_get_mNodeId(), _ebean_get_mVersion());
	}

	String getNodeId() {
		return _ebean_get_mNodeId();
	}

	Integer getVersion() {
		return _ebean_get_mVersion();
	}

	// <editor-fold defaultstate="collapsed" desc="generated code">
	public static String[] _ebean_props = new String[]{
		"mNodeId",
		"mVersion",
	};

	/**
	 * The no-argument constructor leaves both parts null until Ebean fills them, for example
	 * through _ebean_setField.
	 */
	public FileVersionPK() {
		this._ebean_intercept = new InterceptReadWrite(this);
	}

	@Override
	public String[] _ebean_getPropertyNames() {
		return FileVersionPK._ebean_props;
	}

	@Override
	public String _ebean_getPropertyName(final int pos) {
		// A pos outside 0 and 1 throws ArrayIndexOutOfBoundsException.
		return FileVersionPK._ebean_props[pos];
	}

	protected EntityBeanIntercept _ebean_intercept;

	@Override
	public EntityBeanIntercept _ebean_getIntercept() {
		return this._ebean_intercept;
	}

	@Override
	public EntityBeanIntercept _ebean_intercept() {
		// Creates a read-write intercept when the field is null, so callers of this method always
		// receive one.
		if (_ebean_intercept == null) {
			_ebean_intercept = new InterceptReadWrite(this);
		}
		return _ebean_intercept;
	}

	protected transient Object _ebean_identity;

	protected String _ebean_get_mNodeId() {
		this._ebean_intercept.preGetter(0);
		return this.mNodeId;
	}

	protected void _ebean_set_mNodeId(final String newValue) {
		this._ebean_intercept.preSetter(true, 0, this._ebean_get_mNodeId(), newValue);
		this.mNodeId = newValue;
	}

	protected String _ebean_getni_mNodeId() {
		return this.mNodeId;
	}

	protected void _ebean_setni_mNodeId(final String _newValue) {
		this.mNodeId = _newValue;
		this._ebean_intercept.setLoadedProperty(0);
	}

	protected Integer _ebean_get_mVersion() {
		this._ebean_intercept.preGetter(1);
		return this.mVersion;
	}

	protected void _ebean_set_mVersion(final Integer newValue) {
		// The old version is fetched through the intercepting getter, so preGetter(1) fires before
		// preSetter sees the old and new values.
		this._ebean_intercept.preSetter(true, 1, this._ebean_get_mVersion(), newValue);
		this.mVersion = newValue;
	}

	protected Integer _ebean_getni_mVersion() {
		return this.mVersion;
	}

	/**
	 * Loading path: the value is stored without preSetter, and only property 1 is marked as
	 * loaded.
	 */
	protected void _ebean_setni_mVersion(final Integer _newValue) {
		this.mVersion = _newValue;
		this._ebean_intercept.setLoadedProperty(1);
	}


	@Override
	public Object _ebean_getField(final int index) {
		switch (index) {
			case 0:
				return this.mNodeId;
			case 1:
				return this.mVersion;
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	@Override
	public Object _ebean_getFieldIntercept(final int index) {
		switch (index) {
			case 0:
				return this._ebean_get_mNodeId();
			case 1:
				return this._ebean_get_mVersion();
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	/**
	 * mVersion is an Integer, so null is stored as is. A value of the wrong type throws
	 * ClassCastException, and an index other than 0 or 1 throws RuntimeException.
	 */
	@Override
	public void _ebean_setField(final int index, final Object o) {
		switch (index) {
			case 0:
				this._ebean_setni_mNodeId((String) o);
				return;
			case 1:
				this._ebean_setni_mVersion((Integer) o);
				return;
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	@Override
	public void _ebean_setFieldIntercept(final int index, final Object o) {
		switch (index) {
			case 0:
				this._ebean_set_mNodeId((String) o);
				return;
			case 1:
				this._ebean_set_mVersion((Integer) o);
				return;
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	/**
	 * The key holds only a String and an Integer and contains no nested embedded beans, so there
	 * is nothing to mark as loaded and nothing to report as new or dirty.
	 */
	@Override
	public void _ebean_setEmbeddedLoaded() {
	}

	@Override
	public boolean _ebean_isEmbeddedNewOrDirty() {
		return false;
	}

	@Override
	public Object _ebean_newInstance() {
		return new FileVersionPK();
	}

	/**
	 * The argument is ignored; this overload exists only to install a read-only intercept for
	 * _ebean_newInstanceReadOnly.
	 */
	protected FileVersionPK(final EntityBean ignore) {
		this._ebean_intercept = new InterceptReadOnly(this);
	}

	@Override
	public Object _ebean_newInstanceReadOnly() {
		return new FileVersionPK(null);
	}

	@Override
	public String toString() {
		final ToStringBuilder sb = new ToStringBuilder();
		toString(sb);
		return sb.toString();
	}

	@Override
	public void toString(final ToStringBuilder sb) {
		// Reads the fields directly, so building the text triggers no intercept calls.
		sb.start(this);
		sb.add("mNodeId", this.mNodeId);
		sb.add("mVersion", this.mVersion);
		sb.end();
	}


	// </editor-fold>
}
