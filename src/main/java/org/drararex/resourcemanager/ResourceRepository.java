package org.drararex.resourcemanager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * Resources stored as files under a root folder, such as the configuration's DataRepositoryPath.
 */
public class ResourceRepository {

  private final Path root;

  public ResourceRepository(String rootPath) {
    this.root = Paths.get(rootPath);
  }

  /**
   * Opens a resource: ARMY, "swordsman", XML opens {@code <root>/army/swordsman.xml}.
   * 
   * @return a stream the caller reads and closes
   * @throws IOException if the file is missing or cannot be read
   */
  public InputStream getStream(ResourcePackage resourcePackage, String name, ResourceType type) throws IOException {
    // Locale.ROOT keeps the file ending independent of the default locale.
    String fileName = name + "." + type.name().toLowerCase(Locale.ROOT);
    // For a missing file this throws NoSuchFileException, which UnitManager keeps as the cause of
    // NoSuchUnitException.
    return Files.newInputStream(root.resolve(resourcePackage.name().toLowerCase(Locale.ROOT)).resolve(fileName));
  }
}
