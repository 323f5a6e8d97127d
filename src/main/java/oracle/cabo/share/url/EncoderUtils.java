/*
 * Percent-encodes text for URLs and builds query strings. All encoding goes through one loop that
 * copies the characters allowed to stay as they are. Each run of other characters is converted to
 * bytes in the chosen encoding, and each byte is written as "%" plus two uppercase hex digits.
 * Letters, digits and "-_.*~" always stay. The URL separators and "%" stay only when reserved
 * characters are not being encoded. Query-string building appends names and values exactly as
 * given, with no encoding.
 */
package oracle.cabo.share.url;

import java.io.UnsupportedEncodingException;

/**
 * Static helpers that percent-encode URLs and query parameters and build
 * query strings.
 */
public final class EncoderUtils
{
  /**
   * Returns a query parameter name or value percent-encoded as UTF-8,
   * leaving only letters, digits and "-_.*~" as they are; a space
   * becomes "%20", so the result suits mailto: URLs too.  A null string
   * gives an empty one.
   */
  public static String encodeUIXQueryParameter(String text)
  {
    if (text == null)
      return "";

    StringBuffer buffer = new StringBuffer(text.length() + 16);
    appendUIXQueryParameter(buffer, text);
    return buffer.toString();
  }

  /**
   * Appends a query parameter name or value, encoded as
   * {@link #encodeUIXQueryParameter} encodes it.
   */
  public static void appendUIXQueryParameter(StringBuffer buffer, String text)
  {
    if (text == null)
      return;

    try
    {
      // Query parameters always encode reserved characters, so "&", "=" or "%" in a value cannot
      // end it early; for example "a b&c" gives "a%20b%26c".
      _appendEncoded(buffer, text, _UTF8, true);
    }
    catch (UnsupportedEncodingException uee)
    {
      // Every Java platform supports UTF-8
      throw new IllegalStateException(uee.toString());
    }
  }

  /**
   * Returns a URL with each character that may not stand in a URL
   * percent-encoded in the given character encoding (UTF-8 if null).
   * Characters that are already legal, "%" escapes among them, are kept.
   * @param url the URL
   * @param encoding the character encoding of the escaped bytes
   * @param encodeReserved if true, the characters that separate the parts of
   *   a URL (such as "/", "?", "&amp;", "=" and "#") are encoded too, so that
   *   the whole string can stand as one part of another URL
   * @throws UnsupportedEncodingException if the encoding is not supported
   */
  public static String encodeURL(String  url,
                                 String  encoding,
                                 boolean encodeReserved)
    throws UnsupportedEncodingException
  {
    if (url == null)
      return null;

    if (encoding == null)
      encoding = _UTF8;

    StringBuffer buffer = new StringBuffer(url.length() + 16);
    // With encodeReserved false, an existing escape such as "%20" stays unchanged because "%" is
    // kept, while a space becomes "%20". With encodeReserved true, "%20" becomes "%2520".
    _appendEncoded(buffer, url, encoding, encodeReserved);
    return buffer.toString();
  }

  /**
   * Appends a base URL followed by name/value pairs as query arguments.
   * The names and values are appended as given, so the caller encodes them.
   * A pair whose value is null is left out.  The first pair is joined with
   * "?" unless the base already holds a query, and then with "&amp;"; no
   * separator is added when the base already ends with one.
   * @param buffer the buffer to append to
   * @param baseURL the URL to start with; null is taken as empty
   * @param keysAndValues names at even indices, each followed by its value
   */
  public static void appendURLArguments(StringBuffer buffer,
                                        String       baseURL,
                                        String[]     keysAndValues)
  {
    if (baseURL == null)
      baseURL = "";

    buffer.append(baseURL);

    int length = baseURL.length();
    // A "?" anywhere in the base counts as an existing query.
    boolean hasQuery = (baseURL.indexOf('?') >= 0);
    // A base ending in "?" or "&" already supplies the separator for the first pair. An empty base
    // does not, so its first pair is joined with "?".
    boolean needSeparator = !((length > 0) &&
                              ((baseURL.charAt(length - 1) == '?') ||
                               (baseURL.charAt(length - 1) == '&')));

    if (keysAndValues == null)
      return;

    // A trailing name without a value is ignored because the loop needs both. For example, base
    // "p?x=1" with {"a","1","b",null,"c","2"} gives "p?x=1&a=1&c=2".
    for (int i = 0; i + 1 < keysAndValues.length; i += 2)
    {
      String value = keysAndValues[i + 1];
      if (value == null)
        continue;

      if (needSeparator)
        buffer.append(hasQuery ? '&' : '?');

      buffer.append(keysAndValues[i]);
      buffer.append('=');
      buffer.append(value);

      // After the first pair is appended, every later pair is joined with "&", whatever the base
      // was.
      hasQuery = true;
      needSeparator = true;
    }
  }

  // Appends text, percent-encoding in the given encoding the characters that
  // must be escaped: every character but the unreserved ones if
  // encodeReserved is set, else only those that may not stand in a URL
  private static void _appendEncoded(StringBuffer buffer,
                                     String       text,
                                     String       encoding,
                                     boolean      encodeReserved)
    throws UnsupportedEncodingException
  {
    int length = text.length();
    int i = 0;
    while (i < length)
    {
      char c = text.charAt(i);
      if (_isKept(c, encodeReserved))
      {
        buffer.append(c);
        i++;
        continue;
      }

      // Gather the run of characters to escape, so that surrogate pairs and
      // multi-byte characters are converted whole
      int start = i;
      // The run ends at the next kept character, so a surrogate pair or a multi-byte character is
      // converted whole; "é" in UTF-8 gives "%C3%A9".
      while ((i < length) && !_isKept(text.charAt(i), encodeReserved))
        i++;

      // An unknown encoding name fails here with UnsupportedEncodingException, which encodeURL
      // passes to its caller.
      byte[] bytes = text.substring(start, i).getBytes(encoding);
      for (int j = 0; j < bytes.length; j++)
      {
        // Masking turns the signed byte into a value from 0 to 255, so both hex lookups stay in
        // range; byte -61 becomes 195 and is written "C3".
        int b = bytes[j] & 0xff;
        buffer.append('%');
        buffer.append(_HEX_DIGITS[b >> 4]);
        buffer.append(_HEX_DIGITS[b & 0xf]);
      }
    }
  }

  // Tells whether a character is written as it is
  private static boolean _isKept(char c, boolean encodeReserved)
  {
    if (((c >= 'a') && (c <= 'z')) ||
        ((c >= 'A') && (c <= 'Z')) ||
        ((c >= '0') && (c <= '9')))
      return true;

    if (_UNRESERVED.indexOf(c) >= 0)
      return true;

    // Reserved characters, "%" among them, stay only when encodeReserved is false. Any other
    // character, such as a space or a non-ASCII letter, is always escaped.
    return !encodeReserved && (_RESERVED.indexOf(c) >= 0);
  }

  private EncoderUtils()
  {
  }

  private static final String _UTF8 = "UTF-8";

  // Marks that never need escaping
  private static final String _UNRESERVED = "-_.*~";

  // Characters that separate the parts of a URL, and the escape character
  private static final String _RESERVED = ";/?:@&=+$,#%[]";

  private static final char[] _HEX_DIGITS = "0123456789ABCDEF".toCharArray();
}
