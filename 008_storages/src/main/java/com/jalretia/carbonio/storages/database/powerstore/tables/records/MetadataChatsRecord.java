/*
 * Holds one row of powerstore.metadata_chats as eleven typed slots, from node in slot 0 to
 * server_id in slot 10. The named getters and setters are the only code that touches slot indexes.
 * The Record11 positional methods (fieldN, valueN, componentN, values) delegate to them, so
 * position N always means slot N-1. As an UpdatableRecordImpl, an attached record can be stored,
 * updated or deleted through its two-String primary key. The same positional contract appears in
 * every method, so a reordered column must be changed everywhere together.
 */
package com.jalretia.carbonio.storages.database.powerstore.tables.records;

import com.jalretia.carbonio.storages.database.powerstore.tables.MetadataChats;

import java.time.LocalDateTime;

import org.jooq.Field;
import org.jooq.Record11;
import org.jooq.Record2;
import org.jooq.Row11;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * The annotation silences the unchecked and raw-type casts used by key, fieldsRow and valuesRow.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class MetadataChatsRecord extends UpdatableRecordImpl<MetadataChatsRecord> implements Record11<String, String, Long, String, Short, LocalDateTime, LocalDateTime, LocalDateTime, String, Boolean, String> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>powerstore.metadata_chats.node</code>.
     */
    public void setNode(String value) {
        set(0, value);
    }

    /**
     * Getter for <code>powerstore.metadata_chats.node</code>.
     */
    public String getNode() {
        // Slot 0 holds node. Each getter casts the untyped stored object to the column's Java
        // type.
        return (String) get(0);
    }

    /**
     * Setter for <code>powerstore.metadata_chats.volume_id</code>.
     */
    public void setVolumeId(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>powerstore.metadata_chats.volume_id</code>.
     */
    public String getVolumeId() {
        // Slot 1 is volume_id, stored as a String.
        return (String) get(1);
    }

    /**
     * Setter for <code>powerstore.metadata_chats.file_size</code>.
     */
    public void setFileSize(Long value) {
        set(2, value);
    }

    /**
     * Getter for <code>powerstore.metadata_chats.file_size</code>.
     */
    public Long getFileSize() {
        // file_size is a Long in slot 2 and may be null; unboxing to long would then throw.
        return (Long) get(2);
    }

    /**
     * Setter for <code>powerstore.metadata_chats.digest</code>.
     */
    public void setDigest(String value) {
        set(3, value);
    }

    /**
     * Getter for <code>powerstore.metadata_chats.digest</code>.
     */
    public String getDigest() {
        // Slot 3 holds digest as a String; nothing here checks its format or length.
        return (String) get(3);
    }

    /**
     * Setter for <code>powerstore.metadata_chats.compression</code>.
     */
    public void setCompression(Short value) {
        set(4, value);
    }

    /**
     * Getter for <code>powerstore.metadata_chats.compression</code>.
     */
    public Short getCompression() {
        // compression is a Short in slot 4; the record stores whatever value it was given, without
        // a range check.
        return (Short) get(4);
    }

    /**
     * Setter for <code>powerstore.metadata_chats.created</code>.
     */
    public void setCreated(LocalDateTime value) {
        set(5, value);
    }

    /**
     * Getter for <code>powerstore.metadata_chats.created</code>.
     */
    public LocalDateTime getCreated() {
        // Slots 5, 6 and 7 hold created, modified and last_access as LocalDateTime, a type without
        // zone information.
        return (LocalDateTime) get(5);
    }

    /**
     * Setter for <code>powerstore.metadata_chats.modified</code>.
     */
    public void setModified(LocalDateTime value) {
        set(6, value);
    }

    /**
     * Getter for <code>powerstore.metadata_chats.modified</code>.
     */
    public LocalDateTime getModified() {
        return (LocalDateTime) get(6);
    }

    /**
     * Setter for <code>powerstore.metadata_chats.last_access</code>.
     */
    public void setLastAccess(LocalDateTime value) {
        set(7, value);
    }

    /**
     * Getter for <code>powerstore.metadata_chats.last_access</code>.
     */
    public LocalDateTime getLastAccess() {
        // last_access sits in slot 7, so it is value8 and field8 in positional terms.
        return (LocalDateTime) get(7);
    }

    /**
     * Setter for <code>powerstore.metadata_chats.account_id</code>.
     */
    public void setAccountId(String value) {
        set(8, value);
    }

    /**
     * Getter for <code>powerstore.metadata_chats.account_id</code>.
     */
    public String getAccountId() {
        return (String) get(8);
    }

    /**
     * Setter for <code>powerstore.metadata_chats.deleted</code>.
     */
    public void setDeleted(Boolean value) {
        set(9, value);
    }

    /**
     * Getter for <code>powerstore.metadata_chats.deleted</code>.
     */
    public Boolean getDeleted() {
        // deleted is a nullable Boolean in slot 9; testing it directly in an if statement throws
        // NullPointerException when the value is null.
        return (Boolean) get(9);
    }

    /**
     * Setter for <code>powerstore.metadata_chats.server_id</code>.
     */
    public void setServerId(String value) {
        set(10, value);
    }

    /**
     * Getter for <code>powerstore.metadata_chats.server_id</code>.
     */
    public String getServerId() {
        // server_id occupies the last slot, 10, which is value11.
        return (String) get(10);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record2<String, String> key() {
        // The primary key is two Strings. The raw cast depends on the table's key having exactly
        // that many columns.
        return (Record2) super.key();
    }

    // -------------------------------------------------------------------------
    // Record11 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row11<String, String, Long, String, Short, LocalDateTime, LocalDateTime, LocalDateTime, String, Boolean, String> fieldsRow() {
        // fieldsRow lists the eleven columns in slot order. The cast is valid only while the table
        // keeps exactly eleven fields.
        return (Row11) super.fieldsRow();
    }

    @Override
    public Row11<String, String, Long, String, Short, LocalDateTime, LocalDateTime, LocalDateTime, String, Boolean, String> valuesRow() {
        // valuesRow returns the current values of all eleven slots, including nulls, in the same
        // order as fieldsRow.
        return (Row11) super.valuesRow();
    }

    // field1 to field11 return the table's column objects in slot order, so fieldN pairs with
    // get(N-1).
    public Field<String> field1() {
        return MetadataChats.METADATA_CHATS.NODE;
    }

    public Field<String> field2() {
        return MetadataChats.METADATA_CHATS.VOLUME_ID;
    }

    public Field<Long> field3() {
        return MetadataChats.METADATA_CHATS.FILE_SIZE;
    }

    public Field<String> field4() {
        return MetadataChats.METADATA_CHATS.DIGEST;
    }

    public Field<Short> field5() {
        return MetadataChats.METADATA_CHATS.COMPRESSION;
    }

    public Field<LocalDateTime> field6() {
        return MetadataChats.METADATA_CHATS.CREATED;
    }

    public Field<LocalDateTime> field7() {
        return MetadataChats.METADATA_CHATS.MODIFIED;
    }

    public Field<LocalDateTime> field8() {
        return MetadataChats.METADATA_CHATS.LAST_ACCESS;
    }

    // Position shifts by one against the slot: field9 returns ACCOUNT_ID, which getAccountId reads
    // from slot 8.
    public Field<String> field9() {
        return MetadataChats.METADATA_CHATS.ACCOUNT_ID;
    }

    public Field<Boolean> field10() {
        return MetadataChats.METADATA_CHATS.DELETED;
    }

    // field11 is SERVER_ID, the final column, matching slot 10.
    public Field<String> field11() {
        return MetadataChats.METADATA_CHATS.SERVER_ID;
    }

    // componentN returns the same value as valueN and supports destructuring by position.
    @Override
    public String component1() {
        return getNode();
    }

    @Override
    public String component2() {
        return getVolumeId();
    }

    @Override
    public Long component3() {
        return getFileSize();
    }

    @Override
    public String component4() {
        return getDigest();
    }

    @Override
    public Short component5() {
        return getCompression();
    }

    @Override
    public LocalDateTime component6() {
        return getCreated();
    }

    @Override
    public LocalDateTime component7() {
        return getModified();
    }

    @Override
    public LocalDateTime component8() {
        return getLastAccess();
    }

    @Override
    public String component9() {
        return getAccountId();
    }

    @Override
    public Boolean component10() {
        return getDeleted();
    }

    @Override
    public String component11() {
        return getServerId();
    }

    // value1 to value11 read through the named getters, so any slot change made there carries
    // over.
    @Override
    public String value1() {
        return getNode();
    }

    @Override
    public String value2() {
        return getVolumeId();
    }

    @Override
    public Long value3() {
        return getFileSize();
    }

    @Override
    public String value4() {
        return getDigest();
    }

    @Override
    public Short value5() {
        return getCompression();
    }

    @Override
    public LocalDateTime value6() {
        return getCreated();
    }

    @Override
    public LocalDateTime value7() {
        return getModified();
    }

    @Override
    public LocalDateTime value8() {
        return getLastAccess();
    }

    @Override
    public String value9() {
        return getAccountId();
    }

    @Override
    public Boolean value10() {
        return getDeleted();
    }

    @Override
    public String value11() {
        return getServerId();
    }

    // Each positional setter writes through its named setter and returns this, so calls can be
    // chained.
    @Override
    public MetadataChatsRecord value1(String value) {
        setNode(value);
        return this;
    }

    @Override
    public MetadataChatsRecord value2(String value) {
        setVolumeId(value);
        return this;
    }

    @Override
    public MetadataChatsRecord value3(Long value) {
        setFileSize(value);
        return this;
    }

    @Override
    public MetadataChatsRecord value4(String value) {
        setDigest(value);
        return this;
    }

    @Override
    public MetadataChatsRecord value5(Short value) {
        setCompression(value);
        return this;
    }

    @Override
    public MetadataChatsRecord value6(LocalDateTime value) {
        setCreated(value);
        return this;
    }

    @Override
    public MetadataChatsRecord value7(LocalDateTime value) {
        setModified(value);
        return this;
    }

    @Override
    public MetadataChatsRecord value8(LocalDateTime value) {
        setLastAccess(value);
        return this;
    }

    @Override
    public MetadataChatsRecord value9(String value) {
        setAccountId(value);
        return this;
    }

    @Override
    public MetadataChatsRecord value10(Boolean value) {
        setDeleted(value);
        return this;
    }

    // value11 writes server_id into slot 10, the last position.
    @Override
    public MetadataChatsRecord value11(String value) {
        setServerId(value);
        return this;
    }

    @Override
    public MetadataChatsRecord values(String value1, String value2, Long value3, String value4, Short value5, LocalDateTime value6, LocalDateTime value7, LocalDateTime value8, String value9, Boolean value10, String value11) {
        // Applies all eleven arguments in column order, each through its positional setter, so
        // every field is marked changed.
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
        // value10 writes deleted and value11 writes server_id, completing the row.
        value11(value11);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached MetadataChatsRecord
     */
    public MetadataChatsRecord() {
        // A detached record has no configuration, so store or delete must wait until it is
        // attached.
        super(MetadataChats.METADATA_CHATS);
    }

    /**
     * Create a detached, initialised MetadataChatsRecord
     */
    public MetadataChatsRecord(String node, String volumeId, Long fileSize, String digest, Short compression, LocalDateTime created, LocalDateTime modified, LocalDateTime lastAccess, String accountId, Boolean deleted, String serverId) {
        super(MetadataChats.METADATA_CHATS);

        // Each of the eleven columns is assigned here, nulls included, so an insert lists all of
        // them.
        setNode(node);
        setVolumeId(volumeId);
        setFileSize(fileSize);
        setDigest(digest);
        setCompression(compression);
        setCreated(created);
        setModified(modified);
        setLastAccess(lastAccess);
        setAccountId(accountId);
        setDeleted(deleted);
        // serverId is the last constructor argument and fills slot 10.
        setServerId(serverId);
    }
}
