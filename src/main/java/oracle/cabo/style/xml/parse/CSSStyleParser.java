/*
 * Builds one CSSStyle from an element in two ways: from property children, each parsed to text by
 * a StringParser, and from declarations in the element's own text. _propertyName carries the name
 * from startChildElement to addCompletedChild, so each child must complete before the next one
 * starts. Text is buffered across addText calls and applied only in endElement, after all the
 * children. A property declared in the text therefore overrides the same property set by a child.
 */
package oracle.cabo.style.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.StringParser;
import oracle.cabo.style.CSSStyle;

import org.xml.sax.Attributes;

/**
 * Parses an element holding style properties into a CSSStyle: each
 * &lt;property name="color"&gt;red&lt;/property&gt; child sets one property,
 * and text such as "color:red;padding:2px" sets the properties it declares.
 */
public class CSSStyleParser extends BaseNodeParser
{
  /**
   * Creates a parser for one element.
   */
  public CSSStyleParser()
  {
  }

  /**
   * Returns a parser for the value of a "property" child; other children
   * are logged and skipped.
   */
  public NodeParser startChildElement(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    if ("property".equals(localName))
    {
      // When the name attribute is missing, the child's content is skipped in the same way as an
      // unexpected element.
      _propertyName = getRequiredAttribute(context, attrs, "name");
      if (_propertyName != null)
        return new StringParser();
    }
    else
    {
      logUnexpectedElement(context, namespace, localName);
    }

    // Reached for unknown children and for property children that have no name.
    return getIgnoreParser();
  }

  /**
   * Sets the property of a completed "property" child.
   */
  public void addCompletedChild(
    ParseContext context,
    String       namespace,
    String       localName,
    Object       child)
  {
    // A null child leaves the property unchanged. The name is cleared either way so it cannot
    // carry over to a later child.
    if ((_propertyName != null) && (child != null))
      _style.setProperty(_propertyName, child.toString());

    _propertyName = null;
  }

  /**
   * Collects text declaring properties.
   */
  public void addText(
    ParseContext context,
    char[]       text,
    int          start,
    int          length)
  {
    // SAX may deliver text in several chunks, so the chunks are appended and only split once the
    // element is complete.
    _text.append(text, start, length);
  }

  /**
   * Returns the style, with the properties declared by the text.
   */
  public Object endElement(
    ParseContext context,
    String       namespace,
    String       localName)
  {
    // For example, "color:red; padding : 2px;" splits into "color:red" and " padding : 2px". The
    // trailing empty piece is dropped by split.
    String[] declarations = _text.toString().split(";");
    for (int i = 0; i < declarations.length; i++)
    {
      String declaration = declarations[i];
      int colon = declaration.indexOf(':');
      // Splits at the first colon, so a later colon stays in the value. Pieces that are only
      // whitespace are skipped silently, while text without a colon is warned about.
      if (colon > 0)
      {
        _style.setProperty(declaration.substring(0, colon).trim(),
                           declaration.substring(colon + 1).trim());
      }
      else if (declaration.trim().length() > 0)
      {
        logWarning(context, "Not a style property: \"" + declaration.trim() + "\"");
      }
    }

    return _style;
  }

  private final CSSStyle     _style = new CSSStyle();
  private final StringBuffer _text = new StringBuffer();
  /**
   * Name of the property child being parsed, or null when none is.
   */
  private String             _propertyName;
}
