/*
 * Provides two static checks used when reading requests. One turns any unsupported or malformed
 * encoding name into a single UnsupportedEncodingException. The other reports the client's
 * preferred locale only when the client actually sent one.
 */
package oracle.cabo.share.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.Locale;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * Static helpers for HTTP requests and character encodings.
 */
public final class CaboHttpUtils
{
  /**
   * Checks that Java supports a character encoding; null, which stands for
   * the default encoding, passes.
   * @throws UnsupportedEncodingException if the encoding is not supported
   */
  public static void validateEncoding(String encoding)
    throws UnsupportedEncodingException
  {
    // Charset.isSupported rejects a null name with IllegalArgumentException, so null has to return
    // before that call.
    if (encoding == null)
      return;

    boolean supported;
    try
    {
      supported = Charset.isSupported(encoding);
    }
    catch (IllegalCharsetNameException icne)
    {
      // A malformed name, such as one containing spaces, gets the same exception as an unknown
      // one.
      supported = false;
    }

    if (!supported)
      throw new UnsupportedEncodingException(encoding);
  }

  /**
   * Returns the locale the user agent prefers, or null if its request does
   * not say, leaving the choice of a default to the caller.  (The servlet
   * container itself answers the server's default locale then.)
   */
  public static Locale determineLocale(ServletRequest request)
  {
    if (request == null)
      return null;

    // Only an HTTP request exposes headers; any other request goes straight to its own locale.
    if (request instanceof HttpServletRequest)
    {
      String accept =
        ((HttpServletRequest) request).getHeader("Accept-Language");
      if ((accept == null) || (accept.trim().length() == 0))
        return null;
    }

    return request.getLocale();
  }

  private CaboHttpUtils()
  {
  }
}
