package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.URL;

/**
 * Renderer that handles UrlIncludes for the desktop.  The only
 * thing this does differently from the base UrlIncludeRenderer
 * class is attempt to make relative links contained in HTML
 * content work inside this UrlInclude.  It does this by fixing
 * relative links into absolute ones so that they always work.
 * For more information, see HtmlIncludeFixer.
 *
 * @see oracle.cabo.ui.laf.base.UrlIncludeRenderer
 * @see HtmlIncludeFixer
 */
public class UrlIncludeRenderer extends oracle.cabo.ui.laf.base.UrlIncludeRenderer
{
  /**
   Filters out the input stream and writes it to the output.  This overrides
   the basic filter method by attempting to fix relative hrefs.
   @param in the input stream to filter.
   @param out the output stream to write out the filtered data to.
   @param url the URL of the file being filtered.
  */
  protected void filterOutput(InputStreamReader in, Writer out, URL url)
    throws IOException
  {
    String urlStr = url.toExternalForm();

    // Get rid of the query string portion of the URL, as the directory
    // that is being called from does not include query params.
    int start = urlStr.lastIndexOf('?');
    if (start != -1)
    {
      // Cut before the directory is found, so a '/' after the last '?' cannot be mistaken for a
      // path separator.
      urlStr = urlStr.substring(0, start);
    }

    // Strip the URL down to its "directory" by removing the filename.
    String directory = urlStr.substring(0, urlStr.lastIndexOf('/') + 1);

   // Now we have the base URL so we can fix up the hrefs given this.
   HtmlIncludeFixer fixer = new HtmlIncludeFixer();
   fixer.fix(in, out, directory);
  }
}
