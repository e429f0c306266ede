package org.drararex.map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A tile's coordinates as the map document gives them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Position {
    /**
     * With field access, JAXB sets x and y directly, so no setters are needed.
     */
    @XmlElement(name = "x")
    private int x;
    @XmlElement(name = "y")
    private int y;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
