/*
 * Persists a notification that a node was removed, with the kind of removal and ids of snapshots
 * of the removed node, of the folder it was removed from and of the triggering user. Each snapshot
 * is stored only through its String id column. A matching read-only relation on the same column is
 * loaded eagerly, so a fetched notification already carries the snapshot objects. The constructor
 * sets the ids and type, and setting the relation objects does not change what is saved.
 */
package com.jalretia.carbonio.files.dal.dao.ebean.notifications;

import com.jalretia.carbonio.files.dal.dao.ebean.notifications.utils.NotificationType;
import com.jalretia.carbonio.files.dal.dao.ebean.notifications.utils.snapshot.SnapshotNode;
import com.jalretia.carbonio.files.dal.dao.ebean.notifications.utils.snapshot.SnapshotUser;
import com.jalretia.carbonio.files.dal.repositories.impl.ebean.utilities.RemovedNodeType;

import io.ebean.annotation.Cache;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Cache
@Entity
@Table(name = "REMOVED_NODE_NOTIFICATION")
public class RemovedNodeNotification extends BaseNotification {

  @Column(name = "removed_node_snapshot_id", length = 36, nullable = false)
  private String removedNodeSnapshotId;

  /**
   * This is a one-to-one on removed_node_snapshot_id with insertable and updatable false, so
   * removedNodeSnapshotId alone supplies the stored value.
   */
  @OneToOne(fetch = FetchType.EAGER)
  @JoinColumn(
      name = "removed_node_snapshot_id",
      insertable = false,
      updatable = false
  )
  private SnapshotNode removedNodeSnapshot;

  @Column(name = "origin_folder_snapshot_id", length = 36, nullable = false)
  private String originFolderSnapshotId;

  /**
   * The folder follows the same pattern: originFolderSnapshotId is written, and this field is only
   * populated on read.
   */
  @OneToOne(fetch = FetchType.EAGER)
  @JoinColumn(
      name = "origin_folder_snapshot_id",
      insertable = false,
      updatable = false
  )
  private SnapshotNode originFolderSnapshot;

  @Column(name = "triggering_user_snapshot_id", length = 36, nullable = false)
  private String triggeringUserSnapshotId;

  /**
   * Unlike the two node snapshots this is many-to-one, so several notifications may point at one
   * user snapshot row.
   */
  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(
      name = "triggering_user_snapshot_id",
      insertable = false,
      updatable = false
  )
  private SnapshotUser triggeringUserSnapshot;

  /**
   * The value is stored as the enum constant's name in up to 50 characters, so renaming a constant
   * leaves existing rows without a matching value.
   */
  @Column(name = "removed_node_type", length = 50, nullable = false)
  @Enumerated(EnumType.STRING)
  private RemovedNodeType removedNodeType;

  public RemovedNodeNotification(
      final String notificationId,
      final Long createdAt,
      final String removedNodeSnapshotId,
      final String originFolderSnapshotId,
      final String triggeringUserSnapshotId,
      final RemovedNodeType removedNodeType
  ) {
    // The type is fixed to REMOVED_NODE for every instance created this way.
    super(notificationId, createdAt, NotificationType.REMOVED_NODE);
    this.removedNodeSnapshotId = removedNodeSnapshotId;
    this.originFolderSnapshotId = originFolderSnapshotId;
    this.triggeringUserSnapshotId = triggeringUserSnapshotId;
    this.removedNodeType = removedNodeType;
  }

  public String getRemovedNodeSnapshotId() {
    return removedNodeSnapshotId;
  }

  public void setRemovedNodeSnapshotId(final String removedNodeSnapshotId) {
    this.removedNodeSnapshotId = removedNodeSnapshotId;
  }

  public String getOriginFolderSnapshotId() {
    return originFolderSnapshotId;
  }

  public void setOriginFolderSnapshotId(final String originFolderSnapshotId) {
    this.originFolderSnapshotId = originFolderSnapshotId;
  }

  public String getTriggeringUserSnapshotId() {
    return triggeringUserSnapshotId;
  }

  /**
   * This writes the triggering_user_snapshot_id column, which is the value actually saved for the
   * user link.
   */
  public void setTriggeringUserSnapshotId(final String triggeringUserId) {
    this.triggeringUserSnapshotId = triggeringUserId;
  }

  public RemovedNodeType getRemovedNodeType() {
    return removedNodeType;
  }

  public void setRemovedNodeType(final RemovedNodeType removedNodeType) {
    this.removedNodeType = removedNodeType;
  }

  public SnapshotNode getRemovedNodeSnapshot() {
    return removedNodeSnapshot;
  }

  /**
   * This only updates the in-memory object; the stored link follows removedNodeSnapshotId.
   */
  public void setRemovedNodeSnapshot(final SnapshotNode removedNodeSnapshot) {
    this.removedNodeSnapshot = removedNodeSnapshot;
  }

  public SnapshotNode getOriginFolderSnapshot() {
    return originFolderSnapshot;
  }

  public void setOriginFolderSnapshot(final SnapshotNode originFolderSnapshot) {
    this.originFolderSnapshot = originFolderSnapshot;
  }

  public SnapshotUser getTriggeringUserSnapshot() {
    return triggeringUserSnapshot;
  }

  public void setTriggeringUserSnapshot(final SnapshotUser triggeringUserSnapshot) {
    this.triggeringUserSnapshot = triggeringUserSnapshot;
  }

  /**
   * Ebean uses this to create instances when loading rows.
   */
  public RemovedNodeNotification() {}

}
