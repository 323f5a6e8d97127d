/*
 * Answers the questions renderers ask during partial page rendering, and builds the value of the
 * partialTargets parameter. The pass checks read the PartialPageContext that PartialPageUtils
 * finds for the rendering. No context means an ordinary request, so both checks return false;
 * otherwise isFullPageRender decides which of the two is true. The string form of
 * encodePartialTargets tokenizes its input and delegates to the array form, so both share one
 * output format.
 */
package oracle.cabo.ui.partial;

import java.util.StringTokenizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Helpers for renderers that take part in partial page rendering.
 */
public final class PartialPageRendererUtils
{
  /**
   * Returns true if the agent of the context can update parts of a page.
   */
  public static boolean supportsPartialRendering(RenderingContext context)
  {
    return XhtmlLafRenderer.supportsPartialRendering(context);
  }

  /**
   * Returns true if a partial page pass is in progress: only the partial
   * targets of the request are rendered.
   */
  public static boolean isPartialRenderingPass(RenderingContext context)
  {
    PartialPageContext pageContext =
      PartialPageUtils.getPartialPageContext(context);

    // At most one of the two pass checks is true for a context; both are false outside partial
    // requests.
    return ((pageContext != null) && !pageContext.isFullPageRender());
  }

  /**
   * Returns true if a partial page request is rendering the full page,
   * as when its event led to another page.
   */
  public static boolean isFullRenderingPass(RenderingContext context)
  {
    PartialPageContext pageContext =
      PartialPageUtils.getPartialPageContext(context);

    return ((pageContext != null) && pageContext.isFullPageRender());
  }

  /**
   * Encodes the IDs of partial targets as the value of the "partialTargets"
   * parameter: the IDs separated by spaces.  Returns null for null.
   */
  public static String encodePartialTargets(String[] targets)
  {
    if (targets == null)
      return null;

    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < targets.length; i++)
    {
      // Null entries are skipped without adding a separator.
      if (targets[i] == null)
        continue;

      // Spaces go only between IDs: {"a", null, "b"} gives "a b", and an empty array gives "".
      if (buffer.length() > 0)
        buffer.append(' ');
      buffer.append(targets[i]);
    }

    return buffer.toString();
  }

  /**
   * Encodes a list of partial target IDs, separated by white space or
   * commas, as the value of the "partialTargets" parameter.  Returns null
   * for null.
   */
  public static String encodePartialTargets(String targets)
  {
    if (targets == null)
      return null;

    // Commas and white space both split, and runs of them give no empty tokens: "a, b\tc" becomes
    // {"a", "b", "c"} and then "a b c".
    StringTokenizer tokens = new StringTokenizer(targets, " \t\r\n,");
    // countTokens is read before any token is consumed, so the array holds every ID.
    String[] ids = new String[tokens.countTokens()];
    for (int i = 0; i < ids.length; i++)
      ids[i] = tokens.nextToken();

    return encodePartialTargets(ids);
  }

  private PartialPageRendererUtils()
  {
  }
}
