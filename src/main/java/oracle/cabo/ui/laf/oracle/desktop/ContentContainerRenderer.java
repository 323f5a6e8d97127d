/*
 * Writes a content container as a layout table built in two halves. prerender opens the top frame
 * row and the middle row up to the content; the children are written next; postrender closes the
 * middle row and adds the bottom frame row. The background type chosen in prerender is kept as a
 * local property of the render, so postrender and renderStyles read the same value. A frame row,
 * or the start or end column, is written only if the look and feel has an icon for one of its
 * pieces, so every row has the same number of cells.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.icon.Icon;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * Renders a content container: a layout table of three rows and up to three
 * columns, whose middle cell holds the header (the text, under a line) and
 * then the indexed children, and whose outer cells hold the pieces of its
 * frame, the icons that the look and feel registers under the keys of
 * getIcons().  The background attribute ("light", the default, "medium",
 * "dark" or "transparent") chooses the colors.  Subclasses such as the
 * message box change the pieces, the styles, the header and the content.
 */
public class ContentContainerRenderer extends HtmlLafRenderer
  implements BlafConstants
{
  /**
   * Creates the renderer.
   */
  public ContentContainerRenderer()
  {
  }

  /**
   * Returns "table".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "table";
  }

  /**
   * Writes the attributes of the node and those of a layout table of its
   * width, or else the default width.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(context, node);

    // The width attribute wins; getDefaultWidth is asked only when it is missing, and null leaves
    // the table without a width.
    Object width = node.getAttributeValue(context, WIDTH_ATTR);
    if (width == null)
      width = getDefaultWidth(context, node);

    renderLayoutTableAttributes(context, "0", width);
  }

  /**
   * Starts the table, writes the top row of the frame and starts the middle
   * cell with the header.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.prerender(context, node);

    // An unknown or missing background resolves to 0, light.
    int type = _getBackgroundType(context, node);
    Integer lineContext = getInteger(type);
    // Stored under a private key so that postrender, which gets no type argument, and renderStyles
    // see the type chosen here.
    context.setLocalProperty(_TYPE_LOCAL_KEY, lineContext);

    OutputMethod out = context.getOutputMethod();
    // The start and end columns are decided once for every row. A row with no icon for such a
    // piece still writes an empty cell there, keeping the columns aligned.
    boolean hasStart = _hasIcon(context, type, _START_PIECES);
    boolean hasEnd = _hasIcon(context, type, _END_PIECES);
    // The top row is left out entirely when no top piece has an icon.
    if (_hasIcon(context, type, _TOP_PIECES))
    {
      out.startElement("tr");
      _renderPiece(context, type, _TOP_START, hasStart, false, null);
      // The top middle cell is always written and drawn as a background, so its image repeats
      // across the width.
      _renderPiece(context, type, _TOP_MIDDLE, true, true, null);
      _renderPiece(context, type, _TOP_END, hasEnd, false, null);
      out.endElement("tr");
    }

    out.startElement("tr");
    // The center edges are drawn as backgrounds so that they repeat down the height of the
    // content.
    _renderPiece(context, type, _CENTER_START, hasStart, true, null);
    out.startElement("td");
    // The middle cell takes all the width the frame columns leave.
    out.writeAttribute("width", "100%");
    // Pushes the middle cell's style class. postrender pops it after the cell ends, so the two
    // calls must stay paired.
    renderStyles(context, 1, 1, null);

    doRenderHeader(context, node, lineContext);

    // isContentIndented must give the same answer here and in postrender. Otherwise the div is
    // left open or closed without being opened.
    if (isContentIndented(context, node))
    {
      out.startElement("div");
      out.writeAttribute("style", getContentIndentStyle(context, node));
    }
  }

  /**
   * Ends the middle cell, writes the bottom row of the frame and ends the
   * table.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void postrender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    if (isContentIndented(context, node))
      out.endElement("div");

    out.endElement("td");
    BaseLafUtils.popStyleAttrs(context);

    // Reads the type that prerender stored, falling back to light if it is missing.
    int type = ((Integer)context.getLocalProperty(0, _TYPE_LOCAL_KEY,
                                                  getInteger(0))).intValue();
    // Recomputed from the same type, so the bottom row gets the columns that prerender chose.
    boolean hasStart = _hasIcon(context, type, _START_PIECES);
    boolean hasEnd = _hasIcon(context, type, _END_PIECES);
    _renderPiece(context, type, _CENTER_END, hasEnd, true, null);
    out.endElement("tr");

    Integer bottomHeight = getBottomHeight();
    // A height from a subclass forces the bottom row even when there are no bottom icons.
    if ((bottomHeight != null) || _hasIcon(context, type, _BOTTOM_PIECES))
    {
      out.startElement("tr");
      _renderPiece(context, type, _BOTTOM_START, hasStart, false,
                   bottomHeight);
      _renderPiece(context, type, _BOTTOM_MIDDLE, true, true, bottomHeight);
      _renderPiece(context, type, _BOTTOM_END, hasEnd, false, bottomHeight);
      out.endElement("tr");
    }

    // The superclass finishes last, after the inner rows are closed.
    super.postrender(context, node);
  }

  /**
   * Writes the header of the container: its icon and text over a line of
   * the line style; nothing if it has neither text nor icon.
   * @param lineContext the background type of the container, as an Integer
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void doRenderHeader(
    RenderingContext context,
    UINode           node,
    Object           lineContext
    ) throws IOException
  {
    Object text = getText(context, node);
    Object iconURI = node.getAttributeValue(context, ICON_ATTR);
    // With neither text nor icon, neither the header nor its line is written.
    if ((text == null) && (iconURI == null))
      return;

    OutputMethod out = context.getOutputMethod();
    // The header is its own full-width layout table, nested in the middle cell.
    renderLayoutTableHeader(context, "0", "100%");
    out.startElement("tr");
    out.startElement("td");
    renderStyleClassAttribute(context, _HEADER_STYLE_CLASS);
    if (iconURI != null)
    {
      out.startElement("img");
      renderEncodedURIAttribute(context, "src", iconURI);
      renderAltAndTooltipForImage(context, "");
      out.writeAttribute("align", "absmiddle");
      out.endElement("img");
    }

    if (text != null)
      out.writeText(text);

    out.endElement("td");
    out.endElement("tr");

    out.startElement("tr");
    out.startElement("td");
    // The line row is a cell styled by getLineStyle for the type; for example, dark gives
    // OraBGAccentVeryDark.
    renderStyleClassAttribute(context, getLineStyle(lineContext));
    renderPlaceHolder(context);
    out.endElement("td");
    out.endElement("tr");
    // Closes the nested header table begun by renderLayoutTableHeader.
    out.endElement("table");
  }

  /**
   * Writes the style attributes of the cell of the frame's grid at the
   * column and row (the middle cell is 1, 1), and pushes its style class,
   * which the container pops when the cell ends.
   * @param style an inline style for the cell, or null
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderStyles(
    RenderingContext context,
    int              x,
    int              y,
    String           style
    ) throws IOException
  {
    // A missing or invalid type resolves to light. The transparent type has no middle style class.
    String styleClass = getMiddleStyle(
                          context.getLocalProperty(0, _TYPE_LOCAL_KEY, null));
    renderStyleClassAttribute(context, styleClass);
    if (style != null)
      context.getOutputMethod().writeAttribute("style", style);

    // The matching pop is in postrender, after the middle cell ends.
    BaseLafUtils.pushStyleAttrs(context, styleClass, null);
  }

  /**
   * Returns true if the children are indented by getContentIndentStyle();
   * this one returns false.
   */
  protected boolean isContentIndented(
    RenderingContext context,
    UINode           node)
  {
    return false;
  }

  /**
   * Returns the inline style that indents the children; this one returns
   * null.
   */
  protected Object getContentIndentStyle(
    RenderingContext context,
    UINode           node)
  {
    return null;
  }

  /**
   * Returns the width of a container without a width attribute; this one
   * returns null, for none.
   */
  protected String getDefaultWidth(
    RenderingContext context,
    UINode           node)
  {
    return null;
  }

  /**
   * Returns the key of the icon of a piece of the frame.
   * @param type the background type: 0 light, 1 medium, 2 dark,
   *   3 transparent
   * @param position the index of the piece in getIcons(): the number of the
   *   piece (top start, top middle, top end, center start, center end,
   *   bottom start, bottom middle, bottom end) times 4, plus the type
   */
  protected IconKey getIcon(
    int type,
    int position)
  {
    IconKey[] icons = getIcons();
    // Example: top end is piece 2 and dark is type 2, so position 2 × 4 + 2 = 10 gives the dark
    // top end key. A position past the end of getIcons() gives null, so a subclass can supply a
    // shorter array and those pieces get no icon.
    return ((position >= 0) && (position < icons.length))
             ? icons[position]
             : null;
  }

  /**
   * Returns the style class of the middle cell of the background type.
   * @param lineContext the background type, as an Integer
   */
  protected String getMiddleStyle(Object lineContext)
  {
    // _getType maps anything other than an Integer from 0 to 3 to light.
    return _MIDDLE_STYLES[_getType(lineContext)];
  }

  /**
   * Returns the style class of the line under the header of the
   * background type.
   * @param lineContext the background type, as an Integer
   */
  protected String getLineStyle(Object lineContext)
  {
    // Transparent maps to BG_COLOR_DARK_STYLE_CLASS rather than to an accent class.
    return _LINE_STYLES[_getType(lineContext)];
  }

  /**
   * Returns the keys of the icons of the pieces of the frame, ordered as
   * getIcon() explains.
   */
  protected IconKey[] getIcons()
  {
    return _ICONS;
  }

  /**
   * Returns the height of the bottom row of the frame, or null to leave it
   * to its icons.
   */
  protected Integer getBottomHeight()
  {
    return null;
  }

  /**
   * Returns true if a child of the container is left out: it is missing or
   * its rendered attribute is false.
   */
  protected boolean skipChild(
    RenderingContext context,
    UINode           node,
    UINode           child)
  {
    // Only a Boolean false hides a child; a missing value keeps it.
    return (child == null) ||
           Boolean.FALSE.equals(child.getAttributeValue(context,
                                                        RENDERED_ATTR));
  }

  /**
   * Returns true if the text is formatted: HTML markup that starts with
   * "&lt;html&gt;".
   */
  protected static boolean isTextFormatted(String text)
  {
    // The match ignores case: "<HTML>Hi" counts, while "Hi <html>" does not, since the tag must
    // come first.
    return (text != null) &&
           text.regionMatches(true, 0, _HTML_START, 0, _HTML_START.length());
  }

  /**
   * Renders formatted text, without its "&lt;html&gt;" and
   * "&lt;/html&gt;" tags, as the formattedText component renders its text.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderFormattedText(
    RenderingContext context,
    String           text
    ) throws IOException
  {
    String markup = text;
    if (isTextFormatted(markup))
      markup = markup.substring(_HTML_START.length());

    // Negative when the remaining text is shorter than the end tag, and then nothing is stripped.
    int end = markup.length() - _HTML_END.length();
    // The end tag is stripped whether or not a start tag was: "<html><b>Hi</b></HTML>" becomes
    // "<b>Hi</b>", and "Hi</html>" becomes "Hi".
    if ((end >= 0) &&
        markup.regionMatches(true, end, _HTML_END, 0, _HTML_END.length()))
      markup = markup.substring(0, end);

    // A transient node renders the markup, so text formatted here comes out as the formattedText
    // component writes it.
    BaseMutableUINode formattedText =
      new BaseMutableUINode(MARLIN_NAMESPACE, "formattedText");
    formattedText.setAttributeValue(TEXT_ATTR, markup);
    formattedText.render(context);
  }

  // Renders the cell of a piece of the frame, if its column is rendered:
  // the icon of the piece, as the image of the cell or, for an edge that
  // stretches, as its background
  private void _renderPiece(
    RenderingContext context,
    int              type,
    int              piece,
    boolean          rendered,
    boolean          stretches,
    Integer          height
    ) throws IOException
  {
    // A column left out in prerender must be left out in every row, or the rows would have
    // different numbers of cells.
    if (!rendered)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    // Only the bottom row passes a height.
    if (height != null)
      out.writeAttribute("height", height);

    Icon icon = _getIcon(context, type, piece);
    // Without an icon the cell is still written, empty, to hold its place in the grid.
    if (icon != null)
    {
      // A background image repeats as the cell grows, where an img would keep its own size.
      if (stretches)
      {
        Object uri = icon.getImageURI(context);
        if (uri != null)
          out.writeAttribute("style", "background-image:url(" + uri + ")");
      }
      else
      {
        // Fixed pieces are written as images with empty alternative text.
        XhtmlLafUtils.renderIcon(context, icon, "", null);
      }
    }

    out.endElement("td");
  }

  // Returns the icon that the look and feel registers for the piece
  private Icon _getIcon(
    RenderingContext context,
    int              type,
    int              piece)
  {
    // Turns the piece and type into the index into getIcons(), as getIcon() describes.
    IconKey key = getIcon(type, piece * _TYPE_COUNT + type);
    LookAndFeel lookAndFeel = context.getLookAndFeel();
    // With no key or no look and feel there is no icon, and the piece renders empty.
    if ((key == null) || (lookAndFeel == null))
      return null;

    return lookAndFeel.getIcon(MARLIN_NAMESPACE, key);
  }

  // True if the look and feel has an icon for any of the pieces
  private boolean _hasIcon(
    RenderingContext context,
    int              type,
    int[]            pieces)
  {
    // Stops at the first piece that has an icon.
    for (int i = 0; i < pieces.length; i++)
    {
      if (_getIcon(context, type, pieces[i]) != null)
        return true;
    }

    return false;
  }

  // Returns the background type of the container
  private static int _getBackgroundType(
    RenderingContext context,
    UINode           node)
  {
    Object background = node.getAttributeValue(context, BACKGROUND_ATTR);
    for (int i = 0; i < _BACKGROUNDS.length; i++)
    {
      // equals is called on the constant, so a null attribute simply fails to match; "dark" gives
      // 2.
      if (_BACKGROUNDS[i].equals(background))
        return i;
    }

    // Any other value, null included, means light.
    return 0;
  }

  private static int _getType(Object lineContext)
  {
    if (lineContext instanceof Integer)
    {
      int type = ((Integer)lineContext).intValue();
      if ((type >= 0) && (type < _TYPE_COUNT))
        return type;
    }

    return 0;
  }

  /**
   * A private object key, so no other renderer's local property can collide with it.
   */
  private static final Object _TYPE_LOCAL_KEY = new Object();

  private static final String _HTML_START = "<html>";
  private static final String _HTML_END = "</html>";

  private static final String[] _BACKGROUNDS =
  {
    "light", "medium", "dark", "transparent"
  };

  /**
   * Must equal the number of _BACKGROUNDS and the length of each style array, which are indexed by
   * type.
   */
  private static final int _TYPE_COUNT = 4;

  // The pieces of the frame
  private static final int _TOP_START = 0;
  /**
   * Piece numbers set the order of the groups in _ICONS, four keys per piece for light, medium,
   * dark and transparent. Renumbering a piece means reordering _ICONS.
   */
  private static final int _TOP_MIDDLE = 1;
  private static final int _TOP_END = 2;
  private static final int _CENTER_START = 3;
  private static final int _CENTER_END = 4;
  private static final int _BOTTOM_START = 5;
  private static final int _BOTTOM_MIDDLE = 6;
  private static final int _BOTTOM_END = 7;

  /**
   * A frame row or column is written when any of its pieces has an icon.
   */
  private static final int[] _TOP_PIECES =
    { _TOP_START, _TOP_MIDDLE, _TOP_END };
  private static final int[] _BOTTOM_PIECES =
    { _BOTTOM_START, _BOTTOM_MIDDLE, _BOTTOM_END };
  private static final int[] _START_PIECES =
    { _TOP_START, _CENTER_START, _BOTTOM_START };
  private static final int[] _END_PIECES =
    { _TOP_END, _CENTER_END, _BOTTOM_END };

  private static final String _HEADER_STYLE_CLASS = "OraContentContainerHeader";

  // By background type
  private static final String[] _MIDDLE_STYLES =
  {
    "OraBGAccentLight", "OraBGAccentMedium", "OraBGAccentDark", null
  };

  /**
   * Indexed by background type, in the order of _BACKGROUNDS.
   */
  private static final String[] _LINE_STYLES =
  {
    "OraBGAccentDark", "OraBGAccentDark", "OraBGAccentVeryDark",
    BG_COLOR_DARK_STYLE_CLASS
  };

  // By piece, then by background type
  private static final IconKey[] _ICONS =
  {
    OracleIconKeyConstants.CONTENT_CONTAINER_LIGHT_TOP_START_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_MEDIUM_TOP_START_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_DARK_TOP_START_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_TRANSPARENT_TOP_START_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_LIGHT_TOP_MIDDLE_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_MEDIUM_TOP_MIDDLE_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_DARK_TOP_MIDDLE_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_TRANSPARENT_TOP_MIDDLE_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_LIGHT_TOP_END_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_MEDIUM_TOP_END_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_DARK_TOP_END_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_TRANSPARENT_TOP_END_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_LIGHT_CENTER_START_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_MEDIUM_CENTER_START_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_DARK_CENTER_START_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_TRANSPARENT_CENTER_START_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_LIGHT_CENTER_END_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_MEDIUM_CENTER_END_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_DARK_CENTER_END_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_TRANSPARENT_CENTER_END_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_LIGHT_BOTTOM_START_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_MEDIUM_BOTTOM_START_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_DARK_BOTTOM_START_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_TRANSPARENT_BOTTOM_START_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_LIGHT_BOTTOM_MIDDLE_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_MEDIUM_BOTTOM_MIDDLE_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_DARK_BOTTOM_MIDDLE_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_TRANSPARENT_BOTTOM_MIDDLE_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_LIGHT_BOTTOM_END_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_MEDIUM_BOTTOM_END_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_DARK_BOTTOM_END_ICON_KEY,
    OracleIconKeyConstants.CONTENT_CONTAINER_TRANSPARENT_BOTTOM_END_ICON_KEY,
  };
}
