/*
 * Picks the root ApplicationModule named by _name from the registry on the context, and exposes it
 * to the chained handlers only for the length of super.handleEventImpl. The definition comes from
 * registryDef and the live instance from the registry, both found with the same name. An assertion
 * checks that the two agree before anything is pushed. The three properties are popped in reverse
 * push order afterwards.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.bali.share.Assert;
import oracle.cabo.data.jbo.def.AppModuleDef;
import oracle.cabo.data.jbo.def.RootAppModuleRegistryDef;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.data.jbo.servlet.RootAppModuleRegistryImpl;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.ApplicationModule;
import oracle.jbo.Transaction;

/**
 * This handler determines what root ApplicationModule is to be used, and 
 * prepares the context accordingly.  During this preparation, the root
 * ApplicationModule session has been acquired, the definition of the root
 * ApplicationModule has been attached as property 'appModuleDef', the root
 * ApplicationModule instance itself has been attached as property 'appModule',
 * and its Transaction as property 'transaction'.
 */
public class FindRootAppModuleEventHandler
  extends ChainingEventHandler
  implements 
    JboServletConstants
{
  public FindRootAppModuleEventHandler()
  {
    super();
  }
  
  
  public String getName()
  {
    return _name;
  }
  
  
  public void setName(String name)
  {
    _name = name;
  }
  
  
  protected EventResult handleEventImpl(BajaContext context,
                                        Page        page,
                                        PageEvent   pageEvent)
    throws Throwable
  {
    // Both registry and registryDef must have been pushed by an enclosing handler; if either is
    // missing, the dereference below throws.
    RootAppModuleRegistryImpl registry =
      (RootAppModuleRegistryImpl)context.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                                     "registry");

    RootAppModuleRegistryDef registryDef =
      (RootAppModuleRegistryDef)context.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                                    "registryDef");
                                                     
    AppModuleDef appModuleDef =
      registryDef.findRootAppModuleDef(_name);

    // Uses the same _name as the definition lookup, so the instance and the definition refer to
    // the same registry entry.
    ApplicationModule appModule = registry.useRootAppModule(context, _name);

    String defName = appModuleDef.getDefFullName();
    // A definition with no full name skips the check; otherwise the live module must report the
    // same full name, or the assertion fails with the definition's name in the message.
    Assert.assertion(((defName == null) ||
                      defName.equals(appModule.getDefFullName())),
                     "Inconsistent definition full name: "+defName);
    BajaContextUtils.pushProperty(context,
                                  "http://xmlns.oracle.com/uix/bc4j",
                                  "appModuleDef",
                                  appModuleDef);

    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "appModule", appModule);

    Transaction transaction =
      appModule.getTransaction();
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "transaction", transaction);

    // The chained handlers run with appModuleDef, appModule and transaction available.
    EventResult result = super.handleEventImpl(context, page, pageEvent);

    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "transaction");
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "appModule");



    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "appModuleDef");
    
    return result;
  }
  
  
  private String                _name; 
}
