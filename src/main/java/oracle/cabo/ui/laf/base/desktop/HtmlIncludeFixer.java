/*
 * Rewrites links in HTML copied into the page from another location. The whole input is read into
 * memory, each link attribute's value is found with a regular expression, and the text between
 * matches is copied unchanged. Values that are empty, are fragments or have a scheme are kept as
 * they are. Values starting with "//" get the directory's scheme, values starting with "/" get its
 * scheme and host, and any other value is appended to the directory.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Copies HTML included from another address into the page, making its
 * relative links absolute so that they still lead where they did: each
 * relative value of an href, src, action or background attribute is
 * resolved against the directory the HTML was read from.
 */
public class HtmlIncludeFixer
{
  /**
   * Creates a fixer.
   */
  public HtmlIncludeFixer()
  {
  }

  /**
   * Copies the HTML from the reader to the writer, resolving its relative
   * links against the directory.
   * @param in the HTML
   * @param out where the fixed HTML goes
   * @param directory the absolute URL of the directory of the HTML, ending
   *   with '/'
   * @exception IOException if reading or writing fails
   */
  public void fix(
    Reader in,
    Writer out,
    String directory
    ) throws IOException
  {
    // The input is read completely first because the matcher needs the whole text, and a link may
    // span read boundaries.
    StringBuffer html = new StringBuffer();
    char[] buffer = new char[4096];
    int count;
    while ((count = in.read(buffer)) != -1)
      html.append(buffer, 0, count);

    Matcher matcher = _LINK_PATTERN.matcher(html);
    int last = 0;
    while (matcher.find())
    {
      // Everything up to the start of the value, including the attribute name and opening quote,
      // is copied unchanged.
      out.write(html.substring(last, matcher.start(3)));
      out.write(_resolve(matcher.group(3), directory));
      // The next copy starts right after the value, so the closing quote is written as part of the
      // following piece.
      last = matcher.end(3);
    }

    // The text after the last link, or the whole HTML if there were no links.
    out.write(html.substring(last));
    out.flush();
  }

  // The link made absolute, or the link itself if it already is
  private static String _resolve(
    String link,
    String directory)
  {
    // Empty values, in-page fragments such as "#top", and values with a scheme such as "http:" or
    // "mailto:" are left as they are.
    if ((link.length() == 0) || (link.charAt(0) == '#') ||
        _SCHEME_PATTERN.matcher(link).lookingAt())
      return link;

    if (link.startsWith("//"))
    {
      int colon = directory.indexOf(':');
      return (colon < 0) ? link : directory.substring(0, colon + 1) + link;
    }

    if (link.charAt(0) == '/')
    {
      // From the root of the host of the directory
      int hostStart = directory.indexOf("//");
      // hostEnd is the first '/' after the "//"; a directory with no such slash leaves the link
      // unchanged.
      int hostEnd = (hostStart < 0) ? -1 : directory.indexOf('/', hostStart + 2);
      return (hostEnd < 0) ? link : directory.substring(0, hostEnd) + link;
    }

    return directory + link;
  }

  // An attribute holding a link, with its quote and value as groups 2, 3
  private static final Pattern _LINK_PATTERN = Pattern.compile(
    "\\b(href|src|action|background)\\s*=\\s*([\"']?)([^\"'\\s>]*)\\2",
    Pattern.CASE_INSENSITIVE);

  // The start of an absolute URL: a scheme such as "http:" or "mailto:"
  private static final Pattern _SCHEME_PATTERN =
    Pattern.compile("[a-zA-Z][a-zA-Z0-9+.-]*:");
}
