/*
 * Maps the COSCONFIG table of the POWERSTORE schema for jOOQ: rows pair a non-null attribute name
 * and cos id with a nullable BIGINT value. The static COSCONFIG instance serves as the base that
 * the alias constructors wrap. as() wraps the current instance and rename() starts a new unaliased
 * table. The primary key comes from Keys, and no unique-key list is overridden here.
 */
package com.jalretia.carbonio.storages.database.powerstore.tables;

import com.jalretia.carbonio.storages.database.powerstore.Keys;
import com.jalretia.carbonio.storages.database.powerstore.Powerstore;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.CosconfigRecord;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Name;
import org.jooq.Row3;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Cosconfig extends TableImpl<CosconfigRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>POWERSTORE.COSCONFIG</code>
	 */
	public static final Cosconfig COSCONFIG = new Cosconfig();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<CosconfigRecord> getRecordType() {
		return CosconfigRecord.class;
	}

	/**
	 * The column <code>POWERSTORE.COSCONFIG.ATTRIBUTE_NAME</code>.
	 */
	public final TableField<CosconfigRecord, String> ATTRIBUTE_NAME = createField(DSL.name("ATTRIBUTE_NAME"), SQLDataType.VARCHAR(256).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.COSCONFIG.COS_ID</code>.
	 */
	public final TableField<CosconfigRecord, String> COS_ID = createField(DSL.name("COS_ID"), SQLDataType.VARCHAR(256).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.COSCONFIG.VALUE</code>.
	 */
	public final TableField<CosconfigRecord, Long> VALUE = createField(DSL.name("VALUE"), SQLDataType.BIGINT, this, "");

	private Cosconfig(Name alias, Table<CosconfigRecord> aliased) {
		// No parameters are passed, so the reference stands for an ordinary table.
		this(alias, aliased, null);
	}

	private Cosconfig(Name alias, Table<CosconfigRecord> aliased, Field<?>[] parameters) {
		// Null is given for the schema, leaving getSchema as the only source of the qualifying
		// schema.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>POWERSTORE.COSCONFIG</code> table reference
	 */
	public Cosconfig(String alias) {
		this(DSL.name(alias), COSCONFIG);
	}

	/**
	 * Create an aliased <code>POWERSTORE.COSCONFIG</code> table reference
	 */
	public Cosconfig(Name alias) {
		this(alias, COSCONFIG);
	}

	/**
	 * Create a <code>POWERSTORE.COSCONFIG</code> table reference
	 */
	public Cosconfig() {
		this(DSL.name("COSCONFIG"), null);
	}

	public <O extends org.jooq.Record> Cosconfig(Table<O> child, ForeignKey<O, CosconfigRecord> key) {
		// Builds the reference reached from child through key, with COSCONFIG as the table it
		// stands for.
		super(child, key, COSCONFIG);
	}

	@Override
	public Schema getSchema() {
		// Aliases return null so they render without a schema prefix; base and renamed instances
		// report POWERSTORE.
		return aliased() ? null : Powerstore.POWERSTORE;
	}

	@Override
	public UniqueKey<CosconfigRecord> getPrimaryKey() {
		return Keys.CONSTRAINT_79;
	}

	@Override
	public Cosconfig as(String alias) {
		// Wraps this instance, so aliasing an existing alias nests it rather than going back to
		// COSCONFIG.
		return new Cosconfig(DSL.name(alias), this);
	}

	@Override
	public Cosconfig as(Name alias) {
		return new Cosconfig(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Cosconfig rename(String name) {
		// A null aliased table means the result is a standalone table under the new name, not an
		// alias.
		return new Cosconfig(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Cosconfig rename(Name name) {
		return new Cosconfig(name, null);
	}

	// -------------------------------------------------------------------------
	// Row3 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row3<String, String, Long> fieldsRow() {
		// The Row3 types follow field declaration order: ATTRIBUTE_NAME and COS_ID as String, then
		// VALUE as Long.
		return (Row3) super.fieldsRow();
	}
}
