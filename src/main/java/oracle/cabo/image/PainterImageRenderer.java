/*
 * Turns a Painter into an ImageRenderer in two passes: the painter first reports its preferred
 * size through a PaintContext built over the request, then paints into a new ARGB image of exactly
 * that size. The paint context takes its data, colors, state and reading direction from the
 * requested properties. It measures text on a 1x1 scratch image, because the real image cannot
 * exist until the size is known. Subclasses can change the colors or the context through the
 * protected hooks, and disposePaintContext() is called once the context exists, whether rendering
 * succeeds or not.
 */
package oracle.cabo.image;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.util.Dictionary;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.cache.CacheUtils;
import oracle.cabo.image.painter.PaintContext;
import oracle.cabo.image.painter.Painter;

/**
 * An ImageRenderer that makes an image of the preferred size of a Painter
 * and lets the painter draw it.
 */
public class PainterImageRenderer implements ImageRenderer
{
  /**
   * Creates a renderer drawing with the painter.
   */
  public PainterImageRenderer(Painter painter)
  {
    _painter = painter;
  }

  /**
   * Draws the image: the surrounding color, if any, then the painter;
   * puts the width and height into the response.  Returns null if the
   * painter needs no room.
   */
  public Image renderImage(
    ImageContext context,
    Dictionary   requestedProperties,
    Dictionary   responseProperties)
  {
    // Used only for font metrics during measuring and painting; nothing is drawn into it.
    BufferedImage scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    PaintContext paintContext = createPaintContext(context, scratch,
                                                   requestedProperties,
                                                   responseProperties);
    try
    {
      Dimension size = _painter.getPreferredSize(paintContext);
      // An empty size, such as 0x20, means there is nothing to draw; the caller gets null, and no
      // width or height goes into the response.
      if ((size == null) || (size.width <= 0) || (size.height <= 0))
        return null;

      BufferedImage image = new BufferedImage(size.width, size.height,
                                              BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      try
      {
        Color surrounding = (Color)requestedProperties.get(
                                     ImageConstants.SURROUNDING_COLOR_KEY);
        // A fully transparent surrounding color is skipped, leaving the new image's pixels
        // transparent as they start.
        if ((surrounding != null) && (surrounding.getAlpha() != 0))
        {
          g.setColor(surrounding);
          g.fillRect(0, 0, size.width, size.height);
        }

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                           RenderingHints.VALUE_ANTIALIAS_ON);
        // Text is antialiased unless TEXT_ANTIALIAS_KEY holds Boolean.FALSE.
        _setTextAntialias(g, CacheUtils.isTextAntialiased(requestedProperties));
        _painter.paint(paintContext, g, 0, 0, size.width, size.height);
      }
      finally
      {
        g.dispose();
      }

      // Width and height are written only after painting has finished, so a painter that throws
      // leaves the response without them.
      responseProperties.put(ImageConstants.WIDTH_RESPONSE_KEY,
                             IntegerUtils.getInteger(size.width));
      responseProperties.put(ImageConstants.HEIGHT_RESPONSE_KEY,
                             IntegerUtils.getInteger(size.height));
      return image;
    }
    finally
    {
      // Runs on every exit, including the early null return and exceptions thrown by the painter.
      disposePaintContext(paintContext);
    }
  }

  /**
   * Returns the context the painter measures and draws with: its data are
   * the requested properties, its colors those of getPaintForeground() and
   * getPaintBackground(), and the image serves to measure text.
   */
  protected PaintContext createPaintContext(
    ImageContext  context,
    BufferedImage image,
    Dictionary    requestedProperties,
    Dictionary    responseProperties)
  {
    // Builds the state as bit flags: SELECTED_KEY sets STATE_ACTIVE and DISABLED_KEY sets
    // STATE_DISABLED, so an image that is both selected and disabled gets both bits. A missing or
    // non-Boolean value counts as false.
    int state = 0;
    if (CacheUtils.getBoolean(requestedProperties, ImageConstants.SELECTED_KEY, false))
      state |= PaintContext.STATE_ACTIVE;
    if (CacheUtils.getBoolean(requestedProperties, ImageConstants.DISABLED_KEY, false))
      state |= PaintContext.STATE_DISABLED;

    return new PaintContextImpl(image,
                                requestedProperties,
                                getPaintForeground(context, requestedProperties),
                                getPaintBackground(context, requestedProperties),
                                state,
                                CacheUtils.getReadingDirection(context,
                                                               requestedProperties));
  }

  /**
   * Releases what createPaintContext() took; this one holds nothing.
   */
  protected void disposePaintContext(PaintContext paintContext)
  {
  }

  /**
   * Returns the requested foreground color, or null.
   */
  protected Color getPaintForeground(
    ImageContext context,
    Dictionary   requestedProperties)
  {
    // The requested properties must not be null here, unlike in the CacheUtils readers.
    return (Color)requestedProperties.get(ImageConstants.FOREGROUND_KEY);
  }

  /**
   * Returns the requested background color, or null.
   */
  protected Color getPaintBackground(
    ImageContext context,
    Dictionary   requestedProperties)
  {
    return (Color)requestedProperties.get(ImageConstants.BACKGROUND_KEY);
  }

  private static void _setTextAntialias(Graphics2D g, boolean antialias)
  {
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                       antialias ?
                         RenderingHints.VALUE_TEXT_ANTIALIAS_ON :
                         RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
  }

  // The PaintContext over the request
  private static class PaintContextImpl implements PaintContext
  {
    public PaintContextImpl(
      BufferedImage image,
      Dictionary    requestedProperties,
      Color         foreground,
      Color         background,
      int           state,
      int           direction)
    {
      _image = image;
      _requestedProperties = requestedProperties;
      _foreground = foreground;
      _background = background;
      _state = state;
      _direction = direction;
    }

    public int getPaintState()
    {
      return _state;
    }

    public Color getPaintForeground()
    {
      return _foreground;
    }

    public Color getPaintBackground()
    {
      return _background;
    }

    public Object getPaintData(Object key)
    {
      // Painters can read any request property through this, not just the ones the renderer
      // interprets.
      return _requestedProperties.get(key);
    }

    public ImageObserver getImageObserver()
    {
      return null;
    }

    public int getReadingDirection()
    {
      return _direction;
    }

    public FontMetrics getFontMetrics(Font font)
    {
      // Creates and disposes a Graphics2D on each call, so the context holds no open graphics
      // between measurements.
      Graphics2D g = _image.createGraphics();
      try
      {
        return g.getFontMetrics(font);
      }
      finally
      {
        g.dispose();
      }
    }

    private final BufferedImage _image;
    private final Dictionary    _requestedProperties;
    private final Color         _foreground;
    private final Color         _background;
    private final int           _state;
    private final int           _direction;
  }

  private final Painter _painter;
}
