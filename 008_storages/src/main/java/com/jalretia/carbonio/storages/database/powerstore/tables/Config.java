/*
 * Describes the CONFIG table of the POWERSTORE schema for jOOQ queries: each row pairs a non-null
 * attribute name and account id with a nullable BIGINT value. The shared CONFIG instance is the
 * base that the String and Name constructors alias. as() aliases whichever instance it is called
 * on, while rename() builds an unaliased table under a new name. Schema and key lookups read
 * constants held in Powerstore and Keys.
 */
package com.jalretia.carbonio.storages.database.powerstore.tables;

import com.jalretia.carbonio.storages.database.powerstore.Keys;
import com.jalretia.carbonio.storages.database.powerstore.Powerstore;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.ConfigRecord;

import java.util.Arrays;
import java.util.List;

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
public class Config extends TableImpl<ConfigRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>POWERSTORE.CONFIG</code>
	 */
	public static final Config CONFIG = new Config();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ConfigRecord> getRecordType() {
		return ConfigRecord.class;
	}

	/**
	 * The column <code>POWERSTORE.CONFIG.ATTRIBUTE_NAME</code>.
	 */
	public final TableField<ConfigRecord, String> ATTRIBUTE_NAME = createField(DSL.name("ATTRIBUTE_NAME"), SQLDataType.VARCHAR(256).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.CONFIG.ACCOUNT_ID</code>.
	 */
	public final TableField<ConfigRecord, String> ACCOUNT_ID = createField(DSL.name("ACCOUNT_ID"), SQLDataType.VARCHAR(256).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.CONFIG.VALUE</code>.
	 */
	public final TableField<ConfigRecord, Long> VALUE = createField(DSL.name("VALUE"), SQLDataType.BIGINT, this, "");

	private Config(Name alias, Table<ConfigRecord> aliased) {
		// A null parameter array marks a plain table rather than one invoked with arguments.
		this(alias, aliased, null);
	}

	private Config(Name alias, Table<ConfigRecord> aliased, Field<?>[] parameters) {
		// The schema argument is null, so the qualifying schema comes only from getSchema below.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>POWERSTORE.CONFIG</code> table reference
	 */
	public Config(String alias) {
		this(DSL.name(alias), CONFIG);
	}

	/**
	 * Create an aliased <code>POWERSTORE.CONFIG</code> table reference
	 */
	public Config(Name alias) {
		this(alias, CONFIG);
	}

	/**
	 * Create a <code>POWERSTORE.CONFIG</code> table reference
	 */
	public Config() {
		this(DSL.name("CONFIG"), null);
	}

	public <O extends org.jooq.Record> Config(Table<O> child, ForeignKey<O, ConfigRecord> key) {
		super(child, key, CONFIG);
	}

	@Override
	public Schema getSchema() {
		// An aliased copy reports no schema, so queries name it by its alias alone; the base and
		// renamed tables report POWERSTORE.
		return aliased() ? null : Powerstore.POWERSTORE;
	}

	@Override
	public UniqueKey<ConfigRecord> getPrimaryKey() {
		return Keys.CONSTRAINT_76;
	}

	@Override
	public List<UniqueKey<ConfigRecord>> getUniqueKeys() {
		// Arrays.asList gives a fixed-size list holding the one unique key, so callers cannot add
		// keys to it.
		return Arrays.asList(Keys.CONSTRAINT_7);
	}

	@Override
	public Config as(String alias) {
		return new Config(DSL.name(alias), this);
	}

	@Override
	public Config as(Name alias) {
		return new Config(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Config rename(String name) {
		// Passing null as the aliased table makes a fresh table under the new name instead of an
		// alias, so getSchema still reports POWERSTORE.
		return new Config(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Config rename(Name name) {
		return new Config(name, null);
	}

	// -------------------------------------------------------------------------
	// Row3 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row3<String, String, Long> fieldsRow() {
		// The cast holds only while the fields are declared in the order ATTRIBUTE_NAME,
		// ACCOUNT_ID, VALUE, matching String, String, Long; adding or reordering a column means
		// changing this signature too.
		return (Row3) super.fieldsRow();
	}
}
