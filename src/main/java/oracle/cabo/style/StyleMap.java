/*
 * Collects the styles of a style sheet into two tables, one keyed by CSS selector and one by name,
 * and writes the selector table out as CSS. Each add merges the given properties into a CSSStyle
 * the map creates, so repeated adds for one key accumulate and later values win. Selectors also go
 * into a Vector the first time they are seen, because the Hashtable has no order and writeCSS must
 * emit rules in insertion order. Lookups take a StyleContext but ignore it, so every agent and
 * locale sees the same styles.
 */
package oracle.cabo.style;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The styles of a style sheet: styles for selectors, which make up the CSS
 * of the style sheet, and named styles, which are not written to CSS.
 */
public class StyleMap
{
  /**
   * Creates an empty map.
   */
  public StyleMap()
  {
  }

  /**
   * Adds the properties of the style to the style of the selector, such as
   * ".OraLink" or "body"; a property set before is replaced.
   */
  public void addStyleBySelector(
    String selector,
    Style  style)
  {
    // The map copies properties into its own CSSStyle instead of storing the caller's Style, so
    // later changes to that Style do not reach the map.
    CSSStyle target = (CSSStyle)_selectorStyles.get(selector);
    if (target == null)
    {
      target = new CSSStyle();
      _selectorStyles.put(selector, target);
      // A selector is recorded only when it is new, so a selector added twice keeps its first
      // position and appears once in the CSS.
      _selectors.addElement(selector);
    }

    // For example, adding {color:red} and then {color:blue; margin:0} leaves color:blue;margin:0,
    // with color still first.
    _copyProperties(style, target);
  }

  /**
   * Adds the properties of the style to the named style; a property set
   * before is replaced.
   */
  public void addStyleByName(
    String name,
    Style  style)
  {
    CSSStyle target = (CSSStyle)_namedStyles.get(name);
    if (target == null)
    {
      target = new CSSStyle();
      // Named styles need no order list, since they are never written out.
      _namedStyles.put(name, target);
    }

    _copyProperties(style, target);
  }

  /**
   * Returns the style of the selector, or null.
   */
  public Style getStyleBySelector(
    StyleContext context,
    String       selector)
  {
    return (Style)_selectorStyles.get(selector);
  }

  /**
   * Returns the style of the style class, the selector "." + styleClass, or
   * null.
   */
  public Style getStyleByClass(
    StyleContext context,
    String       styleClass)
  {
    // For example, the class "OraLink" looks up the selector ".OraLink"; a null class becomes
    // ".null" through string concatenation.
    return getStyleBySelector(context, "." + styleClass);
  }

  /**
   * Returns the named style, or null.
   */
  public Style getStyleByName(
    StyleContext context,
    String       name)
  {
    return (Style)_namedStyles.get(name);
  }

  /**
   * Writes the styles of the selectors as CSS, one rule to a line, in the
   * order the selectors were first added.
   * @exception IOException if the writer fails
   */
  public void writeCSS(Writer out) throws IOException
  {
    // Each rule is written as ".OraLink {color:red;}" followed by a newline. Unlike
    // CSSStyle.toString, every declaration here ends with a semicolon, and a style with no
    // properties gives ".x {}".
    for (int i = 0; i < _selectors.size(); i++)
    {
      String selector = (String)_selectors.elementAt(i);
      // Every selector in the Vector has an entry, since both are added together, so style is not
      // null here.
      Style style = (Style)_selectorStyles.get(selector);

      out.write(selector);
      out.write(" {");
      Enumeration names = style.getPropertyNames();
      while (names.hasMoreElements())
      {
        String name = (String)names.nextElement();
        out.write(name);
        out.write(':');
        out.write(style.getProperty(name));
        out.write(';');
      }
      out.write("}\n");
    }
  }

  /**
   * Returns the CSS of the styles of the selectors.
   */
  public String toCSS()
  {
    StringWriter out = new StringWriter();
    try
    {
      writeCSS(out);
    }
    catch (IOException e)
    {
      // A StringWriter does not fail
      throw new IllegalStateException(e.toString());
    }

    return out.toString();
  }

  private static void _copyProperties(
    Style    from,
    CSSStyle to)
  {
    Enumeration names = from.getPropertyNames();
    while (names.hasMoreElements())
    {
      String name = (String)names.nextElement();
      // Goes through setProperty, so a name already in the target keeps its place and only its
      // value changes.
      to.setProperty(name, from.getProperty(name));
    }
  }

  private final Vector    _selectors = new Vector();
  private final Hashtable _selectorStyles = new Hashtable();
  private final Hashtable _namedStyles = new Hashtable();
}
