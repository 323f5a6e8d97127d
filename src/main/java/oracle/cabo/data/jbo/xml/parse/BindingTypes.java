package oracle.cabo.data.jbo.xml.parse;

import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.share.xml.beans.BeanDef;
import oracle.cabo.share.xml.beans.IntrospectionBeanDef;

/**
 * Contains the map between XML tag name and java
 * types for performing XML --> Binding creation.
 */
class BindingTypes implements JboServletConstants
{
   /**
    * Each call builds a new Hashtable, but the BeanDef instances are shared across all maps. Keys
    * are the element names in the bc4j namespace.
    */
   static Dictionary createTypeMap()
   {
    Dictionary map = new Hashtable();

    map.put("parameter", _PARAMETER_TYPE);
    map.put("parameterKey", _PARAMETER_KEY_TYPE);
    map.put("propertyKey", _PROPERTY_KEY_TYPE);
    map.put("selectionKey", _SELECTION_KEY_TYPE);
    map.put("stringKey", _STRING_KEY_TYPE);

    return map;
   }

  // BeanDef for the parameter binding
  private static final BeanDef _PARAMETER_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.bind.ParameterBinding");

  // BeanDef for the parameter key binding
  private static final BeanDef _PARAMETER_KEY_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.bind.ParameterKeyBinding");

  // BeanDef for the PROPERTY_KEY property
  private static final BeanDef _PROPERTY_KEY_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.bind.PropertyKeyBinding");

  // BeanDef for the SELECTION_KEY property
  private static final BeanDef _SELECTION_KEY_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.bind.SelectionKeyBinding");

  // BeanDef for the STRING_KEY property
  private static final BeanDef _STRING_KEY_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.bind.StringKeyBinding");
}
