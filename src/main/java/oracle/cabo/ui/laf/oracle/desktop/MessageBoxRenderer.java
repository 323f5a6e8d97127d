/*
 * Renders a desktop message box: a spacer, a header with a type icon, a title and a rule line,
 * then the message text followed by its entries. The type string is mapped to an index from 0 to 3
 * that selects the styles, the default title key and the title icon. Entries are either the node's
 * indexed children or, in automatic mode, items of message data, for which one reusable link node
 * is refilled per item. Icon, middle-style and bottom-height hooks feed the inherited container
 * drawing.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.xhtml.MessageBoxUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.icon.Icon;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * Renderer for Message Boxes.
 * Each MessageBox has the following appearance:
 * <PRE>
 *
 *                  MessageBoxTitle
 * ---------------------------------
 *
 *       Message Text and Optional link.
 *  1.   Optional paragraph text
 *  2.   Optional child.
 *  3.   Something else.
 *
 *
 *                                  MBB
 * </PRE>
 *
 * This renderer renders the MBTs and MBB.  It prerenders spacers for the
 * top of the table and renderer the title bar (if required).  It also renders
 * content by rendering the first container, then rendering all the children.
 */
public class MessageBoxRenderer extends ContentContainerRenderer
{
  /**
   * Prerenders spacers/drawn the title bar (if required) and sets the default
   * width.
   */
  protected void prerender(
    RenderingContext arc,
    UINode        node
    ) throws IOException
  {
    OutputMethod out = arc.getOutputMethod();

    // Spacer div above the box
    out.startElement("div");
    // A 1 by 5 spacer in its own div adds vertical space above the box before the container's own
    // prerendering runs.
    renderSpacer(arc, 1, 5);
    out.endElement("div");


    super.prerender(arc, node);
  }


  /**
   * Renders ourself, skipping to children if we're not valid.
   */
  public void render(
    RenderingContext arc,
    UINode node
    ) throws IOException
  {
    // When the box is not rendered, an empty span still carries the node's id so the id stays
    // present in the output.
    if (MessageBoxUtils.sIsRendered(arc, node))
    {
      super.render(arc, node);
    }
    else
    {
      OutputMethod out = arc.getOutputMethod();
      out.startElement("span");
      // Render the id even though the box itself is not rendered
      renderID(arc, node);
      out.endElement("span");
    }
  }


  protected boolean isContentIndented(RenderingContext arc, UINode node)
  {
    // Content is always indented so that it lines up past the header icon column.
    return true;
  }

  protected Object getContentIndentStyle(
    RenderingContext arc,
    UINode           node
    )
  {
    // The indent is a margin on the leading side, left for left-to-right and right for
    // right-to-left. It equals the icon width plus the gap: 18 + 3 = 21 pixels.
    return BaseLafRenderer.isRightToLeft(arc) ?
                         _ICON_INDENT_RTL_STYLE : _ICON_INDENT_LTR_STYLE;
  }

  /**
   * Renders the header of the MessageBox.
   */
  protected void doRenderHeader(
    RenderingContext arc,
    UINode           node,
    Object           lineContext
    ) throws IOException
  {
    OutputMethod out = arc.getOutputMethod();
    BaseLafRenderer.getBooleanAttributeValue(arc, node,
                                             UIConstants.AUTOMATIC_ATTR,
                                             Boolean.FALSE);
    // Find the message type
    String type = MessageBoxUtils.sGetMessageType(arc, node);
    // Any type other than error, confirmation or warning, including null, maps to information,
    // index 0.
    int typeInt = _getMessageTypeByString(type);


    Object header =
      node.getAttributeValue(arc, UIConstants.TEXT_ATTR);

    // Without an explicit text attribute, the title is the translated default for the type; for
    // example, error uses ERROR_MESSAGE_TEXT.
    if (header == null)
    {
      header = _getDefaultTitle(arc, typeInt);
    }

    // Render a layout table
    XhtmlLafRenderer.renderLayoutTableHeader(arc, "0", "100%");
    // The header size is set to 1 here and reset just before the outer table closes, so the two
    // calls must stay paired.
    HeaderRenderer.__setHeaderSize(arc, IntegerUtils.getInteger(1));

    out.startElement("tr");
    // Render the header image
    String titleIconName = _TITLE_ICON_NAMES[typeInt];
    // _TITLE_ICON_NAMES is indexed by the type constants in the order information, warning, error,
    // confirmation.
    if (titleIconName != null)
    {
      // use base UI namespace for shared icons
      Icon icon = arc.getLookAndFeel().getIcon("http://xmlns.oracle.com/uix/ui", titleIconName);
      // If the look and feel has no icon of that name, both the icon cell and the gap cell are
      // left out and the title cell starts the row.
      if (icon != null)
      {
        // render the icon as a TD, spanning 3 rows
        out.startElement("td");
          out.writeAttribute("rowspan", "3");
          XhtmlLafUtils.renderIcon(arc, icon, "", null);
        out.endElement("td");

        // render a gap, spanning 3 rows
        out.startElement("td");
        out.writeAttribute("rowspan", "3");
        out.writeAttribute("width", _HEADER_ICON_GAP);
          // The gap cell is 3 pixels wide and as tall as the 18 pixel header icon.
          renderSpacer(arc, _HEADER_ICON_GAP, _HEADER_ICON_HEIGHT);
        out.endElement("td");

      }
    }

      // Create the second region
    out.startElement("td");
      out.writeAttribute("width", "100%");
      out.writeAttribute("valign", "bottom");
    // Render the title
    if (header == null)
    {
      // Falls back to a non-breaking space when no title was found, so the title cell still has
      // content.
      header = BaseLafConstants.NBSP_STRING;
    }

    // A nested table stacks the title row above a single-cell row that is styled as the rule line.
    XhtmlLafRenderer.renderLayoutTableHeader(arc, "0", "100%");
        out.startElement("tr");
          out.startElement("td");
            XhtmlLafRenderer.renderStyleClassAttribute(arc, _getHeaderStyle(typeInt));
            out.writeText(header);
          out.endElement("td");
        out.endElement("tr");
        // create the -----
        out.startElement("tr");
          out.startElement("td");
          XhtmlLafRenderer.renderStyleClassAttribute(arc, getLineStyle(lineContext));
          renderPlaceHolder(arc);
        out.endElement("td");
        out.endElement("tr");

      out.endElement("table");
    out.endElement("td");
  out.endElement("tr");

    HeaderRenderer.__resetHeaderSize(arc);
  out.endElement("table");
  }

  /**
   * Override renderContent
   */
  protected void renderContent(
    RenderingContext arc,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = arc.getOutputMethod();
    // The auto flag decides whether entries come from message data or from the node's indexed
    // children. It is passed to each lookup below so that the type, the message and the count come
    // from the same source.
    boolean auto = MessageBoxUtils.sIsAuto(arc, node);

    DataObject messageData = MessageBoxUtils.sGetMessageData(arc, node);

    String type = MessageBoxUtils.sGetMessageType(arc, node, auto, messageData);
    int typeInt = _getMessageTypeByString(type);

    DataObjectList children = MessageBoxUtils.sGetMessageList(arc, node, messageData);
    Object message = MessageBoxUtils.sGetMessage(arc, node, auto, messageData);
    // The entries go in an ordered list only when there are two or more; with a count of 1 or 0
    // they go in a plain div with no li elements.
    int count = MessageBoxUtils.sGetChildCount(arc, node, auto, children);

    // Should we add an <ol>?
    boolean needList = (count > 1);

    // ---OK!--- Now, get ready to render.  First find out what styles we have
    // for this text.
    Object messageStyle =
      XhtmlLafUtils.getShortStyleClass(arc, _getMessageTextStyle(arc, typeInt, needList));
    // Style classes are resolved to short names once, before the loop, and reused for every entry.
    // The error type selects the error variants, and the list or paragraph class follows needList.
    Object listStyle =
      XhtmlLafUtils.getShortStyleClass(arc, _getListTextStyle(arc, typeInt, needList));
    Object linkStyle =
      XhtmlLafUtils.getShortStyleClass(arc, _getLinkTextStyle(arc, typeInt));

    // Okay!  Render that message...
    out.startElement("span");
      XhtmlLafRenderer.renderShortStyleClassAttribute(arc, messageStyle);
      out.writeText(message);
    out.endElement("span");

    // ---OK!--- Now, render any <OL>
    if (needList)
      out.startElement("ol");
    else
      out.startElement("div");

    XhtmlLafRenderer.renderShortStyleClassAttribute(arc, listStyle);

    UINode currentNode = null;
    for (int i = 0; i < count; i++)
    {
      // In auto mode the node from the previous pass is handed back and refilled, so only one link
      // node is created for all entries.
      if (auto)
      {
        // Build a link child from the message data
        currentNode = _generateAutoChild(arc, node, i, (BaseMutableUINode)currentNode,
                                         children.getItem(i));
      }
      else
      {
        currentNode = node.getIndexedChild(arc, i);
        // A skipped child gets no li, so the list numbering counts only the entries actually
        // rendered.
        if (skipChild(arc, node, currentNode))
          continue;
      }


      if (needList)
        out.startElement("li");

      // First, get all the values and decide how we want to do things.
      String longDesc =
        BaseLafUtils.getStringAttributeValue(arc, currentNode,
                                             UIConstants.LONG_DESC_ATTR);
      String text =
        BaseLafUtils.getStringAttributeValue(arc, currentNode, UIConstants.TEXT_ATTR);

      boolean formatted = isTextFormatted(longDesc);

      String supplementText;
      // If both longDesc and text are present, longDesc is placed into the translated list format
      // as its single argument. If only longDesc is present, it is used as is. If there is no
      // longDesc, the supplement is empty and the short description is never shown.
      if (longDesc != null)
      {
        if (text != null)
        {
          String listFormat =
            BaseLafRenderer.getTranslatedString(arc, _MESSAGE_BOX_LIST_FORMAT);
          String[] strings = { longDesc };
          supplementText = formatString(arc, listFormat, strings);
        }
        else
        {
          // Use the longDesc as text for the child value
          supplementText = longDesc;
        }
      }
      else
      {
        // Don't display the shortDesc
        supplementText = "";
      }


      // Okay, finally, do the rendering
      out.startElement("span");
        XhtmlLafRenderer.renderShortStyleClassAttribute(arc, linkStyle);
        // Auto nodes are not children of node, so they render themselves; otherwise the i-th
        // indexed child is rendered through the container.
        if (auto)
          currentNode.render(arc);
        else
          renderIndexedChild(arc, node, i);
      out.endElement("span");

      // Render a <span> now for the longDesc (which we use as supplemental text by default,
      // or as text)
      out.startElement("span");
        XhtmlLafRenderer.renderShortStyleClassAttribute(arc, messageStyle);
        // A longDesc that counts as formatted goes through the formatted-text path; anything else
        // is written as plain text.
        if (formatted)
          renderFormattedText(arc, supplementText);
        else
          out.writeText(supplementText);
      out.endElement("span");

      if (needList)
        out.endElement("li");
    }

    // The closing tag must match the one opened before the loop: ol when needList is true,
    // otherwise div.
    if (needList)
      out.endElement("ol");
    else
      out.endElement("div");
  }


  protected String getDefaultWidth(RenderingContext arc, UINode node)
  {
    return "100%";
  }

  protected IconKey getIcon(
    int type,
    int position
    )
  {
    // The border icon is chosen by position alone; the type does not change it.
    return _ICONS[position];
  }

  protected String getMiddleStyle(Object lineContext)
  {
    return _MIDDLE_STYLE;
  }

  protected String getLineStyle(Object lineContext)
  {
    return _LINE_STYLE;
  }

  protected IconKey[] getIcons()
  {
    return _ICONS;
  }

  protected Integer getBottomHeight()
  {
    // The bottom row of the border is 5 pixels high.
    return _MIDDLE_ICON_BOTTOM_HEIGHT;
  }

  @Override
  protected void renderStyles(RenderingContext arc, int x, int y, String style) throws IOException
  {
    // Each middle cell gets the middle style twice: once as its class attribute and once pushed as
    // the current style attributes. An inline style is added only when one is supplied.
    XhtmlLafRenderer.renderStyleClassAttribute(arc, _MIDDLE_STYLE);
    if (style != null)
      arc.getOutputMethod().writeAttribute("style", style);

    BaseLafUtils.pushStyleAttrs(arc, _MIDDLE_STYLE, null);
  }

  private String _getHeaderStyle(int type)
  {
    // Only the error type uses the error header class; the other three types share the normal
    // header class.
    return type == _ERROR_TYPE ? _ERROR_HEADER_STYLE : _HEADER_STYLE;
  }

  private Object _getDefaultTitle(
    RenderingContext  arc,
    int   type
    )
  {
    // The information key is the default, so any index that matches none of the branches gets the
    // information title.
    String titleKey = _INFORMATION_KEY;
    if (_ERROR_TYPE == type)
      titleKey = _ERROR_KEY;
    else if (_WARNING_TYPE == type)
      titleKey = _WARNING_KEY;
    else if (_CONFIRMATION_TYPE == type)
      titleKey = _CONFIRMATION_KEY;

    return BaseLafRenderer.getTranslatedValue(arc, titleKey);
  }


  /**
   * Generates a single auto link child.
   */
  private UINode _generateAutoChild(
    RenderingContext arc,
    UINode        node,
    int           index,
    BaseMutableUINode oldNode,
    DataObject       data
    )
  {
    // A link node in the UI namespace is created only on the first item; later items overwrite its
    // text, destination and long description.
    if (oldNode == null)
    {
      oldNode = // create a synthesized link node, the equivalent of what is in the ui xml
        new BaseMutableUINode("http://xmlns.oracle.com/uix/ui", "link");
    }

    oldNode.setAttributeValue(
                           UIConstants.TEXT_ATTR,
                           (String)data.selectValue(
                               arc,
                               UIConstants.TEXT_ATTR.getAttributeName()));

    String anchor =
      (String)data.selectValue(arc, UIConstants.ANCHOR_ATTR.getAttributeName());
    // An anchor becomes an in-page destination with a leading #; for example, anchor field1 gives
    // #field1. A missing anchor clears the destination left by the previous item.
    oldNode.setAttributeValue(
                              UIConstants.DESTINATION_ATTR,
                              (anchor == null) ? null : "#" + anchor);
    // The data's short description is stored as the link's long description, which renderContent
    // then shows as supplemental text.
    oldNode.setAttributeValue(
                              UIConstants.LONG_DESC_ATTR,
                              (String)data.selectValue(arc, UIConstants.SHORT_DESC_ATTR.getAttributeName()));
    return oldNode;
  }


  private int _getMessageTypeByString(String type)
  {
    if ("error".equals(type))
      return _ERROR_TYPE;
    else if ("confirmation".equals(type))
      return _CONFIRMATION_TYPE;
    else if ("warning".equals(type))
      return _WARNING_TYPE;
    else
      return _INFORMATION_TYPE;
  }


  private String _getMessageTextStyle(
    RenderingContext arc,
    int     type,
    boolean needsList
    )
  {
    return type == _ERROR_TYPE ? _ERROR_TEXT_STYLE : _MESSAGE_TEXT_STYLE;
  }

  private String _getLinkTextStyle(
    RenderingContext arc,
    int     type
    )
  {
    return type == _ERROR_TYPE ? _ERROR_LINK_STYLE : _LINK_STYLE;
  }

  private String _getListTextStyle(
    RenderingContext arc,
    int     type,
    boolean needsList
    )
  {
    // Four outcomes: an error with a list, an error without a list, another type with a list, and
    // another type without a list. The last one, for example, gives the paragraph class.
    return type == _ERROR_TYPE ?
             (needsList ? _ERROR_LIST_TEXT_STYLE : _ERROR_NO_LIST_TEXT_STYLE) :
             (needsList ? _LIST_TEXT_STYLE : _NO_LIST_TEXT_STYLE);
  }

  // ---------------------------
  // CONSTANTS -----------------------------------------------------------
  // ---------------------------
  private static final String _LINE_STYLE = "OraBGColorDark";
  private static final String _MIDDLE_STYLE = "OraBGAccentDark";
  private static final String _HEADER_STYLE = "OraHeader";
  private static final int _INFORMATION_TYPE = 0;
  private static final int _WARNING_TYPE = 1;
  private static final int _ERROR_TYPE = 2;
  private static final int _CONFIRMATION_TYPE = 3;
  private static final String _INFORMATION_KEY = "INFORMATION_MESSAGE_TEXT";
  private static final String _WARNING_KEY = "WARNING_MESSAGE_TEXT";
  private static final String _ERROR_KEY = "ERROR_MESSAGE_TEXT";
  private static final String _CONFIRMATION_KEY = "CONFIRMATION_MESSAGE_TEXT";
  private static final String _MESSAGE_BOX_LIST_FORMAT =
    "MESSAGE_BOX_LIST_FORMAT";

  private static final String _MESSAGE_TEXT_STYLE = "OraMessageBoxText";
  private static final String _ERROR_TEXT_STYLE = "OraErrorText";
  private static final String _LIST_TEXT_STYLE = "OraMessageBoxList";
  private static final String _ERROR_LIST_TEXT_STYLE = "OraMessageBoxErrorList";
  private static final String _NO_LIST_TEXT_STYLE = "OraMessageBoxParagraph";
  private static final String _ERROR_NO_LIST_TEXT_STYLE = "OraMessageBoxErrorParagraph";
  private static final String _LINK_STYLE = "OraMessageBoxLink";
  private static final String _ERROR_LINK_STYLE = "OraMessageBoxErrorLink";
  private static final String _ERROR_HEADER_STYLE = "OraErrorHeader";

  private static final IconKey _MBTL = OracleIconKeyConstants.MESSAGE_BOX_TOP_START_ICON_KEY;
  private static final IconKey _MBTR = OracleIconKeyConstants.MESSAGE_BOX_TOP_END_ICON_KEY;
  private static final IconKey _MBB = OracleIconKeyConstants.MESSAGE_BOX_BOTTOM_ICON_KEY;

  private static final Integer _MIDDLE_ICON_BOTTOM_HEIGHT = new Integer(5);

  /**
   * Positions 0 to 3 use the top start icon, 4 to 19 the top end icon, and 20 to 31 the bottom
   * icon, 32 entries in all.
   */
  private static final IconKey[] _ICONS = { _MBTL, _MBTL, _MBTL, _MBTL,
                                            _MBTR, _MBTR, _MBTR, _MBTR, _MBTR, _MBTR, _MBTR, _MBTR, _MBTR,
                                            _MBTR, _MBTR, _MBTR, _MBTR, _MBTR, _MBTR, _MBTR,
                                            _MBB, _MBB, _MBB, _MBB, _MBB, _MBB, _MBB, _MBB, _MBB, _MBB, _MBB, _MBB };


  private static final String[] _TITLE_ICON_NAMES =
  {
    "headerInfo", "headerWarning", "headerError", "headerConfirmation"
  };

  private static final int _HEADER_ICON_WIDTH_INT = 18;
  private static final int _HEADER_ICON_HEIGHT_INT = 18;
  private static final int _HEADER_ICON_GAP_INT = 3;
  private static final String _HEADER_ICON_WIDTH =
    String.valueOf(_HEADER_ICON_WIDTH_INT);
  private static final String _HEADER_ICON_HEIGHT =
    String.valueOf(_HEADER_ICON_HEIGHT_INT);
  private static final String _HEADER_ICON_GAP =
    String.valueOf(_HEADER_ICON_GAP_INT);


  // tell the world how far we're indented
  private static final int _CONTENT_INDENT_AMOUNT =
    _HEADER_ICON_WIDTH_INT + _HEADER_ICON_GAP_INT;
  private static final String _ICON_INDENT_LTR_STYLE =
    "margin-left:" + String.valueOf(_CONTENT_INDENT_AMOUNT) + "px";
  private static final String _ICON_INDENT_RTL_STYLE =
    "margin-right:" + String.valueOf(_CONTENT_INDENT_AMOUNT) + "px";

}
