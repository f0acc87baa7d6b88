/*
 * Ebean entity for a notification that ownership of nodes passed from one user to another, stored
 * in its own table with the notification type fixed to TRANSFERRED_OWNERSHIP by the constructor.
 * Each snapshot reference is mapped twice to the same column: a plain id string that is written to
 * the database, and an eagerly fetched relation that is read-only. So callers set the ids, and the
 * snapshot objects are filled in only when the row is loaded.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Enables Ebean's bean cache, so repeated lookups by id can be served without a query.
 */
@Cache
@Entity
@Table(name = "TRANSFERRED_OWNERSHIP_NOTIFICATION")
public class TransferredOwnershipNotification extends BaseNotification {

  /**
   * Writable side of the triggering user link, at most 36 characters and never null; the relation
   * below reads the same column.
   */
  @Column(name = "triggering_user_snapshot_id", nullable = false, length = 36)
  private String triggeringUserSnapshotId;

  /**
   * Because insertable and updatable are false, a value set here is never persisted; only the id
   * field above changes the stored column.
   */
  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "triggering_user_snapshot_id", insertable = false, updatable = false)
  private SnapshotUser triggeringUserSnapshot;

  @Column(name = "receiving_user_snapshot_id", nullable = false, length = 36)
  private String receivingUserSnapshotId;

  @ManyToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "receiving_user_snapshot_id", insertable = false, updatable = false)
  private SnapshotUser receivingUserSnapshot;

  @Column(name = "number_of_nodes", nullable = false)
  private Integer numberOfNodes;

  @Column(name = "resulting_node_snapshot_id", nullable = false, length = 36)
  private String resultingNodeSnapshotId;

  @OneToOne(fetch = FetchType.EAGER)
  @JoinColumn(name = "resulting_node_snapshot_id", insertable = false, updatable = false)
  private SnapshotNode resultingNodeSnapshot;

  /**
   * Only ids are assigned, so all three snapshot relations stay null on a freshly built instance
   * until it is reloaded.
   */
  public TransferredOwnershipNotification(final String notificationId, final Long createdAt,
      final String triggeringUserSnapshotId, final String receivingUserSnapshotId,
      final Integer numberOfNodes, final String resultingNodeSnapshotId) {
    super(notificationId, createdAt, NotificationType.TRANSFERRED_OWNERSHIP);
    this.triggeringUserSnapshotId = triggeringUserSnapshotId;
    this.receivingUserSnapshotId = receivingUserSnapshotId;
    this.numberOfNodes = numberOfNodes;
    this.resultingNodeSnapshotId = resultingNodeSnapshotId;
  }

  /**
   * No-argument constructor that Ebean uses to instantiate rows when loading.
   */
  public TransferredOwnershipNotification() {}

  public String getTriggeringUserSnapshotId() {
    return triggeringUserSnapshotId;
  }

  public void setTriggeringUserSnapshotId(final String triggeringUserSnapshotId) {
    this.triggeringUserSnapshotId = triggeringUserSnapshotId;
  }

  public SnapshotUser getTriggeringUserSnapshot() {
    return triggeringUserSnapshot;
  }

  /**
   * Replaces the loaded object only; the stored triggering user id is left unchanged.
   */
  public void setTriggeringUserSnapshot(final SnapshotUser triggeringUserSnapshot) {
    this.triggeringUserSnapshot = triggeringUserSnapshot;
  }

  public String getReceivingUserSnapshotId() {
    return receivingUserSnapshotId;
  }

  public void setReceivingUserSnapshotId(final String receivingUserSnapshotId) {
    this.receivingUserSnapshotId = receivingUserSnapshotId;
  }

  public SnapshotUser getReceivingUserSnapshot() {
    return receivingUserSnapshot;
  }

  public void setReceivingUserSnapshot(final SnapshotUser receivingUserSnapshot) {
    this.receivingUserSnapshot = receivingUserSnapshot;
  }

  public Integer getNumberOfNodes() {
    return numberOfNodes;
  }

  public void setNumberOfNodes(final Integer numberOfNodes) {
    this.numberOfNodes = numberOfNodes;
  }

  public String getResultingNodeSnapshotId() {
    return resultingNodeSnapshotId;
  }

  public void setResultingNodeSnapshotId(final String resultingNodeSnapshotId) {
    this.resultingNodeSnapshotId = resultingNodeSnapshotId;
  }

  public SnapshotNode getResultingNodeSnapshot() {
    return resultingNodeSnapshot;
  }

  /**
   * As with the user relations, this does not change resultingNodeSnapshotId or the saved row.
   */
  public void setResultingNodeSnapshot(final SnapshotNode resultingNodeSnapshot) {
    this.resultingNodeSnapshot = resultingNodeSnapshot;
  }
}
