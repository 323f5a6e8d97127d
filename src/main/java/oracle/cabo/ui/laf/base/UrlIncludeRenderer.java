/*
 * Includes the content found at a URL in the rendered page. renderContent resolves the node's
 * source against the request URL, opens a connection and picks the charset from the content type.
 * It then hands the reader to filterOutput, which copies everything as raw text through a Writer
 * wrapping the page's OutputMethod. Failures to resolve or open the source are logged and leave
 * the page unchanged.
 */
package oracle.cabo.ui.laf.base;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a urlInclude node: the content found at the URL of its source
 * attribute is written into the page as it is.  A relative source is taken
 * relative to the URL of the request.
 */
public class UrlIncludeRenderer extends BaseLafRenderer
{
  /**
   * Writes the content of the source URL; a source that cannot be read is
   * logged and writes nothing.
   * @exception IOException if writing to the page fails
   */
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // A missing source attribute renders nothing and logs nothing.
    Object source = node.getAttributeValue(context, SOURCE_ATTR);
    if (source == null)
      return;

    URL url;
    InputStreamReader in;
    try
    {
      url = _getURL(context, source.toString());
      URLConnection connection = url.openConnection();
      // A MalformedURLException and an unsupported charset name are both IOExceptions, so they end
      // in the catch below and are only logged.
      String encoding = _getCharset(connection.getContentType());
      in = new InputStreamReader(connection.getInputStream(), encoding);
    }
    catch (IOException e)
    {
      context.getErrorLog().log("Could not include " + source, e, 1);
      return;
    }

    try
    {
      // Errors while reading or writing the content are not caught here; they reach the caller
      // once the reader has been closed.
      filterOutput(in, new RawTextWriter(context.getOutputMethod()), url);
    }
    finally
    {
      in.close();
    }
  }

  /**
   * Copies the content read to the page; subclasses change it on the way.
   * @param in the content of the URL
   * @param out the writer into the page
   * @param url the URL read
   * @exception IOException if reading or writing fails
   */
  protected void filterOutput(
    InputStreamReader in,
    Writer            out,
    URL               url) throws IOException
  {
    char[] buffer = new char[2048];
    int count;
    // Copies in chunks of up to 2048 characters until read returns -1 at the end of the stream.
    while ((count = in.read(buffer)) >= 0)
      out.write(buffer, 0, count);
  }

  private static URL _getURL(
    RenderingContext context,
    String           source) throws MalformedURLException
  {
    ServletRequest request = ServletRenderingContext.getServletRequest(context);
    if (request instanceof HttpServletRequest)
    {
      // A relative source is resolved against the full request URL, so "part.html" becomes a
      // sibling of the requested page; an absolute source is used as it is.
      URL base = new URL(((HttpServletRequest)request).getRequestURL().toString());
      return new URL(base, source);
    }

    // Without an HTTP request there is no base, so the source must be an absolute URL.
    return new URL(source);
  }

  // The charset of a content type, or else UTF-8
  private static String _getCharset(String contentType)
  {
    if (contentType != null)
    {
      int index = contentType.toLowerCase().indexOf("charset=");
      if (index >= 0)
      {
        // Example: for text/html; Charset="ISO-8859-1"; q=1 the text after "charset=" is cut at
        // the semicolon and its quotes are removed, giving ISO-8859-1; the search runs on a
        // lower-cased copy, but the name keeps its case.
        String charset = contentType.substring(index + 8).trim();
        int end = charset.indexOf(';');
        if (end >= 0)
          charset = charset.substring(0, end).trim();

        if (charset.startsWith("\"") && charset.endsWith("\"") &&
            (charset.length() > 1))
          charset = charset.substring(1, charset.length() - 1);

        if (charset.length() > 0)
          return charset;
      }
    }

    // Used when there is no content type, no charset parameter, or an empty value.
    return "UTF-8";
  }

  /**
   * A Writer writing raw text to the page.
   */
  private static final class RawTextWriter extends Writer
  {
    public RawTextWriter(OutputMethod out)
    {
      _out = out;
    }

    public void write(char[] chars, int start, int length) throws IOException
    {
      // Every write goes straight to writeRawText, so included content is never escaped; flush and
      // close do nothing, leaving the page output open.
      _out.writeRawText(chars, start, length);
    }

    public void flush()
    {
    }

    public void close()
    {
    }

    private final OutputMethod _out;
  }
}
