package oracle.cabo.ui.laf.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;

/**
 * Parses a "renderer" element into a RendererNode: its "name" attribute
 * (required) and "namespace" attribute (by default the UIX namespace) name
 * the element rendered, and its child, "class" or "template", gives the
 * renderer.
 */
public class RendererNodeParser extends BaseNodeParser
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
   * Returns the parser of the renderer.
   */
  public NodeParser startChildElement(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    return context.getParser(Renderer.class, namespace, localName);
  }

  /**
   * Keeps the completed renderer.
   */
  public void addCompletedChild(
    ParseContext context,
    String       namespace,
    String       localName,
    Object       child)
  {
    if (child instanceof Renderer)
      _renderer = (Renderer)child;
  }

  /**
   * Returns the RendererNode, or null without a name or renderer.
   */
  public Object endElement(
    ParseContext context,
    String       namespace,
    String       localName)
  {
    if ((_name == null) || (_renderer == null))
      return null;

    return new RendererNode(_namespace, _name, _renderer);
  }

  private String   _name;
  private String   _namespace;
  private Renderer _renderer;
}
