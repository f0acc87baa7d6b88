/*
 * Maps the DB_INFO table's single integer version column to an Ebean entity bean. The public
 * getter and setter go through the intercepting accessors, which notify the bean's intercept
 * before each read and write. The positional methods read or fill the field by its index 0 in the
 * property-name array, either with that notification or without it. Every constructor installs an
 * intercept before any accessor can run, because the intercepting accessors dereference it.
 */
package com.jalretia.carbonio.files.dal.dao.ebean;

import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;
import io.ebean.bean.InterceptReadOnly;
import io.ebean.bean.InterceptReadWrite;
import io.ebean.bean.ToStringBuilder;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "DB_INFO")
public class DbInfo implements EntityBean {

	/**
	 * The column is not nullable and the field is a primitive int, so it holds 0 until it is set
	 * or loaded.
	 */
	@Column(name = "version", nullable = false)
	private int version;

	public int getVersion() {
		return _ebean_get_version();
	}

	public void setVersion(final int version) {
		_ebean_set_version(version);
	}

	// <editor-fold defaultstate="collapsed" desc="generated code">
	public static String[] _ebean_props = new String[]{
		"version",
	};

	/**
	 * The default constructor builds a bean with a read-write intercept; _ebean_newInstance relies
	 * on it.
	 */
	public DbInfo() {
		this._ebean_intercept = new InterceptReadWrite(this);
	}

	@Override
	public String[] _ebean_getPropertyNames() {
		return DbInfo._ebean_props;
	}

	@Override
	public String _ebean_getPropertyName(final int pos) {
		// A pos other than 0 throws ArrayIndexOutOfBoundsException.
		return DbInfo._ebean_props[pos];
	}

	protected EntityBeanIntercept _ebean_intercept;

	@Override
	public EntityBeanIntercept _ebean_getIntercept() {
		return this._ebean_intercept;
	}

	@Override
	public EntityBeanIntercept _ebean_intercept() {
		// Unlike _ebean_getIntercept, this creates a read-write intercept when the field is null,
		// so it never returns null.
		if (_ebean_intercept == null) {
			_ebean_intercept = new InterceptReadWrite(this);
		}
		return _ebean_intercept;
	}

	protected transient Object _ebean_identity;

	protected int _ebean_get_version() {
		this._ebean_intercept.preGetter(0);
		return this.version;
	}

	protected void _ebean_set_version(final int newValue) {
		// The old value is read through the intercepting getter, so a set first fires preGetter(0)
		// and then passes both the old and the new value to preSetter before the field changes.
		this._ebean_intercept.preSetter(true, 0, this._ebean_get_version(), newValue);
		this.version = newValue;
	}

	protected int _ebean_getni_version() {
		return this.version;
	}

	/**
	 * Skips the setter notification: the value is stored and property 0 is only marked as loaded,
	 * not as changed.
	 */
	protected void _ebean_setni_version(final int _newValue) {
		this.version = _newValue;
		this._ebean_intercept.setLoadedProperty(0);
	}


	@Override
	public Object _ebean_getField(final int index) {
		switch (index) {
			case 0:
				return this.version;
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	@Override
	public Object _ebean_getFieldIntercept(final int index) {
		switch (index) {
			case 0:
				return this._ebean_get_version();
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	@Override
	public void _ebean_setField(final int index, final Object o) {
		switch (index) {
			case 0:
				// The cast unboxes, so a null argument throws NullPointerException because version
				// is a primitive int, and a non-Integer argument throws ClassCastException.
				this._ebean_setni_version((Integer) o);
				return;
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	@Override
	public void _ebean_setFieldIntercept(final int index, final Object o) {
		switch (index) {
			case 0:
				this._ebean_set_version((Integer) o);
				return;
			default:
				throw new RuntimeException("Invalid index " + index);
		}
	}

	@Override
	public void _ebean_setEmbeddedLoaded() {
	}

	@Override
	public boolean _ebean_isEmbeddedNewOrDirty() {
		return false;
	}

	@Override
	public Object _ebean_newInstance() {
		return new DbInfo();
	}

	/**
	 * The argument is ignored and serves only to select this overload, which installs a read-only
	 * intercept in place of the read-write one.
	 */
	protected DbInfo(final EntityBean ignore) {
		this._ebean_intercept = new InterceptReadOnly(this);
	}

	@Override
	public Object _ebean_newInstanceReadOnly() {
		return new DbInfo(null);
	}

	@Override
	public String toString() {
		final ToStringBuilder sb = new ToStringBuilder();
		toString(sb);
		return sb.toString();
	}

	@Override
	public void toString(final ToStringBuilder sb) {
		// Reads the field directly, so printing never calls the intercept.
		sb.start(this);
		sb.add("version", this.version);
		sb.end();
	}


	// </editor-fold>
}
