/*
 * Maps the METADATA_FILES table of the POWERSTORE schema for jOOQ. Its twelve columns match those
 * of METADATA_CHATS, except that a non-null integer VERSION sits second, right after NODE. The
 * static METADATA_FILES instance is the base that the alias constructors wrap. as() wraps the
 * current instance, and rename() builds an unaliased table. The primary key comes from Keys, and
 * getChecks adds a FILE_SIZE >= 0 check. DELETED defaults to the SQL literal FALSE when an insert
 * omits it, but it is still nullable.
 */
package com.jalretia.carbonio.storages.database.powerstore.tables;

import com.jalretia.carbonio.storages.database.powerstore.Keys;
import com.jalretia.carbonio.storages.database.powerstore.Powerstore;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.MetadataFilesRecord;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import org.jooq.Check;
import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Name;
import org.jooq.Row12;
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
public class MetadataFiles extends TableImpl<MetadataFilesRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>POWERSTORE.METADATA_FILES</code>
	 */
	public static final MetadataFiles METADATA_FILES = new MetadataFiles();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<MetadataFilesRecord> getRecordType() {
		return MetadataFilesRecord.class;
	}

	/**
	 * The column <code>POWERSTORE.METADATA_FILES.NODE</code>.
	 */
	public final TableField<MetadataFilesRecord, String> NODE = createField(DSL.name("NODE"), SQLDataType.CHAR(36).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_FILES.VERSION</code>.
	 */
	public final TableField<MetadataFilesRecord, Integer> VERSION = createField(DSL.name("VERSION"), SQLDataType.INTEGER.nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_FILES.VOLUME_ID</code>.
	 */
	public final TableField<MetadataFilesRecord, String> VOLUME_ID = createField(DSL.name("VOLUME_ID"), SQLDataType.VARCHAR(32).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_FILES.FILE_SIZE</code>.
	 */
	public final TableField<MetadataFilesRecord, Long> FILE_SIZE = createField(DSL.name("FILE_SIZE"), SQLDataType.BIGINT, this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_FILES.DIGEST</code>.
	 */
	public final TableField<MetadataFilesRecord, String> DIGEST = createField(DSL.name("DIGEST"), SQLDataType.VARCHAR(256).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_FILES.COMPRESSION</code>.
	 */
	public final TableField<MetadataFilesRecord, Short> COMPRESSION = createField(DSL.name("COMPRESSION"), SQLDataType.SMALLINT.nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_FILES.CREATED</code>.
	 */
	public final TableField<MetadataFilesRecord, LocalDateTime> CREATED = createField(DSL.name("CREATED"), SQLDataType.LOCALDATETIME(6).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_FILES.MODIFIED</code>.
	 */
	public final TableField<MetadataFilesRecord, LocalDateTime> MODIFIED = createField(DSL.name("MODIFIED"), SQLDataType.LOCALDATETIME(6).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_FILES.LAST_ACCESS</code>.
	 */
	public final TableField<MetadataFilesRecord, LocalDateTime> LAST_ACCESS = createField(DSL.name("LAST_ACCESS"), SQLDataType.LOCALDATETIME(6), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_FILES.ACCOUNT_ID</code>.
	 */
	public final TableField<MetadataFilesRecord, String> ACCOUNT_ID = createField(DSL.name("ACCOUNT_ID"), SQLDataType.VARCHAR(256).nullable(false), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_FILES.DELETED</code>.
	 */
	public final TableField<MetadataFilesRecord, Boolean> DELETED = createField(DSL.name("DELETED"), SQLDataType.BOOLEAN.defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "");

	/**
	 * The column <code>POWERSTORE.METADATA_FILES.SERVER_ID</code>.
	 */
	public final TableField<MetadataFilesRecord, String> SERVER_ID = createField(DSL.name("SERVER_ID"), SQLDataType.CHAR(36).nullable(false), this, "");

	private MetadataFiles(Name alias, Table<MetadataFilesRecord> aliased) {
		// A null parameter array keeps this an ordinary table reference.
		this(alias, aliased, null);
	}

	private MetadataFiles(Name alias, Table<MetadataFilesRecord> aliased, Field<?>[] parameters) {
		// No schema is passed, so qualification is left to getSchema.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>POWERSTORE.METADATA_FILES</code> table reference
	 */
	public MetadataFiles(String alias) {
		// Aliases the shared METADATA_FILES instance, not the reference the caller holds.
		this(DSL.name(alias), METADATA_FILES);
	}

	/**
	 * Create an aliased <code>POWERSTORE.METADATA_FILES</code> table reference
	 */
	public MetadataFiles(Name alias) {
		this(alias, METADATA_FILES);
	}

	/**
	 * Create a <code>POWERSTORE.METADATA_FILES</code> table reference
	 */
	public MetadataFiles() {
		// The base reference aliases nothing, so aliased() is false and it reports POWERSTORE.
		this(DSL.name("METADATA_FILES"), null);
	}

	public <O extends org.jooq.Record> MetadataFiles(Table<O> child, ForeignKey<O, MetadataFilesRecord> key) {
		// Creates the reference reached from child along key, standing for METADATA_FILES.
		super(child, key, METADATA_FILES);
	}

	@Override
	public Schema getSchema() {
		// Null for an alias means it is referenced by alias only; otherwise the table is qualified
		// with POWERSTORE.
		return aliased() ? null : Powerstore.POWERSTORE;
	}

	@Override
	public UniqueKey<MetadataFilesRecord> getPrimaryKey() {
		// The key lives in Keys, so its columns must be checked there before changing NODE or
		// VERSION.
		return Keys.CONSTRAINT_40;
	}

	@Override
	public List<Check<MetadataFilesRecord>> getChecks() {
		// Returns a fresh one-element list per call. A FILE_SIZE of 0 or more passes and -1 fails;
		// a NULL size passes, since the column is nullable and an unknown CHECK result is not a
		// violation. The trailing true flags the check as enforced.
		return Arrays.asList(
			Internal.createCheck(this, DSL.name("CONSTRAINT_4"), "(\"FILE_SIZE\" >= 0)", true)
		);
	}

	@Override
	public MetadataFiles as(String alias) {
		// Wraps this instance, so aliasing an alias nests it.
		return new MetadataFiles(DSL.name(alias), this);
	}

	@Override
	public MetadataFiles as(Name alias) {
		return new MetadataFiles(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public MetadataFiles rename(String name) {
		// A null aliased table yields a standalone table under the new name instead of an alias.
		return new MetadataFiles(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public MetadataFiles rename(Name name) {
		// Same as the String overload, but takes a ready-made Name, so no DSL.name conversion is
		// needed.
		return new MetadataFiles(name, null);
	}

	// -------------------------------------------------------------------------
	// Row12 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row12<String, Integer, String, Long, String, Short, LocalDateTime, LocalDateTime, LocalDateTime, String, Boolean, String> fieldsRow() {
		// The twelve Row12 types follow declaration order, with VERSION as the Integer in second
		// place, between NODE and VOLUME_ID. Any added or reordered field breaks this cast unless
		// the signature is updated to match.
		return (Row12) super.fieldsRow();
	}
}
