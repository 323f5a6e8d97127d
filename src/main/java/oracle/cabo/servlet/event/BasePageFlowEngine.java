package oracle.cabo.servlet.event;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageBroker;
import oracle.cabo.servlet.event._private.PageFlowUtils;

/**
 * BasePageFlowEngine provides base funcitonality for an
 * <code>PageFlowEngine</code> implementation. It manages the 
 * maintenance of the pageflow information from one request to the
 * next.
 *
 * <p>Subclasses are responsible for all other functionality.
 * @see oracle.cabo.servlet.event.PageFlowEngine
 **/
public abstract class BasePageFlowEngine extends Object
    implements PageFlowEngine
{
  public BasePageFlowEngine()
  {
  }

  /** 
   * Records on the current Page a forward request to the specified Page,
   * and, for requests that are not POSTs, the PageEvent to deliver to it.
   **/
  public static void setForwardRequest(
        BajaContext   context,
        Page   currentPage,
        Page   forwardPage,
        PageEvent   pageEvent)
  {
    // With no current page nothing is recorded.
    if (currentPage != null)
    {
      currentPage.setPropertyAsPage(FORWARD_PAGE_PROPERTY, 
                                                  forwardPage,
                                                  context.getPageEncoder());
      if (pageEvent != null)
      {
        String method = context.getServletRequest().getMethod();
        // For POST requests only the forward page is recorded, without its event. The method name
        // is compared ignoring case.
        if (!"post".equalsIgnoreCase(method))
        {
          currentPage.setPropertyAsEvent(FORWARD_EVENT_PROPERTY, pageEvent);
        }
      }
    }
  }

  /**
   * Called by the control servlet upon initialization.
   *
   * @param servlet object that the engine is a part of.
   **/
  public void init(Servlet       servlet,
                   ServletConfig config) 
  {
  }

  /**
   * Called by the control servlet upon shutdown.
   **/
  public void destroy() 
  {
  }

  /**
   * PageFlowEngine handleRequest implementation.
   * This implementation converts the event into the appropriate
   * EventResult context and then delegates to subclasses to
   * convert this into a new Page.
   *
   * @param context the request enviornment.
   * @param currentPage current Page being processed.
   * @param currentEvent current PageEvent being processed.
   **/
  public Page handleRequest(
    BajaContext     context,
    Page     currentPage,
    PageEvent     currentEvent,
    EventHandler  eventHandler) throws PageEventException
  {
    // A non-null result from the access check is used as it is, and the handler never runs.
    EventResult result = checkPageAccess(context, currentPage, currentEvent);
    if (result == null)
    {
      // See if the page has already specified an EventResult and if so
      // use the one provided by the result.
      result = PageFlowUtils.getEventResult(context.getServletRequest());
      if (result == null)
      {
        if (eventHandler != null)
        {
          // A PageEventException that is not rethrown below is dropped, and the result stays null.
          try
          {
            result = eventHandler.handleEvent(context,
                                      currentPage,
                                      currentEvent);
          }
          catch (Error e)
          {
            // Rethrow Errors
            throw e;
          }
          catch (Throwable t)
          {
            // Wrap all other non-PageEventExceptions
            // in a PageEventException
            if (!(t instanceof PageEventException))
            {
              // Keeps the original throwable as the cause.
              throw new PageEventException(
                  t.getMessage(), currentPage, currentEvent, t);
            }
            else
            {
              // Throw the exception if it indicates that
              // an event did not exist, but checking
              // for such exceptions has been requested
              if (!(t instanceof UnhandledEventException) ||
                  _isHandlerCheckingEnabled(context))
                throw (PageEventException) t;
            }
          }
        }
        else
        {
          if (currentEvent != null)
          {
            // If no event handler and an event was provided, throw
            // UnhandledEventException if requested
            String eventName = currentEvent.getName();
            // An event without a name never fails here, even with checking enabled.
            if ((eventName != null) && _isHandlerCheckingEnabled(context))
            {
               throw new UnhandledEventException(currentPage, currentEvent);
            }
          }
        }
      }
    }

    // Stored even when null, replacing any result already in the context.
    EventResult.setEventResult(context, result);
    return getPage(context, currentPage, currentEvent, result);   
  }

  /**
   * Check that the given page and currentEvent can be accessed. This
   * implementation always grants access. Subclasses can override
   * it to alter this behavior.
   **/
  protected EventResult checkPageAccess(BajaContext context,
                                        Page currentPage, PageEvent currentEvent)
  {
    return null;
  }

  /**
   * Gets the new Page that is to be rendered.
   *
   * @param context the request enviornment.
   * @param currentPage current Page being processed.
   * @param currentEvent current PageEvent being processed.
   **/
  protected abstract Page getPage(
        BajaContext    context,
        Page    currentPage,
        PageEvent    currentEvent,
        EventResult  eventResult) throws PageEventException;

  /**
   * Processes a forward request recorded on the current page.
   * If access to the forward page is granted, the request is passed
   * to the PageBroker; otherwise the forward properties are copied
   * to the new page.
   **/
  protected Page processForwardRequest(
    BajaContext context,
    Page current,
    Page newPage) throws PageEventException
  {
    // If the page is null, no processing occurs and
    // the Page is simply returned
    if (current == null)
      return newPage;

    Page nextPage = current.getPropertyAsPage(FORWARD_PAGE_PROPERTY, context.getPageDecoder());
    if (nextPage != null)
    {
      // Create the PageEvent on the new Page
      PageEvent pageEvent = current.getPropertyAsEvent(nextPage, FORWARD_EVENT_PROPERTY);
      // A non-null result means access is denied. The forward is not performed, and its properties
      // move to the returned page so the forward stays recorded there.
      if (checkPageAccess(context, nextPage, pageEvent) != null)
      {
        // Copy the forwarding properties to the current next page request.
        if (newPage != current)
        {
          newPage.setProperty(FORWARD_PAGE_PROPERTY,
                                     current.getProperty(FORWARD_PAGE_PROPERTY));
          newPage.setProperty(FORWARD_EVENT_PROPERTY,
                                     current.getProperty(FORWARD_EVENT_PROPERTY));
        }
      }
      else
      {
        // The default event is named "event" and carries no parameters.
        if (pageEvent == null)
        {
          // Create a PageEvent if one wasn't specified
          pageEvent = new oracle.cabo.servlet.event.PageEventImpl(
              nextPage, new ArrayMap(), "event");
        }

        PageBroker broker = (PageBroker)
            context.getService(
            PageBroker.class, null);
        // Without a PageBroker service, newPage is returned unchanged.
        if (broker != null)
        {
          newPage = broker.handleRequest(context, nextPage, pageEvent);
        }
      }
    }

    return newPage;
  }

  /**
   * Checks to see if the request is currently configured
   * to check for null handlers.
   **/
  private boolean _isHandlerCheckingEnabled(BajaContext context)
  {
    return PageFlowUtils.isHandlerCheckingEnabled(context.getServletRequest());
  }

  /**
   * Property mapping to the Page to forward to
   * @see #FORWARD_EVENT_PROPERTY
   **/
  public static final String FORWARD_PAGE_PROPERTY = "forward";

  /**
   * Property mapping to the PageEvent to deliver to
   * the forward Page
   **/
  public static final String FORWARD_EVENT_PROPERTY = "forwardevent";
}
