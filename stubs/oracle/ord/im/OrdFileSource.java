// Stand-in for the media (interMedia) domains of the data layer, not available from a registry:
// a temporary file holding uploaded media content.
package oracle.ord.im;

import java.io.File;

/**
 * A temporary file holding media content of a MIME type, made by OrdDomainUtil.createTempFile().
 */
public final class OrdFileSource
{
  OrdFileSource(File file, String mimeType)
  {
    _file = file;
    _mimeType = mimeType;
  }

  /**
   * Returns the file.
   */
  File getFile()
  {
    return _file;
  }

  /**
   * Returns the MIME type of the content.
   */
  String getMimeType()
  {
    return _mimeType;
  }

  private final File   _file;
  private final String _mimeType;
}
