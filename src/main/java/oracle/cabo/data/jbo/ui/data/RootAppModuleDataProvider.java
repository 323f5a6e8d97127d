/*
 * Finds a named root application module in the registry in scope, rather than a nested one, and
 * pushes its definition also as the root definition. It reuses the superclass's four-property push
 * and pop, wrapped in one extra push and pop so the order stays nested. Unlike the nested lookup,
 * a missing root module is never created here.
 */
package oracle.cabo.data.jbo.ui.data;

import oracle.cabo.data.jbo.RootAppModuleRegistry;
import oracle.cabo.data.jbo.def.RootAppModuleDef;
import oracle.cabo.data.jbo.def.RootAppModuleRegistryDef;
import oracle.cabo.ui.RenderingContext;
import oracle.jbo.ApplicationModule;

/**
 * Provider that looks up a named root application module in the registry in
 * scope and pushes it, its definition (also as the root definition), its
 * transaction and a data object over it into the context from init until
 * cleanup.
 */
public class RootAppModuleDataProvider extends AppModuleDataProvider
{
  /**
   * Finds the root application module and pushes it; what cannot be found is
   * logged and pushed as null.
   */
  public void init(RenderingContext context)
  {
    RootAppModuleRegistryDef registryDef = (RootAppModuleRegistryDef)
      context.getProperty(BC4J_NAMESPACE, REGISTRY_DEF_PROPERTY);
    if (registryDef == null)
      log(context, "RootAppModuleRegistryDef not found.");

    RootAppModuleRegistry registry = (RootAppModuleRegistry)
      context.getProperty(BC4J_NAMESPACE, REGISTRY_PROPERTY);
    if (registry == null)
      log(context, "RootAppModuleRegistry not found.");

    String name = getName(context);
    if (name == null)
      log(context, "No root ApplicationModule name specified.");

    RootAppModuleDef  appModuleDef = null;
    ApplicationModule appModule = null;
    // Lookups run only when the definition registry, the registry and the name are all present;
    // otherwise nulls are pushed and only logged.
    if ((registryDef != null) && (registry != null) && (name != null))
    {
      appModuleDef = registryDef.findRootAppModuleDef(name);
      if (appModuleDef == null)
        log(context, "RootAppModuleDef for " + name + " not found.");

      appModule = registry.findRootAppModule(name);
      if (appModule == null)
        log(context, "Root ApplicationModule " + name + " not found.");
    }

    // Pushed before the superclass entries and popped after them in cleanup, so pushes and pops
    // stay in mirror order.
    RenderingContextUtils.pushProperty(context, BC4J_NAMESPACE, ROOT_APP_MODULE_DEF_PROPERTY,
                                       _ROOT_APP_MODULE_DEF_LOCAL_PROPERTY, appModuleDef);
    // The root definition is also pushed as the current definition, so nested providers below look
    // up their children in it.
    pushAppModule(context, appModuleDef, appModule);
  }

  /**
   * Pops what init pushed, in reverse order.
   */
  public void cleanup(RenderingContext context)
  {
    popAppModule(context);
    RenderingContextUtils.popProperty(context, BC4J_NAMESPACE, ROOT_APP_MODULE_DEF_PROPERTY,
                                      _ROOT_APP_MODULE_DEF_LOCAL_PROPERTY);
  }

  private static final Object _ROOT_APP_MODULE_DEF_LOCAL_PROPERTY = new Object();
}
