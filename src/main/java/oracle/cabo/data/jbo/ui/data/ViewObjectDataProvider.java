/*
 * Looks up a named view object in the current application module during init and publishes it,
 * with its definition and related data objects, as context properties for the rendering that
 * follows. init reads the application module and its definition from the context, resolves the
 * name, creates the view object when it is missing and its definition is marked auto-create, then
 * pushes six properties. Each init must be paired with one cleanup, which pops the same six
 * properties in reverse order. getDataObject hands out a shared object that reads whichever view
 * object is current.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.def.AppModuleDef;
import oracle.cabo.data.jbo.def.ViewObjectDef;
import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ComponentObject;

/**
 * DataProvider for a ViewObject given a name.
 */
public class ViewObjectDataProvider extends BaseNamedObjectDataProvider
  implements JboUIConstants
{
  public void init(RenderingContext context)
  {
    ViewObjectDef   viewObjectDef = null;
    ComponentObject viewObject = null;
    AppModuleDef    appModuleDef = (AppModuleDef)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "appModuleDef");

    if (appModuleDef == null)
      log(context, "Current ApplicationModuleDef not found");

    ApplicationModule appModule = (ApplicationModule)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "appModule");

    if (appModule == null)
      log(context, "Current ApplicationModule not found.");

    String viewObjectName = getName(context);

    if (viewObjectName == null)
      log(context, "No ViewObject name specified.");

    // Missing inputs are only logged. The lookup is then skipped, but null is still pushed below,
    // so the pushes here and the pops in cleanup always stay balanced.
    if ((appModuleDef != null) && (appModule != null) && (viewObjectName != null))
    {
      viewObjectDef = appModuleDef.findViewObjectDef(viewObjectName);
      if (viewObjectDef == null)
        log(context, "ViewObjectDef for " + viewObjectName + " not found.");

      // Find (or create) the ViewObject instance
      viewObject = appModule.findViewObject(viewObjectName);
      // For example, if the module has no instance named viewObjectName and the definition is
      // auto-create, a new instance is made from the definition's full name. Without auto-create
      // the value stays null and is logged next.
      if ((viewObject == null) && (viewObjectDef != null)
          && (viewObjectDef.isAutoCreate()))
      {
        viewObject = appModule.createViewObject(viewObjectName, viewObjectDef.getDefFullName());
      }

      if (viewObject == null)
        log(context, "ViewObject " + viewObjectName + " not found.");

      // Be extra sure that the current ViewObject's definition matches
      // ours if they have a definition full name.
      if ((viewObjectDef != null) && (viewObject != null))
      {
        String defFullName = viewObjectDef.getDefFullName();
        // A mismatch is only logged; the found view object is still published.
        if ((defFullName != null)
            && !defFullName.equals(viewObject.getDefFullName()))
        {
          log(context, "Inconsistent definition full name: " + defFullName);
        }
      }
    }

    // Each push is paired with a private key object, and cleanup passes the same key back to the
    // matching pop.
    RenderingContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "viewObjectDef",
                              _VIEW_OBJECT_DEF_LOCAL_PROPERTY, viewObjectDef);

    RenderingContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "viewObject",
                              _VIEW_OBJECT_LOCAL_PROPERTY, viewObject);

    RenderingContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "viewObjectData",
                              _VIEW_OBJECT_DATA_LOCAL_PROPERTY, _CURRENT_VIEW_OBJECT_DATA);

    // Push the ViewObject as the current structure definition, along
    // with a data set over its attribute definitions.
    RenderingContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "structDef",
                              _STRUCT_DEF_LOCAL_PROPERTY, viewObject);
    // Pushed as null, so this scope starts with no nested attribute definitions; cleanup pops it
    // like the others.
    RenderingContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "nestedAttrDefs",
                              _NESTED_ATTR_DEFS_LOCAL_PROPERTY, null);

    // The data set is bound to this view object directly rather than through the context, so it
    // keeps describing this object's attributes.
    StructDefDataSetImpl structDefData = new StructDefDataSetImpl(new FixedBoundValue(viewObject));

    RenderingContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "structDefData",
                              _STRUCT_DEF_DATA_LOCAL_PROPERTY, structDefData);
  }

  public void cleanup(RenderingContext context)
  {
    // The pops run in the exact reverse of the push order in init, each with the same key object.
    RenderingContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "structDefData",
                             _STRUCT_DEF_DATA_LOCAL_PROPERTY);
    RenderingContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "nestedAttrDefs",
                             _NESTED_ATTR_DEFS_LOCAL_PROPERTY);
    RenderingContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "structDef",
                             _STRUCT_DEF_LOCAL_PROPERTY);
    RenderingContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "viewObjectData",
                             _VIEW_OBJECT_DATA_LOCAL_PROPERTY);
    RenderingContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "viewObject",
                             _VIEW_OBJECT_LOCAL_PROPERTY);
    RenderingContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "viewObjectDef",
                             _VIEW_OBJECT_DEF_LOCAL_PROPERTY);
  }

  public DataObject getDataObject(RenderingContext context, String namespace, String name)
  {
    // The same shared object is returned for every namespace and name. It resolves the view object from
    // the context at lookup time, so it only sees this provider's object between init and cleanup.
    return _CURRENT_VIEW_OBJECT_DATA;
  }

  /**
   * Private identity keys, one per pushed property. Each new Object() is distinct, so no other
   * code can supply a matching key.
   */
  private static final Object _ATTR_DEF_DATA_LOCAL_PROPERTY = new Object();
  private static final Object _NESTED_ATTR_DEFS_LOCAL_PROPERTY = new Object();
  private static final Object _STRUCT_DEF_LOCAL_PROPERTY = new Object();
  private static final Object _STRUCT_DEF_DATA_LOCAL_PROPERTY = new Object();
  private static final Object _VIEW_OBJECT_LOCAL_PROPERTY = new Object();
  private static final Object _VIEW_OBJECT_DATA_LOCAL_PROPERTY = new Object();
  private static final Object _VIEW_OBJECT_DEF_LOCAL_PROPERTY = new Object();
  /**
   * One static instance serves every provider; init also pushes it as the viewObjectData property.
   */
  private static final DataObject _CURRENT_VIEW_OBJECT_DATA =
    new ViewObjectDataObjectImpl(new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/bc4j", "viewObject"));
}
