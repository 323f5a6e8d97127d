/*
 * Pairs a ColorizingImagePainter with a paint context that answers IMAGE_KEY with the source icon
 * read by SourceUtils. createPaintContext reads the icon and mirrors it when the reading direction
 * equals _RIGHT_TO_LEFT. It then wraps the superclass context in an IconPaintContext.
 * disposePaintContext flushes that icon once painting ends, so each render reads and releases its
 * own copy.
 */
package oracle.cabo.image.laf.browser;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Dictionary;

import oracle.cabo.image.ImageContext;
import oracle.cabo.image.PainterImageRenderer;
import oracle.cabo.image.cache.CacheUtils;
import oracle.cabo.image.painter.PaintContext;
import oracle.cabo.image.painter.PaintContextProxy;

/**
 * Renders a colorized icon: the source image, mirrored for right-to-left,
 * drawn with its source color turned into the requested FOREGROUND_KEY
 * color, over the surrounding color if one is given.
 */
public class ColorizedIconImageRenderer extends PainterImageRenderer
{
  /**
   * Creates a renderer for source images drawn in the given color.
   */
  public ColorizedIconImageRenderer(Color sourceColor)
  {
    super(new ColorizingImagePainter(sourceColor));
  }

  /**
   * Returns a context whose IMAGE_KEY is the source image, mirrored for
   * right-to-left.
   */
  protected PaintContext createPaintContext(
    ImageContext  context,
    BufferedImage image,
    Dictionary    requestedProperties,
    Dictionary    responseProperties)
  {
    Image source = SourceUtils.getSourceIcon(context, requestedProperties);
    if ((source != null) &&
        (CacheUtils.getReadingDirection(context, requestedProperties) == _RIGHT_TO_LEFT))
    {
      // Only a source that was read is mirrored. A null source goes on as null, and the painter
      // then draws nothing.
      source = _mirror(source);
    }

    return new IconPaintContext(super.createPaintContext(context, image,
                                                         requestedProperties,
                                                         responseProperties),
                                source);
  }

  /**
   * Releases the source image.
   */
  protected void disposePaintContext(PaintContext paintContext)
  {
    if (paintContext instanceof IconPaintContext)
      ((IconPaintContext)paintContext).flush();
  }

  private static Image _mirror(Image source)
  {
    int width = source.getWidth(null);
    int height = source.getHeight(null);
    BufferedImage mirrored = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    Graphics g = mirrored.createGraphics();
    // A negative width, with the start at the right edge, draws the image flipped left to right
    // into the copy. The sizes are known because ImageIO has already decoded the source.
    g.drawImage(source, width, 0, -width, height, null);
    g.dispose();
    // Nothing refers to the unmirrored source after this, so its resources are released at once.
    source.flush();
    return mirrored;
  }

  // Answers IMAGE_KEY with the source image
  private static class IconPaintContext extends PaintContextProxy
  {
    public IconPaintContext(PaintContext context, Image image)
    {
      _context = context;
      _image = image;
    }

    public Object getPaintData(Object key)
    {
      if (PaintContext.IMAGE_KEY.equals(key))
        return _image;

      // Every other key, the foreground color included, comes from the wrapped context.
      return super.getPaintData(key);
    }

    public void flush()
    {
      // The image is cleared after flushing, so a second flush does nothing and IMAGE_KEY answers
      // null afterwards.
      if (_image != null)
      {
        _image.flush();
        _image = null;
      }
    }

    protected PaintContext getPaintContext()
    {
      return _context;
    }

    private final PaintContext _context;
    private Image              _image;
  }

  private static final int _RIGHT_TO_LEFT = 2;
}
