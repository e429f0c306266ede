/*
 * Two access states for a tile; MapTile.canWalkOn tests for WALKABLE.
 */
package org.drararex.map.tile;

public enum Access {
    WALKABLE, FORBIDDEN;
}
