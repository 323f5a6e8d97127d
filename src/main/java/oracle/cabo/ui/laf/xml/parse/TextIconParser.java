/*
 * Produces an icon that renders a text label instead of an image. The parser reads the required
 * text and the optional style class, and the private TextIcon writes them at render time through
 * the context's output method.
 */
package oracle.cabo.ui.laf.xml.parse;

import java.io.IOException;

import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.icon.Icon;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;

/**
 * Parses an icon shown as text: its "text" attribute (required) is written
 * in a "span" of the style class of its "style-class" attribute, if any.
 */
public class TextIconParser extends LeafNodeParser
  implements XMLConstants
{
  /**
   * Returns the icon, or null if the text is missing.
   */
  protected Object getNodeValue(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    // A missing text attribute gives no icon at all, rather than an empty label.
    String text = getRequiredAttribute(context, attrs, "text");
    if (text == null)
      return null;

    return new TextIcon(text, attrs.getValue("style-class"));
  }

  /**
   * An icon written as text.
   */
  private static final class TextIcon extends Icon
  {
    public TextIcon(
      String text,
      String styleClass)
    {
      _text = text;
      _styleClass = styleClass;
    }

    public void renderIcon(
      RenderingContext context,
      AttributeMap     attrs
      ) throws IOException
    {
      // The attributes passed in are ignored; the output is always one span holding the text.
      OutputMethod out = context.getOutputMethod();
      out.startElement("span");
      // Without a style class, no class attribute is written, rather than an empty one.
      if (_styleClass != null)
        out.writeAttribute("class", _styleClass);
      // Goes through writeText, not writeRawText, so the label is handed over as text, not as
      // markup.
      out.writeText(_text);
      out.endElement("span");
    }

    private final String _text;
    private final String _styleClass;
  }
}
