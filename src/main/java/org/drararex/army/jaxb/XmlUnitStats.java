/*
 * Holds the entry list for the XML form of unit stats.
 */
package org.drararex.army.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class XmlUnitStats {

	/**
	 * Field access binds this list directly, so each item is written as a repeated entry element
	 * and getList and setList are not mapped.
	 */
	@XmlElement(name = "entry")
	private List<XmlUnitStatEntry> statList;

	public List<XmlUnitStatEntry> getList() {
		return statList;
	}

	public void setList(List<XmlUnitStatEntry> statList) {
		this.statList = statList;
	}
}
