/*
 * Produces a copy of a source icon as a new transparent BufferedImage, mirrored left to right when
 * the locale reads right-to-left and unchanged otherwise. renderImage fetches the icon through
 * SourceUtils and, for right-to-left, chains a MirrorImageFilter onto the icon's producer. It then
 * builds an image from that producer, records the source icon's size in the response dictionary,
 * and draws the built image at that size.
 */
package oracle.cabo.image.laf.browser;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.util.Dictionary;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageRenderer;
import oracle.cabo.image.painter.ImageLoader;
import oracle.cabo.image.painter.ImageUtils;
import oracle.cabo.style.util.GraphicsUtils;

public class FlippedIconImageRenderer
  implements ImageRenderer
{
  public Image renderImage(
    ImageContext context,
    Dictionary   parameters,
    Dictionary   response)
  {

    if (!GraphicsUtils.isGraphicalEnvironment(context.getErrorLog()) )
    {
      // Without a graphical environment no image can be produced, so the caller gets null.
      return null;
    }

    Image image = SourceUtils.getSourceIcon(context, parameters);
    if (image == null)
      return null;

    Toolkit toolkit = Toolkit.getDefaultToolkit();
    ImageProducer imageProducer = image.getSource();
    // Only the producer is swapped here; for left-to-right it stays the icon's own producer, so
    // the built image is an unmirrored copy.
    if (_isRightToLeft(context, response))
    {
      imageProducer = new FilteredImageSource(imageProducer, 
                                              new MirrorImageFilter());
    }

    Image flippedImage = toolkit.createImage(imageProducer);
    
    ImageUtils.loadImage(flippedImage);

    //
    // Get the size of the source icon...
    //
    ImageLoader loader = new ImageLoader(image);
    int width = image.getWidth(loader);
    int height = image.getHeight(loader);
    // AWT getWidth and getHeight return -1 while a size is still unknown. Each known dimension is
    // stored on its own, so the response can hold one dimension even when rendering then returns
    // null.
    if (width != -1)
      response.put(ImageConstants.WIDTH_RESPONSE_KEY,
                   IntegerUtils.getInteger(width));
    if (height != -1)
      response.put(ImageConstants.HEIGHT_RESPONSE_KEY,
                   IntegerUtils.getInteger(height));

    //
    // ...and use it to paint the flipped icon
    //
    if ((width == -1) || (height == -1))
    {
      flippedImage.flush();
      return null;
    }

    BufferedImage renderedImage = 
      new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);

    Graphics g = renderedImage.getGraphics();

    //
    // We don't have to erase the background, as we've got a transparent
    // background, so we go right to painting
    //
    g.drawImage(flippedImage, 0, 0, loader);

    //
    // Release the resources consumed by the flipped icon
    //
    flippedImage.flush();

    return renderedImage;
  }

  private boolean _isRightToLeft(
    ImageContext context,
    Dictionary parameters)
  {
    // Reading direction 2 is right-to-left
    return (context.getLocaleContext().getReadingDirection() == 2);
  }
}
