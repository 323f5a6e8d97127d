// Stand-in for the media (interMedia) domains of the data layer, not available from a registry:
// the content of a media value, held in memory.
package oracle.ord.im;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Media content held in memory with its MIME type.
 */
abstract class OrdMediaDomain implements OrdDomainIOInterface, Cloneable
{
  public String getMimeType()
  {
    return _mimeType;
  }

  /**
   * Reads the source's file into memory and deletes the file, which was temporary.
   */
  public void setContentSource(OrdFileSource source) throws IOException
  {
    File file = source.getFile();
    InputStream in = new java.io.FileInputStream(file);
    try
    {
      _content = OrdDomainUtil.readAll(in);
    }
    finally
    {
      in.close();
    }
    file.delete();
    _mimeType = source.getMimeType();
    contentChanged();
  }

  /**
   * Returns a copy sharing the content, which is never changed in place.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  /**
   * Returns the content, or null if there is none.
   */
  byte[] getContent()
  {
    return _content;
  }

  /**
   * Called when new content has been loaded.
   */
  void contentChanged()
  {
  }

  private byte[] _content;
  private String _mimeType;
}
