// Stand-in for the application-module data layer, not available from a registry:
// the locale that localized values are asked for.
package oracle.jbo;

import java.util.Locale;

/**
 * Carries the locale for which localized values are wanted.
 */
public interface LocaleContext
{
  /**
   * Returns the locale.
   */
  public Locale getLocale();
}
