package org.drararex.army.heroes;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.drararex.army.Modifier;

/**
 * 
 * Item is a class for object that will be used for adding modifiers
 * to unit's statistics.
 *
 */
@XmlRootElement(name = "item")
@XmlAccessorType(XmlAccessType.FIELD)
public class Item {

  @XmlElement(name = "name")
  private String name;

  /**
   * An Integer read from XML. A missing usage-count makes getUses, use and isBroken throw
   * NullPointerException on unboxing.
   */
  @XmlElement(name = "usage-count")
  private Integer uses;

  /**
   * Null if absent from XML, in which case getArmyModifiers throws NullPointerException.
   */
  @XmlElement(name = "armymodifier")
  private List<Modifier> armymodifiers;

  /**
   * Null if absent from XML, in which case getUnitModifiers throws NullPointerException.
   */
  @XmlElement(name = "unitmodifier")
  private List<Modifier> unitmodifiers;

  @XmlElement(name = "type")
  private ItemType type;

  /**
   * Returns the name of the Item
   * 
   * @return String
   */
  public String getName() {
    return this.name;
  }

  /**
   * Returns the usage count of the Item
   * 
   * @return int usageCount
   */
  public int getUses() {
    return this.uses;
  }

  /**
   * Decrements the remaining usage count of the item.
   * 
   * @throws IllegalStateException 
   *          Causes an exception if usageCount is equal to or less than 0 when the method
   *          is called
   */
  public void use() {
    // Example: 1 use becomes 0, and the next call throws. use itself never takes the count below
    // 0.
    if (this.uses > 0) {
      this.uses--;
    } else {
      throw new IllegalStateException("Usage count can't be less than 1");
    }
  }

  /**
   * 
   * Checking if the item is broken already
   * 
   * @return boolean 
   *           (true if the item is broken)
   */
  public boolean isBroken() {
    boolean isBroken = false;
    // The Integer is unboxed for the comparison, so this tests the value. Only exactly 0 counts as
    // broken.
    if (this.uses == 0) {
      isBroken = true;
    }

    return isBroken;
  }

  /**
   * 
   * Returns the Army modifiers of the Item
   * 
   * @return List
   */
  public List<Modifier> getArmyModifiers() {
    // Making list unmodifiable to prevent alterations.
    return Collections.unmodifiableList(this.armymodifiers);
  }

  /**
   * 
   * Returns the Unit modifiers of the Item
   * 
   * @return List
   */
  public List<Modifier> getUnitModifiers() {
    // Making list unmodifiable to prevent alterations.
    return Collections.unmodifiableList(this.unitmodifiers);
  }

  /**
   * Returns the type of the item.
   * @return ItemType
   */
  public ItemType getType() {
    return this.type;
  }
}
