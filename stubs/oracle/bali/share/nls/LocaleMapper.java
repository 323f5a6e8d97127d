// Stand-in for the maker's shared utility library, not available from a registry:
// the interface of objects that choose the locale to translate into.
package oracle.bali.share.nls;

import java.util.Locale;

/**
 * Maps a requested translation locale to the locale whose translations are used.
 */
public interface LocaleMapper
{
  /**
   * Returns the locale to use in place of the given one; the same locale if
   * no mapping applies.
   */
  public Locale mapLocale(Locale locale);
}
