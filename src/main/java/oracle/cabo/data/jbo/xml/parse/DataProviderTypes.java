package oracle.cabo.data.jbo.xml.parse;

import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.share.xml.beans.BeanDef;
import oracle.cabo.ui.xml.parse.UIBeanDef;

/**
 * Contains the map between XML tag name and java
 * types for performing XML --> DataProvider creation.
 */
class DataProviderTypes implements JboUIConstants
{
   /**
    * Each call returns a new Hashtable mapping element names to data provider UIBeanDefs. The
    * BeanDef instances themselves are shared.
    */
   static Dictionary createTypeMap()
   {
    Dictionary map = new Hashtable();

    map.put("appModule", _APP_MODULE_TYPE);
    map.put("attr", _ATTR_TYPE);
    map.put("attrDef", _ATTR_DEF_TYPE);
    map.put("rootAppModule", _ROOT_APP_MODULE_TYPE);
    map.put("rowSet", _ROW_SET_TYPE);
    map.put("rowSetIterator", _ROW_SET_ITERATOR_TYPE);
    map.put("row", _ROW_TYPE);
    map.put("viewObject", _VIEW_OBJECT_TYPE);
    
    return map;
   }

  // BeanDef for the ATTR type
  private static final BeanDef _ATTR_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.AttrDataProvider");

  // BeanDef for the ATTR_DEF type
  private static final BeanDef _ATTR_DEF_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.AttrDefDataProvider");

  // BeanDef for the APP_MODULE type
  private static final BeanDef _APP_MODULE_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.AppModuleDataProvider");

  // BeanDef for the ROOT_APP_MODULE type
  private static final BeanDef _ROOT_APP_MODULE_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.RootAppModuleDataProvider");

  // BeanDef for the ROW_SET type
  private static final BeanDef _ROW_SET_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.RowSetDataProvider");

  // BeanDef for the ROW_SET_ITERATOR type
  private static final BeanDef _ROW_SET_ITERATOR_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.RowSetIteratorDataProvider");

  // BeanDef for the ROW type
  private static final BeanDef _ROW_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.RowDataProvider");

  // BeanDef for the VIEW_OBJECT type
  private static final BeanDef _VIEW_OBJECT_TYPE =
    new UIBeanDef("oracle.cabo.data.jbo.ui.data.ViewObjectDataProvider");
}
