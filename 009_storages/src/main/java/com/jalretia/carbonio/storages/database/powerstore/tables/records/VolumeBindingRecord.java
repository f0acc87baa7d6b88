/*
 * Holds one row of the powerstore.volume_binding table as a jOOQ updatable record with five
 * values: server id, volume name, volume id, bucket id and a centralized flag. The typed getters
 * and setters read and write slots by position 0 to 4, and all Record5 accessors (component,
 * value, field) delegate to them or mirror them. Index order must therefore match the column order
 * declared in VolumeBinding.VOLUME_BINDING. Both constructors bind the record to that table, so
 * its fields and two-part string key come from there.
 */
package com.jalretia.carbonio.storages.database.powerstore.tables.records;

import com.jalretia.carbonio.storages.database.powerstore.tables.VolumeBinding;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * The raw casts in key(), fieldsRow() and valuesRow() need the rawtypes and unchecked suppressions
 * to compile without warnings.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class VolumeBindingRecord extends UpdatableRecordImpl<VolumeBindingRecord> implements Record5<String, String, String, String, Boolean> {

	private static final long serialVersionUID = 1L;

	/**
	 * Setter for <code>powerstore.volume_binding.server_id</code>.
	 */
	public void setServerId(String value) {
		set(0, value);
	}

	/**
	 * Getter for <code>powerstore.volume_binding.server_id</code>.
	 */
	public String getServerId() {
		// The cast holds only while column 0 of VolumeBinding is String-typed; any other type
		// fails here with a ClassCastException.
		return (String) get(0);
	}

	/**
	 * Setter for <code>powerstore.volume_binding.volume_name</code>.
	 */
	public void setVolumeName(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>powerstore.volume_binding.volume_name</code>.
	 */
	public String getVolumeName() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>powerstore.volume_binding.volume_id</code>.
	 */
	public void setVolumeId(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>powerstore.volume_binding.volume_id</code>.
	 */
	public String getVolumeId() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>powerstore.volume_binding.bucket_id</code>.
	 */
	public void setBucketId(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>powerstore.volume_binding.bucket_id</code>.
	 */
	public String getBucketId() {
		return (String) get(3);
	}

	/**
	 * Setter for <code>powerstore.volume_binding.centralized</code>.
	 */
	public void setCentralized(Boolean value) {
		set(4, value);
	}

	/**
	 * Getter for <code>powerstore.volume_binding.centralized</code>.
	 */
	public Boolean getCentralized() {
		// Boxed Boolean, so an unset or NULL column comes back as null rather than false.
		return (Boolean) get(4);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record2<String, String> key() {
		// Narrows the superclass key to two String values; the columns it holds are the table's
		// primary key columns as VolumeBinding declares them.
		return (Record2) super.key();
	}

	// -------------------------------------------------------------------------
	// Record5 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<String, String, String, String, Boolean> fieldsRow() {
		// Returns the table's five fields as a typed row in slot order, the same order field1 to
		// field5 return.
		return (Row5) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<String, String, String, String, Boolean> valuesRow() {
		return (Row5) super.valuesRow();
	}

	// field1 to field5 must name the columns in the same order as indices 0 to 4, or typed access
	// reads one column through another's field.
	public Field<String> field1() {
		return VolumeBinding.VOLUME_BINDING.SERVER_ID;
	}

	public Field<String> field2() {
		return VolumeBinding.VOLUME_BINDING.VOLUME_NAME;
	}

	public Field<String> field3() {
		return VolumeBinding.VOLUME_BINDING.VOLUME_ID;
	}

	public Field<String> field4() {
		return VolumeBinding.VOLUME_BINDING.BUCKET_ID;
	}

	public Field<Boolean> field5() {
		return VolumeBinding.VOLUME_BINDING.CENTRALIZED;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component1() {
		// Delegates to the getter, so componentN, valueN and the getters all read the same slot.
		return getServerId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component2() {
		return getVolumeName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component3() {
		return getVolumeId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component4() {
		return getBucketId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean component5() {
		return getCentralized();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value1() {
		return getServerId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getVolumeName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getVolumeId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return getBucketId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean value5() {
		return getCentralized();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public VolumeBindingRecord value1(String value) {
		// Returns this so setters can be chained, as values() does.
		setServerId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public VolumeBindingRecord value2(String value) {
		setVolumeName(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public VolumeBindingRecord value3(String value) {
		setVolumeId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public VolumeBindingRecord value4(String value) {
		setBucketId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public VolumeBindingRecord value5(Boolean value) {
		setCentralized(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public VolumeBindingRecord values(String value1, String value2, String value3, String value4, Boolean value5) {
		// Sets all five slots in declaration order through the single-value setters; each call
		// goes through set(), which flags the value as changed for a later store().
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached VolumeBindingRecord
	 */
	public VolumeBindingRecord() {
		// Passing the table gives the record its field list and primary key; no values are set, so
		// all five start as null.
		super(VolumeBinding.VOLUME_BINDING);
	}

	/**
	 * Create a detached, initialised VolumeBindingRecord
	 */
	public VolumeBindingRecord(String serverId, String volumeName, String volumeId, String bucketId, Boolean centralized) {
		super(VolumeBinding.VOLUME_BINDING);

		// These go through set(), so every value, null included, is flagged as changed just as
		// after values().
		setServerId(serverId);
		setVolumeName(volumeName);
		setVolumeId(volumeId);
		setBucketId(bucketId);
		setCentralized(centralized);
	}
}
