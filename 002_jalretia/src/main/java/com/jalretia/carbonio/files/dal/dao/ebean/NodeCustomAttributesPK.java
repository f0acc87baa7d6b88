/*
 * Represents the two-part key of a node id and a user id as an embeddable Ebean bean with value
 * equality. The two-argument constructor stores both parts through the intercepting setters.
 * equals and hashCode read them back through the intercepting getters, so both work on the values
 * the intercept has seen. Index 0 means the node id and index 1 means the user id in the
 * property-name array and in every positional switch method, so all of them must be reordered
 * together.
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
public class NodeCustomAttributesPK implements Serializable, EntityBean {
	@Column(name = "node_id", nullable = false)
	private String mNodeId;

	@Column(name = "user_id", nullable = false)
	private String mUserId;

	/**
	 * The intercept must exist before the setters run, because each setter calls preGetter and
	 * preSetter on it.
	 */
	public NodeCustomAttributesPK(final String nodeId, final String userId) {
		this._ebean_intercept = new InterceptReadWrite(this);
		_ebean_set_mNodeId(nodeId);
		_ebean_set_mUserId(userId);
	}

	/**
	 * Keys match only when they have the exact same class and equal node and user ids, and null
	 * parts compare as equal. For example, ("n1", "u1") equals another ("n1", "u1") but not ("n1",
	 * "u2").
	 */
	@Override
	public boolean equals(final Object that) {
		if (this == that) {
			return true;
		}
		if (that == null || getClass() != that.getClass()) {
			return false;
		}

		final NodeCustomAttributesPK castInstance = (NodeCustomAttributesPK) that;
		return Objects.equals(_ebean_get_mNodeId(), castInstance._ebean_get_mNodeId())
			&& Objects.equals(_ebean_get_mUserId(), castInstance._ebean_get_mUserId());
	}

	/**
	 * Uses the same two values in the same order as equals, which keeps hashing consistent with
	 * equality.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(_ebean_get_mNodeId(), _ebean_get_mUserId());
	}

	/**
	 * Package-private, and like equals it reads through the intercept rather than the raw field.
	 */
	String getNodeId() {
		return _ebean_get_mNodeId();
	}

	String getUserId() {
		return _ebean_get_mUserId();
	}

	// <editor-fold defaultstate="collapsed" desc="generated code">
	public static String[] _ebean_props = new String[]{
		"mNodeId",
		"mUserId",
	};

	/**
	 * Starts with both ids null and a read-write intercept; _ebean_newInstance returns beans built
	 * this way.
	 */
	public NodeCustomAttributesPK() {
		this._ebean_intercept = new InterceptReadWrite(this);
	}

	@Override
	public String[] _ebean_getPropertyNames() {
		return NodeCustomAttributesPK._ebean_props;
	}

	@Override
	public String _ebean_getPropertyName(final int pos) {
		// A pos outside 0 and 1 throws ArrayIndexOutOfBoundsException.
		return NodeCustomAttributesPK._ebean_props[pos];
	}

	protected EntityBeanIntercept _ebean_intercept;

	@Override
	public EntityBeanIntercept _ebean_getIntercept() {
		return this._ebean_intercept;
	}

	@Override
	public EntityBeanIntercept _ebean_intercept() {
		// Lazily installs a read-write intercept when none is present, so this accessor never
		// returns null.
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

	protected String _ebean_get_mUserId() {
		this._ebean_intercept.preGetter(1);
		return this.mUserId;
	}

	protected void _ebean_set_mUserId(final String newValue) {
		// Reading the old value through the intercepting getter makes a set fire preGetter(1)
		// before preSetter receives the old and new ids.
		this._ebean_intercept.preSetter(true, 1, this._ebean_get_mUserId(), newValue);
		this.mUserId = newValue;
	}

	protected String _ebean_getni_mUserId() {
		return this.mUserId;
	}

	/**
	 * Used for loading: the id is stored without any change notification, and property 1 is only
	 * marked as loaded.
	 */
	protected void _ebean_setni_mUserId(final String _newValue) {
		this.mUserId = _newValue;
		this._ebean_intercept.setLoadedProperty(1);
	}


	@Override
	public Object _ebean_getField(final int index) {
		switch (index) {
			case 0:
				return this.mNodeId;
			case 1:
				return this.mUserId;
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
				return this._ebean_get_mUserId();
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	/**
	 * Writes without change notification. A non-String value throws ClassCastException, and an
	 * index other than 0 or 1 throws RuntimeException with the index in its message.
	 */
	@Override
	public void _ebean_setField(final int index, final Object o) {
		switch (index) {
			case 0:
				this._ebean_setni_mNodeId((String) o);
				return;
			case 1:
				this._ebean_setni_mUserId((String) o);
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
				this._ebean_set_mUserId((String) o);
				return;
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	/**
	 * Neither id is an embedded bean, so there is nothing to propagate as loaded and nothing to
	 * report as new or dirty.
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
		return new NodeCustomAttributesPK();
	}

	/**
	 * The parameter is ignored and only picks this overload, which gives the copy a read-only
	 * intercept.
	 */
	protected NodeCustomAttributesPK(final EntityBean ignore) {
		this._ebean_intercept = new InterceptReadOnly(this);
	}

	@Override
	public Object _ebean_newInstanceReadOnly() {
		return new NodeCustomAttributesPK(null);
	}

	@Override
	public String toString() {
		final ToStringBuilder sb = new ToStringBuilder();
		toString(sb);
		return sb.toString();
	}

	@Override
	public void toString(final ToStringBuilder sb) {
		// Uses the raw fields, so printing does not run preGetter.
		sb.start(this);
		sb.add("mNodeId", this.mNodeId);
		sb.add("mUserId", this.mUserId);
		sb.end();
	}


	// </editor-fold>
}
