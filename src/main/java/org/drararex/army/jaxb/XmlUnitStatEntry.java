/*
 * One stat and its value in the XML form, written as two attributes of an entry element through
 * the annotated getters.
 */
package org.drararex.army.jaxb;

import javax.xml.bind.annotation.XmlAttribute;

import org.drararex.army.UnitStat;

public class XmlUnitStatEntry {

	private UnitStat stat;
	
	private int value;

	@XmlAttribute
	public UnitStat getStat() {
		return stat;
	}
	public void setStat(UnitStat stat) {
		this.stat = stat;
	}

	@XmlAttribute
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}

}
