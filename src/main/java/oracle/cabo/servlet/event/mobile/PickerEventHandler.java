package oracle.cabo.servlet.event.mobile;

import java.io.IOException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;

/**
 * Utility class that should be used by a developer to build anything that
 * needs to act like an picker, eg - AbstractChooser, DatePicker, etc.
 */
public class PickerEventHandler implements EventHandler
{
  
  public EventResult handleEvent(BajaContext bajaContext,
                                 Page page,
                                 PageEvent event)
      throws IOException
  {
    EventResult result;
    
    // A "cancel" event is handled before the type is read, so it never reaches pre or post
    // handling.
    if (event.getName().equals("cancel"))
    {
      result = handleCancel(bajaContext, page, event);
    } 
    else 
    {
      
      // Handle either a pre or post event.
      String type = event.getParameter("type");
      // The constant is compared first, so a missing type parameter is safe. Any other type
      // returns the current page unchanged.
      if ("pre".equals(type))
      {
        result = handlePreType(bajaContext, page, event);
      } 
      else if ("post".equals(type))
      {
        result = handlePostType(bajaContext, page, event);
      } 
      else 
      {
        // invalid?
        result = new EventResult(page);
      }
    } 

    return result;
  }

  /**
   * Used by developers to handle a "pre" event fired from a
   * palm. You will create an AbstractChooser and forward to it to
   * start the long page cycle. The post portion of the cycle
   * will complete the page, and then forward back to the
   * calling page.
   *
   * @@param bajaContext The BajaContext.
   * @@param page The page.
   * @@param event The PageEvent.
   *
   */
  protected EventResult handlePreType(BajaContext bajaContext, Page page,
                                      PageEvent event)
                 throws IOException
  {
    return new EventResult(page);
  }

  /**
   * Used by developers to handle a "post" event fired from
   * a palm. The common case is that the developer will pop
   * info from the picker's dialog into the page recipe,
   * and then forward (redirect) to the original page containing
   * the pre-type event.
   *
   * @@param bajaContext The BajaContext.
   * @@param page The page.
   * @@param event The PageEvent.
   *
   */
  protected EventResult handlePostType(BajaContext bajaContext, Page page,
                                       PageEvent event)
      throws IOException
  {
    // This is a complete page, so we can just return it.
    return new EventResult(page);
  }


  /**
   * Convienence method to save the state to the session for later
   * restoration. It uses an fixed token name, and will be stored
   * in the session so that it can be restored. This method will
   * convert a palms parameters to a Dictionary and then place
   * it on the session.
   * @@odoc
   *
   * @@param bajaContext The BajaContext.
   * @@param page The page.
   * @@param event The PageEvent.
   *
   */
  protected String saveState(BajaContext bajaContext,
                             Page page,
                             PageEvent event)
                 
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    // Passing true creates a session if none exists, so state can always be saved.
    HttpSession session = request.getSession(true);
    // The session key is fixed, so a later picker in the same session overwrites earlier saved
    // state. The returned token is always TOK_NAME.
    session.putValue(TOK_NAME,getParameterMap(event));
    return TOK_NAME;
  }



  
  /**
   * Convienence method to restore previously saved state.
   * The method will always get the previous state from the session.
   * The token key is used to pull the state out of the session.
   * After the state has been restored, you can access any and all
   * fields in the map with result.getProperty(key). The name 
   * of the value parameter is returned for the source field.
   * @@odoc
   *
   * @@param bajaContext The BajaContext.
   * @@param page The page.
   * @@param event The PageEvent.
   * @@param result The EventResult instance.
   * @@param tok The token key.
   * @@param source The source to return back to the user in result.
   *
   */
  protected void restoreState(BajaContext bajaContext,
                              Page page,
                              PageEvent event,
                              EventResult result,
                              String tok,
                              Object source)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession(true);
    // See if we have any parameters previously stored in the session.
    Object state = TOK_NAME.equals(tok) ? session.getValue(tok) : null;
    // State is restored only when the token equals TOK_NAME and the session holds a Dictionary;
    // otherwise the result is left as is.
    Dictionary parms = (state instanceof Dictionary) ? (Dictionary) state : null;
    if (parms != null)
    {
      Enumeration keys = parms.keys();
      while (keys.hasMoreElements())
      {
        Object key = keys.nextElement();
        // The saved keys are Strings from getParameterMap, so looking up by toString finds the
        // same entry.
        Object val = parms.get(key.toString());
        // Restored values are set on the result as strings.
        result.setProperty(key, _toString(val));
      }

      // Set the source. Not saved in the map, but
      // in the result object.
      if (source != null) {
        // If we are given a source, we are probably coming from
        // a post. post accepts lookupRef in a roundabout way and
        // from a chooser, so just set it.
        result.setProperty(_toString(parms.get("source")), source);
      }
    }
  }

    /**
     * Handle cancels. When cancels are returned, they are returned to
     * the source page, with the state saved under the token parameter
     * restored into the EventResult.
     */
    protected EventResult handleCancel(BajaContext bajaContext, Page page,
                                       PageEvent event)
        throws IOException 
    {
        String tok = event.getParameter(TOK_PARAM);
        EventResult result = new EventResult(page);
        // No source is passed, so a cancel restores only the saved parameters.
        restoreState(bajaContext, page, event, result, tok);
        return result;
      }

  /**
   * Convienence.
   */
  protected void restoreState(BajaContext bajaContext,
                              Page page,
                              PageEvent event,
                              EventResult result,
                              String tok)  {
    restoreState(bajaContext, page, event, result, tok, null);
  }
  
  /**
   * Converts a palm's parameters for a given PageEvent
   * to a Hashtable. Any and all parameter names and their
   * values are placed in the returned Dictionary, unchanged.
   * @@odoc
   *
   * @@param event The PageEvent.
   *
   */
  public static Dictionary getParameterMap(PageEvent event)
  {
    // A new table is built on each call; parameter names are stored in their string form.
    Hashtable parms = new Hashtable();
    Enumeration paremterNames = event.getParameterNames();
    while (paremterNames.hasMoreElements()) {
      String key = paremterNames.nextElement().toString();
      String val = event.getParameter(key);
      parms.put(key, val);
    }

    return parms;
  }
  
  /**
   * @@return an EventHandler
   */
  public static EventHandler getEventHandler()
  {
    // One instance is shared by all callers.
    return _HANDLER;
  }

  ///////////////////////////////////////////////////////////////////////////
  //
  // public constants
  //
  ///////////////////////////////////////////////////////////////////////////

  /**
   * The name of where we save our state in the session.
   *
   * @@see #restoreState(BajaContext, Page, PageEvent, EventResult, String)
   */
  public static final String TOK_NAME = "_uixTFPE";

  /**
   * The name of the token parameter.
   *
   * @@see #restoreState(BajaContext, Page, PageEvent, EventResult, String)
   */
  public static final String TOK_PARAM = "tok";


  ///////////////////////////////////////////////////////////////////////////
  //
  // private statics
  //
  ///////////////////////////////////////////////////////////////////////////

  private static String _toString(Object o) {
    // Null stays null instead of becoming the string "null".
    return o != null ? o.toString() : null;
  }


  private static EventHandler _HANDLER = new PickerEventHandler();
}
