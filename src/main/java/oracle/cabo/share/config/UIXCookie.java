/*
 * Reads the user's time zone from a named request cookie. getUIXCookie() scans the request's
 * cookies for that name and parses the value into a TimeZone once, when the object is built; the
 * object never changes after that.
 */
package oracle.cabo.share.config;

import java.util.TimeZone;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The cookie in which the browser keeps the user's settings for the
 * framework; its value is the user's time zone ID, such as
 * "America/New_York" or "GMT+05:30".
 */
public class UIXCookie
{
  /**
   * Returns the cookie sent with the request; if there is none, a new, empty
   * cookie when create is true, otherwise null.  The cookie is set by the
   * browser, so nothing is written to the response.
   */
  public static UIXCookie getUIXCookie(
    HttpServletRequest  request,
    HttpServletResponse response,
    boolean             create)
  {
    // A null request is treated as one that sent no cookies.
    Cookie[] cookies = (request == null) ? null : request.getCookies();
    if (cookies != null)
    {
      for (int i = 0; i < cookies.length; i++)
      {
        if (_COOKIE_NAME.equals(cookies[i].getName()))
          return new UIXCookie(_parseTimeZone(cookies[i].getValue()));
      }
    }

    return create ? new UIXCookie(null) : null;
  }

  private UIXCookie(TimeZone timeZone)
  {
    _timeZone = timeZone;
  }

  /**
   * Returns the user's time zone, or null if the cookie holds none.
   */
  public TimeZone getTimeZone()
  {
    return _timeZone;
  }

  // TimeZone.getTimeZone() answers GMT for an ID it does not know, so such an
  // ID gives no time zone at all.
  private static TimeZone _parseTimeZone(String id)
  {
    if ((id == null) || (id.length() == 0))
      return null;

    TimeZone timeZone = TimeZone.getTimeZone(id);
    // The exact ID "GMT" is kept because it really names that zone; "GMT+05:30" comes back under
    // its own custom ID and passes too.
    if ("GMT".equals(timeZone.getID()) && !"GMT".equals(id))
      return null;

    return timeZone;
  }

  private final TimeZone _timeZone;

  private static final String _COOKIE_NAME = "oracle.uix";
}
