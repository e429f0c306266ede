/*
 * Read-only JAXB binding of the FLConfiguration root element, holding server defaults, a data
 * path, two volumes and two play flags. JAXB writes the fields directly, and callers only read
 * them.
 */
package org.drararex.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "FLConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class FLConfiguration {
	
	/**
	 * The server IP and port are kept as strings. Any element missing from the XML leaves its
	 * field at the Java default of null, 0 or false.
	 */
	@XmlElement(name = "DefaultServerIp")
	private String defaultServerIp;
	@XmlElement(name = "DefaultServerPort")
	private String defaultServerPort;
	@XmlElement(name = "DataRepositoryPath")
	private String dataRepositoryPath;
	@XmlElement(name = "EventVolume")
	private int eventVolume;
	@XmlElement(name = "SoundVolume")
	private int soundVolume;
	@XmlElement(name = "EventsPlayed")
	private boolean eventsPlayed;
	@XmlElement(name = "SoundPlayed")
	private boolean soundPlayed;

	public String getDefaultServerIp() {
		return this.defaultServerIp;
	}

	public String getDefaultServerPort() {
		return this.defaultServerPort;
	}
	
	public String getDataRepositoryPath() {
		return this.dataRepositoryPath;
	}

	public int getEventVolume() {
		return this.eventVolume;
	}
	
	public int getSoundVolume() {
		return this.soundVolume;
	}
	
	public boolean getEventsPlayed() {
		return this.eventsPlayed;
	}
	
	public boolean getSoundPlayed() {
		return this.soundPlayed;
	}
}
