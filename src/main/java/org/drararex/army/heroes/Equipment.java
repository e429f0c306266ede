package org.drararex.army.heroes;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Holds one item per ItemType, each in its own slot.
 */
@XmlRootElement(name = "equipment")
public class Equipment {

  @XmlElement(name = "armor")
  private Item armor;

  @XmlElement(name = "weapon")
  private Item weapon;

  @XmlElement(name = "misc")
  private Item misc;

  /**
   * Equips an item to the equipment according to its type.
   * 
   * @param item 
   * 
   * @postcondition findItemBySlot(item.getType()) == item
   */
  public void equip(Item item) {
    // A null item type throws NullPointerException at the switch.
    ItemType itemType = item.getType();
    switch (itemType) {
      case ARMOR:
        // The check runs before assignment, so a full slot keeps its item.
        throwExceptionOnFullSlot(this.armor);
        this.armor = item;
        break;
      case WEAPON:
        throwExceptionOnFullSlot(this.weapon);
        this.weapon = item;
        break;
      case MISC:
        throwExceptionOnFullSlot(this.misc);
        this.misc = item;
        break;
      // Every possible type is included, so no default case is required.
      // Using if...else if...else statement will make the code less readable,
      // so it's omitted.
    }
  }

  /**
   * Removes an item from the equipment. The item which was removed will be
   * returned.
   * 
   * @param itemType
   * @return Item an instance to the removed item.
   */
  public Item remove(ItemType itemType) {
    // Stays null when the slot is empty, which Backpack treats as nothing removed.
    Item returnedItem = null;
    switch (itemType) {
      case ARMOR:
        returnedItem = this.armor;
        this.armor = null;
        break;
      case WEAPON:
        returnedItem = this.weapon;
        this.weapon = null;
        break;
      case MISC:
        returnedItem = this.misc;
        this.misc = null;
        break;
      // Every possible type is included, so no default case is required.
      // Using if...else if...else statement will make the code less readable,
      // so it's omitted.
    }
    return returnedItem;
  }

  /**
   * Throws an exception if the passed slot is not null
   * 
   * @param toBeCheck
   * @throws IllegalStateException
   */
  private void throwExceptionOnFullSlot(Item toBeCheck) {
    if (toBeCheck != null) {
      throw new IllegalStateException("This slot is full!");
    }
  }
}
