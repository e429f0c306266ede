/*
 * Checked exception from Army.split and Army.removeUnits when the passed units are not in the
 * army.
 */
package org.drararex.army.exception;

public class UnitNotInTheArmyException extends Exception{
    
    private static final long serialVersionUID = 84563125646L;

    public UnitNotInTheArmyException(String msg){
        super(msg);
    }
    
}
