/*
 * Collects the children of one icons element into an array. Each child element goes to whichever
 * parser the ParseContext registers for IconNode, and finished IconNodes are appended in document
 * order. The list lives in a field, so an instance serves a single element.
 */
package oracle.cabo.ui.laf.xml.parse;

import java.util.ArrayList;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;

/**
 * Parses an "icons" element, whose children are icon elements, into an
 * array of IconNodes, or null if it has none.
 */
public class IconsNodeParser extends BaseNodeParser
  implements XMLConstants
{
  /**
   * Returns the parser of an icon element.
   */
  public NodeParser startChildElement(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    // The lookup is by the IconNode class, so any element mapped to that class is accepted as a
    // child.
    return context.getParser(IconNode.class, namespace, localName);
  }

  /**
   * Keeps the completed icon nodes.
   */
  public void addCompletedChild(
    ParseContext context,
    String       namespace,
    String       localName,
    Object       child)
  {
    // A null result, such as an icon element without a name, is dropped here because null is no
    // IconNode.
    if (child instanceof IconNode)
      _icons.add(child);
  }

  /**
   * Returns the IconNodes, or null if there are none.
   */
  public Object endElement(
    ParseContext context,
    String       namespace,
    String       localName)
  {
    // Null rather than an empty array tells the caller no icons were given.
    if (_icons.isEmpty())
      return null;

    IconNode[] icons = new IconNode[_icons.size()];
    return _icons.toArray(icons);
  }

  private final ArrayList _icons = new ArrayList();
}
