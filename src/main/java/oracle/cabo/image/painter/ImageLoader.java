/*
 * Loads an AWT image synchronously. __waitForImage starts the load with this object as observer
 * and blocks on its monitor. The image producer calls imageUpdate, which ORs each progress report
 * into the shared flag word and wakes the waiter. Both methods synchronize on this object, so the
 * flags are only touched under one lock.
 */
package oracle.cabo.image.painter;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * Observes the loading of an image, so that its size can be asked and its
 * loading waited for.
 */
public class ImageLoader implements ImageObserver
{
  /**
   * Creates an observer of the image.
   */
  public ImageLoader(Image image)
  {
    _image = image;
  }

  /**
   * Records the progress of the image and wakes waiting threads; returns
   * false once the image is complete or has failed.
   */
  public synchronized boolean imageUpdate(
    Image image,
    int   infoflags,
    int   x,
    int   y,
    int   width,
    int   height)
  {
    _flags |= infoflags;
    notifyAll();
    // Dropping out after a frame would stop the loading of a still image
    return (_flags & (ALLBITS | ERROR | ABORT)) == 0;
  }

  /**
   * Loads the whole image, waiting until it is complete; returns false if
   * it failed.
   */
  synchronized boolean __waitForImage()
  {
    _flags = Toolkit.getDefaultToolkit().checkImage(_image, -1, -1, this);
    // checkImage only reports the state. prepareImage starts loading when the image is not yet
    // done, and it returns true if the image is already fully prepared, which skips the wait.
    if (!_isDone() &&
        !Toolkit.getDefaultToolkit().prepareImage(_image, -1, -1, this))
    {
      while (!_isDone())
      {
        try
        {
          // The timeout lets the loop poll checkImage again even if a notification came before the
          // wait began.
          wait(_WAIT_MILLIS);
        }
        catch (InterruptedException e)
        {
          // Restores the interrupt flag and reports failure.
          Thread.currentThread().interrupt();
          return false;
        }

        _flags |= Toolkit.getDefaultToolkit().checkImage(_image, -1, -1, this);
      }
    }

    return (_flags & (ERROR | ABORT)) == 0;
  }

  // A whole image, or a whole frame of an animated one
  private boolean _isDone()
  {
    return (_flags & (ALLBITS | FRAMEBITS | ERROR | ABORT)) != 0;
  }

  private final Image _image;
  private int         _flags;

  private static final long _WAIT_MILLIS = 100;
}
