package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders formatted text: its text, which holds simple HTML markup such as
 * "b", "i" and "br", written into a "span" element of the style class that
 * its styleUsage names.
 */
public class FormattedTextRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "span".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "span";
  }

  /**
   * Returns the style class of the node, or else the one its styleUsage
   * names ("OraInstructionText" for "instruction").
   */
  @Override
  protected Object getStyleClass(
    RenderingContext context,
    UINode           node)
  {
    Object styleClass = super.getStyleClass(context, node);
    if (styleClass != null)
      return styleClass;

    Object usage = node.getAttributeValue(context, STYLE_USAGE_ATTR);
    if (usage == null)
      return null;

    String name = usage.toString();
    if (name.length() == 0)
      return null;

    return "Ora" + Character.toUpperCase(name.charAt(0)) + name.substring(1) +
           "Text";
  }

  /**
   * Writes the text with the tags of its simple markup, without their
   * attributes; any other tag, and any other "&lt;", is written as text.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object text = getText(context, node);
    if (text == null)
      return;

    OutputMethod out = context.getOutputMethod();
    String markup = text.toString();
    Matcher tag = _TAG.matcher(markup);
    int start = 0;
    while (tag.find())
    {
      out.writeRawText(markup.substring(start, tag.start()).replace("<", "&lt;"));
      String name = tag.group(2).toLowerCase();
      if (_ELEMENTS.contains(name))
        out.writeRawText("<" + tag.group(1) + name + ">");
      else
        out.writeText(tag.group());
      start = tag.end();
    }

    out.writeRawText(markup.substring(start).replace("<", "&lt;"));
  }

  // A start or end tag: its "/", its name, then its attributes
  private static final Pattern _TAG =
    Pattern.compile("<(/?)([a-zA-Z][a-zA-Z0-9]*)[^<>]*>");

  // The elements of the simple markup
  private static final Set _ELEMENTS = new HashSet(Arrays.asList(new String[]
  {
    "b", "i", "u", "em", "strong", "tt", "pre", "br", "p", "ul", "ol", "li"
  }));
}
