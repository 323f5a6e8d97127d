/*
 * Resolves a named view object and its definition from the application module and its definition
 * in the context, and creates the view object from the definition's full name when it is missing
 * and auto-creation is allowed. It pushes viewObjectDef, viewObject and structDef for the chained
 * handlers and pops them afterwards. setHandlers builds a three-level chain: this handler, then
 * FindRowSetEventHandler, then FindRowSetIteratorEventHandler, then the supplied handlers, each
 * level reading what the level above pushed.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.bali.share.Assert;
import oracle.cabo.data.jbo.def.AppModuleDef;
import oracle.cabo.data.jbo.def.ViewObjectDef;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ComponentObject;

public class FindViewObjectEventHandler
  extends ChainingEventHandler
  implements JboServletConstants
{
  // ---------------------------------------------------------------------
  // ---    METHOD SUMMARY      -----------------------------------------
  // ---------------------------------------------------------------------
  
  /**
   * Returns the name property.
   */
  public String getName()
  {
    return _name;
  }
  
  /**
   * Sets the name property.
   */
  public void setName(String name)
  {
    _name = name;
  }
  
  /**
   * Sets the EventHandler that will be invoked by this event handler.
   */
  public void setHandlers(EventHandler[] handlers)
  {
    // The supplied handlers are handed to a row-set handler, which in turn wraps them in an
    // iterator handler, giving view object, row set, iterator order.
    ChainingEventHandler subHandler = new FindRowSetEventHandler();
    subHandler.setHandlers(handlers);
    super.setHandlers( new EventHandler[]{subHandler});
  }
  
  // ---------------------------------------------------------------------
  // ---    METHODS FROM ChainingEventHandler  --------------------------
  // ---------------------------------------------------------------------
  
  @Override
  protected EventResult 
    handleEventImpl(
      BajaContext context,
      Page page,
      PageEvent event
      ) throws Throwable
  {
    // appModuleDef and appModule must already be in the context, as both are dereferenced directly
    // below.
    AppModuleDef appModuleDef = (AppModuleDef)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "appModuleDef");
    ApplicationModule appModule = (ApplicationModule)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "appModule");
    ViewObjectDef viewObjectDef = appModuleDef.findViewObjectDef(_name);
    ComponentObject viewObject = appModule.findViewObject(_name);
    // Creation passes the definition's full name so the new view object is built from that
    // definition.
    if (viewObject == null && viewObjectDef.isAutoCreate())
    {
       String defFullName = viewObjectDef.getDefFullName();
       viewObject = appModule.createViewObject(_name, defFullName);
    }
    String defFullName = viewObjectDef.getDefFullName();
    // A null definition full name skips the check; otherwise it must equal the found or created
    // view object's full name, and any mismatch fails the assertion with the definition name in
    // the message.
    Assert.assertion(defFullName == null || defFullName.equals(viewObject.getDefFullName()),
                     "Inconsistent definition full name: "+defFullName);

    EventResult result = null;
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "viewObjectDef", viewObjectDef);
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "viewObject", viewObject);
    // structDef is given the view object itself, the same value pushed as viewObject.
    BajaContextUtils.pushProperty(context, "http://xmlns.oracle.com/uix/bc4j", "structDef", viewObject);
    result = super.handleEventImpl(context, page, event);
    // Pops run in reverse order of the three pushes.
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "structDef");
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "viewObject");
    BajaContextUtils.popProperty(context, "http://xmlns.oracle.com/uix/bc4j", "viewObjectDef");
    return result;
  }


  // ---------------------------------------------------------------------
  // ---    INSTANCE VARIABLES  -----------------------------------------
  // ---------------------------------------------------------------------

  private String _name;
}
