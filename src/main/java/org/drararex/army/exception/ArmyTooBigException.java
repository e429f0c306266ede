/*
 * Checked exception thrown when creating or merging an army would exceed Army.MAX_SIZE units.
 */
package org.drararex.army.exception;

public class ArmyTooBigException extends Exception {
    
    private static final long serialVersionUID = 43215746L;

    public ArmyTooBigException(String message){
        super(message);
    }
    
}
