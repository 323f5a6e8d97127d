package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.validate.ServerValidater;

/**
 * Handler for applying a request parameter to an ApplicationModule attribute.
 */
public class ApplyParameterEventHandler
  extends BaseEventHandler
  implements JboServletConstants
{
  /**
   * Every property and the handling itself go to one SetAttributeEventHandler created with this
   * instance.
   */
  public ApplyParameterEventHandler()
  {
  }
  
  /**
   * Get the parameter name.
   */
  public String getName()
  {
    // The parameter name is the delegate's param name, while the attribute name below is the
    // delegate's plain name; the pairs cross over.
    return _setAttributeHandler.getParamName();
  }

  /**
   * Set the parameter name.
   */
  public void setName(String name)
  {
    _setAttributeHandler.setParamName(name);
  }

  /**
   * Get the attribute name.
   */
  public String getAttrName()
  {
    return _setAttributeHandler.getName();
  }

  /**
   * Set the attribute name.
   */
  public void setAttrName(String attrName)
  {
    _setAttributeHandler.setName(attrName);
  }

  /**
   * Get the validater.
   */
  public ServerValidater getValidater()
  {
    return _setAttributeHandler.getValidater();
  }

  /**
   * Set the validater.
   */
  public void setValidater(ServerValidater validater)
  {
    _setAttributeHandler.setValidater(validater);
  }

  /**
   * Apply the parameter value to the view-object.
   * This implementation forwards to the SetAttributeEventHandler.
   */
  protected EventResult handleEventImpl(
    BajaContext ctx,
    Page        page,
    PageEvent   event
    )
    throws Throwable
  {
    // forward to handler for setting the attribute
    return _setAttributeHandler.handleEvent(ctx, page, event);
  }

  /**
   * Built once per handler and never replaced, so settings made before handling persist across
   * events.
   */
  private final SetAttributeEventHandler _setAttributeHandler = 
    new SetAttributeEventHandler();
}
