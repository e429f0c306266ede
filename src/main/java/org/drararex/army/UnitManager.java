package org.drararex.army;

import java.io.InputStream;
import java.util.UUID;

import org.drararex.army.exception.NoSuchUnitException;
import org.drararex.army.exception.ValidationException;
import org.drararex.resourcemanager.ResourcePackage;
import org.drararex.resourcemanager.ResourceRepository;
import org.drararex.resourcemanager.ResourceType;
import org.drararex.xmlmanager.XmlManager;

/**
 * Loads unit definitions from the ARMY XML resources and prepares them for play.
 */
public class UnitManager {
  
  private XmlManager xmlManager;
  private ResourceRepository repository;
  
  /**
   * Creates an instance of UnitManager with the specified XmlManager and
   * resource repository
   */
  public UnitManager(XmlManager xmlManager, ResourceRepository repository) {
    this.xmlManager = xmlManager;
    this.repository = repository;
  }
  
  /**
   * Creates a unit from its XML definition, validates it and assigns it a
   * new id.
   *
   * @param   unitDefinition
   *            
   * @return  Unit
   */
  public Unit createUnit(String unitDefinition) throws NoSuchUnitException, ValidationException {
    Unit unit = null;
    
    try {
      InputStream stream = this.repository.getStream(ResourcePackage.ARMY, unitDefinition, ResourceType.XML);
      unit = (Unit) this.xmlManager.unmarshall(stream);
    } catch (Exception e) {
      throw new NoSuchUnitException("Could not create unit with the definition " + unitDefinition, e);
    }
    
    // Validation runs before the id is set, so a rejected unit never gets an id.
    validateUnit(unit);
    this.postCreate(unit);
    
    return unit;
  }

  /**
   * Validates a Unit by checking that its movement points are at least 0.
   * 
   * @param unit
   * @throws ValidationException if the validation on the Unit failed.
   * @precondition unit != null
   */
  private void validateUnit(Unit unit) throws ValidationException {
    if (unit.getMovementPoints() < 0) {
      throw new ValidationException("Unit's Movement points must be at least 0.");
    }
  }

  /**
   * Postcreate actions are implemented here.
   * 
   * @param unit
   * @precondition unit != null
   */
  private void postCreate(Unit unit) {
    // A random UUID gives each created unit its own id. setId throws IllegalStateException if the
    // XML already set one.
    unit.setId(UUID.randomUUID().toString());
  }
}
