package org.drararex.army.heroes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "backpack")
public class Backpack {

  @XmlElement(name = "item")
  private List<Item> items = new ArrayList<Item>();

  /**
   * Stores the passed Item in the Back Pack
   * 
   * @param item
   * @precondition item != null
   * @postcondition items.contains(item)
   */
  public void storeItem(Item item) {
    // Duplicates are not checked, so the same item can be stored twice.
    this.items.add(item);
  }

  /**
   * Removes an item from the Back pack
   * 
   * @param item
   * @throws IllegalArgumentException
   * 
   * @precondition items.contains(item)
   * @postcondition !items.contains(item)
   */
  public void removeItem(Item item) {
    if (!items.contains(item)) {
      throw new IllegalArgumentException("This item is not in the backpack");
    }
    // Removes only the first matching entry, so an item stored twice stays once.
    items.remove(item);
  }

  /**
   * Equips an item stored in this backpack to the passed equipment.
   * 
   * @param equipment
   * @param item
   * @throws IllegalArgumentException if equipment is null or the item is not in the backpack
   */
  public void equipItem(Equipment equipment, Item item) {
    if (equipment == null || !items.contains(item)) {
      throw new IllegalArgumentException(
              "There was an error equipping this item");
    }
    // The item stays in the backpack after equipping. Equipment throws IllegalStateException if
    // that slot is already taken.
    equipment.equip(item);
  }

  /**
   * Takes off the item of the passed type from the equipment.
   * 
   * @param equipment
   * @param itemType
   * @throws IllegalArgumentException if the slot is empty
   */
  public void takeOffItem(Equipment equipment,ItemType itemType) {
    // The removed item is not put back in the backpack. An empty slot is reported only after
    // remove, which leaves the slot null either way.
    Item removedItem = equipment.remove(itemType);
    if (null == removedItem) {
      throw new IllegalArgumentException("Item can't be removed from empty slot");
    }
  }
}
