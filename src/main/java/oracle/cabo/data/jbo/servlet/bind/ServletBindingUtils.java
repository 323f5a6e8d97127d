package oracle.cabo.data.jbo.servlet.bind;

import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

/**
 * ServletBindingUtils provides convenience methods to get the
 * properties used by bindings for web usage.
 **/
public class ServletBindingUtils implements JboServletConstants
{

  /**
   * Private so the class only serves its static helpers.
   */
  private ServletBindingUtils()
  {
    // Util class - should not be instantiated.
  }



  /////////////////////////////////////////////////////////////////////////
  //                                                                     //
  // Servlet Page Operations                                             //
  //                                                                     //
  /////////////////////////////////////////////////////////////////////////

  
  /**
   * Gets the servlet page for this binding context.
   * @param context The binding context
   */
  public static Page getPage(BindingContext context)
  {
    // All lookups use the same namespace; the keys must match the ones used where the values are
    // stored.
    return (Page)context.getProperty("http://xmlns.oracle.com/uix/bc4j", PAGE_PROPERTY);
  }

  /**
   * Gets the page event.
   * @param context The binding context.
   */
  public static PageEvent getPageEvent(BindingContext context)
  {
    return (PageEvent)context.getProperty("http://xmlns.oracle.com/uix/bc4j", PAGE_EVENT_PROPERTY);
  }

  /////////////////////////////////////////////////////////////////////////
  //                                                                     //
  // BindingContext Operations                                           //
  //                                                                     //
  /////////////////////////////////////////////////////////////////////////

  /**
   * Gets the application module from the binding context.
   * @param context the binding context
   * @return the application module
   */
  public static ApplicationModule getApplicationModule(BindingContext context)
  {
    // The BindingContext and BajaContext overloads read the same namespace and keys ("appModule",
    // "attrDef", "viewObject", "row"), so change them together.
    return (ApplicationModule)
      context.getProperty("http://xmlns.oracle.com/uix/bc4j", "appModule");
  }

  /**
   * Gets the attribute definition from the binding context.
   * @param context the binding context
   * @return the attribute definition
   */
  public static AttributeDef getAttributeDef(BindingContext context)
  {
    return (AttributeDef) context.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                              "attrDef");
  }

  /**
   * Gets the view object from the binding context.
   * @param context the binding context
   * @return the view object
   */
  public static ViewObject getViewObject(BindingContext context)
  {
    return (ViewObject)
      context.getProperty("http://xmlns.oracle.com/uix/bc4j", "viewObject");
  }

  /**
   * Gets row from the binding context.
   * @param context the binding context
   * @return the row
   */
  public static Row getRow(BindingContext context)
  {
    return (Row)
      context.getProperty("http://xmlns.oracle.com/uix/bc4j", "row");
  }

  /////////////////////////////////////////////////////////////////////////
  //                                                                     //
  // BajaContext Operations                                              //
  //                                                                     //
  /////////////////////////////////////////////////////////////////////////

  /**
   * Gets the BindingContext stored in the BajaContext.
   * @param context The bajacontext object in which the BindingContext should
   * be found.
   */
  public static BindingContext getBindingContext(BajaContext context)
  {
    // The binding context is stored under the BindingContext class object itself, not a string.
    return (BindingContext) context.getProperty("http://xmlns.oracle.com/uix/bc4j",
                     BindingContext.class);
  }


  /**
   * Gets the application module from the baja context.
   * @param context the baja context
   * @return the application module
   */
  public static ApplicationModule getApplicationModule(BajaContext context)
  {
    return (ApplicationModule)
      context.getProperty("http://xmlns.oracle.com/uix/bc4j", "appModule");
  }

  /**
   * Gets the attribute definition from the baja context.
   * @param context the baja context
   * @return the attribute definition
   */
  public static AttributeDef getAttributeDef(BajaContext context)
  {
    return (AttributeDef) context.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                              "attrDef");
  }

  /**
   * Gets the view object from the baja context.
   * @param context the baja context
   * @return the view object
   */
  public static ViewObject getViewObject(BajaContext context)
  {
    return (ViewObject)
      context.getProperty("http://xmlns.oracle.com/uix/bc4j", "viewObject");
  }

  /**
   * Gets row from the baja context.
   * @param context the baja context
   * @return the row
   */
  public static Row getRow(BajaContext context)
  {
    return (Row)
      context.getProperty("http://xmlns.oracle.com/uix/bc4j", "row");
  }
}
