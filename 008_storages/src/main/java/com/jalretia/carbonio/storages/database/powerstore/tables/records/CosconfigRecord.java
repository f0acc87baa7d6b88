/*
 * Holds one row of powerstore.cosconfig: attribute_name and cos_id as String and value as Long,
 * kept in slots 0 to 2. The named accessors do the slot reads and writes. The Record3 positional
 * methods delegate to them, so getAttributeName, value1 and component1 return the same object.
 * UpdatableRecordImpl supplies key-based store, update and delete once the record is attached.
 */
package com.jalretia.carbonio.storages.database.powerstore.tables.records;

import com.jalretia.carbonio.storages.database.powerstore.tables.Cosconfig;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * Raw-type and unchecked warnings come from the narrowing casts in key, fieldsRow and valuesRow.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CosconfigRecord extends UpdatableRecordImpl<CosconfigRecord> implements Record3<String, String, Long> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>powerstore.cosconfig.attribute_name</code>.
     */
    public void setAttributeName(String value) {
        set(0, value);
    }

    /**
     * Getter for <code>powerstore.cosconfig.attribute_name</code>.
     */
    public String getAttributeName() {
        // The slot number must match the column's position in the cosconfig table: slot 0 is
        // attribute_name, slot 1 is cos_id and slot 2 is value.
        return (String) get(0);
    }

    /**
     * Setter for <code>powerstore.cosconfig.cos_id</code>.
     */
    public void setCosId(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>powerstore.cosconfig.cos_id</code>.
     */
    public String getCosId() {
        // The cast is the only type check on read; a value of another type put into slot 1 by an
        // untyped set fails here with ClassCastException.
        return (String) get(1);
    }

    /**
     * Setter for <code>powerstore.cosconfig.value</code>.
     */
    public void setValue(Long value) {
        set(2, value);
    }

    /**
     * Getter for <code>powerstore.cosconfig.value</code>.
     */
    public Long getValue() {
        return (Long) get(2);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record2<String, String> key() {
        // The primary key comes back as a pair of Strings. The raw cast works only while the
        // table's key has exactly two columns.
        return (Record2) super.key();
    }

    // -------------------------------------------------------------------------
    // Record3 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row3<String, String, Long> fieldsRow() {
        // The Row3 casts assume the table exposes exactly three fields in this order.
        return (Row3) super.fieldsRow();
    }

    @Override
    public Row3<String, String, Long> valuesRow() {
        return (Row3) super.valuesRow();
    }

    // Each fieldN returns the cosconfig column at position N, matching slot N-1.
    public Field<String> field1() {
        return Cosconfig.COSCONFIG.ATTRIBUTE_NAME;
    }

    public Field<String> field2() {
        return Cosconfig.COSCONFIG.COS_ID;
    }

    public Field<Long> field3() {
        return Cosconfig.COSCONFIG.VALUE;
    }

    @Override
    public String component1() {
        // componentN duplicates valueN so the record can be destructured by position.
        return getAttributeName();
    }

    @Override
    public String component2() {
        return getCosId();
    }

    @Override
    public Long component3() {
        return getValue();
    }

    @Override
    public String value1() {
        return getAttributeName();
    }

    @Override
    public String value2() {
        return getCosId();
    }

    @Override
    public Long value3() {
        return getValue();
    }

    @Override
    public CosconfigRecord value1(String value) {
        setAttributeName(value);
        // Returns this so positional setters can be chained.
        return this;
    }

    @Override
    public CosconfigRecord value2(String value) {
        setCosId(value);
        return this;
    }

    @Override
    public CosconfigRecord value3(Long value) {
        setValue(value);
        return this;
    }

    @Override
    public CosconfigRecord values(String value1, String value2, Long value3) {
        // Writes value1 to value3 in order through the named setters; each one flags its field as
        // changed.
        value1(value1);
        value2(value2);
        value3(value3);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached CosconfigRecord
     */
    public CosconfigRecord() {
        // Detached means no configuration is attached yet, so database operations need an attach
        // step first.
        super(Cosconfig.COSCONFIG);
    }

    /**
     * Create a detached, initialised CosconfigRecord
     */
    public CosconfigRecord(String attributeName, String cosId, Long value) {
        super(Cosconfig.COSCONFIG);

        // Every field is set, even when null, so all three count as changed for a later insert.
        setAttributeName(attributeName);
        setCosId(cosId);
        setValue(value);
    }
}
