package org.drararex.army;

/**
 * Keys for StatCalculator's raw stats. Each constant that is queried must be present in the unit's
 * XML stats.
 */
public enum UnitStat {
  /**
   * The maximum movement points.
   */
  MAXIMUM_MOVE_POINTS, 
  
  /**
   * The price to maintain this unit.
   */
  UPKEEP;
}
