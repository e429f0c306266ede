package org.drararex.resourcemanager;

/**
 * A group of resources; each is a subfolder of the repository named in lower case.
 */
public enum ResourcePackage {
  /**
   * Renaming a constant renames the folder it is read from.
   */
  ARMY;
}
