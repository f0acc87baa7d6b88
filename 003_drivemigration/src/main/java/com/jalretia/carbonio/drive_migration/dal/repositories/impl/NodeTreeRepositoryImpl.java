/*
 * Builds a folder tree from a flat map of nodes by repeatedly selecting the nodes whose folder id
 * matches the current node id. Folder children recurse into subtrees, and all other children
 * become files.
 */
package com.jalretia.carbonio.drive_migration.dal.repositories.impl;

import com.jalretia.carbonio.drive_migration.dal.dao.NodeMetadata;
import com.jalretia.carbonio.drive_migration.dal.dao.NodeTree;
import com.jalretia.carbonio.drive_migration.dal.repositories.NodeTreeRepository;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class NodeTreeRepositoryImpl implements NodeTreeRepository {

  @Override
  public List<NodeMetadata> findNodesInFolder(String folderId, Map<String, NodeMetadata> nodes) {
    return nodes.entrySet().stream()
        .filter(nodeEntry -> nodeEntry.getValue().getFolderId().equals(folderId))
        .map(nodeEntry -> nodes.get(nodeEntry.getKey())).toList();
  }

  @Override
  public NodeTree createNodeTreeHierarchy(Map<String, NodeMetadata> nodes,
      NodeMetadata currentNode) {
    NodeTree folder = new NodeTree(currentNode);
    Map<Boolean, List<NodeMetadata>> nodesPartitioned = findNodesInFolder(currentNode.getNodeId(),
        nodes).stream().collect(Collectors.partitioningBy(NodeMetadata::isAFolder));
    // partitioningBy always yields both keys, so neither get returns null even when there are no
    // children.
    nodesPartitioned.get(true)
        .forEach(child -> folder.addFolder(createNodeTreeHierarchy(nodes, child)));
    // Example: root r, folder B in r and file C in B give r with one folder B that holds file C.
    nodesPartitioned.get(false).forEach(child -> folder.addFile(child));
    return folder;
  }
}
