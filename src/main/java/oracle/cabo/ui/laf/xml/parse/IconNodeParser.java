package oracle.cabo.ui.laf.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.icon.Icon;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;

/**
 * Parses an "icon" element into an IconNode: its "name" attribute
 * (required) and "namespace" attribute (by default the UIX namespace) name
 * the icon, and its child, such as "config-image" or "text", gives it.
 */
public class IconNodeParser extends BaseNodeParser
  implements XMLConstants
{
  /**
   * Reads the name and namespace.
   */
  public void startElement(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    _name = getRequiredAttribute(context, attrs, "name");
    _namespace = attrs.getValue("namespace");
    if (_namespace == null)
      _namespace = UIConstants.MARLIN_NAMESPACE;
  }

  /**
   * Returns the parser of the icon.
   */
  public NodeParser startChildElement(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    return context.getParser(Icon.class, namespace, localName);
  }

  /**
   * Keeps the completed icon.
   */
  public void addCompletedChild(
    ParseContext context,
    String       namespace,
    String       localName,
    Object       child)
  {
    if (child instanceof Icon)
      _icon = (Icon)child;
  }

  /**
   * Returns the IconNode, or null without a name; a null icon unregisters
   * the icon of the name.
   */
  public Object endElement(
    ParseContext context,
    String       namespace,
    String       localName)
  {
    if (_name == null)
      return null;

    return new IconNode(_namespace, _name, _icon);
  }

  private String _name;
  private String _namespace;
  private Icon   _icon;
}
