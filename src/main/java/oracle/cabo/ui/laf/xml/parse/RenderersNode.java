package oracle.cabo.ui.laf.xml.parse;

import java.util.Enumeration;

import oracle.bali.share.collection.ArrayEnumeration;

/**
 * <p> RenderersNode class, represents a collection of RendererNodes.
 * A list of facet identifiers can also be supplied from which
 * the renderers should be registered for.
 */
public class RenderersNode
{
  public RenderersNode(RendererNode[] renderers,
                       String[]       facets)
  {
    _renderers = renderers;
    _facets    = facets;
  }

  /**
   * <p>Returns an enumeration of RendererNodes.</p>
   */
  public Enumeration getRendererNodes()
  {
    // Each call returns a new enumeration, so the renderers can be walked once per facet.
    return new ArrayEnumeration(_renderers);
  }

  /**
   * <p> Returns an enumeration of facets to register renderers with.
   */
  public Enumeration getFacets()
  {
    // Null stays null rather than empty. The extension parser reads null as all supported facets,
    // and an empty array as none.
    return _facets == null ? null : new ArrayEnumeration(_facets);
  }

  private RendererNode[] _renderers;
  private String[]       _facets;
}
