/*
 * One map tile bound to XML: a name, a position, a movement point count, an access state and the
 * entities standing on it. Entities are read through a read-only view and changed only through
 * addEntity and removeEntity, which reject null and absent entries.
 */
package org.drararex.map.tile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

import org.drararex.map.MapEntity;
import org.drararex.map.Position;

@XmlRootElement(name = "mapTile")
@XmlAccessorType(XmlAccessType.FIELD)
public class MapTile {
    @XmlElement(name = "name")
    private String name;
    @XmlElement(name = "position")
    private Position position;
    @XmlElement(name = "movementPoints")
    private int movementPoints;
    @XmlElement(name = "access")
    private Access access;
    
    /**
     * XmlElementRef binds each entity under its own root element name, such as city or village,
     * rather than one fixed element name.
     */
    @XmlElementRef
    private List<MapEntity> mapEntities = new ArrayList<MapEntity>();

    /**
     * No-argument constructor JAXB uses to create tiles while unmarshalling.
     */
    public MapTile() {

    }

    public MapTile(String name, Position position, int movementPoints, Access access) {
        this.name = name;
        this.position = position;
        this.movementPoints = movementPoints;
        this.access = access;
    }

    public String getName() {
        return name;
    }

    public Position getPosition() {
        return this.position;
    }

    public int getPointsNumber() {
        return movementPoints;
    }

    public Access getAccess() {
        return this.access;
    }

    /**
     * A null access gives false, because equals is called on the constant rather than on the
     * field.
     */
    public boolean canWalkOn() {
        return Access.WALKABLE.equals(this.access);
    }
    
    public List<MapEntity> getMapEntities() {
        return Collections.unmodifiableList(this.mapEntities);
    }
    
    public void addEntity(MapEntity mapEntity) {
        if (mapEntity == null) {
            throw new IllegalArgumentException("Cannot add a null element to the maptile's position.");
        }
        
        this.mapEntities.add(mapEntity);
    }
    
    public void removeEntity(MapEntity mapEntity) {
        // remove drops the first entry equal to the argument; if nothing matched it returns false
        // and this throws.
        if (!this.mapEntities.remove(mapEntity)) {
            throw new IllegalStateException("Entity " + mapEntity + " not found on this map tile.");
        }
    }
}
