/*
 * Supplies named data objects to rendering. A name is first offered to the data provider of the
 * request's UIEventResult, if the event result is one. Otherwise, only names in the controller
 * namespace are answered, by wrapping the matching request object: the page, its state, the event
 * result, the session, the servlet request or the servlet context. init and cleanup are passed
 * only to that event result provider.
 */
package oracle.cabo.servlet.ui.data;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.state.State;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.DictionaryData;

/**
 * Implementation of DataProvider for Baja.
 */
public class BajaDataProvider implements DataProvider
{
  /**
   * The event result is read once, here, so the provider it supplies is fixed for the life of this
   * object.
   */
  public BajaDataProvider(BajaContext bContext)
  {
    EventResult result = EventResult.getEventResult(bContext);
    if (result instanceof UIEventResult)
    {
      _resultProvider = ((UIEventResult)result).getDataProvider();
    }
    else
    {
      _resultProvider = null;
    }
  }
  
  @Override
  public DataObject getDataObject(
    RenderingContext context,
    String          namespaceURI,
    String          name)
  {
    if (_resultProvider != null)
    {
      // A non-null answer from the event result provider wins, so it can supply any name,
      // including names in the controller namespace.
      DataObject object = _resultProvider.getDataObject(context, 
                                                    namespaceURI, name);
      if (object != null)
        return object;
    }
    
    // The remaining values apply only for the Controller namespace
    if (!namespaceURI.equals("http://xmlns.oracle.com/uix/controller"))
      return null;

    // Missing values fall back to this shared empty object, for example when there is no page, the
    // page has no state or the name is unknown. A controller-namespace lookup therefore never
    // returns null.
    DataObject dobject = _sEmptyDataObject;
    BajaContext bContext = BajaRenderingContext.getBajaContext(context);
    // Check for known values
    if ("page".equals(name))
    {
      Page page = BajaRenderingContext.getPage(context);
      if (page != null)
        dobject = new PageDataObject(page);
    }
    else if ("pageState".equals(name))
    {
      Page page = BajaRenderingContext.getPage(context);
      if (page != null)
      {
        State pageState = page.getState();
        if (pageState != null)
          dobject = new StateDataObject(pageState);
      }
    }
    else if ("eventResult".equals(name))
    {
      // This looks the event result up again at call time and wraps it whatever its type, unlike
      // the constructor, which only uses a UIEventResult.
      EventResult eventResult = EventResult.getEventResult(bContext);
      if (eventResult != null)
        dobject = new EventResultDataObject(eventResult);
    }
    else if ("httpSession".equals(name))
    {
      dobject = new HttpSessionDataObject(bContext.getServletRequest());
    }
    else if ("servletRequest".equals(name))
    {
      dobject = new ServletRequestDataObject(bContext.getServletRequest());
    }
    else if ("servletContext".equals(name))
    {
      dobject = new ServletContextDataObject((ServletContext)
                               bContext.getService(ServletContext.class,
                                             null));
    }
    else
    {
      // An unknown name is logged but still yields the empty object.
      context.getErrorLog().logMessage(
        "Unknown DataObject for UIX Servlet namespace:" + name);
    }   

    return dobject;
  }

  @Override
  public void init(RenderingContext context)
  {
    if (_resultProvider != null)
      _resultProvider.init(context);
  }

  @Override
  public void cleanup(RenderingContext context)
  {
    if (_resultProvider != null)
      _resultProvider.cleanup(context);
  }


  private DataProvider _resultProvider;
  
  // Note there is no state assigned to this object, so it's safe for all threads to
  // share a single instance.
  // this object is used to avoid memory allocation in cases where we need an
  // empty DataObject
  private static final DataObject _sEmptyDataObject = new DictionaryData();
}
