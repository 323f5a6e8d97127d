/*
 * Variable resolver that ties expression evaluation to a controller request. It keeps the
 * BajaContext it is built with, hands out a ControllerImplicitObject, and renames a few implicit
 * object names to JSP scope names before delegating to the servlet resolver. Request parameters
 * come from the current page event when one exists, and from the servlet request otherwise.
 */
package oracle.cabo.servlet.expl;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import oracle.cabo.servlet.AbstractPageBroker;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventDataObject;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.share.expl.ExplException;
import oracle.cabo.ui.expl.ServletVariableResolver;
import oracle.cabo.ui.expl.UIImplicitObject;

/**
 * ServletVariableResolver for the controller.
 *
 */
public final class ControllerVariableResolver extends ServletVariableResolver
{
  public ControllerVariableResolver(BajaContext bc, PageContext pageContext)
  {
    super(pageContext);
    _bajaContext = bc;
  }

  public ControllerVariableResolver(BajaContext bc,
                                    HttpServletRequest request,
                                    ServletConfig config)
  {
    super(request, config);
    _bajaContext = bc;
  }

  public Object resolveVariable(String baseName) throws ExplException
  {
    String name = baseName;

    // JSP VariableResolver only supports a subset of the implicit
    // object names that we have in Cabo/EL VariableResovler
    switch (baseName.charAt(0))
    {
    case 's':
      if ("servletRequest".equals(name))
        name = "requestScope";
      else if ("servletContext".equals(name))
        name = "applicationScope";

      break;

    case 'h':
      if ("httpSession".equals(name))
        name = "sessionScope";

      break;
    }

    return super.resolveVariable(name);
  }

  public final BajaContext getBajaContext()
  {
    return _bajaContext;
  }

  public final PageEvent getPageEvent()
  {
    return AbstractPageBroker.getPageEvent(getBajaContext());
  }

  protected UIImplicitObject createUIImplicitObject()
  {
    return new ControllerImplicitObject(this);
  }

  protected Object getParameter(String name)
  {
    PageEvent event = getPageEvent();
    if (event == null)
      return super.getParameter(name);

    // The last argument is false here, whereas getParameterValues passes true for the same lookup.
    return PageEventDataObject.getParameterValue(event, name, false);
  }

  protected Object getParameterValues(String name)
  {
    PageEvent event = getPageEvent();
    if (event == null)
      return super.getParameterValues(name);

    Object result = PageEventDataObject.getParameterValue(event, name, true);
    // Handle flattened values
    if ((result == null) &&
        PageEventFlattenedDataSet.getDataSetLength(event, name) > 0)
    {
      result = adapt(new PageEventFlattenedDataSet(event, name));
    }

    return result;
  }

  private final BajaContext _bajaContext;
}
