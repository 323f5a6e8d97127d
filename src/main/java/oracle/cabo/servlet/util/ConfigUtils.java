/*
 * Looks up initialization parameters by name ignoring case, trying the servlet's own parameters
 * before the web application's, and can read the result as a boolean with a default. Each lookup
 * scans the parameter names and returns the value of the first name that matches.
 */
package oracle.cabo.servlet.util;

import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

/**
 * Reads the initialization parameters of servlets.
 */
public final class ConfigUtils
{
  /**
   * Returns the servlet's initialization parameter whose name matches the
   * given one ignoring case; if the servlet has none, the context's
   * parameter of that name; else null.
   */
  public static String getInitParameterIgnoreCase(
    ServletConfig config,
    String        name)
  {
    // A null config yields null without looking at the context's parameters.
    if (config == null)
      return null;

    String value = _getIgnoreCase(config.getInitParameterNames(), name,
                                  config, null);
    // A servlet parameter takes precedence over a context parameter with a matching name.
    if (value != null)
      return value;

    ServletContext context = config.getServletContext();
    if (context == null)
      return null;

    return _getIgnoreCase(context.getInitParameterNames(), name,
                          null, context);
  }

  /**
   * Returns an initialization parameter (see getInitParameterIgnoreCase) as
   * a boolean: "true" or "false", ignoring case and surrounding spaces;
   * any other value, or none, gives the default.
   */
  public static boolean getBooleanInitParameter(
    ServletConfig config,
    String        name,
    boolean       defaultValue)
  {
    String value = getInitParameterIgnoreCase(config, name);
    if (value == null)
      return defaultValue;

    // " TRUE " counts as true, while "yes" or "1" gives the default.
    value = value.trim();
    if ("true".equalsIgnoreCase(value))
      return true;
    if ("false".equalsIgnoreCase(value))
      return false;

    return defaultValue;
  }

  // Returns the value of the first parameter named like the name
  private static String _getIgnoreCase(
    Enumeration    names,
    String         name,
    ServletConfig  config,
    ServletContext context)
  {
    if (names == null)
      return null;

    // When several names differ only in case, the enumeration's order decides which one wins.
    while (names.hasMoreElements())
    {
      String current = (String)names.nextElement();
      if (current.equalsIgnoreCase(name))
        return (config != null) ? config.getInitParameter(current)
                                : context.getInitParameter(current);
    }

    return null;
  }

  private ConfigUtils()
  {
  }
}
