// Stand-in for the media (interMedia) domains of the data layer, not available from a registry:
// a media value whose content can be loaded from a file.
package oracle.ord.im;

import java.io.IOException;

/**
 * A media value: content of a MIME type, loaded from a file source.
 */
public interface OrdDomainIOInterface
{
  /**
   * Returns the MIME type of the content, or null if there is none.
   */
  public String getMimeType();

  /**
   * Loads the content and its MIME type from the source.
   */
  public void setContentSource(OrdFileSource source) throws IOException;
}
