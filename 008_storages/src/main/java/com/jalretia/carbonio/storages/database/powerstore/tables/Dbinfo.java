/*
 * Maps the DBINFO table of the POWERSTORE schema for jOOQ, with three non-null integer columns
 * MAJOR, MINOR and MICRO plus a non-null CREATED timestamp. It overrides neither getPrimaryKey nor
 * getUniqueKeys, so it declares no keys. The static DBINFO instance is the base that the alias
 * constructors wrap. as() wraps the current instance and rename() builds an unaliased table under
 * a new name.
 */
package com.jalretia.carbonio.storages.database.powerstore.tables;

import com.jalretia.carbonio.storages.database.powerstore.Powerstore;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.DbinfoRecord;

import java.time.LocalDateTime;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Name;
import org.jooq.Row4;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Dbinfo extends TableImpl<DbinfoRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>POWERSTORE.DBINFO</code>
	 */
	public static final Dbinfo DBINFO = new Dbinfo();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<DbinfoRecord> getRecordType() {
		return DbinfoRecord.class;
	}

	/**
	 * The column <code>POWERSTORE.DBINFO.MAJOR</code>.
	 */
	public final TableField<DbinfoRecord, Integer> MAJOR = createField(DSL.name("MAJOR"), SQLDataType.INTEGER.nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.DBINFO.MINOR</code>.
	 */
	public final TableField<DbinfoRecord, Integer> MINOR = createField(DSL.name("MINOR"), SQLDataType.INTEGER.nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.DBINFO.MICRO</code>.
	 */
	public final TableField<DbinfoRecord, Integer> MICRO = createField(DSL.name("MICRO"), SQLDataType.INTEGER.nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.DBINFO.CREATED</code>.
	 */
	public final TableField<DbinfoRecord, LocalDateTime> CREATED = createField(DSL.name("CREATED"), SQLDataType.LOCALDATETIME(6).nullable(false), this, "");

	private Dbinfo(Name alias, Table<DbinfoRecord> aliased) {
		// A null parameter array keeps this a plain table reference.
		this(alias, aliased, null);
	}

	private Dbinfo(Name alias, Table<DbinfoRecord> aliased, Field<?>[] parameters) {
		// With no schema given here, getSchema decides qualification.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>POWERSTORE.DBINFO</code> table reference
	 */
	public Dbinfo(String alias) {
		// Aliases the shared DBINFO instance, not the caller's own reference.
		this(DSL.name(alias), DBINFO);
	}

	/**
	 * Create an aliased <code>POWERSTORE.DBINFO</code> table reference
	 */
	public Dbinfo(Name alias) {
		this(alias, DBINFO);
	}

	/**
	 * Create a <code>POWERSTORE.DBINFO</code> table reference
	 */
	public Dbinfo() {
		this(DSL.name("DBINFO"), null);
	}

	public <O extends org.jooq.Record> Dbinfo(Table<O> child, ForeignKey<O, DbinfoRecord> key) {
		// Creates the reference reached from child along key, standing for DBINFO.
		super(child, key, DBINFO);
	}

	@Override
	public Schema getSchema() {
		// Returns null for an alias, so only the base or a renamed table is qualified with
		// POWERSTORE.
		return aliased() ? null : Powerstore.POWERSTORE;
	}

	@Override
	public Dbinfo as(String alias) {
		return new Dbinfo(DSL.name(alias), this);
	}

	@Override
	public Dbinfo as(Name alias) {
		// Wraps this instance, so an alias of an alias nests.
		return new Dbinfo(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Dbinfo rename(String name) {
		// A null aliased table gives a standalone table named name, which still reports POWERSTORE
		// as its schema.
		return new Dbinfo(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Dbinfo rename(Name name) {
		return new Dbinfo(name, null);
	}

	// -------------------------------------------------------------------------
	// Row4 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row4<Integer, Integer, Integer, LocalDateTime> fieldsRow() {
		// The cast relies on declaration order MAJOR, MINOR, MICRO, CREATED; CREATED is
		// LOCALDATETIME(6), so it keeps six fractional-second digits.
		return (Row4) super.fieldsRow();
	}
}
