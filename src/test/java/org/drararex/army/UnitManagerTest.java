/*
 * Loads units through UnitManager from a temporary folder laid out as a ResourceRepository root,
 * and reads items straight from XML strings. The tests then check the rules of units, items,
 * armies and the backpack. Each test starts from a fresh folder holding three unit definitions,
 * and the XML is built by string concatenation and read by the same XmlManager the UnitManager
 * uses.
 */
package org.drararex.army;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.drararex.army.exception.ArmyIsNotSplittableException;
import org.drararex.army.exception.ArmyTooBigException;
import org.drararex.army.exception.NoSuchUnitException;
import org.drararex.army.exception.UnitNotInTheArmyException;
import org.drararex.army.exception.ValidationException;
import org.drararex.army.heroes.Backpack;
import org.drararex.army.heroes.Equipment;
import org.drararex.army.heroes.Item;
import org.drararex.army.heroes.ItemType;
import org.drararex.resourcemanager.ResourceRepository;
import org.drararex.xmlmanager.XmlManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Units, items and armies as a caller loads them: unit definitions from a repository folder,
 * items from their own documents.
 */
public class UnitManagerTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private XmlManager xmlManager;
  private UnitManager unitManager;

  /**
   * The army subfolder matches ResourcePackage.ARMY in lower case, where the repository opens
   * army/<name>.xml; only swordsman, scout and ghost have files.
   */
  @Before
  public void createRepository() throws Exception {
    folder.newFolder("army");
    writeUnit("swordsman", 3);
    writeUnit("scout", 5);
    writeUnit("ghost", -1);
    xmlManager = new XmlManager();
    unitManager = new UnitManager(xmlManager, new ResourceRepository(folder.getRoot().getPath()));
  }

  /**
   * Writes the same number into movementPoints and the MAXIMUM_MOVE_POINTS stat and fixes UPKEEP
   * at 2, so a swordsman reads 3 and 3, a scout 5 and 5, and ghost gets -1.
   */
  private void writeUnit(String name, int movementPoints) throws Exception {
    String xml = "<unit><movementPoints>" + movementPoints + "</movementPoints><type>" + name + "</type>"
        + "<stat-calculator><stats><entry stat=\"MAXIMUM_MOVE_POINTS\" value=\"" + movementPoints + "\"/>"
        + "<entry stat=\"UPKEEP\" value=\"2\"/></stats></stat-calculator></unit>";
    Files.write(new File(folder.getRoot(), "army/" + name + ".xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * modifierStats is inserted raw as the entries of the unit modifier's stats, and an empty string
   * gives a modifier that names no stat.
   */
  private Item readItem(String name, ItemType type, int uses, String modifierStats) throws Exception {
    String xml = "<item><name>" + name + "</name><usage-count>" + uses + "</usage-count><type>" + type + "</type>"
        + "<unitmodifier><stats>" + modifierStats + "</stats></unitmodifier></item>";
    return (Item) xmlManager.unmarshall(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
  }

  private List<Unit> units(String definition, int count) throws Exception {
    List<Unit> units = new ArrayList<Unit>();
    for (int i = 0; i < count; i++) {
      units.add(unitManager.createUnit(definition));
    }
    return units;
  }

  @Test
  public void createUnitReadsTheDefinitionAndGivesAFreshId() throws Exception {
    Unit first = unitManager.createUnit("swordsman");
    Unit second = unitManager.createUnit("swordsman");

    assertEquals("swordsman", first.getType());
    assertEquals(3, first.getMovementPoints());
    assertEquals(3, first.getUnitStat(UnitStat.MAXIMUM_MOVE_POINTS));
    assertEquals(2, first.getUnitStat(UnitStat.UPKEEP));
    assertNotEquals(first.getId(), second.getId());
  }

  @Test
  public void createUnitRefusesNegativeMovementPointsAndUnknownNames() throws Exception {
    // ghost's file exists, so the failure expected here comes from its -1 movement points.
    try {
      unitManager.createUnit("ghost");
      fail("negative movement points accepted");
    } catch (ValidationException expected) {
    }
    try {
      // No army/dragon.xml exists, so Files.newInputStream in the repository throws
      // NoSuchFileException, which the test expects to find as the cause.
      unitManager.createUnit("dragon");
      fail("unknown unit created");
    } catch (NoSuchUnitException expected) {
      assertTrue(expected.getCause() instanceof NoSuchFileException);
    }
  }

  @Test
  public void itemModifiersChangeUnitStatsAndItemsWearOut() throws Exception {
    Unit unit = unitManager.createUnit("swordsman");
    // The modifier names UPKEEP only, so it adds 0 to MAXIMUM_MOVE_POINTS.
    Item ring = readItem("ring", ItemType.MISC, 2, "<entry stat=\"UPKEEP\" value=\"-3\"/>");
    Modifier modifier = ring.getUnitModifiers().get(0);

    unit.addModifier(modifier);
    // The swordsman's UPKEEP of 2 plus the ring's -3 gives -1.
    assertEquals(-1, unit.getUnitStat(UnitStat.UPKEEP));
    assertEquals(3, unit.getUnitStat(UnitStat.MAXIMUM_MOVE_POINTS));
    unit.removeModifier(modifier);
    assertEquals(2, unit.getUnitStat(UnitStat.UPKEEP));

    // The ring was read with a usage-count of 2: the first use leaves it whole, the second breaks
    // it, and a third use throws while the count stays at 0.
    ring.use();
    assertFalse(ring.isBroken());
    ring.use();
    assertTrue(ring.isBroken());
    try {
      ring.use();
      fail("a broken item was used");
    } catch (IllegalStateException expected) {
      assertEquals(0, ring.getUses());
    }
  }

  @Test
  public void armiesKeepTheirSize() throws Exception {
    try {
      // MAX_SIZE + 1 scouts are refused when the army is built, and an empty list is refused too.
      new Army(units("scout", Army.MAX_SIZE + 1), null);
      fail("an army of ten units was created");
    } catch (ArmyTooBigException expected) {
    }
    try {
      new Army(new ArrayList<Unit>(), null);
      fail("an empty army was created");
    } catch (IllegalArgumentException expected) {
    }

    Army army = new Army(units("scout", 5), null);
    Army swordsmen = new Army(units("swordsman", 4), null);
    // Five scouts plus four swordsmen make nine, which the merge accepts.
    army.merge(swordsmen);
    assertEquals(9, army.getUnits().size());
    // The merged army reports 3, the swordsmen's movement points, and not the scouts' 5.
    assertEquals(Integer.valueOf(3), army.getMovementPoints());
    try {
      // A tenth unit is refused, and the test expects the army to be left at nine.
      army.merge(new Army(units("scout", 1), null));
      fail("an army grew past nine units");
    } catch (ArmyTooBigException expected) {
      assertEquals(9, army.getUnits().size());
    }
  }

  @Test
  public void armiesSplitAndRemoveOnlyTheirOwnUnits() throws Exception {
    List<Unit> scouts = units("scout", 2);
    List<Unit> swordsmen = units("swordsman", 1);
    List<Unit> all = new ArrayList<Unit>(scouts);
    all.addAll(swordsmen);
    Army army = new Army(all, null);

    // Splitting off the one swordsman leaves the two scouts in their original order, and the army
    // reports the scouts' 5 once the swordsman is gone.
    Army split = army.split(new ArrayList<Unit>(swordsmen));
    assertEquals(swordsmen, split.getUnits());
    assertEquals(scouts, army.getUnits());
    assertEquals(Integer.valueOf(5), army.getMovementPoints());

    try {
      army.split(new ArrayList<Unit>());
      fail("an empty split was made");
    } catch (IllegalArgumentException expected) {
    }
    // Splitting off every unit would leave an empty army, and the refusal leaves the units where
    // they were.
    try {
      army.split(new ArrayList<Unit>(scouts));
      fail("an army was emptied by a split");
    } catch (IllegalArgumentException expected) {
      assertEquals(scouts, army.getUnits());
    }
    try {
      army.split(new ArrayList<Unit>(swordsmen));
      fail("units of another army were split off");
    } catch (UnitNotInTheArmyException expected) {
    }
    // split holds one unit, and the test expects ArmyIsNotSplittableException here rather than the
    // IllegalArgumentException of an emptying split.
    try {
      split.split(new ArrayList<Unit>(swordsmen));
      fail("a one-unit army was split");
    } catch (ArmyIsNotSplittableException expected) {
    }
    try {
      // removeUnits follows the same rules as split: foreign units are rejected, an army cannot be
      // emptied, and removing one scout of two is allowed.
      army.removeUnits(swordsmen);
      fail("units of another army were removed");
    } catch (UnitNotInTheArmyException expected) {
    }
    try {
      army.removeUnits(scouts);
      fail("an army was emptied");
    } catch (IllegalArgumentException expected) {
    }
    army.removeUnits(Arrays.asList(scouts.get(0)));
    assertEquals(Arrays.asList(scouts.get(1)), army.getUnits());
  }

  @Test
  public void backpackEquipsItemsIntoTheirSlots() throws Exception {
    Backpack backpack = new Backpack();
    Equipment equipment = new Equipment();
    Item sword = readItem("sword", ItemType.WEAPON, 5, "");
    Item axe = readItem("axe", ItemType.WEAPON, 5, "");
    backpack.storeItem(sword);
    backpack.storeItem(axe);

    // The WEAPON slot takes one item, so equipping the axe over the sword fails until takeOffItem
    // frees the slot.
    backpack.equipItem(equipment, sword);
    try {
      backpack.equipItem(equipment, axe);
      fail("a full slot took a second weapon");
    } catch (IllegalStateException expected) {
    }
    backpack.takeOffItem(equipment, ItemType.WEAPON);
    backpack.equipItem(equipment, axe);
    // Removing the axe straight from the equipment empties the slot, so the next takeOffItem finds
    // nothing there.
    assertEquals(axe, equipment.remove(ItemType.WEAPON));
    try {
      backpack.takeOffItem(equipment, ItemType.WEAPON);
      fail("an item was taken off an empty slot");
    } catch (IllegalArgumentException expected) {
    }
    // Once the sword is removed from the backpack, equipping it fails even though the slot is
    // free.
    backpack.removeItem(sword);
    try {
      backpack.equipItem(equipment, sword);
      fail("an item not in the backpack was equipped");
    } catch (IllegalArgumentException expected) {
    }
  }
}
