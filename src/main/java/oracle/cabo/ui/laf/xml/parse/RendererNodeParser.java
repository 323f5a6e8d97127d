/*
 * Specializes NamedNodeParser for Renderer children and wraps the name, namespace and renderer
 * into a RendererNode.
 */
package oracle.cabo.ui.laf.xml.parse;

import oracle.cabo.ui.Renderer;

/**
 * Parses a "renderer" element into a RendererNode: its "name" attribute
 * (required) and "namespace" attribute (by default the UIX namespace) name
 * the element rendered, and its child, "class" or "template", gives the
 * renderer.
 */
public class RendererNodeParser extends NamedNodeParser
{
  /**
   * Creates the parser.
   */
  public RendererNodeParser()
  {
    super(Renderer.class);
  }

  /**
   * Returns the RendererNode, or null without a renderer.
   */
  @Override
  protected Object createNode(
    String namespace,
    String name,
    Object child)
  {
    // Unlike an icon, a renderer element without a usable child yields no node, and
    // RenderersNodeParser then skips it.
    if (child == null)
      return null;

    return new RendererNode(namespace, name, (Renderer)child);
  }
}
