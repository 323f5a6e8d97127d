// Stand-in for the application-module data layer, not available from a registry:
// keeping the session cookies of root application modules in the HTTP session.
package oracle.jbo.http;

import java.util.Hashtable;
import java.util.Properties;

import javax.servlet.http.HttpSession;

import oracle.jbo.common.ampool.SessionCookie;

/**
 * Keeps, in each HTTP session, one session cookie per application id; each cookie holds the root
 * application module made from the settings file of its definition.
 */
public final class HttpContainer
{
  /**
   * Returns the session's cookie for the application id, creating it if needed; its module is
   * made from the settings of the named definition, and its session environment gets the given
   * entries.
   */
  public static SessionCookie findSessionCookie(
    HttpSession session,
    String      applicationId,
    String      definition,
    Properties  environment)
  {
    return _findSessionCookie(session, applicationId, definition, null, environment);
  }

  /**
   * As findSessionCookie(HttpSession, String, String, Properties), for the definition named by a
   * pool name made of the definition's full name, a dot and the configuration name (the package
   * is part of that name already); properties, if not null, are added to the environment too.
   */
  public static SessionCookie findSessionCookie(
    HttpSession session,
    String      applicationId,
    String      poolName,
    String      applicationModulePackage,
    String      configName,
    Hashtable   properties,
    Properties  environment)
  {
    String definition = poolName;
    if ((poolName != null) && (configName != null) && poolName.endsWith("." + configName))
      definition = poolName.substring(0, poolName.length() - configName.length() - 1);

    return _findSessionCookie(session, applicationId, definition, properties, environment);
  }

  private static SessionCookie _findSessionCookie(
    HttpSession session,
    String      applicationId,
    String      definition,
    Hashtable   properties,
    Properties  environment)
  {
    HttpSessionCookie cookie;
    if (session == null)
    {
      // Without a session nothing is kept from one request to the next
      cookie = new HttpSessionCookie(applicationId, definition);
    }
    else
    {
      synchronized (session)
      {
        Hashtable cookies = (Hashtable)session.getAttribute(_COOKIES_ATTRIBUTE);
        if (cookies == null)
        {
          cookies = new Hashtable();
          session.setAttribute(_COOKIES_ATTRIBUTE, cookies);
        }

        String key = applicationId + "|" + definition;
        cookie = (HttpSessionCookie)cookies.get(key);
        if (cookie == null)
        {
          cookie = new HttpSessionCookie(applicationId, definition);
          cookies.put(key, cookie);
        }
      }
    }

    if (properties != null)
      cookie.addEnvironment(properties);
    if (environment != null)
      cookie.addEnvironment(environment);
    return cookie;
  }

  private HttpContainer()
  {
  }

  private static final String _COOKIES_ATTRIBUTE = "oracle.jbo.http.HttpContainer";
}
