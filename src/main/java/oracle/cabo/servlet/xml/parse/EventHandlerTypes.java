package oracle.cabo.servlet.xml.parse;

import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.servlet.ServletConstants;
import oracle.cabo.share.xml.beans.BeanDef;
import oracle.cabo.ui.xml.parse.UIBeanDef;

/**
 * Alias types and properties for event handler tags.
 */
class EventHandlerTypes implements ServletConstants
{
  //---------------------------------------------------------------------------
  // Static methods
  
  /**
   * Creates a map from event handler tag names to their BeanDefs
   */
  static Dictionary createTypeMap()
  {
    // Each call returns a new Hashtable, so changing one map leaves others alone. The BeanDef
    // values are shared constants.
    Dictionary map = new Hashtable();

    map.put("compound", _COMPOUND_TYPE);
    map.put("set", _SET_TYPE);
    map.put("invoke", _INVOKE_TYPE);

    return map;
  }


  //===========================================================================
  // Static constants

  // Types
  private static final BeanDef _INVOKE_TYPE;
  private static final BeanDef _SET_TYPE;
  private static final BeanDef _COMPOUND_TYPE;

  /**
   * Built once when the class loads and shared by every map that createTypeMap returns.
   */
  static
  {
    // Invoke type
    _INVOKE_TYPE = new UIBeanDef(
      "oracle.cabo.servlet.event.InvokeEventHandler");

    // Set type
    _SET_TYPE = new UIBeanDef(
      "oracle.cabo.servlet.event.SetEventHandler");

    // Compound type
    _COMPOUND_TYPE = new UIBeanDef(
      "oracle.cabo.servlet.event.CompoundEventHandler", "handlers");
  }
}
