package org.drararex.army;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.drararex.army.exception.ArmyIsNotSplittableException;
import org.drararex.army.exception.ArmyTooBigException;
import org.drararex.army.exception.UnitNotInTheArmyException;
import org.drararex.map.PlayerPropertyEntity;
import org.drararex.map.tile.MapTile;

/**
 * A simple class which contains the attributes and behavior of an Army.
 */
@XmlRootElement(name = "army")
@XmlAccessorType(XmlAccessType.FIELD)
public class Army extends PlayerPropertyEntity {

    /**
     * Holds the very list given to the constructor, not a copy. Merge, split and removeUnits
     * change it in place, so that list must be modifiable.
     */
    @XmlElement(name = "unit")
    private List<Unit> units;
    /**
     * The exception messages spell out 9, so they must be changed along with this value.
     */
    public static final int MAX_SIZE = 9;

    /**
     * JAXB Unmarshaller constructor
     */
    private Army() {
    }

    /**
     * Creates an Army with the passed units
     * @param units a non-empty list of units
     * @param mapTile a non-null map tile to put this Army on
     * @throws IllegalArgumentException if the passed unit list is empty
     * @throws ArmyTooBigException if the passed units are more than the maximum 
     * army size
     * @precondition units != null && !units.isEmpty()
     * @precondition units.size <= MAX_SIZE
     * @precondition mapTile should not be null
     * @postcondition this.getUnits().containsAll(units)
     */
    public Army(List<Unit> units, MapTile mapTile) throws IllegalArgumentException, ArmyTooBigException{
        // A null list fails here with NullPointerException before either size check runs.
        if (units.isEmpty()) {
            throw new IllegalArgumentException("Empty army must not be created!");
        }
        // Exactly MAX_SIZE units are allowed; a tenth unit is rejected.
        if (units.size() > MAX_SIZE) {
            throw new ArmyTooBigException(
                    "The army must not be larger than 9 units");
        }
        this.units = units;
        this.setMapTile(mapTile);
    }

    /**
     * 
     * @return an unmodifiable versions of the Army units
     * @postcondition the returned list must not equal to the internal list
     */
    public List<Unit> getUnits() {
        return Collections.unmodifiableList(this.units);
    }

    /**
     * Checks if this army is splittable
     * @return true if there are more than one Unit in the Unit List
     */
    public boolean isSplittable() {
        // A one-unit army cannot be split.
        return this.units.size() > 1;
    }


    /**
     * Checks if the two Armies can be merged
     * @param armyToMerge
     * @return true if the total number of units of two armies does not exceed
     * the maximum army size
     */
    public boolean isMergeable(Army armyToMerge){
        // Example: 5 + 4 = 9 units can merge, but 5 + 5 cannot. Merging an army with itself counts
        // its units twice.
        return this.units.size()+armyToMerge.getUnits().size()<=MAX_SIZE;
    }

    /**
     * Merges the two armies
     * @param armyToMerge
     * @throws ArmyTooBigException if the two Armies are too BIG to be merged
     * @precondition armyToMerge must not be equal to this
     * @postcondition this.getUnits().containsAll(armyToMerge.getUnits)
     */
    public void merge(Army armyToMerge) throws ArmyTooBigException {
        if (!this.isMergeable(armyToMerge)) {
            throw new ArmyTooBigException("The Two Armies merged exceeds the limit of 9");
        }

        // Units are added here only. armyToMerge keeps its own list, so the caller decides what
        // happens to that army.
        this.units.addAll(armyToMerge.getUnits());
    }

    /**
     * Splits a part of an army and creates a new one with a list of units
     * @param unitsToSplit
     * @return Created Army from splitted units
     * @throws IllegalArgumentException if the list of units to be splitted is empty or holds
     * every unit of this army
     * @throws ArmyTooBigException
     * @throws ArmyIsNotSplittableException if this army has only one unit
     * @throws UnitNotInTheArmyException if none of the passed units is in this army
     * @precondition unitsToSplit != null && !unitsToSplit.isEmpty()
     * @precondition this.isSplittable()
     * @postcondition if returnedArmy != null
     *  => this.getUnits().containsNone(returnedArmy.getUnits())
     */
    public Army split(List<Unit> unitsToSplit) throws IllegalArgumentException, ArmyTooBigException, ArmyIsNotSplittableException, UnitNotInTheArmyException{
        // The splittable check runs before the empty-list check, so a one-unit army always reports
        // not splittable.
        if (!isSplittable()) {
            throw new ArmyIsNotSplittableException("This Army cannot be splitted");
        }

        if (unitsToSplit.isEmpty()) {
            throw new IllegalArgumentException("The Unit List to be splitted cannot be empty");
        }
        if (unitsToSplit.containsAll(this.units)) {
            throw new IllegalArgumentException("The Army cannot be empty after splitting");
        }
        
        // removeAll is true if at least one listed unit was removed. So a list with only some
        // units from this army still passes.
        if (!this.units.removeAll(unitsToSplit)) {
            throw new UnitNotInTheArmyException("The Units on the List are not in The Army");
        }
        // The new army takes unitsToSplit itself as its list and stands on the same tile.
        // ArmyTooBigException comes only from this constructor, when more than MAX_SIZE units are
        // passed.
        return new Army(unitsToSplit,this.getMapTile());
        
    }

    /**
     * Gets the movement points of the army
     * @return the integer amount of mov't points based on which unit has
     * the smallest amount of movement points, or null if the army has no units.
     */
    public Integer getMovementPoints() {
        // Stays null for an empty army, so callers must handle a null result.
        Integer minimum = null;
        for (Unit unit : this.units) {
            // The first unit seeds the minimum. Example: points 3, 1, 2 give 1.
            if(minimum==null){
                minimum=unit.getMovementPoints();
            }
            if (minimum > unit.getMovementPoints()) {
                minimum = unit.getMovementPoints();
            }
            
        }
        return minimum;
    }

    /**
     * Removes units from the army
     * @param unitsToDelete
     * @throws IllegalArgumentException 
     *  => if removing the units will result to an empty army
     * @throws UnitNotInTheArmyException 
     *  => if the passed units are not in the Army.
     *  => if the list of units to be deleted is empty
     * @precondition unitsToDelete must not be empty
     * @precondition this.getUnits().containsAll(unitsToDelete)
     * @postcondition this.getUnits().containsNone(unitsToDelete)
     */
    public void removeUnits(List<Unit> unitsToDelete) throws IllegalArgumentException, UnitNotInTheArmyException{
        // Checking preconditions.
        if(unitsToDelete.isEmpty() || !this.units.containsAll(unitsToDelete)){
            // An empty list is reported as units not in the army, not as an illegal argument.
            throw new UnitNotInTheArmyException("The list of units to delete must have armies within the Army and must not be Empty");
        }else if(unitsToDelete.containsAll(this.units)){
            // Refuses a removal that would take every unit, so the army never becomes empty.
            throw new IllegalArgumentException("The Army cannot be empty after removal");
        }
        
        // Every occurrence of each listed unit is dropped.
        this.units.removeAll(unitsToDelete);
    }
    
    
}
