/*
 * Recursive tree of node metadata in which each level holds one node, its subfolders as nested
 * trees and its files as plain metadata. Index-based getters and replace methods let callers walk
 * the children and swap them in place. Null fields are left out of the JSON.
 */
package com.jalretia.carbonio.drive_migration.dal.dao;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class NodeTree {

  @JsonProperty("node")
  private NodeMetadata node;

  @JsonProperty("folders")
  private List<NodeTree> childFolders;

  @JsonProperty("files")
  private List<NodeMetadata> childFiles;

  /**
   * Leaves both child lists null for Jackson; the add, get and size methods need the lists created
   * by the other constructor or filled from JSON.
   */
  public NodeTree() {
  }

  public NodeTree(NodeMetadata nodeMetadata) {
    this.node = nodeMetadata;
    this.childFolders = new ArrayList<>();
    this.childFiles = new ArrayList<>();
  }

  public void addFile(NodeMetadata file) {
    childFiles.add(file);
  }

  @JsonIgnore
  public int getFileListSize() {
    return childFiles.size();
  }

  @JsonIgnore
  public NodeMetadata getFileAt(int index) {
    return childFiles.get(index);
  }

  public void replaceFileAt(int index, NodeMetadata file) {
    childFiles.set(index, file);
  }

  public void addFolder(NodeTree folder) {
    childFolders.add(folder);
  }

  @JsonIgnore
  public int getFolderListSize() {
    return childFolders.size();
  }

  @JsonIgnore
  public NodeTree getFolderAt(int index) {
    return childFolders.get(index);
  }

  public void replaceFolderAt(int index, NodeTree folder) {
    childFolders.set(index, folder);
  }

  public NodeMetadata getNode() {
    return node;
  }

}
