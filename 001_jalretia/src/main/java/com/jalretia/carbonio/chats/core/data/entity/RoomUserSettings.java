/*
 * Maps one row of CHATS.ROOM_USER_SETTINGS, which holds a user's mute expiry and clear timestamp
 * for one room, keyed by a composite SubscriptionId built from the room id and the user id. Public
 * getters and fluent setters go through protected _ebean_get_/_ebean_set_ accessors, which call
 * the shared EntityBeanIntercept first (preGetter/preSetter) so the persistence layer can load
 * properties on demand and track changes. The "ni" accessors skip that call and only mark a
 * property loaded. Property indexes 0 to 6 follow the order of _ebean_props and are repeated in
 * every accessor and index switch, so the two must stay aligned.
 */
package com.jalretia.carbonio.chats.core.data.entity;

import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;
import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;
import io.ebean.bean.InterceptReadOnly;
import io.ebean.bean.InterceptReadWrite;
import io.ebean.bean.ToStringBuilder;

import jakarta.persistence.Column;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapsId;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.time.OffsetDateTime;
import java.util.Objects;

@Entity@Table(name = "ROOM_USER_SETTINGS", schema = "CHATS")
public class RoomUserSettings implements EntityBean {

  /**
   * Composite key; userId and room below are mapped onto its parts, so all three must describe the
   * same user and room.
   */
  @EmbeddedId
  private SubscriptionId id;
  /**
   * Shares its column with the key part named userId, which is why the two-argument constructor
   * sets both the id and this field to the same value.
   */
  @MapsId("userId")
  private String userId;

  /**
   * Loaded lazily; the id of this room supplies the roomId part of the key through the ROOM_ID
   * column.
   */
  @MapsId("roomId")
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "ROOM_ID")
  private Room room;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "MUTED_UNTIL")
  private OffsetDateTime mutedUntil;

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "CLEARED_AT")
  private OffsetDateTime clearedAt;

  /**
   * Filled in by Ebean on insert; there is no public setter, only the index-based path through
   * _ebean_setFieldIntercept.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @WhenCreated()
  @Column(name = "CREATED_AT")
  private OffsetDateTime createdAt;

  /**
   * Refreshed by Ebean on each update; like createdAt it has no public setter.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @WhenModified()
  @Column(name = "UPDATED_AT")
  private OffsetDateTime updatedAt;

  /**
   * Position in this array is the property index passed to the intercept and used by every switch
   * below, so reordering or inserting names breaks the index mapping.
   */
  public static String[] _ebean_props = new String[]{"id", "userId", "room", "mutedUntil", "clearedAt", "createdAt", "updatedAt"};
  /**
   * Every accessor dereferences _ebean_intercept, so each constructor assigns it before any
   * property is touched.
   */
  protected transient Object _ebean_identity;protected EntityBeanIntercept _ebean_intercept;
  public static RoomUserSettings create(){
    return new RoomUserSettings();
  }

  public static RoomUserSettings create(final Room room, final String userId){
    return new RoomUserSettings(room, userId);
  }

  /**
   * A read-write intercept lets the instance be changed and tracked for saving.
   */
  public RoomUserSettings(){
    this._ebean_intercept = new InterceptReadWrite(this);
  }

  /**
   * room must be non-null because its id is read to build the key; the key is set first, then room
   * and userId, each through the intercepting setters so they count as changed.
   */
  public RoomUserSettings(final Room room, final String userId){
    this._ebean_intercept = new InterceptReadWrite(this);
    _ebean_set_id(new SubscriptionId(room.getId(), userId));
    _ebean_set_room(room);
    _ebean_set_userId(userId);
  }

  public SubscriptionId getId() {
    return _ebean_get_id();
  }
  public RoomUserSettings id(final SubscriptionId id) {
    _ebean_set_id(id);
    return this;
  }

  public String getUserId() {
    return _ebean_get_userId();
  }
  public RoomUserSettings userId(final String userId) {
    _ebean_set_userId(userId);
    return this;
  }

  public Room getRoom() {
    return _ebean_get_room();
  }
  public RoomUserSettings room(final Room room) {
    _ebean_set_room(room);
    return this;
  }

  public OffsetDateTime getMutedUntil() {
    return _ebean_get_mutedUntil();
  }
  public RoomUserSettings mutedUntil(final OffsetDateTime mutedUntil) {
    _ebean_set_mutedUntil(mutedUntil);
    return this;
  }

  public OffsetDateTime getClearedAt() {
    return _ebean_get_clearedAt();
  }
  public RoomUserSettings clearedAt(final OffsetDateTime clearedAt) {
    _ebean_set_clearedAt(clearedAt);
    return this;
  }

  public OffsetDateTime getCreatedAt() {
    return _ebean_get_createdAt();
  }

  public OffsetDateTime getUpdatedAt() {
    return _ebean_get_updatedAt();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so a subclass instance never equals a RoomUserSettings.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final RoomUserSettings that = (RoomUserSettings) o;
    // mutedUntil values are also equal when they denote the same instant in different offsets
    return Objects.equals(this._ebean_get_id(), that._ebean_get_id()) && Objects.equals(
      this._ebean_get_userId(), that._ebean_get_userId()) && Objects.equals(this._ebean_get_room(),
      that._ebean_get_room()) && (Objects.equals(this._ebean_get_mutedUntil(),
      that._ebean_get_mutedUntil()) || (this._ebean_get_mutedUntil() != null
      && that._ebean_get_mutedUntil() != null && Objects.equals(
      this._ebean_get_mutedUntil().toInstant().toEpochMilli(),
      that._ebean_get_mutedUntil().toInstant().toEpochMilli())))
      && Objects.equals(this._ebean_get_clearedAt(), that._ebean_get_clearedAt());
  }

  @Override
  public int hashCode() {
    // mutedUntil is hashed as epoch milliseconds to stay consistent with equals: 10:00Z and
    // 12:00+02:00 give the same millisecond value and hash alike, and values differing only below
    // one millisecond also match; createdAt and updatedAt are left out of both methods.
    return Objects.hash(this._ebean_get_id(), this._ebean_get_userId(), this._ebean_get_room(),
      this._ebean_get_mutedUntil() == null ? null : this._ebean_get_mutedUntil().toInstant().toEpochMilli(),
      this._ebean_get_clearedAt());
  }

  @Override
  public String[] _ebean_getPropertyNames() {
    return _ebean_props;
  }

  @Override
  public String _ebean_getPropertyName(final int pos) {
    // A pos outside 0 to 6 throws ArrayIndexOutOfBoundsException.
    return _ebean_props[pos];
  }

  @Override
  public EntityBeanIntercept _ebean_getIntercept() {
    return this._ebean_intercept;
  }
  /**
   * Unlike _ebean_getIntercept, which returns the field as is, this creates a read-write intercept
   * when the field is still null.
   */
  @Override
  public EntityBeanIntercept _ebean_intercept(){
    if ( _ebean_intercept == null ) {
      _ebean_intercept = new InterceptReadWrite(this);
    }
    return _ebean_intercept;
  }
  protected SubscriptionId _ebean_get_id(){
    // The key is read through preGetId rather than preGetter(0).
    _ebean_intercept.preGetId();
    return this.id;
  }
  protected void _ebean_set_id(final SubscriptionId _newValue){
    // The id setter passes false and the raw current field as the old value, while the other
    // setters pass true and read the old value through their intercepting getter.
    this._ebean_intercept.preSetter(false, 0, this.id, _newValue);
    this.id = _newValue;
  }
  protected SubscriptionId _ebean_getni_id(){
    return this.id;
  }
  /**
   * Writes without change tracking and just marks index 0 loaded; _ebean_setField uses these "ni"
   * setters to fill the bean.
   */
  protected void _ebean_setni_id(final SubscriptionId _newValue){
    this.id = _newValue;
    this._ebean_intercept.setLoadedProperty(0);
  }
  protected String _ebean_get_userId(){
    this._ebean_intercept.preGetter(1);
    return this.userId;
  }
  protected void _ebean_set_userId(final String _newValue){
    // Reading the old value through _ebean_get_userId runs preGetter(1) before preSetter sees it.
    this._ebean_intercept.preSetter(true, 1, _ebean_get_userId(), _newValue);
    this.userId = _newValue;
  }
  protected String _ebean_getni_userId(){
    return this.userId;
  }
  protected void _ebean_setni_userId(final String _newValue){
    this.userId = _newValue;
    this._ebean_intercept.setLoadedProperty(1);
  }
  protected Room _ebean_get_room(){
    this._ebean_intercept.preGetter(2);
    return this.room;
  }
  protected void _ebean_set_room(final Room _newValue){
    // The old room is fetched through the intercepting getter, so on a lazily loaded bean this
    // read goes through preGetter(2) first.
    this._ebean_intercept.preSetter(true, 2, _ebean_get_room(), _newValue);
    this.room = _newValue;
  }
  protected Room _ebean_getni_room(){
    return this.room;
  }
  protected void _ebean_setni_room(final Room _newValue){
    this.room = _newValue;
    this._ebean_intercept.setLoadedProperty(2);
  }
  protected OffsetDateTime _ebean_get_mutedUntil(){
    this._ebean_intercept.preGetter(3);
    return this.mutedUntil;
  }
  protected void _ebean_set_mutedUntil(final OffsetDateTime _newValue){
    // Same pattern as userId, with index 3; a null value clears the mute.
    this._ebean_intercept.preSetter(true, 3, _ebean_get_mutedUntil(), _newValue);
    this.mutedUntil = _newValue;
  }
  protected OffsetDateTime _ebean_getni_mutedUntil(){
    return this.mutedUntil;
  }
  protected void _ebean_setni_mutedUntil(final OffsetDateTime _newValue){
    this.mutedUntil = _newValue;
    this._ebean_intercept.setLoadedProperty(3);
  }
  protected OffsetDateTime _ebean_get_clearedAt(){
    this._ebean_intercept.preGetter(4);
    return this.clearedAt;
  }
  protected void _ebean_set_clearedAt(final OffsetDateTime _newValue){
    this._ebean_intercept.preSetter(true, 4, _ebean_get_clearedAt(), _newValue);
    this.clearedAt = _newValue;
  }
  protected OffsetDateTime _ebean_getni_clearedAt(){
    return this.clearedAt;
  }
  protected void _ebean_setni_clearedAt(final OffsetDateTime _newValue){
    this.clearedAt = _newValue;
    this._ebean_intercept.setLoadedProperty(4);
  }
  protected OffsetDateTime _ebean_get_createdAt(){
    this._ebean_intercept.preGetter(5);
    return this.createdAt;
  }
  /**
   * Only reachable through _ebean_setFieldIntercept with index 5.
   */
  protected void _ebean_set_createdAt(final OffsetDateTime _newValue){
    this._ebean_intercept.preSetter(true, 5, _ebean_get_createdAt(), _newValue);
    this.createdAt = _newValue;
  }
  protected OffsetDateTime _ebean_getni_createdAt(){
    return this.createdAt;
  }
  protected void _ebean_setni_createdAt(final OffsetDateTime _newValue){
    this.createdAt = _newValue;
    this._ebean_intercept.setLoadedProperty(5);
  }
  protected OffsetDateTime _ebean_get_updatedAt(){
    this._ebean_intercept.preGetter(6);
    return this.updatedAt;
  }
  protected void _ebean_set_updatedAt(final OffsetDateTime _newValue){
    this._ebean_intercept.preSetter(true, 6, _ebean_get_updatedAt(), _newValue);
    this.updatedAt = _newValue;
  }
  protected OffsetDateTime _ebean_getni_updatedAt(){
    return this.updatedAt;
  }
  protected void _ebean_setni_updatedAt(final OffsetDateTime _newValue){
    this.updatedAt = _newValue;
    this._ebean_intercept.setLoadedProperty(6);
  }
  /**
   * Returns the raw field with no intercept call; any index other than 0 to 6 throws a
   * RuntimeException.
   */
  @Override
  public Object _ebean_getField(final int index){
    switch (index) {
      case 0:
        return this.id;
      case 1:
        return this.userId;
      case 2:
        return this.room;
      case 3:
        return this.mutedUntil;
      case 4:
        return this.clearedAt;
      case 5:
        return this.createdAt;
      case 6:
        return this.updatedAt;
      default:
        throw new RuntimeException("Invalid index " + index);
    }
  }
  /**
   * Same mapping as _ebean_getField, but each read goes through the intercepting getter.
   */
  @Override
  public Object _ebean_getFieldIntercept(final int index){
    switch (index) {
      case 0:
        return this._ebean_get_id();
      case 1:
        return this._ebean_get_userId();
      case 2:
        return this._ebean_get_room();
      case 3:
        return this._ebean_get_mutedUntil();
      case 4:
        return this._ebean_get_clearedAt();
      case 5:
        return this._ebean_get_createdAt();
      case 6:
        return this._ebean_get_updatedAt();
      default:
        throw new RuntimeException("Invalid index "+index);
    }
  }
  /**
   * The value is cast to the property's type, so a mismatched object throws ClassCastException
   * before anything is stored.
   */
  @Override
  public void _ebean_setField(final int index, final Object o){
    switch (index) {
      case 0:
        this._ebean_setni_id((SubscriptionId) o);
      return;
      case 1:
        this._ebean_setni_userId((String) o);
      return;
      case 2:
        this._ebean_setni_room((Room) o);
      return;
      case 3:
        this._ebean_setni_mutedUntil((OffsetDateTime) o);
      return;
      case 4:
        this._ebean_setni_clearedAt((OffsetDateTime) o);
      return;
      case 5:
        this._ebean_setni_createdAt((OffsetDateTime) o);
      return;
      case 6:
        this._ebean_setni_updatedAt((OffsetDateTime) o);
      return;
      default:
        throw new RuntimeException("Invalid index " + index);
    }
  }
  /**
   * Routes through the intercepting setters, so unlike _ebean_setField the change is reported to
   * the intercept.
   */
  @Override
  public void _ebean_setFieldIntercept(final int index, final Object o){
    switch (index) {
      case 0:
        this._ebean_set_id((SubscriptionId) o);
      return;
      case 1:
        this._ebean_set_userId((String) o);
      return;
      case 2:
        this._ebean_set_room((Room) o);
      return;
      case 3:
        this._ebean_set_mutedUntil((OffsetDateTime) o);
      return;
      case 4:
        this._ebean_set_clearedAt((OffsetDateTime) o);
      return;
      case 5:
        this._ebean_set_createdAt((OffsetDateTime) o);
      return;
      case 6:
        this._ebean_set_updatedAt((OffsetDateTime) o);
      return;
      default:
        throw new RuntimeException("Invalid index "+index);
    }
  }
  /**
   * Does nothing for this class.
   */
  @Override
  public void _ebean_setEmbeddedLoaded(){
  }
  @Override
  public boolean _ebean_isEmbeddedNewOrDirty(){
    return false;
  }
  @Override
  public Object _ebean_newInstance(){
    // Uses the public no-argument constructor, so the copy gets a read-write intercept.
    return new RoomUserSettings();
  }
  /**
   * The argument is ignored; it only separates this overload, which installs a read-only
   * intercept.
   */
  protected RoomUserSettings(final EntityBean ignore){
    this._ebean_intercept = new InterceptReadOnly(this);
  }
  @Override
  public Object _ebean_newInstanceReadOnly(){
    // The cast to EntityBean selects the read-only constructor instead of the no-argument one.
    return new RoomUserSettings((EntityBean) null);
  }
  public String toString(){
    ToStringBuilder tsb = new ToStringBuilder();
    toString(tsb);
    return tsb.toString();
  }

  public void toString(final ToStringBuilder sb){
    // Fields are read directly, so printing never triggers a load; room is added last, unlike its
    // index order.
    sb.start(this);
    sb.add("id", this.id);
    sb.add("userId", this.userId);
    sb.add("mutedUntil", this.mutedUntil);
    sb.add("clearedAt", this.clearedAt);
    sb.add("createdAt", this.createdAt);
    sb.add("updatedAt", this.updatedAt);
    sb.add("room", this.room);
    sb.end();
  }

}
