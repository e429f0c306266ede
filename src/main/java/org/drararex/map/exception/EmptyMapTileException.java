/*
 * Checked exception that carries a message and nothing else; callers must catch or declare it.
 */
package org.drararex.map.exception;

public class EmptyMapTileException extends Exception {
    private static final long serialVersionUID = 5650385232185894236L;

    public EmptyMapTileException(String msg) {
        super(msg);
    }
}
