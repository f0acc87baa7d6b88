/*
 * Holds one row of powerstore.metadata_files as twelve typed slots. Its layout matches
 * metadata_chats except for an Integer version in slot 1, which moves each later column one slot
 * further. Named accessors own the slot indexes. The Record12 positional methods (fieldN, valueN,
 * componentN, values) delegate to them, so position N maps to slot N-1. As an UpdatableRecordImpl
 * with a three-part primary key, an attached record can be stored, updated or deleted. A column
 * change has to be repeated in the accessor, fieldN, valueN, componentN, values and the
 * constructor.
 */
package com.jalretia.carbonio.storages.database.powerstore.tables.records;

import com.jalretia.carbonio.storages.database.powerstore.tables.MetadataFiles;

import java.time.LocalDateTime;

import org.jooq.Field;
import org.jooq.Record12;
import org.jooq.Record3;
import org.jooq.Row12;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * The warnings are suppressed for the raw Record3 and Row12 casts further down.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class MetadataFilesRecord extends UpdatableRecordImpl<MetadataFilesRecord> implements Record12<String, Integer, String, Long, String, Short, LocalDateTime, LocalDateTime, LocalDateTime, String, Boolean, String> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>powerstore.metadata_files.node</code>.
     */
    public void setNode(String value) {
        set(0, value);
    }

    /**
     * Getter for <code>powerstore.metadata_files.node</code>.
     */
    public String getNode() {
        // node is slot 0, as in metadata_chats. The getter casts the untyped stored object to
        // String.
        return (String) get(0);
    }

    /**
     * Setter for <code>powerstore.metadata_files.version</code>.
     */
    public void setVersion(Integer value) {
        set(1, value);
    }

    /**
     * Getter for <code>powerstore.metadata_files.version</code>.
     */
    public Integer getVersion() {
        // version in slot 1 is a nullable Integer, and its presence shifts the later slots. For
        // example, volume_id is slot 1 in metadata_chats but slot 2 here.
        return (Integer) get(1);
    }

    /**
     * Setter for <code>powerstore.metadata_files.volume_id</code>.
     */
    public void setVolumeId(String value) {
        set(2, value);
    }

    /**
     * Getter for <code>powerstore.metadata_files.volume_id</code>.
     */
    public String getVolumeId() {
        // volume_id is a String in slot 2, which is position 3 for field3 and value3.
        return (String) get(2);
    }

    /**
     * Setter for <code>powerstore.metadata_files.file_size</code>.
     */
    public void setFileSize(Long value) {
        set(3, value);
    }

    /**
     * Getter for <code>powerstore.metadata_files.file_size</code>.
     */
    public Long getFileSize() {
        // file_size is a Long in slot 3. It returns null when unset, so unboxing needs a null
        // check.
        return (Long) get(3);
    }

    /**
     * Setter for <code>powerstore.metadata_files.digest</code>.
     */
    public void setDigest(String value) {
        set(4, value);
    }

    /**
     * Getter for <code>powerstore.metadata_files.digest</code>.
     */
    public String getDigest() {
        return (String) get(4);
    }

    /**
     * Setter for <code>powerstore.metadata_files.compression</code>.
     */
    public void setCompression(Short value) {
        set(5, value);
    }

    /**
     * Getter for <code>powerstore.metadata_files.compression</code>.
     */
    public Short getCompression() {
        // compression is a Short in slot 5; the setter does no range check.
        return (Short) get(5);
    }

    /**
     * Setter for <code>powerstore.metadata_files.created</code>.
     */
    public void setCreated(LocalDateTime value) {
        set(6, value);
    }

    /**
     * Getter for <code>powerstore.metadata_files.created</code>.
     */
    public LocalDateTime getCreated() {
        return (LocalDateTime) get(6);
    }

    /**
     * Setter for <code>powerstore.metadata_files.modified</code>.
     */
    public void setModified(LocalDateTime value) {
        set(7, value);
    }

    /**
     * Getter for <code>powerstore.metadata_files.modified</code>.
     */
    public LocalDateTime getModified() {
        return (LocalDateTime) get(7);
    }

    /**
     * Setter for <code>powerstore.metadata_files.last_access</code>.
     */
    public void setLastAccess(LocalDateTime value) {
        set(8, value);
    }

    /**
     * Getter for <code>powerstore.metadata_files.last_access</code>.
     */
    public LocalDateTime getLastAccess() {
        return (LocalDateTime) get(8);
    }

    /**
     * Setter for <code>powerstore.metadata_files.account_id</code>.
     */
    public void setAccountId(String value) {
        set(9, value);
    }

    /**
     * Getter for <code>powerstore.metadata_files.account_id</code>.
     */
    public String getAccountId() {
        // account_id is slot 9 here but slot 8 in MetadataChatsRecord, so indexes cannot be copied
        // between the two classes.
        return (String) get(9);
    }

    /**
     * Setter for <code>powerstore.metadata_files.deleted</code>.
     */
    public void setDeleted(Boolean value) {
        set(10, value);
    }

    /**
     * Getter for <code>powerstore.metadata_files.deleted</code>.
     */
    public Boolean getDeleted() {
        // deleted is a nullable Boolean in slot 10; unboxing a null throws NullPointerException.
        return (Boolean) get(10);
    }

    /**
     * Setter for <code>powerstore.metadata_files.server_id</code>.
     */
    public void setServerId(String value) {
        set(11, value);
    }

    /**
     * Getter for <code>powerstore.metadata_files.server_id</code>.
     */
    public String getServerId() {
        // server_id fills the last slot, 11, matching field12 and value12.
        return (String) get(11);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record3<String, Integer, String> key() {
        // The key has three parts of types String, Integer and String. The raw cast holds only
        // while the table's primary key has exactly three columns with those types.
        return (Record3) super.key();
    }

    // -------------------------------------------------------------------------
    // Record12 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row12<String, Integer, String, Long, String, Short, LocalDateTime, LocalDateTime, LocalDateTime, String, Boolean, String> fieldsRow() {
        // The cast assumes twelve fields in the same order as the slots.
        return (Row12) super.fieldsRow();
    }

    @Override
    public Row12<String, Integer, String, Long, String, Short, LocalDateTime, LocalDateTime, LocalDateTime, String, Boolean, String> valuesRow() {
        // valuesRow gives the current twelve values, nulls included, aligned with fieldsRow.
        return (Row12) super.valuesRow();
    }

    // fieldN returns the metadata_files column at slot N-1; for example, field1 is NODE, read by
    // get(0).
    public Field<String> field1() {
        return MetadataFiles.METADATA_FILES.NODE;
    }

    // field2 is VERSION, the column that sets this layout apart from metadata_chats.
    public Field<Integer> field2() {
        return MetadataFiles.METADATA_FILES.VERSION;
    }

    public Field<String> field3() {
        return MetadataFiles.METADATA_FILES.VOLUME_ID;
    }

    public Field<Long> field4() {
        return MetadataFiles.METADATA_FILES.FILE_SIZE;
    }

    public Field<String> field5() {
        return MetadataFiles.METADATA_FILES.DIGEST;
    }

    public Field<Short> field6() {
        return MetadataFiles.METADATA_FILES.COMPRESSION;
    }

    public Field<LocalDateTime> field7() {
        return MetadataFiles.METADATA_FILES.CREATED;
    }

    public Field<LocalDateTime> field8() {
        return MetadataFiles.METADATA_FILES.MODIFIED;
    }

    public Field<LocalDateTime> field9() {
        return MetadataFiles.METADATA_FILES.LAST_ACCESS;
    }

    // field10 returns ACCOUNT_ID, which getAccountId reads from slot 9.
    public Field<String> field10() {
        return MetadataFiles.METADATA_FILES.ACCOUNT_ID;
    }

    public Field<Boolean> field11() {
        return MetadataFiles.METADATA_FILES.DELETED;
    }

    // field12 returns SERVER_ID, the final column.
    public Field<String> field12() {
        return MetadataFiles.METADATA_FILES.SERVER_ID;
    }

    // componentN matches valueN and supports destructuring by position.
    @Override
    public String component1() {
        return getNode();
    }

    @Override
    public Integer component2() {
        return getVersion();
    }

    @Override
    public String component3() {
        return getVolumeId();
    }

    @Override
    public Long component4() {
        return getFileSize();
    }

    @Override
    public String component5() {
        return getDigest();
    }

    @Override
    public Short component6() {
        return getCompression();
    }

    @Override
    public LocalDateTime component7() {
        return getCreated();
    }

    @Override
    public LocalDateTime component8() {
        return getModified();
    }

    @Override
    public LocalDateTime component9() {
        return getLastAccess();
    }

    @Override
    public String component10() {
        return getAccountId();
    }

    @Override
    public Boolean component11() {
        return getDeleted();
    }

    @Override
    public String component12() {
        return getServerId();
    }

    // value1 to value12 read through the named getters and return null for unset slots.
    @Override
    public String value1() {
        return getNode();
    }

    @Override
    public Integer value2() {
        return getVersion();
    }

    @Override
    public String value3() {
        return getVolumeId();
    }

    @Override
    public Long value4() {
        return getFileSize();
    }

    @Override
    public String value5() {
        return getDigest();
    }

    @Override
    public Short value6() {
        return getCompression();
    }

    @Override
    public LocalDateTime value7() {
        return getCreated();
    }

    @Override
    public LocalDateTime value8() {
        return getModified();
    }

    @Override
    public LocalDateTime value9() {
        return getLastAccess();
    }

    @Override
    public String value10() {
        return getAccountId();
    }

    @Override
    public Boolean value11() {
        return getDeleted();
    }

    @Override
    public String value12() {
        return getServerId();
    }

    // Each positional setter delegates to its named setter and returns this for chaining.
    @Override
    public MetadataFilesRecord value1(String value) {
        setNode(value);
        return this;
    }

    // value2 writes version, so a positional caller must pass an Integer second, before volume_id.
    @Override
    public MetadataFilesRecord value2(Integer value) {
        setVersion(value);
        return this;
    }

    @Override
    public MetadataFilesRecord value3(String value) {
        setVolumeId(value);
        return this;
    }

    @Override
    public MetadataFilesRecord value4(Long value) {
        setFileSize(value);
        return this;
    }

    @Override
    public MetadataFilesRecord value5(String value) {
        setDigest(value);
        return this;
    }

    @Override
    public MetadataFilesRecord value6(Short value) {
        setCompression(value);
        return this;
    }

    @Override
    public MetadataFilesRecord value7(LocalDateTime value) {
        setCreated(value);
        return this;
    }

    @Override
    public MetadataFilesRecord value8(LocalDateTime value) {
        setModified(value);
        return this;
    }

    @Override
    public MetadataFilesRecord value9(LocalDateTime value) {
        setLastAccess(value);
        return this;
    }

    @Override
    public MetadataFilesRecord value10(String value) {
        setAccountId(value);
        return this;
    }

    @Override
    public MetadataFilesRecord value11(Boolean value) {
        setDeleted(value);
        return this;
    }

    // value12 sets server_id in slot 11, the last position.
    @Override
    public MetadataFilesRecord value12(String value) {
        setServerId(value);
        return this;
    }

    @Override
    public MetadataFilesRecord values(String value1, Integer value2, String value3, Long value4, String value5, Short value6, LocalDateTime value7, LocalDateTime value8, LocalDateTime value9, String value10, Boolean value11, String value12) {
        // Writes all twelve arguments in column order, flagging each field as changed.
        value1(value1);
        value2(value2);
        value3(value3);
        value4(value4);
        value5(value5);
        value6(value6);
        value7(value7);
        value8(value8);
        value9(value9);
        value10(value10);
        value11(value11);
        value12(value12);
        // Returns this so a values call can be chained with further calls on the record.
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached MetadataFilesRecord
     */
    public MetadataFilesRecord() {
        // The new record is detached and must be attached to a configuration before any database
        // call.
        super(MetadataFiles.METADATA_FILES);
    }

    /**
     * Create a detached, initialised MetadataFilesRecord
     */
    public MetadataFilesRecord(String node, Integer version, String volumeId, Long fileSize, String digest, Short compression, LocalDateTime created, LocalDateTime modified, LocalDateTime lastAccess, String accountId, Boolean deleted, String serverId) {
        super(MetadataFiles.METADATA_FILES);

        // All twelve columns are assigned, nulls included, so each is marked changed for an
        // insert.
        setNode(node);
        setVersion(version);
        setVolumeId(volumeId);
        setFileSize(fileSize);
        setDigest(digest);
        setCompression(compression);
        setCreated(created);
        setModified(modified);
        setLastAccess(lastAccess);
        setAccountId(accountId);
        setDeleted(deleted);
        // serverId, the last argument, fills slot 11.
        setServerId(serverId);
    }
}
