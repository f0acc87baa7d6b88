/*
 * Holds one row of powerstore.config as three typed slots: attribute_name and account_id as String
 * and value as Long. The named getters and setters read and write slots 0 to 2. The positional
 * Record3 methods (fieldN, valueN, componentN, values) call those same accessors, so both views
 * share one storage. Extending UpdatableRecordImpl lets an attached record be stored, updated or
 * deleted by its two-column primary key.
 */
package com.jalretia.carbonio.storages.database.powerstore.tables.records;

import com.jalretia.carbonio.storages.database.powerstore.tables.Config;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * The warnings are suppressed because key, fieldsRow and valuesRow narrow the superclass results
 * with raw casts.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ConfigRecord extends UpdatableRecordImpl<ConfigRecord> implements Record3<String, String, Long> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>powerstore.config.attribute_name</code>.
     */
    public void setAttributeName(String value) {
        set(0, value);
    }

    /**
     * Getter for <code>powerstore.config.attribute_name</code>.
     */
    public String getAttributeName() {
        // Slot indexes follow column order: 0 is attribute_name, 1 is account_id and 2 is value.
        // The getters, setters and fieldN must agree on these indexes.
        return (String) get(0);
    }

    /**
     * Setter for <code>powerstore.config.account_id</code>.
     */
    public void setAccountId(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>powerstore.config.account_id</code>.
     */
    public String getAccountId() {
        return (String) get(1);
    }

    /**
     * Setter for <code>powerstore.config.value</code>.
     */
    public void setValue(Long value) {
        set(2, value);
    }

    /**
     * Getter for <code>powerstore.config.value</code>.
     */
    public Long getValue() {
        return (Long) get(2);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record2<String, String> key() {
        // Narrows the superclass key to two String values. The raw cast holds only while the
        // config table's primary key has exactly two columns.
        return (Record2) super.key();
    }

    // -------------------------------------------------------------------------
    // Record3 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row3<String, String, Long> fieldsRow() {
        // fieldsRow describes the three columns, while valuesRow holds this record's current
        // values. Both casts need exactly three fields.
        return (Row3) super.fieldsRow();
    }

    @Override
    public Row3<String, String, Long> valuesRow() {
        return (Row3) super.valuesRow();
    }

    // field1 pairs with slot 0, field2 with slot 1 and field3 with slot 2, so fieldN always maps
    // to get(N-1).
    public Field<String> field1() {
        return Config.CONFIG.ATTRIBUTE_NAME;
    }

    public Field<String> field2() {
        return Config.CONFIG.ACCOUNT_ID;
    }

    public Field<Long> field3() {
        return Config.CONFIG.VALUE;
    }

    @Override
    public String component1() {
        // componentN mirrors valueN and serves positional destructuring of the record.
        return getAttributeName();
    }

    @Override
    public String component2() {
        return getAccountId();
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
        return getAccountId();
    }

    @Override
    public Long value3() {
        return getValue();
    }

    @Override
    public ConfigRecord value1(String value) {
        setAttributeName(value);
        // Returning this lets setters chain, as in value1(a).value3(5L).
        return this;
    }

    @Override
    public ConfigRecord value2(String value) {
        setAccountId(value);
        return this;
    }

    @Override
    public ConfigRecord value3(Long value) {
        setValue(value);
        return this;
    }

    @Override
    public ConfigRecord values(String value1, String value2, Long value3) {
        // Assigns the slots in column order through the single-value setters, so each slot is
        // marked changed just as a named setter would mark it.
        value1(value1);
        value2(value2);
        value3(value3);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached ConfigRecord
     */
    public ConfigRecord() {
        // A detached record must be attached to a configuration before store, refresh or delete
        // can reach the database.
        super(Config.CONFIG);
    }

    /**
     * Create a detached, initialised ConfigRecord
     */
    public ConfigRecord(String attributeName, String accountId, Long value) {
        super(Config.CONFIG);

        // Each column is set here, nulls included, so all three are flagged as changed and an
        // insert writes them explicitly.
        setAttributeName(attributeName);
        setAccountId(accountId);
        setValue(value);
    }
}
