/*
 * Jackson-mapped metadata of one drive node (root, folder or file) with its parent folder id and
 * its file revisions. The owner id is not read from JSON and is set afterwards, and a new node id
 * is kept alongside the source node id. The tree code groups these nodes by folder id.
 */
package com.jalretia.carbonio.drive_migration.dal.dao;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Comparator;
import java.util.List;

public class NodeMetadata {

  public enum NodeType {
    ROOT,
    FOLDER,
    FILE
  }

  @JsonProperty("node_id")
  private String nodeId;

  @JsonProperty("new_node_id")
  private String newNodeId;

  /**
   * Ignored by JSON in both directions, so it stays null after deserialization until setOwnerId
   * runs.
   */
  @JsonIgnore
  private String ownerId;

  @JsonProperty("folder_id")
  private String folderId;

  @JsonProperty("node_type")
  private NodeType nodeType;

  @JsonProperty("description")
  private String description;

  @JsonProperty("name")
  private String name;

  @JsonProperty("current_version")
  private int version;

  @JsonProperty(value = "revision")
  List<FileRevisionMetadata> revisions;

  public NodeMetadata() {
  }

  public NodeMetadata(String nodeId, String ownerId) {
    this.nodeId = nodeId;
    this.ownerId = ownerId;
  }

  public String getNodeId() {
    return nodeId;
  }

  public String getFolderId() {
    return folderId;
  }

  public String getOwnerId() {
    return ownerId;
  }

  public void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }

  public String getFilename() {
    return name;
  }

  @JsonIgnore
  public boolean isAFolder() {
    // True only for FOLDER; ROOT, FILE and a null type all give false, so tree building places
    // those nodes among the files.
    return NodeType.FOLDER.equals(nodeType);
  }

  @JsonIgnore
  public String getNewNodeId() {
    return newNodeId;
  }

  public void setNewNodeId(String newNodeId) {
    this.newNodeId = newNodeId;
  }

  @JsonIgnore
  public List<FileRevisionMetadata> getRevisionOrderedByVersionAsc() {
    // Sorts the stored list in place, so the field keeps the ascending order after this call;
    // versions 3, 1, 2 become 1, 2, 3.
    revisions.sort(Comparator.comparingInt(FileRevisionMetadata::getVersion));
    return revisions;
  }

  @Override
  public String toString() {
    return String.format("NodeMetadata: nodeId: %s, ownerId: %s, folderId: %s, type: %s, name: %s, description: %s, version %d, n: %s", nodeId, ownerId, folderId, nodeType, name, description, version, newNodeId);
  }
}
