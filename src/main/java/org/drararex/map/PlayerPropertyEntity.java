/*
 * A map entity owned by one player side, which is filled only from XML field binding since no
 * setter exists.
 */
package org.drararex.map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.drararex.player.PlayerSide;

@XmlAccessorType(XmlAccessType.FIELD)
public class PlayerPropertyEntity extends MapEntity {
    private PlayerSide player;
    
    public PlayerSide getPlayer() {
        return this.player;
    }
}
