package oracle.cabo.servlet.xml.parse;

import java.util.Dictionary;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;

/**
 * EventHandler that fetches an event parameter, then passes control to
 * another page based on the value of that parameter.
 */
class NavigateEventHandler implements EventHandler
{
  public NavigateEventHandler(String parameterName, Dictionary results)
  {
    // The results map is stored as given, not copied.
    if (parameterName == null)
      throw new NullPointerException();

    _parameterName = parameterName;
    _results = results;
  }


  //---------------------------------------------------------------------------
  // EventHandler methods
  
  /**
   * Handle a page event.
   */
  public EventResult handleEvent(
    BajaContext context,
    Page        page,
    PageEvent   event)
    throws Throwable
  {
    String stimulusValue = event.getParameter(_parameterName);
    // Null means no navigation, either because the parameter is absent or because its value has no
    // mapping.
    if (stimulusValue == null)
      return null;

    String nextPage = (String)_results.get(stimulusValue);
    if (nextPage == null)
      return null;

    // The next page is built from the current page and the mapped page name.
    return new EventResult(new Page(page, nextPage));
  }


  //---------------------------------------------------------------------------
  // Private variables
  private final String  _parameterName;
  private final Dictionary _results;
}
