package org.drararex.resourcemanager;

/**
 * The kind of a resource; it is the file's ending in lower case.
 */
public enum ResourceType {
  XML;
}
