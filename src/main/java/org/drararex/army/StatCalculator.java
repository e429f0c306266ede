package org.drararex.army;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.drararex.army.jaxb.UnitStatsAdapter;

/**
 * Combines a unit's base stats read from XML with modifiers added at run time. Only the base stats
 * are stored in XML.
 */
@XmlRootElement(name = "statCalculator")
@XmlAccessorType(XmlAccessType.FIELD)
public class StatCalculator {

  @XmlElement(name = "stats")
  @XmlJavaTypeAdapter(UnitStatsAdapter.class)
  private Map<UnitStat, Integer> rawStats;

  /**
   * Not read from or written to XML, so an unmarshalled calculator starts with an empty modifier
   * list.
   */
  @XmlTransient
  private List<Modifier> modifiers = new ArrayList<Modifier>();

  /**
   * Calculates a particular stat based on the type of stat: the raw value
   * plus the values of all registered modifiers.
   * 
   * @param statType
   * @return int
   * @precondition statType != null
   */
  public int calculate(UnitStat statType) {
    // Unboxing throws NullPointerException if statType has no entry in rawStats.
    int result = rawStats.get(statType);
    for (Modifier modifier : modifiers) {
      // Modifier values are summed, so negative values lower the stat. Example: raw 5 with
      // modifiers +2 and -1 gives 6.
      result += modifier.getStatValue(statType);
    }
    return result;
  }

  /**
   * Adds a modifier to this object. It is used to track how many modifiers
   * are active at the moment.
   * 
   * @precondition modifier != null
   * @precondition modifier is not already registered
   * @param modifier
   */
  public void addModifier(Modifier modifier) {
    for (Modifier mod : modifiers) {
      // Compares by identity, so two equal but distinct modifier objects can both be registered.
      if (mod == modifier) {
        throw new IllegalArgumentException("The modifier " + modifier + " is already registered.");
      }
    }
    modifiers.add(modifier);
  }

  /**
   * Removes a modifier from this object. It is used to track how many modifiers
   * are active at the moment.
   * 
   * @precondition modifier != null
   * @precondition modifier has been registered earlier
   * @param modifier
   */
  public void removeModifier(Modifier modifier) {
    // Removing a modifier that is not registered does nothing. List.remove matches by equals,
    // unlike the identity check in addModifier.
    this.modifiers.remove(modifier);
  }
}
