/*
 * A player-owned city bound to XML, whose name and list of owned village ids can each be set only
 * once.
 */
package org.drararex.map.building.city;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.drararex.map.PlayerPropertyEntity;

@XmlRootElement(name = "city")
@XmlAccessorType(XmlAccessType.FIELD)
public class City extends PlayerPropertyEntity {
    @XmlElement(name = "name")
    private String name;
    @XmlElement(name = "villages-owned")
    private List<String> villageIds;
    
    
    public String getName() {
        return name;
    }
    
    /**
     * Write-once: it succeeds only while name is still null, so a name loaded from XML also blocks
     * it, and setting null leaves it open.
     */
    public void setName(String name) throws IllegalStateException {
        if (this.name == null) {
            this.name = name;
        } else {
            throw new IllegalStateException("This City already had a name");
        }
    }
    
    /**
     * Read-only view; if the list was never set, unmodifiableList gets null and throws
     * NullPointerException.
     */
    public List<String> getListOfOwnedVillages() {
        return Collections.unmodifiableList(this.villageIds);
    }
    
    /**
     * Write-once like setName; the caller's list is kept as given, not copied.
     */
    public void setListOfOwnedVillages (List<String> villageIds) {
        if (this.villageIds == null) {
            this.villageIds = villageIds;
        } else {
            throw new IllegalStateException("The list of village Ids is set");
        }
    }
}
