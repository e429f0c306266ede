/*
 * Root of a map bound to XML under the element map, holding its width, height and a flat list of
 * tiles.
 */
package org.drararex.map;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.drararex.map.tile.MapTile;

@XmlRootElement(name = "map")
@XmlAccessorType(XmlAccessType.FIELD)
public class ScenarioMap {
    @XmlElement(name = "width")
    private int width;
    @XmlElement(name = "height")
    private int height;
    /**
     * getTiles returns this same list rather than a copy, so callers can change the map's tiles
     * through it.
     */
    @XmlElement(name = "mapTiles")
    private List<MapTile> tiles;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<MapTile> getTiles() {
        return tiles;
    }

}
