package org.drararex.player;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The side that owns a map entity, named by the element's text in the document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PlayerSide {
    /**
     * The element's whole text becomes the name, so <player>red</player> gives "red".
     */
    @XmlValue
    private String name;

    public String getName() {
        return name;
    }
}
