// Stand-in for the maker's shared utility library, not available from a registry:
// helpers for labels that mark their mnemonic (access key) with '&'.
package oracle.bali.share.nls;

/**
 * Helpers for strings whose mnemonic character follows a single '&amp;';
 * a doubled "&amp;&amp;" stands for a literal '&amp;'.
 */
public final class StringUtils
{
  /**
   * Returns the index of the '&amp;' that marks the mnemonic (the mnemonic is
   * the next character), or -1 if the string has none.
   */
  public static int getMnemonicIndex(String string)
  {
    if (string == null)
      return -1;

    int last = string.length() - 1;
    for (int i = 0; i < last; i++)
    {
      if (string.charAt(i) == '&')
      {
        if (string.charAt(i + 1) != '&')
          return i;

        // skip the literal "&&"
        i++;
      }
    }

    return -1;
  }

  /**
   * Returns the string without its mnemonic marker, and with each "&amp;&amp;"
   * turned into a single '&amp;'.
   */
  public static String stripMnemonic(String string)
  {
    if ((string == null) || (string.indexOf('&') < 0))
      return string;

    int length = string.length();
    StringBuffer buffer = new StringBuffer(length);
    boolean foundMnemonic = false;
    for (int i = 0; i < length; i++)
    {
      char c = string.charAt(i);
      if ((c == '&') && (i + 1 < length))
      {
        if (string.charAt(i + 1) == '&')
        {
          buffer.append('&');
          i++;
          continue;
        }

        if (!foundMnemonic)
        {
          foundMnemonic = true;
          continue;
        }
      }

      buffer.append(c);
    }

    return buffer.toString();
  }

  private StringUtils()
  {
  }
}
