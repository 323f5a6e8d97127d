/*
 * Builds a lookup table from string names such as "commit" or "findRow" to bean definitions for
 * the handler classes in the servlet event package. Each definition is a static final
 * IntrospectionBeanDef, created once during class initialization and identified by a fully
 * qualified class name. createTypeMap wraps these definitions in a fresh Hashtable on every call,
 * so one caller can change its table without affecting another's, although the BeanDef objects are
 * shared by all tables. Some definitions also carry a second string ("handlers", "criteriaRows" or
 * "valueBinding"), while the rest carry only the class name.
 */
package oracle.cabo.data.jbo.xml.parse;

import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.share.xml.beans.BeanDef;
import oracle.cabo.share.xml.beans.IntrospectionBeanDef;

/**
 * Every member is static, so the class is used without creating an instance, and being
 * package-private limits its use to this parse package.
 */
class EventHandlerTypes implements JboServletConstants
{
  /**
   * Returns a new Hashtable with 27 entries, one per handler name. The fields it reads are
   * declared below it, but Java runs all static initializers when the class is first used, before
   * any static method can run, so none of them is null here; this matters because Hashtable.put
   * throws NullPointerException on a null value. Lookups against the returned table use
   * String.equals, so they are case-sensitive: "findrow" finds nothing while "findRow" does.
   */
  static Dictionary createTypeMap()
  {
    Dictionary typeMap = new Hashtable();
    // Every key below is distinct; a repeated key would silently replace the earlier entry,
    // because put overwrites.
    typeMap.put("applyParameter",         _APPLY_PARAMETER_TYPE);
    typeMap.put("chaining",               _CHAINING_TYPE);
    typeMap.put("commit",                 _COMMIT_TYPE);
    typeMap.put("createRow",              _CREATE_ROW_TYPE);
    typeMap.put("executeQuery",           _EXECUTE_QUERY_TYPE);
    typeMap.put("findAppModule",          _FIND_APP_MODULE_TYPE);
    typeMap.put("findAttrDef",            _FIND_ATTR_DEF_TYPE);
    typeMap.put("findAttribute",          _FIND_ATTRIBUTE_TYPE);
    typeMap.put("findByExample",          _FIND_BY_EXAMPLE_TYPE);
    typeMap.put("findRootAppModule",      _FIND_ROOT_APP_MODULE_TYPE);
    typeMap.put("findRow",                _FIND_ROW_TYPE);
    typeMap.put("findRowByKey",           _FIND_ROW_BY_KEY_TYPE);
    typeMap.put("findRowSet",             _FIND_ROW_SET_TYPE);
    typeMap.put("findRowSetIterator",     _FIND_ROW_SET_ITERATOR_TYPE);
    typeMap.put("findViewObject",         _FIND_VIEW_OBJECT_TYPE);
    typeMap.put("first",                  _FIRST_TYPE);
    typeMap.put("goto",                   _GOTO_TYPE);
    typeMap.put("insertRow",              _INSERT_ROW_TYPE);
    typeMap.put("last",                   _LAST_TYPE);
    typeMap.put("next",                   _NEXT_TYPE);
    typeMap.put("previous",               _PREVIOUS_TYPE);
    typeMap.put("removeRow",              _REMOVE_ROW_TYPE);
    typeMap.put("rollback",               _ROLLBACK_TYPE);
    typeMap.put("setAttribute",           _SET_ATTRIBUTE_TYPE);
    typeMap.put("setPageProperty",        _SET_PAGE_PROPERTY_TYPE);
    typeMap.put("setRegion",              _SET_REGION_TYPE);
    typeMap.put("sort",                   _SORT_TYPE);

    return typeMap;
  }


  /**
   * The handler class is named only by a string, so the compiler cannot catch a misspelled or
   * renamed class here.
   */
  static private final BeanDef _APPLY_PARAMETER_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.ApplyParameterEventHandler");
  /**
   * This constructor form takes a second string. "handlers" is passed for chaining, createRow,
   * setAttribute, setRegion and every find lookup except findByExample and findRowByKey.
   */
  static private final BeanDef _CHAINING_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.ChainingEventHandler",
                             "handlers");
  static private final BeanDef _COMMIT_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.CommitEventHandler");
  static private final BeanDef _CREATE_ROW_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.CreateRowEventHandler",
                             "handlers");
  static private final BeanDef _EXECUTE_QUERY_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.ExecuteQueryEventHandler");
  static private final BeanDef _FIND_APP_MODULE_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.FindAppModuleEventHandler",
                             "handlers");
  static private final BeanDef _FIND_ATTR_DEF_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.FindAttrDefEventHandler",
                             "handlers");
  static private final BeanDef _FIND_ATTRIBUTE_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.FindAttributeEventHandler",
                             "handlers");
  /**
   * This is the only definition whose second string is "criteriaRows".
   */
  static private final BeanDef _FIND_BY_EXAMPLE_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.FindByExampleEventHandler",
                             "criteriaRows");
  static private final BeanDef _FIND_ROOT_APP_MODULE_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.FindRootAppModuleEventHandler",
                             "handlers");
  static private final BeanDef _FIND_ROW_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.FindRowEventHandler",
                             "handlers");
  /**
   * findRowByKey is the one find handler built without a second string.
   */
  static private final BeanDef _FIND_ROW_BY_KEY_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.FindRowByKeyEventHandler");
  static private final BeanDef _FIND_ROW_SET_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.FindRowSetEventHandler",
                             "handlers");
  static private final BeanDef _FIND_ROW_SET_ITERATOR_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.FindRowSetIteratorEventHandler",
                             "handlers");
  static private final BeanDef _FIND_VIEW_OBJECT_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.FindViewObjectEventHandler",
                             "handlers");
  /**
   * The navigation handlers (first, last, next, previous and goto) all use the one-argument form.
   */
  static private final BeanDef _FIRST_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.FirstEventHandler");
  static private final BeanDef _GOTO_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.GotoEventHandler");
  static private final BeanDef _INSERT_ROW_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.InsertRowEventHandler");
  static private final BeanDef _LAST_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.LastEventHandler");
  static private final BeanDef _NEXT_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.NextEventHandler");
  static private final BeanDef _PREVIOUS_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.PreviousEventHandler");
  static private final BeanDef _REMOVE_ROW_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.RemoveRowEventHandler");
  static private final BeanDef _ROLLBACK_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.RollbackEventHandler");
  static private final BeanDef _SET_ATTRIBUTE_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.SetAttributeEventHandler",
                             "handlers");
  /**
   * This is the only definition whose second string is "valueBinding".
   */
  static private final BeanDef _SET_PAGE_PROPERTY_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.SetPagePropertyEventHandler",
                             "valueBinding");
  static private final BeanDef _SET_REGION_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.SetRegionEventHandler",
                             "handlers");
  /**
   * Any new handler needs both a field like this one and a matching put in createTypeMap, or the
   * name will never resolve.
   */
  static private final BeanDef _SORT_TYPE =
    new IntrospectionBeanDef("oracle.cabo.data.jbo.servlet.event.SortEventHandler");
}
