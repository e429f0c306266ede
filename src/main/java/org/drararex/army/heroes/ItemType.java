/*
 * Each type selects one of Equipment's three slots: armor, weapon or misc.
 */
package org.drararex.army.heroes;

public enum ItemType {
  WEAPON, ARMOR, MISC;
}
