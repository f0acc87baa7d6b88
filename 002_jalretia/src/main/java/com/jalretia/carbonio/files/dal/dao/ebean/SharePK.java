/*
 * Models the two-part key of a node id and a target user id as an embeddable Ebean bean, stored in
 * the columns node_id and target_uuid with declared lengths of 36 and 256. Values enter through
 * the two-argument constructor's intercepting setters or through the positional setters, and they
 * leave through the public getters. equals and hashCode compare and hash the same pair. Position 0
 * in the property-name array is the node id and position 1 is the target user id, and every index
 * switch follows that order.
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
public class SharePK implements Serializable, EntityBean {

	@Column(name = "node_id", length = 36, nullable = false)
	private String mNodeId;

	@Column(name = "target_uuid", length = 256, nullable = false)
	private String mTargetUserId;

	/**
	 * The parameters share the field names but are stored through the intercepting setters, which
	 * need the intercept assigned on the line before them.
	 */
	public SharePK(String mNodeId, String mTargetUserId) {
		this._ebean_intercept = new InterceptReadWrite(this);
		_ebean_set_mNodeId(mNodeId);
		_ebean_set_mTargetUserId(mTargetUserId);
	}

	/**
	 * Reads through the intercept, so preGetter(0) runs before the id is returned.
	 */
	public String getNodeId() {
		return _ebean_get_mNodeId();
	}

	public String getTargetUserId() {
		return _ebean_get_mTargetUserId();
	}

	/**
	 * Keys are equal only for the exact same class and matching node and target ids, and null ids
	 * match each other. For example, ("n1", "u1") equals another ("n1", "u1") but not ("n2",
	 * "u1").
	 */
	@Override
	public boolean equals(final Object that) {
		if (this == that) {
			return true;
		}
		if (that == null || getClass() != that.getClass()) {
			return false;
		}
		final SharePK castInstance = (SharePK) that;
		return Objects.equals(_ebean_get_mNodeId(), castInstance._ebean_get_mNodeId())
			&& Objects.equals(_ebean_get_mTargetUserId(), castInstance._ebean_get_mTargetUserId());
	}

	/**
	 * Hashes the same pair that equals compares, so two equal keys always give the same hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(_ebean_get_mNodeId(), _ebean_get_mTargetUserId());
	}


	// <editor-fold defaultstate="collapsed" desc="generated code">
	public static String[] _ebean_props = new String[]{
		"mNodeId",
		"mTargetUserId",
	};

	/**
	 * The no-argument form leaves both ids null, for beans that Ebean fills later.
	 */
	public SharePK() {
		this._ebean_intercept = new InterceptReadWrite(this);
	}

	@Override
	public String[] _ebean_getPropertyNames() {
		return SharePK._ebean_props;
	}

	@Override
	public String _ebean_getPropertyName(final int pos) {
		// A pos outside 0 and 1 throws ArrayIndexOutOfBoundsException.
		return SharePK._ebean_props[pos];
	}

	protected EntityBeanIntercept _ebean_intercept;

	@Override
	public EntityBeanIntercept _ebean_getIntercept() {
		return this._ebean_intercept;
	}

	@Override
	public EntityBeanIntercept _ebean_intercept() {
		// Installs a read-write intercept when the field is null, so this method always returns a
		// usable one.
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

	protected String _ebean_get_mTargetUserId() {
		this._ebean_intercept.preGetter(1);
		return this.mTargetUserId;
	}

	protected void _ebean_set_mTargetUserId(final String newValue) {
		// The old target id is read through the intercepting getter, so preGetter(1) runs before
		// preSetter is given the old and new values.
		this._ebean_intercept.preSetter(true, 1, this._ebean_get_mTargetUserId(), newValue);
		this.mTargetUserId = newValue;
	}

	protected String _ebean_getni_mTargetUserId() {
		return this.mTargetUserId;
	}

	/**
	 * Loading path with no change notice: the value is stored and property 1 is marked as loaded.
	 */
	protected void _ebean_setni_mTargetUserId(final String _newValue) {
		this.mTargetUserId = _newValue;
		this._ebean_intercept.setLoadedProperty(1);
	}


	@Override
	public Object _ebean_getField(final int index) {
		switch (index) {
			case 0:
				return this.mNodeId;
			case 1:
				return this.mTargetUserId;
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
				return this._ebean_get_mTargetUserId();
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	/**
	 * Bypasses change notification. A non-String value throws ClassCastException, and an index
	 * other than 0 or 1 throws RuntimeException.
	 */
	@Override
	public void _ebean_setField(final int index, final Object o) {
		switch (index) {
			case 0:
				this._ebean_setni_mNodeId((String) o);
				return;
			case 1:
				this._ebean_setni_mTargetUserId((String) o);
				return;
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	/**
	 * Routes through the intercepting setters, so each write is seen by preSetter as a change.
	 */
	@Override
	public void _ebean_setFieldIntercept(final int index, final Object o) {
		switch (index) {
			case 0:
				this._ebean_set_mNodeId((String) o);
				return;
			case 1:
				this._ebean_set_mTargetUserId((String) o);
				return;
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	/**
	 * Both parts are plain strings, so there are no embedded beans to mark as loaded or to report
	 * as new or dirty.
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
		return new SharePK();
	}

	/**
	 * The argument is unused and only selects the overload that installs a read-only intercept.
	 */
	protected SharePK(final EntityBean ignore) {
		this._ebean_intercept = new InterceptReadOnly(this);
	}

	@Override
	public Object _ebean_newInstanceReadOnly() {
		return new SharePK(null);
	}

	@Override
	public String toString() {
		final ToStringBuilder sb = new ToStringBuilder();
		toString(sb);
		return sb.toString();
	}

	@Override
	public void toString(final ToStringBuilder sb) {
		// Reads the fields directly, so toString runs no intercept calls.
		sb.start(this);
		sb.add("mNodeId", this.mNodeId);
		sb.add("mTargetUserId", this.mTargetUserId);
		sb.end();
	}


	// </editor-fold>
}
