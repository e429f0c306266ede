/*
 * Converts between a per-stat integer map and its XML list form: unmarshal turns the XmlUnitStats
 * entries into an EnumMap that holds a value for every UnitStat constant, and marshal turns each
 * map key back into one XmlUnitStatEntry.
 */
package org.drararex.army.jaxb;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.drararex.army.UnitStat;

public class UnitStatsAdapter extends XmlAdapter<XmlUnitStats, Map<UnitStat, Integer>> {
	
	private static final int ZERO = 0;

	@Override
	public Map<UnitStat, Integer> unmarshal(XmlUnitStats xmlStats) throws Exception {
		// EnumMap keeps its keys in UnitStat declaration order. If the XML lists a stat twice, the
		// later entry overwrites the earlier one.
		Map<UnitStat, Integer> statMap = new EnumMap<UnitStat, Integer>(UnitStat.class);
		for (XmlUnitStatEntry entry : xmlStats.getList()) {
			statMap.put(entry.getStat(), entry.getValue());
		}
		
		/**
		 * Fill a standard value (0) for all types that are not yet initialized o the Map
		 */
		for (UnitStat stat : UnitStat.values()) {
			// A stat absent from the XML reads as 0 rather than null, so XML with only one entry
			// still yields a full map.
			if (statMap.get(stat) == null) {
				statMap.put(stat, ZERO);
			}
		}
		
		return statMap;
	}

	@Override
	public XmlUnitStats marshal(Map<UnitStat, Integer> statMap) throws Exception {
		List<XmlUnitStatEntry> statEntryList = new ArrayList<XmlUnitStatEntry>();
		for (UnitStat stat : statMap.keySet()) {
			XmlUnitStatEntry entry = new XmlUnitStatEntry();
			entry.setStat(stat);
			entry.setValue(statMap.get(stat).intValue());
			statEntryList.add(entry);
		}
		XmlUnitStats xmlStats = new XmlUnitStats();
		xmlStats.setList(statEntryList);
		
		return xmlStats;
	}

}
