package org.drararex.xmlmanager;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.drararex.army.Army;
import org.drararex.army.StatCalculator;
import org.drararex.army.Unit;
import org.drararex.army.heroes.Backpack;
import org.drararex.army.heroes.Equipment;
import org.drararex.army.heroes.Item;
import org.drararex.configuration.FLConfiguration;
import org.drararex.map.ScenarioMap;
import org.drararex.map.building.city.City;
import org.drararex.map.building.village.Village;
import org.drararex.map.tile.MapTile;

/**
 * Reads the game's XML documents. One context knows every root element, so MapTile's entity list
 * finds its city, village and army elements.
 */
public class XmlManager {

  private final JAXBContext context;

  /**
   * Building a JAXBContext is costly, so one is kept; each call creates its own unmarshaller,
   * since an Unmarshaller is not thread-safe.
   */
  public XmlManager() throws JAXBException {
    // A document whose root class is left out of this list cannot be read.
    this.context = JAXBContext.newInstance(Unit.class, StatCalculator.class, Army.class, Item.class, Backpack.class,
            Equipment.class, ScenarioMap.class, MapTile.class, City.class, Village.class, FLConfiguration.class);
  }

  /**
   * Reads one document from the stream and closes it.
   * 
   * @return the object of the document's root element
   */
  public Object unmarshall(InputStream stream) throws JAXBException, IOException {
    // Try-with-resources closes the caller's stream even when unmarshalling throws.
    try (InputStream input = stream) {
      return context.createUnmarshaller().unmarshal(input);
    }
  }
}
