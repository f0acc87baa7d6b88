/*
 * Maps the METADATA_CHATS table of the POWERSTORE schema for jOOQ: eleven columns keyed by node,
 * recording volume id, size, digest, compression, three timestamps, account id, a deleted flag and
 * server id. The static METADATA_CHATS instance is the base that the alias constructors wrap. as()
 * wraps the current instance, and rename() builds an unaliased table under a new name. The primary
 * key comes from Keys, and getChecks adds a FILE_SIZE >= 0 check. Nullable columns are FILE_SIZE,
 * LAST_ACCESS and DELETED; every other column is declared not null.
 */
package com.jalretia.carbonio.storages.database.powerstore.tables;

import com.jalretia.carbonio.storages.database.powerstore.Keys;
import com.jalretia.carbonio.storages.database.powerstore.Powerstore;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.MetadataChatsRecord;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import org.jooq.Check;
import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Name;
import org.jooq.Row11;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class MetadataChats extends TableImpl<MetadataChatsRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>POWERSTORE.METADATA_CHATS</code>
	 */
	public static final MetadataChats METADATA_CHATS = new MetadataChats();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<MetadataChatsRecord> getRecordType() {
		return MetadataChatsRecord.class;
	}

	/**
	 * The column <code>POWERSTORE.METADATA_CHATS.NODE</code>.
	 */
	public final TableField<MetadataChatsRecord, String> NODE = createField(DSL.name("NODE"), SQLDataType.CHAR(36).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_CHATS.VOLUME_ID</code>.
	 */
	public final TableField<MetadataChatsRecord, String> VOLUME_ID = createField(DSL.name("VOLUME_ID"), SQLDataType.VARCHAR(32).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_CHATS.FILE_SIZE</code>.
	 */
	public final TableField<MetadataChatsRecord, Long> FILE_SIZE = createField(DSL.name("FILE_SIZE"), SQLDataType.BIGINT, this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_CHATS.DIGEST</code>.
	 */
	public final TableField<MetadataChatsRecord, String> DIGEST = createField(DSL.name("DIGEST"), SQLDataType.VARCHAR(256).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_CHATS.COMPRESSION</code>.
	 */
	public final TableField<MetadataChatsRecord, Short> COMPRESSION = createField(DSL.name("COMPRESSION"), SQLDataType.SMALLINT.nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_CHATS.CREATED</code>.
	 */
	public final TableField<MetadataChatsRecord, LocalDateTime> CREATED = createField(DSL.name("CREATED"), SQLDataType.LOCALDATETIME(6).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_CHATS.MODIFIED</code>.
	 */
	public final TableField<MetadataChatsRecord, LocalDateTime> MODIFIED = createField(DSL.name("MODIFIED"), SQLDataType.LOCALDATETIME(6).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_CHATS.LAST_ACCESS</code>.
	 */
	public final TableField<MetadataChatsRecord, LocalDateTime> LAST_ACCESS = createField(DSL.name("LAST_ACCESS"), SQLDataType.LOCALDATETIME(6), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_CHATS.ACCOUNT_ID</code>.
	 */
	public final TableField<MetadataChatsRecord, String> ACCOUNT_ID = createField(DSL.name("ACCOUNT_ID"), SQLDataType.VARCHAR(256).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_CHATS.DELETED</code>.
	 */
	public final TableField<MetadataChatsRecord, Boolean> DELETED = createField(DSL.name("DELETED"), SQLDataType.BOOLEAN.defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_CHATS.SERVER_ID</code>.
	 */
	public final TableField<MetadataChatsRecord, String> SERVER_ID = createField(DSL.name("SERVER_ID"), SQLDataType.CHAR(36).nullable(false), this, "");

	private MetadataChats(Name alias, Table<MetadataChatsRecord> aliased) {
		// Delegates with a null parameter array, so this stays an ordinary table rather than one
		// invoked with arguments.
		this(alias, aliased, null);
	}

	private MetadataChats(Name alias, Table<MetadataChatsRecord> aliased, Field<?>[] parameters) {
		// The schema slot is null on purpose, so getSchema alone decides whether names are
		// qualified with POWERSTORE.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>POWERSTORE.METADATA_CHATS</code> table reference
	 */
	public MetadataChats(String alias) {
		// Aliases the shared METADATA_CHATS instance regardless of which reference the caller
		// holds.
		this(DSL.name(alias), METADATA_CHATS);
	}

	/**
	 * Create an aliased <code>POWERSTORE.METADATA_CHATS</code> table reference
	 */
	public MetadataChats(Name alias) {
		this(alias, METADATA_CHATS);
	}

	/**
	 * Create a <code>POWERSTORE.METADATA_CHATS</code> table reference
	 */
	public MetadataChats() {
		// The base reference is named METADATA_CHATS and aliases nothing, so aliased() is false
		// for it.
		this(DSL.name("METADATA_CHATS"), null);
	}

	public <O extends org.jooq.Record> MetadataChats(Table<O> child, ForeignKey<O, MetadataChatsRecord> key) {
		// Builds the reference reached from child through key, with METADATA_CHATS as the table it
		// stands for.
		super(child, key, METADATA_CHATS);
	}

	@Override
	public Schema getSchema() {
		// An alias yields null so it renders by alias alone; the base and renamed tables yield
		// POWERSTORE.
		return aliased() ? null : Powerstore.POWERSTORE;
	}

	@Override
	public UniqueKey<MetadataChatsRecord> getPrimaryKey() {
		// The key definition is held in Keys, so the key columns are not visible from this class.
		return Keys.CONSTRAINT_408A;
	}

	@Override
	public List<Check<MetadataChatsRecord>> getChecks() {
		// Builds a new one-element list on each call. The check rejects a negative FILE_SIZE, for
		// example -1, while 0 passes. Because FILE_SIZE is nullable, a NULL size makes the
		// condition unknown, which SQL CHECK treats as passing. The final true marks the check as
		// enforced.
		return Arrays.asList(
			Internal.createCheck(this, DSL.name("CONSTRAINT_408"), "(\"FILE_SIZE\" >= 0)", true)
		);
	}

	@Override
	public MetadataChats as(String alias) {
		// Wraps this instance, so an alias of an alias nests instead of restarting from
		// METADATA_CHATS.
		return new MetadataChats(DSL.name(alias), this);
	}

	@Override
	public MetadataChats as(Name alias) {
		return new MetadataChats(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public MetadataChats rename(String name) {
		// Null as the aliased table gives a standalone table under the new name, still reporting
		// POWERSTORE.
		return new MetadataChats(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public MetadataChats rename(Name name) {
		return new MetadataChats(name, null);
	}

	// -------------------------------------------------------------------------
	// Row11 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row11<String, String, Long, String, Short, LocalDateTime, LocalDateTime, LocalDateTime, String, Boolean, String> fieldsRow() {
		// The eleven Row11 types must match field declaration order: NODE, VOLUME_ID, FILE_SIZE,
		// DIGEST, COMPRESSION, CREATED, MODIFIED, LAST_ACCESS, ACCOUNT_ID, DELETED, SERVER_ID.
		// Adding or moving a field changes the row, so this signature must change with it.
		return (Row11) super.fieldsRow();
	}
}
