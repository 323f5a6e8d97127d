/*
 * Renders a side bar as an HTML table whose single row holds a divider table and a footer table.
 * prerender opens a related-links block, draws the left divider and opens a content cell styled
 * p_OraSideBar with a top spacer and an optional filter. postrender closes that cell, draws the
 * right divider and a footer of chrome images, and then closes the block. The two calls must run
 * as a pair. prerender pushes style attributes, sets header background and size, and sets the
 * side-bar spacing property, and postrender pops, resets and clears each of them. Netscape agents
 * get image cells and table-based separators, while other agents get one-pixel coloured cells and
 * divs.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

public class SideBarRenderer extends BlafRenderer
{
  protected void renderAttributes(
    RenderingContext arc,
    UINode           node
    ) throws IOException
  {
    // When no width is set, the table gets width 150. For example, a side bar without WIDTH_ATTR
    // renders width="150".
    super.renderAttributes(arc, node);

    Object width = node.getAttributeValue(arc, UIConstants.WIDTH_ATTR);

    if (width == null)
      width = BaseLafRenderer.getInteger(_MINIMUM_WIDTH);

    XhtmlLafRenderer.renderLayoutTableAttributes(arc, "0", null);
    renderAttribute(arc, "width", width);
  }

  /**
   * Renders the related links block start, the start divider and
   * the optional filter above the content.
   **/
  final protected void prerender(
    RenderingContext arc,
    UINode           node
    ) throws IOException
  {
    // The block is opened before super.prerender writes the table element, and it is closed after
    // super.postrender, so the table nests inside it.
    renderRelatedLinksBlockStart(arc, "SIDE_NAV_BAR_BLOCK_TITLE");

    super.prerender(arc, node);

    Object dividerBackground = XhtmlLafUtils.getShortStyleClass(arc,
                                                                "OraBGAccentDark");

    // Headers rendered inside the side bar use the dark background and header size 1 until
    // postrender resets both.
    HeaderRenderer.__setBackgroundColorValue(arc, "darkBackground");
    HeaderRenderer.__setHeaderSize(arc, _ONE);

    OutputMethod om = arc.getOutputMethod();

    boolean isNetscape = HtmlLafRenderer.isNetscape(arc);

    // The outer table's row and cell contain a full-width inner table whose single row is the
    // divider with the content in the middle.
    om.startElement("tr");
    om.startElement("td");

    om.startElement("table");
    XhtmlLafRenderer.renderLayoutTableAttributes(arc, "0", "100%");

    // Render the start divider.
    om.startElement("tr");

    // Netscape gets one repeating background image cell. Other agents get three one-pixel coloured
    // line cells followed by a 9-pixel spacer on the dark accent background.
    if (isNetscape)
    {
      renderRepeatingBackgroundImageCell(
        arc,  OracleIconKeyConstants.SIDE_NAV_MIDDLE_START_NETSCAPE_ICON_KEY,
        "12", null,  "12", null,  null,  null);
    }
    else
    {
      _renderVertLineCell(arc, "OraBGAccentLight", null);
      _renderVertLineCell(arc, "OraBGAccentMedium", null);
      _renderVertLineCell(arc, "OraBGGrayLight", null);
      _renderHSpacer(arc, dividerBackground, _LEFT_MARGIN);
    }

    om.startElement("td");
    XhtmlLafRenderer.renderStyleClassAttribute(arc, "p_OraSideBar");

    om.writeAttribute("width", "100%");
    // The side-bar style attributes stay pushed for all content until postrender pops them.
    BaseLafUtils.pushStyleAttrs(arc, "p_OraSideBar", null);

    //
    // Add the side subPanel padding with a spacer div
    //
    arc.setProperty(
      "http://xmlns.oracle.com/uix/ui",
      __ADD_SIDE_BAR_SPACING_PROPERTY,
      Boolean.TRUE);
    // The spacing property set just above stays TRUE for everything rendered until postrender
    // clears it to null. The div gives the content a 40 by 5 spacer at its top.
    om.startElement("div");
    renderSpacer(arc, 40, 5);
    om.endElement("div");

    // look for a filter UINode
    UINode filter = getNamedChild(arc, node, "filter");
    // The filter appears only when the node has one. It is followed by a 2-pixel gap, a 1-pixel
    // dark line and another 2-pixel gap that separate it from the content.
    if (filter != null)
    {
      // render the filter
      renderNamedChild(arc, node, filter, "filter");

      // render a separator between the action/collection info and the filter
      _renderSeparatorSpacing(arc, dividerBackground);
      _renderSeparatorLine(arc, XhtmlLafUtils.getShortStyleClass(arc, "OraBGColorDark"),"1");
      _renderSeparatorSpacing(arc, dividerBackground);
    }
  }


  /**
   * Closes the content cell, renders the end divider and the footer,
   * and the related links block end.
   **/
  final protected void postrender(
    RenderingContext arc,
    UINode           node
    ) throws IOException
  {
    arc.setProperty(
      "http://xmlns.oracle.com/uix/ui",
      __ADD_SIDE_BAR_SPACING_PROPERTY,
      null);
    OutputMethod om = arc.getOutputMethod();

    boolean isNetscape = HtmlLafRenderer.isNetscape(arc);
    Object dividerBackground = XhtmlLafUtils.getShortStyleClass(arc,
                                                                "OraBGAccentDark");

    // This pop matches the push in prerender and must happen before the content cell closes.
    BaseLafUtils.popStyleAttrs(arc);

    om.endElement("td");

    // Render the end divider.
    if (isNetscape)
    {
      renderRepeatingBackgroundImageCell(
      arc,  OracleIconKeyConstants.SIDE_NAV_MIDDLE_END_NETSCAPE_ICON_KEY,
      "12", null,  "12", null,  null,  null);
    }
    else
    {
      // The right divider mirrors the left one: a 9-pixel spacer and then three one-pixel lines in
      // darker shades.
      _renderHSpacer(arc, dividerBackground, _RIGHT_MARGIN);
      _renderVertLineCell(arc, "OraBGAccentVeryDark", null);
      _renderVertLineCell(arc, "OraBGGrayMedium", null);
      _renderVertLineCell(arc, "OraBGGrayLight", null);
    }

    // An unstyled 8-pixel cell indents the divider row. The footer repeats the same indent so both
    // tables line up.
    _renderHSpacer(arc, null, _RIGHT_INDENT);

    // close out the divider table
    om.endElement("tr");
    om.endElement("table");

    // and start a brand new one for the footer
    om.startElement("table");
    XhtmlLafRenderer.renderLayoutTableAttributes(arc, "0", "100%");

    // render the footer
    om.startElement("tr");

    om.startElement("td");
    // The footer has a start chrome image, a bottom image repeated across 100% of the width and an
    // end chrome image.
    renderChrome(arc,
      OracleIconKeyConstants.SIDE_NAV_BOTTOM_START_DEV_ICON_KEY);
    om.endElement("td");

    renderRepeatingBackgroundImageCell(
      arc, OracleIconKeyConstants.SIDE_NAV_BOTTOM_ICON_KEY, "100%");

    om.startElement("td");
    renderChrome(arc,
      OracleIconKeyConstants.SIDE_NAV_BOTTOM_END_ICON_KEY);
    om.endElement("td");

    _renderHSpacer(arc, null, _RIGHT_INDENT);

    om.endElement("tr");
    om.endElement("table");

    // close the outer table
    om.endElement("td");
    om.endElement("tr");

    // Restores the header state set in prerender before the outer table is closed.
    HeaderRenderer.__resetBackgroundColorValue(arc);
    HeaderRenderer.__resetHeaderSize(arc);

    super.postrender(arc, node);

    renderRelatedLinksBlockEnd(arc);
  }

  protected String getElementName(
    RenderingContext arc,
    UINode           node)
  {
    // The side bar's root element is a table, which matches the layout-table attributes written in
    // renderAttributes.
    return "table";
  }

  private void _renderSeparatorSpacing(
    RenderingContext arc,
    Object           styleClass
    ) throws IOException
  {
    // Separator spacing is a 2-pixel-high separator line in the given style.
    _renderSeparatorLine(arc, styleClass, "2");
  }

  private void _renderSeparatorLine(
    RenderingContext arc,
    Object           styleClass,
    String           height
    ) throws IOException
  {
    OutputMethod om = arc.getOutputMethod();
    // netscape gets a table, other agents a div
    if(HtmlLafRenderer.isNetscape(arc))
    {
      om.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(arc, "0", "100%");
      om.writeAttribute("height", height);
      om.startElement("tr");
      om.startElement("td");
      XhtmlLafRenderer.renderShortStyleClassAttribute(arc, styleClass);
      renderSpacer(arc, "1", height);
      om.endElement("td");
      om.endElement("tr");
      om.endElement("table");
    }
    else
    {
      om.startElement("div");
      XhtmlLafRenderer.renderShortStyleClassAttribute(arc, styleClass);
      renderSpacer(arc, "1", height);
      om.endElement("div");
    }
  }

  /**
   * Writes one table cell with the given rowspan, style class and width, and puts an extent by 1
   * spacer inside it. extent must be non-null because intValue is called on it.
   */
  private void _renderSpacer(
    RenderingContext arc,
    Object           styleClass,
    Integer          extent,
    Object           rowSpan
    ) throws IOException
  {
    OutputMethod om = arc.getOutputMethod();

    om.startElement("td");
    om.writeAttribute("rowspan", rowSpan);
    XhtmlLafRenderer.renderShortStyleClassAttribute(arc, styleClass);
    om.writeAttribute("width", extent);
    renderSpacer(arc, extent.intValue(), 1);
    om.endElement("td");
  }

  private void _renderHSpacer(
    RenderingContext arc,
    Object           styleClass,
    Integer          extent
    ) throws IOException
  {
    _renderSpacer(arc, styleClass, extent, null);
  }

  private void _renderVertLineCell(
    RenderingContext arc,
    String           styleClassName,
    Integer          rowSpan
    ) throws IOException
  {
    Object styleClass = XhtmlLafUtils.getShortStyleClass(arc, styleClassName);

    // A vertical line is a styled cell one pixel wide.
    _renderSpacer(arc, styleClass, _ONE, rowSpan);
  }

  private static final Integer _ONE = new Integer(1);
  private static final Integer _LEFT_MARGIN = new Integer(9);
  /**
   * Equal left and right margins keep the two dividers symmetric at 9 pixels.
   */
  private static final Integer _RIGHT_MARGIN = _LEFT_MARGIN;
  private static final Integer _RIGHT_INDENT = new Integer(8);


  // default width used when no width attribute is set
  private static final int _MINIMUM_WIDTH = 150;

  /**
   * A plain object used as the property key in the UIX namespace. It is package-visible so other
   * renderers in this package can look up the spacing flag.
   */
  static final Object __ADD_SIDE_BAR_SPACING_PROPERTY = new Object();
  private static final String _SIDE_BAR_STYLE_CLASS = "p_OraSideBar";

}
