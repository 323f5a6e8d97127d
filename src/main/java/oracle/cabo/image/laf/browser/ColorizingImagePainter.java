/*
 * Recolors an icon by luminance. The brightness of each pixel that is not fully transparent is
 * compared with that of the source color and mapped to the same position between black, the paint
 * foreground and white. getPreferredSize and paint both read the image from IMAGE_KEY. paint
 * recolors a fresh copy on every call and leaves the image itself unchanged; with no foreground,
 * the image is drawn as it is.
 */
package oracle.cabo.image.laf.browser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

import oracle.cabo.image.painter.PaintContext;
import oracle.cabo.image.painter.Painter;

/**
 * Draws the image of the paint data IMAGE_KEY recolored: the color the
 * image was drawn in becomes the paint foreground, lighter and darker
 * shades becoming the same shades of it, while transparency is kept.
 */
public class ColorizingImagePainter implements Painter
{
  /**
   * Creates a painter for images drawn in the dark core color of the
   * Oracle look.
   */
  public ColorizingImagePainter()
  {
    this(BlafImageUtils.__DARK_COLOR);
  }

  /**
   * Creates a painter for images drawn in the given color.
   */
  public ColorizingImagePainter(Color sourceColor)
  {
    _sourceColor = sourceColor;
  }

  /**
   * Returns the size of the image, or no size without one.
   */
  public Dimension getPreferredSize(PaintContext context)
  {
    Image image = _getImage(context);
    if (image == null)
      return new Dimension(0, 0);

    ImageObserver observer = context.getImageObserver();
    // Image.getWidth and getHeight answer -1 while the size is not yet known, so that is clamped
    // to 0.
    return new Dimension(Math.max(0, image.getWidth(observer)),
                         Math.max(0, image.getHeight(observer)));
  }

  /**
   * Draws the recolored image at the top left of the rectangle.
   */
  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    Image image = _getImage(context);
    if (image == null)
      return;

    Color color = context.getPaintForeground();
    if (color != null)
      image = colorize(image, _sourceColor, color, context.getImageObserver());

    g.drawImage(image, x, y, context.getImageObserver());
  }

  /**
   * Returns a copy of the image with the source color turned into the
   * target color.
   */
  static BufferedImage colorize(
    Image         image,
    Color         sourceColor,
    Color         targetColor,
    ImageObserver observer)
  {
    // The image is copied into an ARGB buffer so that its pixels can be read and rewritten,
    // whatever kind of Image it was.
    int width = image.getWidth(observer);
    int height = image.getHeight(observer);
    BufferedImage copy = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    Graphics g = copy.createGraphics();
    g.drawImage(image, 0, 0, observer);
    g.dispose();

    int sourceLuminance = _getLuminance(sourceColor.getRGB());
    int[] target = {targetColor.getRed(), targetColor.getGreen(), targetColor.getBlue()};

    for (int y = 0; y < height; y++)
    {
      for (int x = 0; x < width; x++)
      {
        int argb = copy.getRGB(x, y);
        // Fully transparent pixels keep their value, since their color never shows.
        if ((argb >>> 24) == 0)
          continue;

        int luminance = _getLuminance(argb);
        int rgb = 0;
        for (int i = 0; i < 3; i++)
        {
          int value;
          // Darker pixels scale the target toward black, and lighter ones move it toward white.
          // With a source of (51, 102, 153), luminance 92, and a target of (200, 0, 0), a pixel of
          // luminance 46 gets red 200 * 46 / 92 = 100. A pixel of luminance 92 gets exactly the
          // target, and one of 255 gets 200 + 55 * 163 / 163 = 255. If the source luminance is
          // 255, the else branch cannot run, so its divisor is never 0.
          if (luminance <= sourceLuminance)
            value = (sourceLuminance == 0) ? 0 : target[i] * luminance / sourceLuminance;
          else
            value = target[i] + (255 - target[i]) * (luminance - sourceLuminance) /
                                (255 - sourceLuminance);

          // Channels are shifted in as red, green and blue in that order, each clamped to 0..255.
          rgb = (rgb << 8) | Math.min(255, Math.max(0, value));
        }

        // The original alpha is kept, so soft edges stay soft.
        copy.setRGB(x, y, (argb & 0xff000000) | rgb);
      }
    }

    return copy;
  }

  private static int _getLuminance(int rgb)
  {
    int r = (rgb >> 16) & 0xff;
    int g = (rgb >> 8) & 0xff;
    int b = rgb & 0xff;
    // The red, green and blue weights sum to 1000, so the result stays in 0..255.
    return (r * 299 + g * 587 + b * 114) / 1000;
  }

  private static Image _getImage(PaintContext context)
  {
    Object image = context.getPaintData(PaintContext.IMAGE_KEY);
    return (image instanceof Image) ? (Image)image : null;
  }

  private final Color _sourceColor;
}
