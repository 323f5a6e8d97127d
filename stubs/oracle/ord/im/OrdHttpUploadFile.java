// Stand-in for the media (interMedia) domains of the data layer, not available from a registry:
// a file uploaded through an HTTP form, held in memory or in a temporary file.
package oracle.ord.im;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file uploaded through an HTTP form: small content is held in memory, larger content in a
 * temporary file until released.
 */
public final class OrdHttpUploadFile
{
  OrdHttpUploadFile(String fileName, String mimeType, byte[] content, File file, int length)
  {
    _fileName = (fileName != null) ? fileName : "";
    _mimeType = mimeType;
    _content = content;
    _file = file;
    _length = length;
  }

  /**
   * Returns the file name the client gave, or "" if it gave none.
   */
  public String getOriginalFileName()
  {
    return _fileName;
  }

  /**
   * Returns the MIME type the client gave.
   */
  public String getMimeType()
  {
    return _mimeType;
  }

  /**
   * Returns the length of the content in bytes.
   */
  public int getContentLength()
  {
    return _length;
  }

  /**
   * Returns a stream over the content; throws an IOException once the file has been released.
   */
  public InputStream getInputStream() throws IOException
  {
    if (_released)
      throw new IOException("The uploaded file " + _fileName + " has been released");
    if (_file != null)
      return new FileInputStream(_file);
    return new ByteArrayInputStream(_content);
  }

  /**
   * Frees the content, deleting the temporary file if there is one.
   */
  public void release()
  {
    _released = true;
    _content = null;
    if (_file != null)
      _file.delete();
  }

  private final String _fileName;
  private final String _mimeType;
  private final File   _file;
  private final int    _length;
  private byte[]       _content;
  private boolean      _released;
}
