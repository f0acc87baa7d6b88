/*
 * Persists a notification that a node was shared. It stores ids of a node snapshot and of the
 * triggering user's snapshot in its own table, alongside the fields kept by BaseNotification. Each
 * id is written through a plain String column, and a read-only relation on the same column lets
 * Ebean load the snapshot row eagerly with the notification.
 */
package com.jalretia.carbonio.files.dal.dao.ebean.notifications;

import com.jalretia.carbonio.files.dal.dao.ebean.notifications.utils.NotificationType;
import com.jalretia.carbonio.files.dal.dao.ebean.notifications.utils.snapshot.SnapshotNode;
import com.jalretia.carbonio.files.dal.dao.ebean.notifications.utils.snapshot.SnapshotUser;

import io.ebean.annotation.Cache;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Cache
@Entity
@Table(name = "NEW_SHARE_NOTIFICATION")
public class NewShareNotification extends BaseNotification {

  @Column(name = "node_snapshot_id", length = 36, nullable = false)
  private String nodeSnapshotId;

  /**
   * This shares the node_snapshot_id column with the field above but is neither inserted nor
   * updated, so only nodeSnapshotId decides the stored value; this object is filled when the row
   * is read.
   */
  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(
      name = "node_snapshot_id",
      insertable = false,
      updatable = false
  )
  private SnapshotNode snapshotNode;

  @Column(name = "triggering_user_snapshot_id", length = 36, nullable = false)
  private String triggeringUserSnapshotId;

  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(
      name = "triggering_user_snapshot_id",
      insertable = false,
      updatable = false
  )
  private SnapshotUser snapshotUser;


  public NewShareNotification(
      final String notificationId,
      final Long createdAt,
      final String nodeSnapshotId,
      final String triggeringUserSnapshotId
  ) {
    // The type is fixed here, so every row built through this constructor is tagged NEW_SHARE.
    super(notificationId, createdAt, NotificationType.NEW_SHARE);
    this.nodeSnapshotId = nodeSnapshotId;
    this.triggeringUserSnapshotId = triggeringUserSnapshotId;
  }

  public String getNodeSnapshotId() {
    return nodeSnapshotId;
  }

  public void setNodeSnapshotId(final String nodeSnapshotId) {
    this.nodeSnapshotId = nodeSnapshotId;
  }

  public String getTriggeringUserSnapshotId() {
    return triggeringUserSnapshotId;
  }

  public void setTriggeringUserSnapshotId(final String triggeringUserSnapshotId) {
    this.triggeringUserSnapshotId = triggeringUserSnapshotId;
  }

  public SnapshotNode getSnapshotNode() {
    return snapshotNode;
  }

  /**
   * Changing this object does not change node_snapshot_id on save; call setNodeSnapshotId for the
   * link to persist.
   */
  public void setSnapshotNode(final SnapshotNode snapshotNode) {
    this.snapshotNode = snapshotNode;
  }

  public SnapshotUser getSnapshotUser() {
    return snapshotUser;
  }

  public void setSnapshotUser(final SnapshotUser snapshotUser) {
    this.snapshotUser = snapshotUser;
  }

  /**
   * Ebean uses this no-argument constructor to instantiate rows it loads.
   */
  public NewShareNotification() {}
}
