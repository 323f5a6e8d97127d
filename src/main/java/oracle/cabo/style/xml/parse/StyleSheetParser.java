/*
 * Reads a style sheet document into a StyleMap. parseStyleSheet hands the source to XMLUtils with
 * a static ParserManager, whose one factory answers a "styleSheet" element in the style namespace
 * with a new StyleSheetParser. For each "style" child, that parser keeps the selector and name in
 * fields and returns a CSSStyleParser. When the child completes, addCompletedChild files the
 * resulting Style under those keys and clears the fields, so the fields belong to one style
 * element at a time. endElement then returns the map that these calls filled.
 */
package oracle.cabo.style.xml.parse;

import java.io.IOException;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseContextImpl;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleConstants;
import oracle.cabo.style.StyleMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses a style sheet (.xss) into a StyleMap.  The root element is
 * &lt;styleSheet&gt;, in the namespace "http://xmlns.oracle.com/uix/style";
 * each of its &lt;style&gt; children has a selector attribute (such as
 * ".OraLink"), a name attribute, or both, and holds the properties of the
 * style as CSSStyleParser reads them:
 * <pre>
 * &lt;styleSheet xmlns="http://xmlns.oracle.com/uix/style"&gt;
 *   &lt;style selector=".OraLink"&gt;
 *     &lt;property name="color"&gt;#663300&lt;/property&gt;
 *   &lt;/style&gt;
 * &lt;/styleSheet&gt;
 * </pre>
 */
public class StyleSheetParser extends BaseNodeParser
{
  /**
   * Parses the style sheet that the resolver finds under the name.
   * @exception IOException if the style sheet cannot be found or read
   * @exception SAXException if it is not well-formed XML
   */
  public static StyleMap parseStyleSheet(
    NameResolver resolver,
    String       name,
    ErrorLog     log) throws IOException, SAXException
  {
    // The factory registered below returns no parser for any root other than "styleSheet", which
    // is the case the null check handles. The new ParseContextImpl carries the log, so warnings
    // raised while parsing go there.
    StyleMap map = (StyleMap)XMLUtils.parseSource(new ParseContextImpl(log),
                                                  null,
                                                  _MANAGER,
                                                  resolver,
                                                  name,
                                                  StyleMap.class);
    // A root element that is no style sheet gives no styles
    return (map == null) ? new StyleMap() : map;
  }

  /**
   * Creates a parser for one style sheet.
   */
  public StyleSheetParser()
  {
  }

  /**
   * Returns the parser of the properties of a "style" child; other children
   * are logged and skipped.
   */
  public NodeParser startChildElement(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    if ("style".equals(localName))
    {
      // These values stay in fields until addCompletedChild consumes them for this same style
      // element.
      _selector = attrs.getValue("selector");
      _name = attrs.getValue("name");
      // A style with neither key could never be looked up in the map, so it is warned about and
      // its contents are skipped through the ignore parser.
      if ((_selector == null) && (_name == null))
        logWarning(context, "A style needs a selector or a name");
      else
        return new CSSStyleParser();
    }
    else
    {
      logUnexpectedElement(context, namespace, localName);
    }

    // Reached both for a keyless style and for any unexpected element; the ignore parser takes the
    // element's contents so parsing can go on.
    return getIgnoreParser();
  }

  /**
   * Adds a completed style under its selector and name.
   */
  public void addCompletedChild(
    ParseContext context,
    String       namespace,
    String       localName,
    Object       child)
  {
    // A child that is not a Style adds nothing. A style with both attributes is added twice, as
    // the same object under each key; for example, selector ".OraLink" with name "link" can be
    // found by either.
    if (child instanceof Style)
    {
      if (_selector != null)
        _map.addStyleBySelector(_selector, (Style)child);

      if (_name != null)
        _map.addStyleByName(_name, (Style)child);
    }

    // Cleared after every completed child, so keys from one style element are not left for the
    // next child.
    _selector = null;
    _name = null;
  }

  /**
   * Returns the StyleMap of the style sheet.
   */
  public Object endElement(
    ParseContext context,
    String       namespace,
    String       localName)
  {
    // One parser serves one styleSheet element and returns the single map it filled, which is why
    // the factory makes a new parser each time.
    return _map;
  }

  /**
   * Filled by addCompletedChild and handed out by endElement.
   */
  private final StyleMap _map = new StyleMap();
  private String         _selector;
  private String         _name;

  /**
   * Shared by every call to parseStyleSheet, and set up once by the static block below.
   */
  private static final ParserManager _MANAGER = new ParserManager();

  static
  {
    ParserFactory factory = new ParserFactory()
    {
      public NodeParser getParser(
        ParseContext context,
        String       namespace,
        String       localName)
      {
        // Any other local name gets a null parser, which parseStyleSheet turns into an empty
        // StyleMap.
        return "styleSheet".equals(localName) ? new StyleSheetParser() : null;
      }
    };

    // Registered only for StyleMap results in the style namespace; elements of any other namespace
    // find no factory.
    _MANAGER.registerFactory(StyleMap.class, StyleConstants.STYLE_NAMESPACE,
                             factory);
  }
}
