package oracle.cabo.servlet.event;

import java.util.Enumeration;
import java.util.HashSet;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.util.ConfigUtils;

/**
 * This class illustrates a trivial PageFlowEngine which uses
 * method returns to select the next page. If the page associated with the
 * result is not String, then it will be converted to a String.
 */
public class TrivialPageFlowEngine extends BasePageFlowEngine
{

  /**
   * A sentinel to return EventResults this class may create by itself.
   */
  public static final Object FORWARD_TO_LOGIN_RESULT = new Object();

  public TrivialPageFlowEngine()
  {
    // The "redirectURL" page is always exempt from the login check.
    addNoLoginPage("redirectURL");
  }

  public void addNoLoginPage(String pageName)
  {
    _noLogin.add(pageName);
  }

  /**
   * Initialize the FlowHandler according to the config file.
   */
  public void init(Servlet s, ServletConfig servletConfig)
  {
    // Values already set through the setters take precedence over servlet init parameters. The
    // parameter names are matched ignoring case.
    if (_login == null)
    {
      String loginPageName = ConfigUtils.getInitParameterIgnoreCase(servletConfig, _LOGIN_PAGE_KEY);

      if (loginPageName != null)
        setLoginPage(new Page(loginPageName));
    }

    if (_loggedInKey == null)
    {
      _loggedInKey = ConfigUtils.getInitParameterIgnoreCase(servletConfig, _LOGGED_IN_KEY_KEY);
    }
  }

  public Page getLoginPage()
  {
    // Callers get a clone rather than the stored instance; the setter also stores a clone.
    Page loginPage = _login;
    return (loginPage == null) ? null : (Page) loginPage.clone();
  }

  public void setLoginPage(Page loginPage)
  {
    if (loginPage == null)
    { 
      _login = null; 
    }
    else
    { 
      _login = (Page) loginPage.clone(); 
    }
  }

  /**
   * If cleared, nobody is ever considered logged in.
   */
  public String getLoggedInKey()
  {
    return _loggedInKey;
  }

  public void setLoggedInKey(String loggedInKey)
  {
    _loggedInKey = loggedInKey;
  }

  /**
   * {@inheritDoc}
   */
  protected EventResult checkPageAccess(BajaContext context, Page page,
                                        PageEvent event)
  {
    EventResult eventResult = null;

    // Without a login page needsLogin is false, so access is never refused.
    if (needsLogin(context, page) && ! isLoggedIn(context, page))
    {
      // getPage recognizes this sentinel by identity and swaps in the login page.
      eventResult = new EventResult(FORWARD_TO_LOGIN_RESULT);
    }

    return eventResult;
  }

  /**
   * Return a Page for forwarding to or redirect URL.
   */
  protected Page getPage(BajaContext bajaContext, Page fromPage,
                         PageEvent event, EventResult result)
    throws PageEventException
  {
    Page targetPage = fromPage;

    if (result != null)
    {
      Object toResult = result.getResult();

      if(toResult == FORWARD_TO_LOGIN_RESULT)
      {
        targetPage = getLoginPage();

        if(targetPage != null)
        {
          setForwardRequest(bajaContext, targetPage, fromPage, event);
          return targetPage;
        }
      }

      if (toResult instanceof Page)
      {
        targetPage = (Page) toResult;
      }
      else if(toResult != null)
      {
        // A result that is not a Page names the target page by its string form. Properties with
        // String keys are copied onto it as strings, and other keys are skipped.
        targetPage = new Page(toResult.toString());

        Enumeration propertyKeys = result.getPropertyKeys();

        if (propertyKeys != null)
        {
          while (propertyKeys.hasMoreElements())
          {
            Object key = propertyKeys.nextElement();

            if (key instanceof String)
            {
              Object theObject = result.getProperty(key);

              targetPage.setProperty((String) key, theObject.toString());
            }
          }
        }
      }

      // The target page is checked once for login. For example, an unauthenticated result "admin"
      // yields the sentinel, the marker is set, and the recursive call forwards to the login page
      // without checking again.
      if(result.getProperty(_DONT_INFINITELY_RECURSE) == null)
      {
        // The event is passed as null because the check concerns only the target page.
        EventResult loginResult = checkPageAccess(bajaContext, targetPage, null);

        if(loginResult != null)
        {
          loginResult.setProperty(_DONT_INFINITELY_RECURSE, Boolean.TRUE);
          targetPage = getPage(bajaContext, fromPage, event, loginResult);
        }
      }
    }

    return processForwardRequest(bajaContext, fromPage, targetPage);
  }

  /**
   * Check whether or not we're logged in.  This check all entails
   * looking for loggedInKey in the session.  If that is cleared
   * or the session doesn't exist, the user is not authenticated.
   * 
   * @@param context the context of the current request
   * @@param page the target of the current request
   * @return true if and only if this is a logged-in user
   */
  protected boolean isLoggedIn(BajaContext context, Page page)
  {
    // If cleared, nobody is ever considered logged in.
    if(_loggedInKey != null)
    {
      // Passing false never creates a session, so a request without one is treated as logged out.
      HttpSession  session = context.getServletRequest().getSession(false);

      if (session != null)
      {
        // Any non-null value under the key counts as logged in.
        Object loggedIn = session.getValue(_loggedInKey);
        return (loggedIn != null);
      }
    }

    return false;
  }


  /**
   * Check whether or not we're allowed to navigate to the
   * target page. If the target page is not null and not equal
   * to the login page or any page in the noLogin set,
   * then we need to be logged in to access the page.
   * 
   * @@param context the context of the current request
   * @@param page the target of the current request
   * @return true if and only if the page requires a logged-in user
   */
  protected boolean needsLogin(BajaContext context, Page page)
  {
    Page loginPage = _login;

    // With no login page configured, every page is open.
    if(loginPage == null)
      return false;

    if (page != null)
    {
      String name = page.getName();

      if(name != null)
      {
        // The login page itself must stay reachable, or unauthenticated users could never reach
        // it.
        if(name.equals(loginPage.getName()) ||
           _noLogin.contains(name))
          return false;
      }
    }

    // A null page, or a page without a name, still requires login.
    return true;
  }

  private Page _login;
  private String _loggedInKey;

  private HashSet   _noLogin = new HashSet();

  /**
   * A private object key, so no caller-supplied property name can match it.
   */
  private static final Object _DONT_INFINITELY_RECURSE = new Object();

  private static final String _LOGIN_PAGE_KEY =
                                              "oracle.cabo.servlet.loginPage";

  private static final String _LOGGED_IN_KEY_KEY =
                                              "oracle.cabo.servlet.loggedInKey";
}
