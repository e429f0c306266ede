/*
 * Base type for objects placed on a map tile, keeping a link back to that tile and reading its
 * position from it.
 */
package org.drararex.map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.drararex.map.tile.MapTile;

@XmlAccessorType(XmlAccessType.FIELD)
public class MapEntity {
    /**
     * Transient, so JAXB field binding skips it; after unmarshalling it stays null until
     * setMapTile is called.
     */
    private transient MapTile mapTile;


    public MapTile getMapTile() {
        return this.mapTile;
    }

    public void setMapTile(MapTile mapTile) {
        this.mapTile = mapTile;
    }

    /**
     * Needs setMapTile first; with no tile this throws NullPointerException.
     */
    public Position getPosition() {
        return this.mapTile.getPosition();
    }
}
