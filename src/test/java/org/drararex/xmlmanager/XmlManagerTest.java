/*
 * Writes map and configuration documents to temporary files and reads them back through
 * XmlManager. The tests check how tiles, positions, access, owned entities and configuration
 * values arrive, and how entities move between tiles afterwards.
 */
package org.drararex.xmlmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.drararex.army.Army;
import org.drararex.configuration.FLConfiguration;
import org.drararex.map.MapEntity;
import org.drararex.map.ScenarioMap;
import org.drararex.map.building.city.City;
import org.drararex.map.building.village.Village;
import org.drararex.map.tile.Access;
import org.drararex.map.tile.MapTile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Map and configuration documents as a caller reads them from files.
 */
public class XmlManagerTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Each call writes a new temporary file and uses a fresh XmlManager, and unmarshall closes the
   * file stream.
   */
  private Object read(String xml) throws Exception {
    File file = folder.newFile();
    Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
    return new XmlManager().unmarshall(new FileInputStream(file));
  }

  @Test
  public void readsAMapWithItsTilesAndEntities() throws Exception {
    // Two tiles: plain holds a city, a village and an army in that order, and lake holds none; the
    // village id v1 is the one the city lists as owned.
    ScenarioMap map = (ScenarioMap) read("<map><width>2</width><height>1</height>"
        + "<mapTiles><name>plain</name><position><x>0</x><y>0</y></position>"
        + "<movementPoints>1</movementPoints><access>WALKABLE</access>"
        + "<city><player>red</player><name>Ostia</name><villages-owned>v1</villages-owned></city>"
        + "<village><player>red</player><id>v1</id><siege-flag>true</siege-flag><income>7</income></village>"
        + "<army><player>blue</player><unit><movementPoints>4</movementPoints><type>scout</type></unit></army>"
        + "</mapTiles>"
        + "<mapTiles><name>lake</name><position><x>1</x><y>0</y></position>"
        + "<movementPoints>9</movementPoints><access>FORBIDDEN</access></mapTiles></map>");

    assertEquals(2, map.getWidth());
    assertEquals(1, map.getHeight());
    MapTile plain = map.getTiles().get(0);
    MapTile lake = map.getTiles().get(1);
    assertEquals("plain", plain.getName());
    // The tile's movementPoints element of 1 is read back as its points number.
    assertEquals(1, plain.getPointsNumber());
    assertTrue(plain.canWalkOn());
    assertEquals(1, lake.getPosition().getX());
    assertEquals(0, lake.getPosition().getY());
    assertEquals(Access.FORBIDDEN, lake.getAccess());
    assertFalse(lake.canWalkOn());
    // A tile with no entity elements gives an empty list.
    assertTrue(lake.getMapEntities().isEmpty());

    List<MapEntity> entities = plain.getMapEntities();
    // The city, village and army elements come back as one list in document order.
    assertEquals(3, entities.size());
    City city = (City) entities.get(0);
    Village village = (Village) entities.get(1);
    Army army = (Army) entities.get(2);
    assertEquals("Ostia", city.getName());
    assertEquals(Arrays.asList("v1"), city.getListOfOwnedVillages());
    assertEquals("red", city.getPlayer().getName());
    assertEquals("v1", village.getId());
    assertTrue(village.isUnderSiege());
    assertEquals(7, village.getIncome());
    assertEquals("red", village.getPlayer().getName());
    assertEquals("blue", army.getPlayer().getName());
    // The army's only unit has 4 movement points, which the army reports.
    assertEquals(Integer.valueOf(4), army.getMovementPoints());

    // Moving the village takes it out of plain's list, leaving city and army in order, and puts it
    // into lake's list.
    plain.removeEntity(village);
    lake.addEntity(village);
    assertEquals(Arrays.asList(city, army), plain.getMapEntities());
    assertEquals(Arrays.asList(village), lake.getMapEntities());
    // plain no longer holds the village, so a second removal throws.
    try {
      plain.removeEntity(village);
      fail("an entity was removed from a tile that does not hold it");
    } catch (IllegalStateException expected) {
    }
    try {
      plain.addEntity(null);
      fail("a null entity was added");
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void readsTheConfiguration() throws Exception {
    // The port comes back as the string 54555, the volumes as ints and the two flags as booleans.
    FLConfiguration configuration = (FLConfiguration) read("<FLConfiguration>"
        + "<DefaultServerIp>127.0.0.1</DefaultServerIp><DefaultServerPort>54555</DefaultServerPort>"
        + "<DataRepositoryPath>data</DataRepositoryPath><EventVolume>30</EventVolume>"
        + "<SoundVolume>80</SoundVolume><EventsPlayed>true</EventsPlayed><SoundPlayed>false</SoundPlayed>"
        + "</FLConfiguration>");

    assertEquals("127.0.0.1", configuration.getDefaultServerIp());
    assertEquals("54555", configuration.getDefaultServerPort());
    assertEquals("data", configuration.getDataRepositoryPath());
    assertEquals(30, configuration.getEventVolume());
    assertEquals(80, configuration.getSoundVolume());
    assertTrue(configuration.getEventsPlayed());
    assertFalse(configuration.getSoundPlayed());
  }
}
