package org.drararex.army;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "unit")
@XmlAccessorType(XmlAccessType.FIELD)
public class Unit {

  /**
   * A primitive int, so a missing movementPoints element in XML leaves 0.
   */
  @XmlElement(name = "movementPoints")
  private int movementPoints;
  
  @XmlElement(name = "id")
  private String id;
  
  @XmlElement(name = "stat-calculator")
  private StatCalculator calculator;
  
  @XmlElement(name = "type")
  private String type;
  
  /**
   * @return the movementPoints
   */
  public int getMovementPoints() {
    return movementPoints;
  }

  /**
   * Sets the movement points of this Unit. The Unit's movement points must be at
   * least 0.
   * @param movementPoints
   */
  public void setMovementPoints(Integer movementPoints) {
    // Unboxing a null argument throws NullPointerException. The at-least-0 rule is checked by
    // UnitManager at creation, not by this setter.
    this.movementPoints = movementPoints;
  }

  /**
   * 
   * getId.
   *
   * @return  the id.
   */
  public String getId() {
    return id;
  }

  public String getType() {
    return type;
  }

  /**
   * 
   * setId.
   *
   * @param   newId
   *            
   * @postcondition  this.getId() == newId 
   * @precondition  this.getId() == null 
   */
  public void setId(String newId) {
    // An id can be set only once. A unit whose XML already carries an id cannot be given another.
    if (this.id != null) {
      throw new IllegalStateException("This unit already has an id!");
    }
    this.id = newId;
  }
  
  /**
   * Sets the calculator instance which this object is going to use to
   * calculate values.
   * @param calculator
   */
  public void setCalculator(StatCalculator calculator) {
    this.calculator = calculator;
  }
  
  /**
   * Add a modifier which will be taken into consideration while
   * calculating this unit's stats.
   * 
   * @param modifier
   * @postcondition modifier is registered and every calculation should include this modifier
   */
  public void addModifier(Modifier modifier) {
    // Needs a calculator from XML or from setCalculator, otherwise this throws
    // NullPointerException.
    calculator.addModifier(modifier);
  }
  
  /**
   * Removes a modifier from this object.
   * 
   * @param modifier
   * @precondition  modifier is registered
   * @postcondition modifier is not registered, so no calculation includes it
   */
  public void removeModifier(Modifier modifier) {
    calculator.removeModifier(modifier);
  }
  
  /**
   * Gets the corresponding calculated stat of this Unit based on the
   * passed stat type.
   * @param statType
   * @return int
   * @precondition statType != null
   * 
   */
  public int getUnitStat(UnitStat statType) {
    return calculator.calculate(statType);
  }
}
