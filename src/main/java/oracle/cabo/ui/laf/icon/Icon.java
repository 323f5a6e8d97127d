package oracle.cabo.ui.laf.icon;

import java.io.IOException;

import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.collection.AttributeMap;

/**
 * Represents an image with accessibility extensions.
 *
 */
public abstract class Icon
{

  /**
   * Subclasses write the icon for the given attributes and may throw IOException while rendering.
   */
  abstract public void renderIcon(
    RenderingContext context,
    AttributeMap      attrs
    ) throws IOException;

  /**
   * Returns a URI identifying this icon's image, or null if none
   * is available.  The default implementation returns null.
   */
  public Object getImageURI(RenderingContext context)
  {
    return null;
  }
  
  /**
   * Null means the width is unknown, so callers must treat it as absent rather than as zero. The
   * same applies to the height below.
   */
  public Integer getImageWidth(RenderingContext context)
  {
    return null;
  }

  public Integer getImageHeight(RenderingContext context)
  {
    return null;
  }

  /**
   * Returns the image data associated with this icon.
   * Method implementations should use this sparingly; it should
   * only be necessary in the case where one image is composited
   * into another, such as with a progress indicator image.
   * The default implementation logs a message and returns null;
   * for compositing, use ContextImageIcon or ResourceImageIcon.
   * @throws IOException if the image data cannot be retrieved, typically
   *         because the image resource or file location was not found.
   */
  public InputStreamProvider getImageData(RenderingContext context) 
    throws IOException
  {
    // Logs instead of throwing, so callers get null back and must handle it.
    context.getErrorLog().log(
      "Unable to retrieve image data for icon of type " +
      getClass().getName() + ".  Try using ContextImageIcon or " +
      "ResourceImageIcon instead.",
      null,
      1);
    return null;
  }
}
