/*
 * Forwards an event's request to a configured path through the servlet request dispatcher, then
 * tells the caller the response is complete.
 */
package oracle.cabo.servlet.struts.event;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.BajaHttpUtils;
import oracle.cabo.servlet.util.RedirectUtils;

/**
 *  EventHandler that forwards the request to the configured path.
 */
public class ActionEventHandler
  implements EventHandler
{
  public void setPath(String path)
  {
    _path = path;
  }
  
  public String getPath()
  {
    return _path;
  }
  
  public EventResult handleEvent(BajaContext bajaContext,
                                 Page        page,
                                 PageEvent   event) throws Throwable
  {
    String path;
    // Adds an empty event parameter, joining with & when the path already has a query string; for
    // example "/a.do?x=1" becomes "/a.do?x=1&event=" and "/a.do" becomes "/a.do?event=". setPath
    // must have been called first.
    if (_path.indexOf('?')>=0)
    {
      path = _path + "&event=";
    }
    else
    {
      path = _path + "?event=";
    }
    
    ServletRequest req = bajaContext.getServletRequest();
    RequestDispatcher rd = req.getRequestDispatcher(path);
    // When there is no dispatcher, the unmodified path is logged and a not-found error is sent
    // instead of a forward.
    if (rd==null)
    {
      bajaContext.getErrorLog().logMessage("ActionEventHandler: couldn't forward to " + 
                               _path);
      BajaHttpUtils.sendNotFoundError(bajaContext);
    }
    else
    {
      rd.forward(bajaContext.getServletRequest(),
                 bajaContext.getServletResponse());
    }
    
    // Returned on both branches, so the caller is given the response-complete page rather than
    // another page to render.
    return new EventResult(RedirectUtils.getResponseCompletePage());
  }
  private String _path;
}
