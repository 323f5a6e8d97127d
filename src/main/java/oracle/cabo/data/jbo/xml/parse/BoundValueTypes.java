package oracle.cabo.data.jbo.xml.parse;

import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.share.xml.beans.BeanDef;
import oracle.cabo.ui.xml.parse.UIBeanDef;

/**
 * Contains the map between XML tag name and java
 * types for performing XML --> BoundValue creation.
 */
class BoundValueTypes implements JboUIConstants
{
   /**
    * Each call returns a fresh Hashtable of element names to UIBeanDefs in the bind package.
    * Putting the same tag twice would silently keep only the last entry. Tags must match the XML
    * element names exactly.
    */
   static Dictionary createTypeMap()
   {
    Dictionary map = new Hashtable();

    map.put("appModuleProperty", _APP_MODULE_PROPERTY_TYPE);
    map.put("attrProperty", _ATTR_PROPERTY_TYPE);
    map.put("attrDefProperty", _ATTR_DEF_PROPERTY_TYPE);
    map.put("attrHints", _ATTR_HINTS_TYPE);
    map.put("attrValue", _ATTR_VALUE_TYPE);
    map.put("messageKey", _MESSAGE_KEY_TYPE);
    map.put("rowProperty", _ROW_PROPERTY_TYPE);
    map.put("rowSetProperty", _ROW_SET_PROPERTY_TYPE);
    map.put("rowSetIteratorData", _ROW_SET_ITERATOR_DATA_TYPE);
    map.put("rowSetIteratorDefProperty", _ROW_SET_ITERATOR_DEF_PROPERTY_TYPE);
    map.put("rowSetIteratorProperty", _ROW_SET_ITERATOR_PROPERTY_TYPE);
    map.put("structDefProperty", _STRUCT_DEF_PROPERTY_TYPE);
    map.put("viewObjectProperty", _VIEW_OBJECT_PROPERTY_TYPE);
    // Unlike the other entries, this BeanDef also names "keyBinding", which matches the
    // setKeyBinding() property of ValidationDataBoundValue.
    map.put("validationData", _VALIDATION_DATA_TYPE);
    map.put("ordProperty", _ORD_PROPERTY_TYPE);
    
    return map;
   }

  // BeanDef for the ATTR_PROPERTY type
  private static final BeanDef _ATTR_PROPERTY_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.AttrPropertyBoundValue");

  // BeanDef for the ATTR_DEF_PROPERTY type
  private static final BeanDef _ATTR_DEF_PROPERTY_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.AttrDefPropertyBoundValue");

  // BeanDef for the ATTR_VALUE type
  private static final BeanDef _ATTR_VALUE_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.AttrValueBoundValue");

  // BeanDef for the ATTR_HINTS type
  private static final BeanDef _ATTR_HINTS_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.AttrHintsBoundValue");

  // BeanDef for the ROW_PROPERTY type
  private static final BeanDef _ROW_PROPERTY_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.RowPropertyBoundValue");

  // BeanDef for the ROW_SET_PROPERTY type
  private static final BeanDef _ROW_SET_PROPERTY_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.RowSetPropertyBoundValue");

  // BeanDef for the ROW_SET_ITERATOR_PROPERTY type
  private static final BeanDef _ROW_SET_ITERATOR_PROPERTY_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.RowSetIteratorPropertyBoundValue");

  // BeanDef for the ROW_SET_ITERATOR_DEF_PROPERTY type
  private static final BeanDef _ROW_SET_ITERATOR_DEF_PROPERTY_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.RowSetIteratorDefPropertyBoundValue");

  // BeanDef for the STRUCT_DEF_PROPERTY type
  private static final BeanDef _STRUCT_DEF_PROPERTY_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.StructDefPropertyBoundValue");

  // BeanDef for the VIEW_OBJECT_PROPERTY type
  private static final BeanDef _VIEW_OBJECT_PROPERTY_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.ViewObjectPropertyBoundValue");

  // BeanDef for the APP_MODULE_PROPERTY type
  private static final BeanDef _APP_MODULE_PROPERTY_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.AppModulePropertyBoundValue");

  // BeanDef for the VALIDATION_DATA type
  private static final BeanDef _VALIDATION_DATA_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.ValidationDataBoundValue",
                  "keyBinding");

  // BeanDef for the ROW_SET_ITERATOR_DATA_TYPE type
  private static final BeanDef _ROW_SET_ITERATOR_DATA_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.RowSetIteratorDataBoundValue");

  // BeanDef for the MESSAGE_KEY_TYPE type
  private static final BeanDef _MESSAGE_KEY_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.MessageKeyBoundValue");

  // BeanDef for the ORD_PROPERTY type
  private static final BeanDef _ORD_PROPERTY_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.bind.OrdPropertyBoundValue");
}
