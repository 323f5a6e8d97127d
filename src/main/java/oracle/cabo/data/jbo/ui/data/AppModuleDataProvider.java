/*
 * Finds a named application module nested inside the module that an enclosing provider put in
 * scope, and makes it the module in scope while its subtree renders. init reads the parent module
 * and parent definition from the context, resolves the name, finds or auto-creates the child, and
 * pushes four properties. cleanup must follow init on the same node, because popping restores
 * values that pushing saved in node-local properties. Subclasses reuse pushAppModule and
 * popAppModule so that every provider keeps the same four properties in step.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.def.AppModuleDef;
import oracle.cabo.data.jbo.def.NestedAppModuleDef;
import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.jbo.ApplicationModule;

/**
 * Provider that looks up a named application module nested in the one in
 * scope, creating it if its definition allows, and pushes it, its definition,
 * its transaction and a data object over it into the context from init until
 * cleanup.
 */
public class AppModuleDataProvider extends BaseNamedObjectDataProvider
  implements JboUIConstants
{
  /**
   * Finds the nested application module and pushes it; what cannot be found
   * is logged and pushed as null.
   */
  public void init(RenderingContext context)
  {
    // Both parent objects come from an enclosing provider's push; at the top level they are null
    // and only a log entry results.
    AppModuleDef parentDef = (AppModuleDef)
      context.getProperty(BC4J_NAMESPACE, APP_MODULE_DEF_PROPERTY);
    if (parentDef == null)
      log(context, "Current ApplicationModuleDef not found.");

    ApplicationModule parent = (ApplicationModule)
      context.getProperty(BC4J_NAMESPACE, APP_MODULE_PROPERTY);
    if (parent == null)
      log(context, "Current ApplicationModule not found.");

    String name = getName(context);
    if (name == null)
      log(context, "No ApplicationModule name specified.");

    NestedAppModuleDef appModuleDef = null;
    ApplicationModule  appModule = null;
    // The lookup runs only when all three inputs are present; otherwise both results stay null and
    // are still pushed.
    if ((parentDef != null) && (parent != null) && (name != null))
    {
      appModuleDef = parentDef.findAppModuleDef(name);
      if (appModuleDef == null)
        log(context, "AppModuleDef for " + name + " not found.");

      appModule = parent.findApplicationModule(name);
      // Creation happens only when no module of that name exists yet and the definition is found
      // and marked auto-create; the definition supplies the full name to create from.
      if ((appModule == null) && (appModuleDef != null) && appModuleDef.isAutoCreate())
        appModule = parent.createApplicationModule(name, appModuleDef.getDefFullName());

      if (appModule == null)
        log(context, "ApplicationModule " + name + " not found.");
    }

    // The push happens even when everything is null, so cleanup always finds saved entries to pop
    // and the enclosing values come back.
    pushAppModule(context, appModuleDef, appModule);
  }

  /**
   * Pops what init pushed.
   */
  public void cleanup(RenderingContext context)
  {
    popAppModule(context);
  }

  /**
   * Returns the data object over the application module in scope, whatever
   * the namespace and name.
   */
  public DataObject getDataObject(RenderingContext context, String namespace, String name)
  {
    // One shared data object serves every nesting level, because it reads the module property at
    // lookup time rather than holding a module.
    return _CURRENT_APP_MODULE_DATA;
  }

  /**
   * Pushes the application module, its definition, the data object over it
   * and its transaction.
   */
  protected void pushAppModule(
    RenderingContext  context,
    AppModuleDef      appModuleDef,
    ApplicationModule appModule)
  {
    RenderingContextUtils.pushProperty(context, BC4J_NAMESPACE, APP_MODULE_DEF_PROPERTY,
                                       _APP_MODULE_DEF_LOCAL_PROPERTY, appModuleDef);
    RenderingContextUtils.pushProperty(context, BC4J_NAMESPACE, APP_MODULE_PROPERTY,
                                       _APP_MODULE_LOCAL_PROPERTY, appModule);
    RenderingContextUtils.pushProperty(context, BC4J_NAMESPACE, APP_MODULE_DATA_PROPERTY,
                                       _APP_MODULE_DATA_LOCAL_PROPERTY,
                                       _CURRENT_APP_MODULE_DATA);
    // The transaction is null when no module was found, so an enclosing transaction never leaks
    // into this scope.
    RenderingContextUtils.pushProperty(context, BC4J_NAMESPACE, TRANSACTION_PROPERTY,
                                       _TRANSACTION_LOCAL_PROPERTY,
                                       (appModule != null) ? appModule.getTransaction() : null);
  }

  /**
   * Pops what pushAppModule pushed, in reverse order.
   */
  protected void popAppModule(RenderingContext context)
  {
    // Popping reverses the push order, so each property gets back exactly the value it had before
    // init.
    RenderingContextUtils.popProperty(context, BC4J_NAMESPACE, TRANSACTION_PROPERTY,
                                      _TRANSACTION_LOCAL_PROPERTY);
    RenderingContextUtils.popProperty(context, BC4J_NAMESPACE, APP_MODULE_DATA_PROPERTY,
                                      _APP_MODULE_DATA_LOCAL_PROPERTY);
    RenderingContextUtils.popProperty(context, BC4J_NAMESPACE, APP_MODULE_PROPERTY,
                                      _APP_MODULE_LOCAL_PROPERTY);
    RenderingContextUtils.popProperty(context, BC4J_NAMESPACE, APP_MODULE_DEF_PROPERTY,
                                      _APP_MODULE_DEF_LOCAL_PROPERTY);
  }

  /**
   * Each property has its own identity key for the saved value; sharing one key would let a later
   * push overwrite an earlier saved value.
   */
  private static final Object _APP_MODULE_DEF_LOCAL_PROPERTY = new Object();
  private static final Object _APP_MODULE_LOCAL_PROPERTY = new Object();
  private static final Object _APP_MODULE_DATA_LOCAL_PROPERTY = new Object();
  private static final Object _TRANSACTION_LOCAL_PROPERTY = new Object();

  /**
   * Bound to the context property rather than to a module, so it is safe to share across threads
   * and renderings.
   */
  private static final DataObject _CURRENT_APP_MODULE_DATA =
    new AppModuleDataObjectImpl(new ContextPropertyBoundValue(BC4J_NAMESPACE,
                                                              APP_MODULE_PROPERTY));
}
