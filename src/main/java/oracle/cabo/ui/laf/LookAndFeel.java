package oracle.cabo.ui.laf;

import java.util.Enumeration;

import oracle.cabo.ui.RendererManager;

/**
 * A look and feel: the Renderers that write pages in one style, for each of
 * the facets (variants, such as a printable one) that it supports.
 */
public abstract class LookAndFeel
{
  /**
   * Returns the names of the facets this look and feel supports.
   */
  public abstract Enumeration getSupportedFacets();

  /**
   * Returns the RendererManager of the facet; a null or unsupported facet
   * gives the one of the default facet.
   */
  public abstract RendererManager getRendererManager(String facet);
}
