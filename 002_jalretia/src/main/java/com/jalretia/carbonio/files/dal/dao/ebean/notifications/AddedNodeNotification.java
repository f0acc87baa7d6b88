/*
 * Maps a persisted "node added" notification to its own table, next to the base notification data,
 * and marks it for Ebean's bean cache. Each related snapshot is mapped twice. A string column
 * holds the snapshot id, and the constructor and setters write it. An eagerly fetched snapshot
 * object is joined on that same column but marked non-insertable and non-updatable, so the column
 * is written only through the string field. All reads and writes go through the Ebean intercept by
 * property index. Indexes 0 and 1 belong to the inherited notification id and notification, and
 * indexes 2 to 8 follow the order of _ebean_props at the end of the class.
 */
package com.jalretia.carbonio.files.dal.dao.ebean.notifications;

import com.jalretia.carbonio.files.dal.dao.ebean.notifications.utils.NotificationType;
import com.jalretia.carbonio.files.dal.dao.ebean.notifications.utils.snapshot.SnapshotNode;
import com.jalretia.carbonio.files.dal.dao.ebean.notifications.utils.snapshot.SnapshotUser;
import com.jalretia.carbonio.files.dal.repositories.impl.ebean.utilities.AddedNodeType;

import io.ebean.annotation.Cache;
import io.ebean.bean.EntityBean;
import io.ebean.bean.ToStringBuilder;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name="ADDED_NODE_NOTIFICATION")
@Cache
public class AddedNodeNotification extends BaseNotification implements EntityBean {

  /**
   * Property index 2, and the column that the addedNodeSnapshot relation below reads as its join
   * key.
   */
  @Column(name="added_node_snapshot_id", nullable = false, length = 36)
  private String addedNodeSnapshotId;

  /**
   * Shares added_node_snapshot_id with the string field, and insertable and updatable are false,
   * so changing only this object does not change the stored id.
   */
  @OneToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "added_node_snapshot_id", insertable = false, updatable = false)
  private SnapshotNode addedNodeSnapshot;

  /**
   * Property index 4, read again as the join key of destinationFolderSnapshot.
   */
  @Column(name="destination_folder_snapshot_id", nullable = false, length = 36)
  private String destinationFolderSnapshotId;

  @OneToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "destination_folder_snapshot_id", insertable = false, updatable = false)
  private SnapshotNode destinationFolderSnapshot;

  /**
   * Property index 6, and the join key for the user snapshot below.
   */
  @Column(name="triggering_user_snapshot_id", nullable = false, length = 36)
  private String triggeringUserSnapshotId;

  /**
   * Many-to-one, unlike the two node snapshots, so many notifications may point at the same user
   * snapshot row.
   */
  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "triggering_user_snapshot_id", insertable = false, updatable = false)
  private SnapshotUser triggeringUserSnapshot;

  /**
   * Stored as the enum constant's name, so renaming a constant leaves existing rows holding a name
   * that no longer maps.
   */
  @Column(name="added_node_type", nullable = false, length = 50)
  @Enumerated(EnumType.STRING)
  private AddedNodeType addedNodeType;

  /**
   * Goes through the intercepted getter, so reading a property notifies the intercept before the
   * value is returned.
   */
  public String getAddedNodeSnapshotId() {
    return _ebean_get_addedNodeSnapshotId();
  }
  public void setAddedNodeSnapshotId(String addedNodeSnapshotId) {
    _ebean_set_addedNodeSnapshotId(addedNodeSnapshotId);
  }

  public String getDestinationFolderSnapshotId() {
    return _ebean_get_destinationFolderSnapshotId();
  }
  public void setDestinationFolderSnapshotId(String destinationFolderSnapshotId) {
    _ebean_set_destinationFolderSnapshotId(destinationFolderSnapshotId);
  }

  public String getTriggeringUserSnapshotId() {
    return _ebean_get_triggeringUserSnapshotId();
  }
  public void setTriggeringUserSnapshotId(String triggeringUserSnapshotId) {
    _ebean_set_triggeringUserSnapshotId(triggeringUserSnapshotId);
  }

  public AddedNodeType getAddedNodeType() {
    return _ebean_get_addedNodeType();
  }
  public void setAddedNodeType(AddedNodeType addedNodeType) {
    _ebean_set_addedNodeType(addedNodeType);
  }

  public SnapshotNode getAddedNodeSnapshot() {
    return _ebean_get_addedNodeSnapshot();
  }
  /**
   * Only changes the in-memory relation; the stored join id comes from setAddedNodeSnapshotId,
   * because this join column is read-only.
   */
  public void setAddedNodeSnapshot(SnapshotNode addedNodeSnapshot) {
    _ebean_set_addedNodeSnapshot(addedNodeSnapshot);
  }

  public SnapshotNode getDestinationFolderSnapshot() {
    return _ebean_get_destinationFolderSnapshot();
  }
  public void setDestinationFolderSnapshot(SnapshotNode destinationFolderSnapshot) {
    _ebean_set_destinationFolderSnapshot(destinationFolderSnapshot);
  }

  public SnapshotUser getTriggeringUserSnapshot() {
    return _ebean_get_triggeringUserSnapshot();
  }
  public void setTriggeringUserSnapshot(SnapshotUser triggeringUserSnapshot) {
    _ebean_set_triggeringUserSnapshot(triggeringUserSnapshot);
  }

  public AddedNodeNotification(){
    //empty constructor for Ebean
  }
  /**
   * Always passes NotificationType.ADDED_NODE to the base, so every notification built this way is
   * typed as an added node. Only the id columns and the type are set here, and the three snapshot
   * objects are left unset.
   */
  public AddedNodeNotification(String notificationId, Long createdAt, String addedNodeSnapshotId, String destinationFolderSnapshotId, String triggeringUserSnapshotId, AddedNodeType addedNodeType){
    super(notificationId, createdAt, NotificationType.ADDED_NODE);
    // Intercepted setters, so each of these properties is recorded as changed rather than only
    // loaded.
    _ebean_set_addedNodeSnapshotId(addedNodeSnapshotId);
    _ebean_set_destinationFolderSnapshotId(destinationFolderSnapshotId);
    _ebean_set_triggeringUserSnapshotId(triggeringUserSnapshotId);
    _ebean_set_addedNodeType(addedNodeType);
  }

  /**
   * Returns this class's list of nine names, which also covers the inherited properties at indexes
   * 0 and 1.
   */
  public String[] _ebean_getPropertyNames() {
    return _ebean_props;
  }

  public String _ebean_getPropertyName(int pos) {
    return _ebean_props[pos];
  }

  protected String _ebean_get_addedNodeSnapshotId() {
    _ebean_intercept.preGetter(2);
    return addedNodeSnapshotId;
  }

  protected void _ebean_set_addedNodeSnapshotId(String newValue) {
    // The old value is read through the intercepted getter before assignment, so the intercept
    // gets old and new values to compare.
    _ebean_intercept.preSetter(true, 2, _ebean_get_addedNodeSnapshotId(), newValue);
    addedNodeSnapshotId = newValue;

  }

  protected String _ebean_getni_addedNodeSnapshotId() {
    return addedNodeSnapshotId;
  }

  /**
   * Used when filling the bean; it marks index 2 loaded without passing through preSetter, so no
   * change is recorded.
   */
  protected void _ebean_setni_addedNodeSnapshotId(String _newValue) {
    addedNodeSnapshotId = _newValue;
    _ebean_intercept.setLoadedProperty(2);
  }

  protected SnapshotNode _ebean_get_addedNodeSnapshot() {
    // Index 3 matches "addedNodeSnapshot" in _ebean_props; a mismatch here would make the
    // intercept track the wrong property.
    _ebean_intercept.preGetter(3);
    return addedNodeSnapshot;
  }

  protected void _ebean_set_addedNodeSnapshot(SnapshotNode newValue) {
    _ebean_intercept.preSetter(true, 3, _ebean_get_addedNodeSnapshot(), newValue);
    addedNodeSnapshot = newValue;

  }

  protected SnapshotNode _ebean_getni_addedNodeSnapshot() {
    return addedNodeSnapshot;
  }

  protected void _ebean_setni_addedNodeSnapshot(SnapshotNode _newValue) {
    addedNodeSnapshot = _newValue;
    _ebean_intercept.setLoadedProperty(3);
  }
  protected String _ebean_get_destinationFolderSnapshotId() {
    // Index 4 matches "destinationFolderSnapshotId" in _ebean_props.
    _ebean_intercept.preGetter(4);
    return destinationFolderSnapshotId;
  }

  protected void _ebean_set_destinationFolderSnapshotId(String newValue) {
    _ebean_intercept.preSetter(true, 4, _ebean_get_destinationFolderSnapshotId(), newValue);
    destinationFolderSnapshotId = newValue;

  }

  protected String _ebean_getni_destinationFolderSnapshotId() {
    return destinationFolderSnapshotId;
  }

  protected void _ebean_setni_destinationFolderSnapshotId(String _newValue) {
    destinationFolderSnapshotId = _newValue;
    _ebean_intercept.setLoadedProperty(4);
  }
  protected SnapshotNode _ebean_get_destinationFolderSnapshot() {
    // Index 5 matches "destinationFolderSnapshot" in _ebean_props.
    _ebean_intercept.preGetter(5);
    return destinationFolderSnapshot;
  }

  protected void _ebean_set_destinationFolderSnapshot(SnapshotNode newValue) {
    _ebean_intercept.preSetter(true, 5, _ebean_get_destinationFolderSnapshot(), newValue);
    destinationFolderSnapshot = newValue;

  }

  protected SnapshotNode _ebean_getni_destinationFolderSnapshot() {
    return destinationFolderSnapshot;
  }

  protected void _ebean_setni_destinationFolderSnapshot(SnapshotNode _newValue) {
    destinationFolderSnapshot = _newValue;
    _ebean_intercept.setLoadedProperty(5);
  }
  protected String _ebean_get_triggeringUserSnapshotId() {
    // Index 6 matches "triggeringUserSnapshotId" in _ebean_props.
    _ebean_intercept.preGetter(6);
    return triggeringUserSnapshotId;
  }

  protected void _ebean_set_triggeringUserSnapshotId(String newValue) {
    _ebean_intercept.preSetter(true, 6, _ebean_get_triggeringUserSnapshotId(), newValue);
    triggeringUserSnapshotId = newValue;

  }

  protected String _ebean_getni_triggeringUserSnapshotId() {
    return triggeringUserSnapshotId;
  }

  protected void _ebean_setni_triggeringUserSnapshotId(String _newValue) {
    triggeringUserSnapshotId = _newValue;
    _ebean_intercept.setLoadedProperty(6);
  }
  protected SnapshotUser _ebean_get_triggeringUserSnapshot() {
    // Index 7 matches "triggeringUserSnapshot" in _ebean_props.
    _ebean_intercept.preGetter(7);
    return triggeringUserSnapshot;
  }

  protected void _ebean_set_triggeringUserSnapshot(SnapshotUser newValue) {
    _ebean_intercept.preSetter(true, 7, _ebean_get_triggeringUserSnapshot(), newValue);
    triggeringUserSnapshot = newValue;

  }

  protected SnapshotUser _ebean_getni_triggeringUserSnapshot() {
    return triggeringUserSnapshot;
  }

  protected void _ebean_setni_triggeringUserSnapshot(SnapshotUser _newValue) {
    triggeringUserSnapshot = _newValue;
    _ebean_intercept.setLoadedProperty(7);
  }
  protected AddedNodeType _ebean_get_addedNodeType() {
    // Index 8 matches "addedNodeType", the last entry in _ebean_props.
    _ebean_intercept.preGetter(8);
    return addedNodeType;
  }

  protected void _ebean_set_addedNodeType(AddedNodeType newValue) {
    _ebean_intercept.preSetter(true, 8, _ebean_get_addedNodeType(), newValue);
    addedNodeType = newValue;

  }

  protected AddedNodeType _ebean_getni_addedNodeType() {
    return addedNodeType;
  }

  /**
   * Like the other setni methods, it assigns first and then marks index 8 loaded, with no change
   * recorded.
   */
  protected void _ebean_setni_addedNodeType(AddedNodeType _newValue) {
    addedNodeType = _newValue;
    _ebean_intercept.setLoadedProperty(8);
  }
  /**
   * Raw read by index. Indexes 0 and 1 go through the base class's non-intercepting accessors, and
   * 2 to 8 read this class's fields directly.
   */
  public Object _ebean_getField(int _ebean_fieldIndex) {
    switch (_ebean_fieldIndex) {
      case 0:
        return _ebean_getni_notificationId();
      case 1:
        return _ebean_getni_notification();
      case 2:
        return addedNodeSnapshotId;
      case 3:
        return addedNodeSnapshot;
      case 4:
        return destinationFolderSnapshotId;
      case 5:
        return destinationFolderSnapshot;
      case 6:
        return triggeringUserSnapshotId;
      case 7:
        return triggeringUserSnapshot;
      case 8:
        return addedNodeType;
    }
    // Any index outside 0 to 8 ends here, for example 9 gives "Invalid index 9".
    throw new RuntimeException(new StringBuilder("Invalid index ").append(_ebean_fieldIndex).toString());
  }

  /**
   * Same index mapping as _ebean_getField, but every read goes through an intercepted getter, so
   * the intercept's preGetter runs first.
   */
  public Object _ebean_getFieldIntercept(int _ebean_fieldIndex) {
    switch (_ebean_fieldIndex) {
      case 0:
        return _ebean_get_notificationId();
      case 1:
        return _ebean_get_notification();
      case 2:
        return _ebean_get_addedNodeSnapshotId();
      case 3:
        return _ebean_get_addedNodeSnapshot();
      case 4:
        return _ebean_get_destinationFolderSnapshotId();
      case 5:
        return _ebean_get_destinationFolderSnapshot();
      case 6:
        return _ebean_get_triggeringUserSnapshotId();
      case 7:
        return _ebean_get_triggeringUserSnapshot();
      case 8:
        return _ebean_get_addedNodeType();
    }
    throw new RuntimeException(new StringBuilder("Invalid index ").append(_ebean_fieldIndex).toString());
  }

  /**
   * Each value is cast to the property's type before the setter runs, so a value of the wrong type
   * throws ClassCastException and leaves the field unchanged.
   */
  public void _ebean_setField(int _ebean_fieldIndex, Object _ebean_value) {
    switch (_ebean_fieldIndex) {
      case 0:
        _ebean_setni_notificationId((String)_ebean_value);
        return;
      case 1:
        _ebean_setni_notification((com.jalretia.carbonio.files.dal.dao.ebean.notifications.Notification)_ebean_value);
        return;
      case 2:
        _ebean_setni_addedNodeSnapshotId((String)_ebean_value);
        return;
      case 3:
        _ebean_setni_addedNodeSnapshot((SnapshotNode)_ebean_value);
        return;
      case 4:
        _ebean_setni_destinationFolderSnapshotId((String)_ebean_value);
        return;
      case 5:
        _ebean_setni_destinationFolderSnapshot((SnapshotNode)_ebean_value);
        return;
      case 6:
        _ebean_setni_triggeringUserSnapshotId((String)_ebean_value);
        return;
      case 7:
        _ebean_setni_triggeringUserSnapshot((SnapshotUser)_ebean_value);
        return;
      case 8:
        _ebean_setni_addedNodeType((AddedNodeType)_ebean_value);
        return;
    }
    throw new RuntimeException(new StringBuilder("Invalid index ").append(_ebean_fieldIndex).toString());
  }

  /**
   * Same mapping as _ebean_setField, but it uses the intercepted setters, so each assignment is
   * recorded as a change.
   */
  public void _ebean_setFieldIntercept(int _ebean_fieldIndex, Object _ebean_value) {
    switch (_ebean_fieldIndex) {
      case 0:
        _ebean_set_notificationId((String)_ebean_value);
        return;
      case 1:
        _ebean_set_notification((com.jalretia.carbonio.files.dal.dao.ebean.notifications.Notification)_ebean_value);
        return;
      case 2:
        _ebean_set_addedNodeSnapshotId((String)_ebean_value);
        return;
      case 3:
        _ebean_set_addedNodeSnapshot((SnapshotNode)_ebean_value);
        return;
      case 4:
        _ebean_set_destinationFolderSnapshotId((String)_ebean_value);
        return;
      case 5:
        _ebean_set_destinationFolderSnapshot((SnapshotNode)_ebean_value);
        return;
      case 6:
        _ebean_set_triggeringUserSnapshotId((String)_ebean_value);
        return;
      case 7:
        _ebean_set_triggeringUserSnapshot((SnapshotUser)_ebean_value);
        return;
      case 8:
        _ebean_set_addedNodeType((AddedNodeType)_ebean_value);
        return;
    }
    throw new RuntimeException(new StringBuilder("Invalid index ").append(_ebean_fieldIndex).toString());
  }

  public void _ebean_setEmbeddedLoaded() {
    return;
  }

  /**
   * Always false, because this class declares no embedded properties.
   */
  public boolean _ebean_isEmbeddedNewOrDirty() {
    return false;
  }

  public Object _ebean_newInstance() {
    return new AddedNodeNotification();
  }

  /**
   * Read-only variant; the argument is handed to the base constructor and not used here.
   */
  protected AddedNodeNotification(EntityBean readOnly) {
    super(readOnly);

  }

  public Object _ebean_newInstanceReadOnly() {
    // Passing null selects the single-argument read-only constructor, the only constructor that
    // takes one parameter.
    return new AddedNodeNotification(null);
  }

  public String toString() {
    ToStringBuilder _builder=new ToStringBuilder();
    toString(_builder);
    return _builder.toString();
  }

  /**
   * Reads the fields directly, and the inherited ones through non-intercepting accessors, so
   * printing never calls preGetter. The ids and the type come before the related objects, which
   * differs from the index order.
   */
  public void toString(ToStringBuilder sb) {
    sb.start(this);
    sb.add("notificationId", this._ebean_getni_notificationId());
    sb.add("addedNodeSnapshotId", this.addedNodeSnapshotId);
    sb.add("destinationFolderSnapshotId", this.destinationFolderSnapshotId);
    sb.add("triggeringUserSnapshotId", this.triggeringUserSnapshotId);
    sb.add("addedNodeType", this.addedNodeType);
    sb.add("notification", this._ebean_getni_notification());
    sb.add("addedNodeSnapshot", this.addedNodeSnapshot);
    sb.add("destinationFolderSnapshot", this.destinationFolderSnapshot);
    sb.add("triggeringUserSnapshot", this.triggeringUserSnapshot);
    sb.end();
  }

  /**
   * The position of each name is its property index in every switch and every preGetter or
   * preSetter call above. Inserting a name shifts all later indexes, and those calls must be
   * updated to match.
   */
  static public String[] _ebean_props = {
    "notificationId",
    "notification",
    "addedNodeSnapshotId",
    "addedNodeSnapshot",
    "destinationFolderSnapshotId",
    "destinationFolderSnapshot",
    "triggeringUserSnapshotId",
    "triggeringUserSnapshot",
    "addedNodeType"};
}
