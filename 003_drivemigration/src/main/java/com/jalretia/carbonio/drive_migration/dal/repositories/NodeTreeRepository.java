/*
 * Groups a map of node metadata by folder id, giving either one folder's direct children or a full
 * tree built under a given node.
 */
package com.jalretia.carbonio.drive_migration.dal.repositories;

import com.jalretia.carbonio.drive_migration.dal.dao.NodeMetadata;
import com.jalretia.carbonio.drive_migration.dal.dao.NodeTree;

import java.util.List;
import java.util.Map;

public interface NodeTreeRepository {

  List<NodeMetadata> findNodesInFolder(String folderId, Map<String, NodeMetadata> nodes);

  NodeTree createNodeTreeHierarchy(Map<String, NodeMetadata> nodes, NodeMetadata currentNode);
}
