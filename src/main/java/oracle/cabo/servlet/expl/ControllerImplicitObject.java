/*
 * Implicit object that exposes controller state to expressions. The context and current page event
 * come from the owning resolver. Page properties, page state and event results are read as data
 * objects under the controller namespace and adapted to maps. The package-private constructor is
 * called by the resolver's createUIImplicitObject.
 */
package oracle.cabo.servlet.expl;

import java.util.Map;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.expl.UIImplicitObject;

/**
 * Controller-specific Implicit Object.
 *
 */
public final class ControllerImplicitObject extends UIImplicitObject
{
  ControllerImplicitObject(ControllerVariableResolver resolver)
  {
    super(resolver);
  }

  public BajaContext getBajaContext()
  {
    return _getVariableResolver().getBajaContext();
  }

  public PageEvent getPageEvent()
  {
    return _getVariableResolver().getPageEvent();
  }

  public Map getPageProp()
  {
    return _getCtrlMap("page");
  }

  public Map getPageState()
  {
    return _getCtrlMap("pageState");
  }

  public Map getEventResult()
  {
    return _getCtrlMap("eventResult");
  }

  private Map _getCtrlMap(String key)
  {
    return (Map)
      adapt(getRenderingContext().
                                   getDataObject("http://xmlns.oracle.com/uix/controller",
                                                 key));
  }

  private ControllerVariableResolver _getVariableResolver()
  {
    return (ControllerVariableResolver) getVariableResolver();
  }
}
