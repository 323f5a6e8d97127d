/*
 * Renders through PainterImageRenderer and then computes the tab map areas with the same
 * TabBarPainter. The clickable areas therefore come from the same edge layout as the drawn tabs.
 */
package oracle.cabo.image.laf.browser;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Dictionary;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.PainterImageRenderer;
import oracle.cabo.image.painter.PaintContext;

/**
 * Renders a tab bar through TabBarPainter, answering also with the map
 * areas of its tabs.
 */
public class TabBarImageRenderer extends PainterImageRenderer
{
  /**
   * Creates the renderer.
   */
  public TabBarImageRenderer()
  {
    this(new TabBarPainter());
  }

  private TabBarImageRenderer(TabBarPainter painter)
  {
    super(painter);
    _painter = painter;
  }

  /**
   * Renders the tab bar and puts the areas of its tabs into the response
   * as IMAGE_MAP_AREAS_RESPONSE_KEY.
   */
  public Image renderImage(
    ImageContext context,
    Dictionary   requestedProperties,
    Dictionary   responseProperties)
  {
    Image image = super.renderImage(context, requestedProperties, responseProperties);
    // Areas are added only when the image rendered; otherwise the response gets no areas.
    if (image != null)
    {
      // Only font metrics are needed for the areas, so a 1 by 1 image is enough to back this
      // second context.
      PaintContext paintContext =
        createPaintContext(context,
                           new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB),
                           requestedProperties, responseProperties);
      responseProperties.put(ImageConstants.IMAGE_MAP_AREAS_RESPONSE_KEY,
                             _painter.getMapAreas(paintContext));
      // This second context is released right after use.
      disposePaintContext(paintContext);
    }

    return image;
  }

  private final TabBarPainter _painter;
}
