package oracle.cabo.ui.laf.xml.parse;

import oracle.cabo.ui.Renderer;

/**
 * <p> Renderer Node class, represents a renderer together with
 * its optional namespace and its name.
 */
public class RendererNode
{
  /**
   * No argument is checked. A null namespace is passed on unchanged to registerRenderer.
   */
  public RendererNode(
    String namespace,
    String name,
    Renderer  renderer )
  {
    _namespace = namespace;
    _name = name;
    _renderer = renderer;
  }

  /**
   * <p> Returns the namespace, if any, associated with the renderer.</p>
   */
  public String getRendererNamespace()
  {
    return _namespace;
  }

  /**
   * <p> Returns the name of the renderer</p>
   */
  public String getRendererName()
  {
    return _name;
  }

  /**
   * <p> Returns the node renderer </p>
   */
  public Renderer getRenderer()
  {
    return _renderer;
  }

  private String _namespace;
  private String _name;
  private Renderer _renderer;
}
