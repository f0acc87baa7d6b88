/*
 * File helpers for the migration: reading the Java-serialized map of account ids, writing any
 * object as pretty-printed JSON, and reading a saved NodeTree back. saveObjectAsJson and
 * getExistingNodeTreeHierarchy form the write and read pair for the progress files, and both
 * report I/O problems through the log instead of throwing.
 */
package com.jalretia.carbonio.drive_migration;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalretia.carbonio.drive_migration.dal.dao.NodeTree;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Utilities {
  private static final Logger logger = LoggerFactory.getLogger(Utilities.class);
  /**
   * The file must hold a Java-serialized Map; the cast is unchecked, so entries of another type
   * fail later, where they are used, with ClassCastException.
   */
  public static Map<String, String> getAccountNewIdsMap(String pathMapJavaFile) throws Exception {
    File file = new File(pathMapJavaFile);

    try (InputStream fileInputStream = new FileInputStream(file)) {
      ObjectInputStream obj = new ObjectInputStream(fileInputStream);
      return (Map<String, String>) obj.readObject();
    }
  }

  public static void saveObjectAsJson(Object object, String  destinationFolder, String filename){
    final ObjectMapper mapper = new ObjectMapper();
    try {
      Path destinationPath = Paths.get(destinationFolder);
      // createDirectory makes only the last folder, so its parent (the accounts folder made by
      // Boot) must already exist.
      if(!destinationPath.toFile().exists()){
        Files.createDirectory(destinationPath);
      }

      final var jsonString = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(object);
      Path file = Paths.get(destinationFolder, filename);
      // With no options given, Files.write creates the file or truncates it, replacing the
      // previous snapshot.
      Files.write(file, jsonString.getBytes(StandardCharsets.UTF_8));
    } catch (IOException exception) {
      // Failures are only logged, so migration goes on even when its progress was not saved.
      logger.error("Unable to save file in {}", destinationFolder, exception);
    }
  }

  public static Optional<NodeTree> getExistingNodeTreeHierarchy(String nodeTreeJsonFilePath){
    // Unknown properties are ignored, so fields in the JSON that NodeTree does not map do not fail
    // the load.
    final ObjectMapper mapper = new ObjectMapper().configure(
        DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    File file = new File(nodeTreeJsonFilePath);

    try(InputStream fileInputStream = new FileInputStream(file)) {
      return Optional.of(mapper.readValue(fileInputStream, NodeTree.class));
    } catch (FileNotFoundException exception) {
      return Optional.empty();
    } catch (IOException exception) {
      // An unreadable file also yields empty, so the caller rebuilds the tree from the source and
      // the ids saved earlier are not used.
      logger.error("Unable to deserialize json file: {}",nodeTreeJsonFilePath,exception );
      return Optional.empty();
    }
  }
}
