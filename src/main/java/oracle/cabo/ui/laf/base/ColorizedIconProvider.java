package oracle.cabo.ui.laf.base;

import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.ui.RenderingContext;

/**
 * A look and feel that generates icons in its own colors.
 */
public interface ColorizedIconProvider
{
  /**
   * Returns the URI, within LafIconProvider.getCacheImageURI(), of the icon
   * of the key in the colors of the rendering, or null if there is none.
   */
  public String getColorizedIconURI(
    RenderingContext context,
    IconKey          key);

  /**
   * Returns the generated icon of the key in the colors of the rendering, or
   * null if there is none.
   */
  public ImageProviderResponse getColorizedIcon(
    RenderingContext context,
    IconKey          key);
}
