// Stand-in for the media (interMedia) domains of the data layer, not available from a registry:
// a video value.
package oracle.ord.im;

/**
 * A video. The stand-in does not decode video, so its frame size is unknown.
 */
public class OrdVideoDomain extends OrdMediaDomain
{
  /**
   * Returns the frame width in pixels; 0, unknown, as the stand-in does not decode video.
   */
  public int getWidth()
  {
    return 0;
  }

  /**
   * Returns the frame height in pixels; 0, unknown, as the stand-in does not decode video.
   */
  public int getHeight()
  {
    return 0;
  }
}
