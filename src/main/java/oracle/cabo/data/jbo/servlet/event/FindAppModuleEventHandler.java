package oracle.cabo.data.jbo.servlet.event;

import oracle.bali.share.Assert;
import oracle.cabo.data.jbo.def.AppModuleDef;
import oracle.cabo.data.jbo.def.NestedAppModuleDef;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ComponentObject;

/**
 * Event handler that finds (or auto-creates) a nested application module
 * and makes it the current application module for the nested handlers.
 */
public class FindAppModuleEventHandler extends ChainingEventHandler
{
  public FindAppModuleEventHandler()
  {
  }
  
  public String getName()
  {
    return _name;
  }
  
  public void setName(String name)
  {
    _name = name;
  }
  
  protected EventResult handleEventImpl(BajaContext ctx, Page page,
                                        PageEvent event)
    throws Throwable
  {
    // Both values must already be in the context from an enclosing handler; a missing one throws
    // NullPointerException, which handleEvent reports as an error.
    AppModuleDef moduleDef = (AppModuleDef) ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", "appModuleDef");
    ApplicationModule appModule = (ApplicationModule) ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", "appModule");
    
    // First attempt to find the app module, see if it has
    // been created already
    NestedAppModuleDef nestedModuleDef = moduleDef.findAppModuleDef(_name);

    ComponentObject nestedModule = appModule.findApplicationModule(_name);
    
    // If not and isAutoCreate == TRUE then create the nested app module
    if ((nestedModule == null) &&
        (nestedModuleDef.isAutoCreate() == true))
    {
      String defFullName = nestedModuleDef.getDefFullName();
      nestedModule =  appModule.createApplicationModule(_name, defFullName);
    }
    
    String defFullName = nestedModuleDef.getDefFullName();
    // A null definition name skips the check; otherwise the found or created module must report
    // the same name.
    Assert.assertion((defFullName == null) || (defFullName.equals(nestedModule.getDefFullName())),
                     "Inconsistent definition full name: " + defFullName);
    
    // Nested handlers see the nested module as the current one; both values are popped in reverse
    // order afterwards.
    BajaContextUtils.pushProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "appModuleDef", nestedModuleDef);
    BajaContextUtils.pushProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "appModule", nestedModule);
        
    EventResult ret = super.handleEventImpl(ctx, page, event);

    BajaContextUtils.popProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "appModule");
    BajaContextUtils.popProperty(ctx, "http://xmlns.oracle.com/uix/bc4j", "appModuleDef");

    return ret;
  }
  
  private String _name;
}
