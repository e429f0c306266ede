package org.drararex.army;

import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.drararex.army.jaxb.UnitStatsAdapter;

/**
 * A value per stat, read from XML in the form of StatCalculator's stats, that an item adds to a
 * unit's or an army's stats.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Modifier {

  /**
   * Holds a value for every UnitStat; the adapter gives 0 to each stat the XML does not name.
   */
  @XmlElement(name = "stats")
  @XmlJavaTypeAdapter(UnitStatsAdapter.class)
  private Map<UnitStat, Integer> stats;

  /**
   * Returns the value this modifier adds to the passed stat.
   * 
   * @param statType
   * @return int
   * @precondition statType != null
   */
  public int getStatValue(UnitStat statType) {
    // The Integer is unboxed, so this relies on the adapter having filled every stat; a stat
    // missing from the map would throw NullPointerException here.
    return stats.get(statType);
  }
}
