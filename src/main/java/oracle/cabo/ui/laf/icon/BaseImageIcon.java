/*
 * Writes an icon as a single "img" element. renderIcon asks getImageURI for the source, which
 * joins the subclass's getBaseURI with getRelativeURI, the left or right image name chosen by the
 * page's reading direction. When there is no URI, nothing is written. The size comes from
 * getImageWidth and getImageHeight, the alternative text, title and alignment from the caller's
 * attributes, and the class and inline style from the constructor. Each attribute is written only
 * when its value is non-null.
 */
package oracle.cabo.ui.laf.icon;

import java.io.IOException;

import oracle.cabo.style.Style;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.io.OutputMethod;

/**
 * An icon shown by an image: the image of the reading direction of the page
 * is found relative to the base URI that the subclass gives, and written as
 * an "img" element with the icon's size, style class and inline style.
 */
public abstract class BaseImageIcon extends Icon
{
  /**
   * Creates an icon.
   * @param leftName the image, relative to the base URI; for right-to-left
   *   pages too unless rightName is given
   * @param rightName the image for right-to-left pages, or null
   * @param width the width of the image, or null if not known
   * @param height the height of the image, or null if not known
   * @param styleClass the style class of the image, or null
   * @param inlineStyle the inline style of the image, or null
   */
  protected BaseImageIcon(
    String  leftName,
    String  rightName,
    Integer width,
    Integer height,
    String  styleClass,
    Style   inlineStyle)
  {
    _leftName = leftName;
    _rightName = rightName;
    _width = width;
    _height = height;
    _styleClass = styleClass;
    _inlineStyle = inlineStyle;
  }

  /**
   * Writes the image: its source, size, style class and inline style, with
   * the attributes' shortDesc as its alternative text and title and their
   * "align" as its alignment.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void renderIcon(
    RenderingContext context,
    AttributeMap     attrs
    ) throws IOException
  {
    Object uri = getImageURI(context);
    // No image name means no element at all, not an empty img.
    if (uri == null)
      return;

    Object shortDesc = null;
    Object align = null;
    // Without attributes the image gets no alt, title or align.
    if (attrs != null)
    {
      shortDesc = attrs.getAttribute(context, UIConstants.SHORT_DESC_ATTR);
      align = attrs.getAttribute(context, _ALIGN_ATTR);
    }

    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    out.writeURIAttribute("src", uri);
    // Calls the overridable getters, so a subclass that computes the size at render time is
    // honored.
    _writeAttribute(out, "width", getImageWidth(context));
    _writeAttribute(out, "height", getImageHeight(context));
    // The alt is written even when it is empty. Only a non-empty description also becomes the
    // tooltip.
    _writeAttribute(out, "alt", shortDesc);
    if ((shortDesc != null) && !"".equals(shortDesc))
      out.writeAttribute("title", shortDesc);
    _writeAttribute(out, "align", align);
    _writeAttribute(out, "class", _styleClass);
    _writeAttribute(out, "style", _inlineStyle);
    out.endElement("img");
  }

  /**
   * Returns the URI of the image: the relative URI appended to the base
   * URI, or the relative URI alone if there is no base; null if there is no
   * image.
   */
  public Object getImageURI(RenderingContext context)
  {
    String relativeURI = getRelativeURI(context);
    if (relativeURI == null)
      return null;

    String baseURI = getBaseURI(context);
    // Plain concatenation with no separator added: base "/img/" and name "a.gif" give
    // "/img/a.gif". The base must therefore end with any separator it needs.
    return (baseURI == null) ? relativeURI : (baseURI + relativeURI);
  }

  /**
   * Returns the width of the image, or null if it is not known.
   */
  public Integer getImageWidth(RenderingContext context)
  {
    return _width;
  }

  /**
   * Returns the height of the image, or null if it is not known.
   */
  public Integer getImageHeight(RenderingContext context)
  {
    return _height;
  }

  /**
   * Returns the URI that the image names are relative to, or null if they
   * are not relative.
   */
  protected abstract String getBaseURI(RenderingContext context);

  /**
   * Returns the image name for the reading direction of the page.
   */
  protected String getRelativeURI(RenderingContext context)
  {
    // The right-to-left name only overrides; without one, both reading directions share the left
    // image.
    if ((_rightName != null) && __isRightToLeft(context))
      return _rightName;

    return _leftName;
  }

  /**
   * Returns true if the page reads from right to left.
   */
  static boolean __isRightToLeft(RenderingContext context)
  {
    // The reading direction is read from the locale context of the current render.
    return context.getLocaleContext().getReadingDirection() == _RIGHT_TO_LEFT;
  }

  private static void _writeAttribute(
    OutputMethod out,
    String       name,
    Object       value) throws IOException
  {
    // Skipping nulls keeps unknown sizes and absent styles out of the markup.
    if (value != null)
      out.writeAttribute(name, value);
  }

  private final String  _leftName;
  private final String  _rightName;
  private final Integer _width;
  private final Integer _height;
  private final String  _styleClass;
  private final Style   _inlineStyle;

  // The reading direction of LocaleContext for right-to-left pages
  private static final int _RIGHT_TO_LEFT = 2;

  private static final AttributeKey _ALIGN_ATTR =
    AttributeKey.getAttributeKey("align");
}
