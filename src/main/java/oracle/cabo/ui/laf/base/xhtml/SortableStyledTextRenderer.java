/*
 * Renders a column header that becomes a link carrying a sort event in its query string when it is
 * sortable. getElementName and renderAttributes both reach the URL through getDestination, which
 * delegates to __getDestination with the header's own destination as base. A non-null URL makes
 * the element an anchor with that href, and a null one a plain span. renderContent writes the text
 * and, for a column already sorted, the matching arrow.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renderer for the sortable header of a table column: its text, as a link
 * firing a "sort" event when the header is sortable.  The event has the
 * table as its source, the header's value as its value, and as its state
 * the order asked for: "descending" if the column is sorted ascending, else
 * "ascending".  An arrow after the text shows the order the column is
 * sorted in.
 */
public class SortableStyledTextRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "a" if the header links to a destination, else "span".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    // The destination is computed here and again in renderAttributes, so both must agree for an
    // anchor to get its href.
    return (getDestination(context, node) == null) ? "span" : "a";
  }

  /**
   * Writes the attributes of the element, and the destination of a link.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(context, node);

    Object destination = getDestination(context, node);
    if (destination != null)
      context.getOutputMethod().writeURIAttribute(
        "href", context.getURLEncoder().encodeURL(destination.toString()));
  }

  /**
   * Writes the text of the header, and an arrow if the column is sorted.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    om.writeText(node.getAttributeValue(context, TEXT_ATTR));

    Object sortable = node.getAttributeValue(context, SORTABLE_ATTR);
    // Only the exact strings "ascending" and "descending" add an arrow; a sortable value such as
    // "yes" adds none.
    if (_ASCENDING.equals(sortable))
      om.writeText(_ASCENDING_ARROW);
    else if (_DESCENDING.equals(sortable))
      om.writeText(_DESCENDING_ARROW);
  }

  /**
   * Returns the URL of the sort event, appended to the header's own
   * destination, or null if the header is not sortable.
   */
  protected Object getDestination(
    RenderingContext context,
    UINode           node)
  {
    return __getDestination(context, node,
                            node.getAttributeValue(context, DESTINATION_ATTR));
  }

  /**
   * Returns the URL of the sort event, or null if the header is not
   * sortable.  Outside a table it is the base destination.
   * @param baseDestination the URL the parameters of the event are appended
   *   to, or null for the table's destination
   */
  protected Object __getDestination(
    RenderingContext context,
    UINode           node,
    Object           baseDestination)
  {
    Object sortable = node.getAttributeValue(context, SORTABLE_ATTR);
    // An absent sortable attribute or "no" turns sorting off; any other value makes the header a
    // link.
    if ((sortable == null) || "no".equals(sortable))
      return null;

    TableRenderingContext tContext =
      TableRenderingContext.getTableRenderingContext(context);
    // Outside a table there is no table name to put in the event, so the base destination, which
    // may be null, is used unchanged.
    if (tContext == null)
      return baseDestination;

    // A destination set on the header overrides the table's own.
    String base = (baseDestination == null)
                    ? tContext.getDestination()
                    : baseDestination.toString();
    Object value = node.getAttributeValue(context, VALUE_ATTR);

    URLEncoder encoder = context.getURLEncoder();
    // The parameter names go through encodeParameter and the values through
    // encodeUIXQueryParameter, while "sort" and the state are written as they are; a null base
    // becomes the empty string. For a table "emp" and a header value "sal" sorted ascending, the
    // pairs are event=sort, source=emp, value=sal and state=descending.
    return appendURLArguments(
      (base == null) ? "" : base,
      new String[] {
        encoder.encodeParameter("event"),
        "sort",
        encoder.encodeParameter("source"),
        EncoderUtils.encodeUIXQueryParameter(tContext.getTableName()),
        encoder.encodeParameter("value"),
        (value == null)
          ? null
          : EncoderUtils.encodeUIXQueryParameter(value.toString()),
        encoder.encodeParameter("state"),
        _ASCENDING.equals(sortable) ? _DESCENDING : _ASCENDING });
  }

  /**
   * These strings serve both as the sortable values that are compared and as the state sent back
   * in the URL.
   */
  private static final String _ASCENDING = "ascending";
  private static final String _DESCENDING = "descending";

  private static final String _ASCENDING_ARROW = "\u00a0\u25b2";
  private static final String _DESCENDING_ARROW = "\u00a0\u25bc";
}
