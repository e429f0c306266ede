/*
 * A player-owned village bound to XML, with an id drawn once from a random UUID, a siege flag that
 * can change freely, and an income that can be set only once.
 */
package org.drararex.map.building.village;

import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.drararex.map.PlayerPropertyEntity;

@XmlRootElement(name = "village")
@XmlAccessorType(XmlAccessType.FIELD)
public class Village extends PlayerPropertyEntity {
    @XmlElement(name = "id")
    private String id;
    @XmlElement(name = "siege-flag")
    private boolean underSiege;
    /**
     * Boxed Integer so that null marks an unset income, letting setIncome tell unset apart from
     * zero.
     */
    @XmlElement(name = "income")
    private Integer income;

    public String getId() {
        return this.id;
    }

    // Assigns a random UUID as id; allowed only once.
    public void setId() throws IllegalStateException {
        if (this.id == null) {
            this.id = UUID.randomUUID().toString();
        } else {
            throw new IllegalStateException("The Id is already set");
        }

    }
    
    public void setUnderSiege(boolean underSiege) {
        this.underSiege = underSiege;
    }

    public boolean isUnderSiege() {
        return this.underSiege;
    }

    /**
     * Unboxes; while income is null this throws NullPointerException.
     */
    public int getIncome() {
        return this.income;
    }

    /**
     * Write-once; passing null leaves income unset and open to another call.
     */
    public void setIncome(Integer income) {
        if (this.income == null) {
            this.income = income;
        } else {
            throw new IllegalStateException("This village already has an income!");
        }

    }

}
