/*
 * Gathers one renderers element into a RenderersNode. startElement reads the facet list, each
 * child goes to the context's RendererNode parser and arrives back through addCompletedChild, and
 * endElement packages both. The state is held in fields, so an instance serves one element.
 */
package oracle.cabo.ui.laf.xml.parse;

import java.util.ArrayList;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;

/**
 * Parses a "renderers" element into a RenderersNode: its children are
 * renderer elements, and its optional "facets" attribute lists the facets,
 * separated by spaces, that they are registered for; without it they are
 * registered for every facet.
 */
public class RenderersNodeParser extends BaseNodeParser
  implements XMLConstants
{
  /**
   * Reads the facets.
   */
  public void startElement(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    // Without the attribute, _facets stays null and RenderersNode receives null.
    String facets = attrs.getValue("facets");
    if (facets != null)
      _facets = XMLUtils.parseNameTokens(facets);
  }

  /**
   * Returns the parser of a renderer element.
   */
  public NodeParser startChildElement(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    return context.getParser(RendererNode.class, namespace, localName);
  }

  /**
   * Keeps the completed renderer nodes.
   */
  public void addCompletedChild(
    ParseContext context,
    String       namespace,
    String       localName,
    Object       child)
  {
    // Null results from renderer elements lacking a renderer fail this test and are dropped.
    if (child instanceof RendererNode)
      _renderers.add(child);
  }

  /**
   * Returns the RenderersNode.
   */
  public Object endElement(
    ParseContext context,
    String       namespace,
    String       localName)
  {
    // Unlike IconsNodeParser, an element with no renderers still yields a node, holding an empty
    // array rather than null.
    RendererNode[] renderers = new RendererNode[_renderers.size()];
    // The array is sized exactly, so toArray fills it in place and its return value is not needed.
    _renderers.toArray(renderers);
    return new RenderersNode(renderers, _facets);
  }

  private final ArrayList _renderers = new ArrayList();
  private String[]        _facets;
}
