/*
 * Holds one row of powerstore.dbinfo: three Integer columns named major, minor and micro, plus a
 * created LocalDateTime, in slots 0 to 3. Named accessors perform the slot reads and writes, and
 * the Record4 positional methods delegate to them. Unlike the other records here, it extends
 * TableRecordImpl and defines no key(), so it has no primary-key-based update or delete.
 */
package com.jalretia.carbonio.storages.database.powerstore.tables.records;

import com.jalretia.carbonio.storages.database.powerstore.tables.Dbinfo;

import java.time.LocalDateTime;

import org.jooq.Field;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.TableRecordImpl;

/**
 * The suppressed warnings come from the raw Row4 casts in fieldsRow and valuesRow.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DbinfoRecord extends TableRecordImpl<DbinfoRecord> implements Record4<Integer, Integer, Integer, LocalDateTime> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>powerstore.dbinfo.major</code>.
     */
    public void setMajor(Integer value) {
        set(0, value);
    }

    /**
     * Getter for <code>powerstore.dbinfo.major</code>.
     */
    public Integer getMajor() {
        // Slot order is major 0, minor 1, micro 2 and created 3, matching field1 to field4.
        return (Integer) get(0);
    }

    /**
     * Setter for <code>powerstore.dbinfo.minor</code>.
     */
    public void setMinor(Integer value) {
        set(1, value);
    }

    /**
     * Getter for <code>powerstore.dbinfo.minor</code>.
     */
    public Integer getMinor() {
        // Returns Integer, which may be null; unboxing a null into int throws
        // NullPointerException.
        return (Integer) get(1);
    }

    /**
     * Setter for <code>powerstore.dbinfo.micro</code>.
     */
    public void setMicro(Integer value) {
        set(2, value);
    }

    /**
     * Getter for <code>powerstore.dbinfo.micro</code>.
     */
    public Integer getMicro() {
        return (Integer) get(2);
    }

    /**
     * Setter for <code>powerstore.dbinfo.created</code>.
     */
    public void setCreated(LocalDateTime value) {
        set(3, value);
    }

    /**
     * Getter for <code>powerstore.dbinfo.created</code>.
     */
    public LocalDateTime getCreated() {
        // A LocalDateTime carries no zone or offset, so readers get the stored wall-clock value as
        // is.
        return (LocalDateTime) get(3);
    }

    // -------------------------------------------------------------------------
    // Record4 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row4<Integer, Integer, Integer, LocalDateTime> fieldsRow() {
        // No key() override exists here because TableRecordImpl carries no primary key.
        return (Row4) super.fieldsRow();
    }

    @Override
    public Row4<Integer, Integer, Integer, LocalDateTime> valuesRow() {
        // The cast assumes exactly four fields: three Integer columns and one LocalDateTime.
        return (Row4) super.valuesRow();
    }

    // fieldN returns the dbinfo column whose slot is N-1; for example, field4 returns CREATED,
    // read by get(3).
    public Field<Integer> field1() {
        return Dbinfo.DBINFO.MAJOR;
    }

    public Field<Integer> field2() {
        return Dbinfo.DBINFO.MINOR;
    }

    public Field<Integer> field3() {
        return Dbinfo.DBINFO.MICRO;
    }

    public Field<LocalDateTime> field4() {
        return Dbinfo.DBINFO.CREATED;
    }

    @Override
    public Integer component1() {
        // componentN equals valueN and supports positional destructuring.
        return getMajor();
    }

    @Override
    public Integer component2() {
        return getMinor();
    }

    @Override
    public Integer component3() {
        return getMicro();
    }

    @Override
    public LocalDateTime component4() {
        return getCreated();
    }

    @Override
    public Integer value1() {
        return getMajor();
    }

    @Override
    public Integer value2() {
        return getMinor();
    }

    @Override
    public Integer value3() {
        return getMicro();
    }

    @Override
    public LocalDateTime value4() {
        return getCreated();
    }

    @Override
    public DbinfoRecord value1(Integer value) {
        setMajor(value);
        // Returning this lets all four positional setters chain in a single expression.
        return this;
    }

    @Override
    public DbinfoRecord value2(Integer value) {
        setMinor(value);
        return this;
    }

    @Override
    public DbinfoRecord value3(Integer value) {
        setMicro(value);
        return this;
    }

    @Override
    public DbinfoRecord value4(LocalDateTime value) {
        setCreated(value);
        return this;
    }

    @Override
    public DbinfoRecord values(Integer value1, Integer value2, Integer value3, LocalDateTime value4) {
        // Sets the four slots in column order, so each field is marked changed as with the named
        // setters.
        value1(value1);
        value2(value2);
        value3(value3);
        value4(value4);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached DbinfoRecord
     */
    public DbinfoRecord() {
        // The record starts detached and needs an attached configuration before it can be
        // inserted.
        super(Dbinfo.DBINFO);
    }

    /**
     * Create a detached, initialised DbinfoRecord
     */
    public DbinfoRecord(Integer major, Integer minor, Integer micro, LocalDateTime created) {
        super(Dbinfo.DBINFO);

        // All four columns are set, nulls included, so an insert writes each one explicitly.
        setMajor(major);
        setMinor(minor);
        setMicro(micro);
        setCreated(created);
    }
}
