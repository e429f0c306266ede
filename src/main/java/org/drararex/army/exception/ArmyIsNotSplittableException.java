/*
 * Checked exception that Army.split throws when the army holds fewer than two units.
 */
package org.drararex.army.exception;

public class ArmyIsNotSplittableException extends Exception {
    
    private static final long serialVersionUID = 365241586L;

    public ArmyIsNotSplittableException(String msg){
        super(msg);
    }
    
}
