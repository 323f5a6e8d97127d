/*
 * Lays out links that jump to named anchors for headers, as one horizontal table row. render
 * checks the translation locale's language and, for Japanese, Chinese or Korean, sets a local
 * property that renderHeaderLink reads to add a minimum-width block after each link's text.
 * renderQuickLinks opens the table, writes a short spacer row, then a top-aligned row that
 * renderHeadersUnder fills, and closes both. renderHeaderLink writes table cells for a single
 * header, so it needs a table row to be open already.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;
import java.util.Locale;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * Renders a list of header links
 */

public class QuickLinksRenderer
  extends oracle.cabo.ui.laf.base.desktop.QuickLinksRenderer
  implements OracleIconKeyConstants
{

  public void render(
    RenderingContext      context,
    UINode                node
    ) throws IOException
  {
    String language =
      context.getLocaleContext().getTranslationLocale().getLanguage();
    
    // Only the language code is compared, so any country variant of these locales matches; other
    // locales leave the property unset, and renderHeaderLink treats that like false.
    if(Locale.JAPANESE.getLanguage().equals(language) ||
       Locale.CHINESE.getLanguage().equals(language) ||
       Locale.KOREAN.getLanguage().equals(language))
    {
      context.setLocalProperty(_NEEDS_MIN_WIDTH_KEY,
                               Boolean.TRUE);
    }

    super.render(context, node);
  }

  /**
   * Renders the table holding the links to the headers under the children.
   */
  protected void renderQuickLinks(
    RenderingContext      context,
    UINode                node,
    UINode                children
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    out.startElement(TABLE_ELEMENT);

    // The node's own attributes are written right after the table start tag and before any child
    // element, so they attach to the table.
    super.renderAttributes(context, node);
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", null);

    out.startElement(TABLE_ROW_ELEMENT);
    out.startElement(TABLE_DATA_ELEMENT);
    out.writeAttribute(HEIGHT_ATTRIBUTE, "4");
    // A named anchor "top" is placed in the spacer cell only for an agent that reports both
    // OS_MACOS and APPLICATION_IEXPLORER.
    if ((context.getAgent().getAgentOS() == Agent.OS_MACOS) &&
        (context.getAgent().getAgentApplication() == Agent.APPLICATION_IEXPLORER))
    {
      out.startElement(ANCHOR_ELEMENT);
      out.writeAttribute(NAME_ATTRIBUTE, "top");
      out.endElement(ANCHOR_ELEMENT);
    }

    out.endElement(TABLE_DATA_ELEMENT);
    out.endElement(TABLE_ROW_ELEMENT);

    // begin the row used for header links
    out.startElement(TABLE_ROW_ELEMENT);
    out.writeAttribute(VALIGN_ATTRIBUTE, TOP_VALIGN_ATTRIBUTE_VALUE);

    renderHeadersUnder(context, children);

    out.endElement(TABLE_ROW_ELEMENT);

    out.endElement(TABLE_ELEMENT);
  }

  protected boolean renderHeaderLink(RenderingContext  context, 
                                     UINode            headerNode,
                                     boolean           prependTD) 
    throws IOException
  {
    Object textAttr = 
      headerNode.getAttributeValue(context, UIConstants.TEXT_ATTR);

    // A header with null or empty text gets no link; false is returned before any output is
    // written.
    if (textAttr == null) 
      return false;

    String headerText = textAttr.toString();

    if (headerText.length() == 0)
      return false;
    
    OutputMethod out = context.getOutputMethod();
    //
    // prepend spacer
    //
    if (prependTD) 
    {
      out.startElement(TABLE_DATA_ELEMENT);
      out.writeAttribute(WIDTH_ATTRIBUTE, _MAX_SPACE_BT_LINKS);
      renderSpacer(context, 
                   _MIN_SPACE_BT_LINKS, 
                   _ONE);

      out.endElement(TABLE_DATA_ELEMENT);
    }

    // Render header link icon
    String gotoLink = getLinkText(context, headerNode);
    // The link targets the header's anchor by its text: a header titled Details yields #Details,
    // and the buffer size of one more than the text length leaves room for the #.
    String destLink = new StringBuffer(1+headerText.length()).
                            append('#').append(headerText).toString();

    out.startElement(TABLE_DATA_ELEMENT);
    out.writeAttribute(VALIGN_ATTRIBUTE, BASELINE_VALIGN_ATTRIBUTE_VALUE);

    out.startElement(ANCHOR_ELEMENT);
    out.writeURIAttribute(HREF_ATTRIBUTE, destLink);
    // The translated QUICK_LINKS_ALT_FORMAT pattern gets the header text as its only argument and
    // becomes the icon's alt text.
    String altText = 
      formatString(context, 
                   BaseLafRenderer.getTranslatedString(context, 
                                        "QUICK_LINKS_ALT_FORMAT"), 
                   new String[]{headerText});

    BlafRenderer.renderColorizedIcon(context, 
                                     OracleIconKeyConstants.QUICK_LINKS_DOWN_ICON_KEY, 
                                     null,
                                     null,
                                     altText, 
                                     "0");

    out.endElement(ANCHOR_ELEMENT);
    out.endElement(TABLE_DATA_ELEMENT);
    // write spacer
    out.startElement(TABLE_DATA_ELEMENT);
    // The width attribute and the spacer width both come from the constant 5, so the cell and its
    // spacer agree.
    out.writeAttribute(WIDTH_ATTRIBUTE, 
                       String.valueOf(__SPACE_BT_ICON_TEXT_INTEGER)); 

    renderSpacer(context, 
                 __SPACE_BT_ICON_TEXT_INTEGER, 
                 _ONE);

    out.endElement(TABLE_DATA_ELEMENT);
    // write link text
    out.startElement(TABLE_DATA_ELEMENT);
    out.startElement(ANCHOR_ELEMENT);
    out.writeURIAttribute(HREF_ATTRIBUTE, destLink); 
    XhtmlLafRenderer.renderStyleClassAttribute(context, "OraLink");
    // The title attribute is added only when the displayed link text differs from the header text,
    // so the header text still appears as the link's tooltip.
    if (!headerText.equals(gotoLink))
      out.writeAttribute(TITLE_ATTRIBUTE, 
                         headerText);

    out.writeText(gotoLink);
    out.endElement(ANCHOR_ELEMENT);

    // for Japanese, Chinese and Korean, add a 64 pixel wide div
    // after the anchor; Netscape gets a spacer instead of a style
    if (Boolean.TRUE.equals(context.getLocalProperty(0,
                                                     _NEEDS_MIN_WIDTH_KEY,
                                                     null)))
    {
      out.startElement("div");
      if (HtmlLafRenderer.isNetscape(context))
        renderSpacer(context, 64, 0);
      else
        out.writeAttribute(STYLE_ATTRIBUTE, "width:64px");
      out.endElement("div");
    }

    out.endElement(TABLE_DATA_ELEMENT);
    
    return true;
  }

  /**
   * This key is compared by identity, so no other local property key can equal it.
   */
  private static final Object _NEEDS_MIN_WIDTH_KEY = new Object();

  private static final Integer _ONE                  = new Integer(1);

  private static final String _QUICK_LINK_ICON       = "qklkdown.gif";
  private static final String _MAX_SPACE_BT_LINKS    = "30";
  private static final Integer _MIN_SPACE_BT_LINKS   = 
      new Integer(16);
  /**
   * This constant is package-private, not private, and the Integer below is parsed from it, so the
   * string and number forms always hold the same value.
   */
  static final String __SPACE_BT_ICON_TEXT_STRING    = "5";
  static final Integer __SPACE_BT_ICON_TEXT_INTEGER  = 
                                 new Integer(__SPACE_BT_ICON_TEXT_STRING);
  
}
