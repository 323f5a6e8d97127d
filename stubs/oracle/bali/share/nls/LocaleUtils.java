// Stand-in for the maker's shared utility library, not available from a registry:
// helpers for locales named by IANA/HTTP language tags and for their reading direction.
package oracle.bali.share.nls;

import java.util.Locale;

/**
 * Helpers for Locales.
 */
public final class LocaleUtils
{
  /**
   * Returns the Locale for a language tag such as "en", "en-US" or "en_US"
   * (language, then country, then variant, separated by '-' or '_');
   * null for a null or empty tag.
   */
  public static Locale getLocaleForIANAString(String tag)
  {
    if (tag == null)
      return null;

    tag = tag.trim();
    if (tag.length() == 0)
      return null;

    String language = tag;
    String country = "";
    String variant = "";

    int first = _indexOfSeparator(tag, 0);
    if (first >= 0)
    {
      language = tag.substring(0, first);
      int second = _indexOfSeparator(tag, first + 1);
      if (second >= 0)
      {
        country = tag.substring(first + 1, second);
        variant = tag.substring(second + 1);
      }
      else
      {
        country = tag.substring(first + 1);
      }
    }

    return new Locale(language.toLowerCase(Locale.ENGLISH),
                      country.toUpperCase(Locale.ENGLISH),
                      variant);
  }

  /**
   * Returns the reading direction of the locale's language: 2 for right-to-left
   * languages (such as Arabic and Hebrew), 1 (left-to-right) for all others
   * and for null.
   */
  public static int getReadingDirectionForLocale(Locale locale)
  {
    if (locale == null)
      return _LEFT_TO_RIGHT;

    String language = locale.getLanguage();
    for (int i = 0; i < _RIGHT_TO_LEFT_LANGUAGES.length; i++)
    {
      if (_RIGHT_TO_LEFT_LANGUAGES[i].equals(language))
        return _RIGHT_TO_LEFT;
    }

    return _LEFT_TO_RIGHT;
  }

  private static int _indexOfSeparator(String tag, int from)
  {
    int length = tag.length();
    for (int i = from; i < length; i++)
    {
      char c = tag.charAt(i);
      if ((c == '-') || (c == '_'))
        return i;
    }

    return -1;
  }

  private LocaleUtils()
  {
  }

  private static final int _LEFT_TO_RIGHT = 1;
  private static final int _RIGHT_TO_LEFT = 2;

  // Both the current and the old ISO codes, as Locale may report either
  private static final String[] _RIGHT_TO_LEFT_LANGUAGES =
  {
    "ar", "he", "iw", "fa", "ur", "yi", "ji"
  };
}
