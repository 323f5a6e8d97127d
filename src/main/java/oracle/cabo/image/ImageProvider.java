package oracle.cabo.image;

/**
 * Gives generated images: renders the image a request describes, or finds
 * it rendered before, and tells where it is.
 */
public interface ImageProvider
{
  /**
   * Returns the image of the request, or null if it could not be made; the
   * reason is logged to the context's ErrorLog.
   */
  public ImageProviderResponse getImage(
    ImageContext         context,
    ImageProviderRequest request);
}
