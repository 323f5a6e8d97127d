/*
 * Renders nested headers whose size travels in a shared rendering property. prerender reads the
 * size, saves the enclosing value in a local property and sets size + 1 for the headers inside;
 * postrender puts the saved value back. The two calls must therefore pair around the children. The
 * heading level, style class and icon all follow from the size, the message type and the
 * background property. Other renderers use the static set and reset pairs to impose a size or
 * background on the headers rendered next. Subclasses that return true from isHideShow get the
 * disclosure link, and their children are skipped while closed.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.desktop.QuickLinksUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.icon.Icon;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * Renders a header: a "div" element starting with a heading that holds the
 * icon of its message type and its text, followed by its indexed children.
 * The size of a header is its size attribute, or else the number of headers
 * it is in (0 for an outermost one); the renderers that draw header-like
 * titles, such as the message box and the side bar, can set the size and
 * the background of the headers rendered next.  A hide-show header also
 * holds the link that discloses or hides its children, which it renders
 * only when disclosed.
 */
public class HeaderRenderer extends HtmlLafRenderer implements BlafConstants
{
  /**
   * Creates the renderer.
   */
  public HeaderRenderer()
  {
  }

  /**
   * Returns "div".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "div";
  }

  /**
   * Starts the header and writes its heading; the headers within it are
   * one size smaller.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The quick-links anchor is written before super.prerender starts the div.
    QuickLinksUtils.renderHeaderAnchor(context, getText(context, node));
    super.prerender(context, node);

    // The size is read before the property is overwritten below, because _getSize depends on it.
    int size = _getSize(context, node);
    // The enclosing value is kept per node so postrender can restore it. For example, an outer
    // header of size 0 sets the property to 1, its child reads 1 and sets 2, and on leaving the
    // child puts 1 back.
    context.setLocalProperty(_OLD_SIZE_LOCAL_KEY,
                             getRenderingProperty(context, _SIZE_PROPERTY));
    setRenderingProperty(context, _SIZE_PROPERTY, getInteger(size + 1));

    OutputMethod out = context.getOutputMethod();
    // The level is one more than the size, capped at h6; size 0 gives h1 and size 7 gives h6.
    String heading = "h" + Math.min(size + 1, _MAX_HEADING);
    out.startElement(heading);
    renderStyleClassAttribute(context, _getHeadingStyleClass(context, node,
                                                             size));
    // The message icon, then the text, then any disclosure link all go inside the heading element.
    _renderMessageIcon(context, node);

    Object text = getText(context, node);
    if (text != null)
      out.writeText(text);

    if (isHideShow())
      _renderDisclosureLink(context, node);

    out.endElement(heading);
  }

  /**
   * Renders the indexed children, unless the header is a hide-show header
   * that is not disclosed.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // A closed hide-show header still writes its heading and link but none of its indexed
    // children.
    if (isHideShow() && !_isDisclosed(context, node))
      return;

    super.renderContent(context, node);
  }

  /**
   * Ends the header, giving back the size of the headers around it.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void postrender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // This reads the value this node saved in prerender; null is restored too, so after an
    // outermost header the size property is unset again.
    setRenderingProperty(context, _SIZE_PROPERTY,
                         context.getLocalProperty(0, _OLD_SIZE_LOCAL_KEY,
                                                  null));
    super.postrender(context, node);
  }

  /**
   * Returns true if the header discloses and hides its children; this one
   * returns false.
   */
  protected boolean isHideShow()
  {
    return false;
  }

  /**
   * Makes the headers rendered next, until __resetHeaderSize(), of the size
   * (0 for the largest) and the headers within them smaller.
   */
  static void __setHeaderSize(
    RenderingContext context,
    Integer          size)
  {
    // Only one saved value is kept, so each call must be followed by __resetHeaderSize before the
    // next call, or the first saved size is lost.
    setRenderingProperty(context, _SAVED_SIZE_PROPERTY,
                         getRenderingProperty(context, _SIZE_PROPERTY));
    setRenderingProperty(context, _SIZE_PROPERTY, size);
  }

  /**
   * Gives back the size of the headers that __setHeaderSize() changed.
   */
  static void __resetHeaderSize(RenderingContext context)
  {
    setRenderingProperty(context, _SIZE_PROPERTY,
                         getRenderingProperty(context, _SAVED_SIZE_PROPERTY));
    // Clearing the slot leaves no stale size for a later __setHeaderSize pairing.
    setRenderingProperty(context, _SAVED_SIZE_PROPERTY, null);
  }

  /**
   * Tells the headers rendered next, until __resetBackgroundColorValue(),
   * the background they are on; "darkBackground" gives them the style of
   * headers on a dark background.
   */
  static void __setBackgroundColorValue(
    RenderingContext context,
    Object           value)
  {
    // Any value other than "darkBackground", including null, gives the default styles.
    setRenderingProperty(context, _BACKGROUND_PROPERTY, value);
  }

  /**
   * Puts the headers rendered next back on the default background.
   */
  static void __resetBackgroundColorValue(RenderingContext context)
  {
    setRenderingProperty(context, _BACKGROUND_PROPERTY, null);
  }

  // Returns the size of the header: its size attribute, else the size that
  // its enclosing headers or __setHeaderSize() give it
  private static int _getSize(
    RenderingContext context,
    UINode           node)
  {
    // An explicit size of 0 or more wins; the -1 default, or any negative value, falls back to the
    // enclosing size.
    int size = getIntAttributeValue(context, node, SIZE_ATTR, -1);
    if (size >= 0)
      return size;

    Object current = getRenderingProperty(context, _SIZE_PROPERTY);
    // With no enclosing header the size is 0, the largest.
    return (current == null) ? 0 : ((Integer)current).intValue();
  }

  // Returns the style class of the heading of the size
  private static String _getHeadingStyleClass(
    RenderingContext context,
    UINode           node,
    int              size)
  {
    // Calling equals on the constant copes with an unset, null property.
    boolean dark = _DARK_BACKGROUND.equals(
                     getRenderingProperty(context, _BACKGROUND_PROPERTY));
    // The error style applies only to the largest header on a light background; an error header
    // that is smaller or on a dark background gets the ordinary style.
    if ((size == 0) && !dark &&
        _ERROR_TYPE.equals(node.getAttributeValue(context, MESSAGE_TYPE_ATTR)))
      return ERROR_HEADER_STYLE_CLASS;

    // Size 0 is the main style, size 1 is "sub", and every size from 2 up is "sub sub".
    String styleClass = (size == 0) ? HEADER_STYLE_CLASS
                                    : (size == 1) ? HEADER_SUB_STYLE_CLASS
                                                  : HEADER_SUB_SUB_STYLE_CLASS;
    // "OraHeaderSub" on a dark background is "OraDarkHeaderSub"
    return dark ? (_DARK_PREFIX + styleClass.substring(_PREFIX_LENGTH))
                : styleClass;
  }

  // Renders the icon of the message type, or else the icon the header
  // names by its URI
  private static void _renderMessageIcon(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object type = node.getAttributeValue(context, MESSAGE_TYPE_ATTR);
    // The index selects the matching entry in the parallel name and text arrays.
    int index = _getMessageTypeIndex(type);
    if (index >= 0)
    {
      LookAndFeel lookAndFeel = context.getLookAndFeel();
      // With no look and feel or no registered icon, the code falls through to the icon attribute.
      Icon icon = (lookAndFeel == null)
                    ? null
                    : lookAndFeel.getIcon(MARLIN_NAMESPACE,
                                          _MESSAGE_ICON_NAMES[index]);
      if (icon != null)
      {
        XhtmlLafUtils.renderIcon(context, icon,
                                 getTranslatedValue(context,
                                                    _MESSAGE_ICON_TEXTS[index]),
                                 _ICON_ALIGN);
        // A message icon replaces the icon attribute, so the header shows at most one icon.
        return;
      }
    }

    Object iconURI = node.getAttributeValue(context, ICON_ATTR);
    if (iconURI != null)
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("img");
      renderEncodedURIAttribute(context, "src", iconURI);
      // The image gets an empty alt text, since the text beside it carries the meaning.
      renderAltAndTooltipForImage(context, "");
      out.writeAttribute("align", _ICON_ALIGN);
      out.endElement("img");
    }
  }

  // Renders the link that hides or discloses the children of the header:
  // to its destination, or, if it submits its form, submitting it with the
  // event "hide" or "show" and the name of the header as the source
  private static void _renderDisclosureLink(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    boolean disclosed = _isDisclosed(context, node);
    Object destination = node.getAttributeValue(context, DESTINATION_ATTR);
    // A form name is looked up only when the form-submitted attribute is exactly TRUE.
    String formName = Boolean.TRUE.equals(
                        node.getAttributeValue(context, FORM_SUBMITTED_ATTR))
                        ? XhtmlLafUtils.getSubmitFormName(context, node)
                        : null;
    // With no destination and no scriptable form to submit, no link is written and the header
    // cannot be toggled.
    if ((destination == null) &&
        ((formName == null) || !supportsScripting(context)))
      return;

    OutputMethod out = context.getOutputMethod();
    // A non-breaking space keeps the link apart from the heading text.
    out.writeText(NBSP_CHAR);
    out.startElement("a");
    renderStyleClassAttribute(context, _LINK_STYLE_CLASS);
    // A destination takes precedence over submitting the form.
    if (destination != null)
    {
      renderEncodedURIAttribute(context, "href", destination);
    }
    else
    {
      // The name is the event source, with the id used when there is no name.
      Object source = node.getAttributeValue(context, NAME_ATTR);
      if (source == null)
        source = node.getAttributeValue(context, ID_ATTR);

      // Validation is on unless the unvalidated attribute is exactly TRUE, and it is passed to
      // submitForm as "1" or "0".
      boolean validate = !Boolean.TRUE.equals(
                           node.getAttributeValue(context, UNVALIDATED_ATTR));
      // Name and value pairs: a disclosed header asks to "hide" and a closed one asks to "show",
      // with the source possibly null.
      String[] parameters =
      {
        context.getURLEncoder().encodeParameter("event"),
          disclosed ? "hide" : "show",
        context.getURLEncoder().encodeParameter("source"),
          (source == null) ? null : source.toString()
      };
      // The "#" href is never followed when the handler returns what submitForm returns; the form
      // name is escaped so it is safe inside the JavaScript string.
      out.writeAttribute("href", "#");
      out.writeAttribute("onclick",
                         "return submitForm('" +
                         XhtmlLafUtils.escapeJS(formName) + "'," +
                         (validate ? "1" : "0") + "," +
                         XhtmlLafUtils.encodeJSEventObject(context, formName,
                                                           parameters) +
                         ");");
    }

    // Icon, alt text and link text all come from the current state, so the link names the action
    // that clicking it will take.
    IconKey iconKey = disclosed
                        ? OracleIconKeyConstants.HIDE_SHOW_HIDE_ICON_KEY
                        : OracleIconKeyConstants.HIDE_SHOW_SHOW_ICON_KEY;
    LookAndFeel lookAndFeel = context.getLookAndFeel();
    Icon icon = (lookAndFeel == null)
                  ? null
                  : lookAndFeel.getIcon(MARLIN_NAMESPACE, iconKey);
    if (icon != null)
      XhtmlLafUtils.renderIcon(context, icon,
                               getTranslatedValue(context, disclosed
                                 ? "HIDE_SHOW_DISCLOSED_ALT"
                                 : "HIDE_SHOW_UNDISCLOSED_ALT"),
                               _ICON_ALIGN, true);

    out.writeText(getTranslatedValue(context, disclosed
                                                ? "HIDE_SHOW_DISCLOSED"
                                                : "HIDE_SHOW_UNDISCLOSED"));
    out.endElement("a");
  }

  private static boolean _isDisclosed(
    RenderingContext context,
    UINode           node)
  {
    // Only Boolean.TRUE counts as disclosed; null or any other value means closed.
    return Boolean.TRUE.equals(node.getAttributeValue(context,
                                                      DISCLOSED_ATTR));
  }

  // Returns the index of the message type in _MESSAGE_ICON_NAMES, or -1
  private static int _getMessageTypeIndex(Object type)
  {
    // A linear search, with null and unknown types giving -1, which means no message icon.
    if (type != null)
    {
      for (int i = 0; i < _MESSAGE_TYPES.length; i++)
      {
        if (_MESSAGE_TYPES[i].equals(type))
          return i;
      }
    }

    return -1;
  }

  // The size of the headers rendered next
  private static final Object _SIZE_PROPERTY = new Object();
  // The size that __setHeaderSize() replaced
  private static final Object _SAVED_SIZE_PROPERTY = new Object();
  // The background of the headers rendered next
  private static final Object _BACKGROUND_PROPERTY = new Object();
  /**
   * Key of the per-node local property that holds the enclosing size between prerender and
   * postrender.
   */
  private static final Object _OLD_SIZE_LOCAL_KEY = new Object();

  /**
   * HTML headings stop at h6.
   */
  private static final int _MAX_HEADING = 6;
  private static final String _DARK_BACKGROUND = "darkBackground";
  private static final String _DARK_PREFIX = "OraDark";
  /**
   * The substring drops these first three characters, so the class name can be prefixed again with
   * _DARK_PREFIX.
   */
  private static final int _PREFIX_LENGTH = "Ora".length();
  private static final String _ERROR_TYPE = "error";
  private static final String _ICON_ALIGN = "absmiddle";
  private static final String _LINK_STYLE_CLASS = "OraLink";

  /**
   * These must stay in the same order as _MESSAGE_ICON_NAMES and _MESSAGE_ICON_TEXTS, which are
   * indexed by position in this array.
   */
  private static final String[] _MESSAGE_TYPES =
  {
    "error", "warning", "info", "confirmation"
  };

  // The icons of the message types, by the names that the look and feel
  // registers them under, and the keys of their texts
  private static final String[] _MESSAGE_ICON_NAMES =
  {
    "headerError", "headerWarning", "headerInfo", "headerConfirmation"
  };

  /**
   * Translation keys for the icon alt texts, parallel to _MESSAGE_TYPES.
   */
  private static final String[] _MESSAGE_ICON_TEXTS =
  {
    "ERROR_ICON_TEXT", "WARNING_ICON_TEXT", "INFO_ICON_TEXT",
    "CONFIRMATION_MESSAGE_TEXT"
  };
}
