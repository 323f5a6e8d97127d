// Stand-in for the media (interMedia) domains of the data layer, not available from a registry:
// helpers for media attributes and uploads.
package oracle.ord.im;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.jbo.AttributeDef;

/**
 * Helpers for media attributes and for uploaded media.
 */
public final class OrdDomainUtil
{
  /**
   * Returns true if the attribute holds media.
   */
  public static boolean isOrdDomainType(AttributeDef def)
  {
    Class type = (def != null) ? def.getJavaType() : null;
    return (type != null) && OrdDomainIOInterface.class.isAssignableFrom(type);
  }

  /**
   * Returns an empty media value of the attribute's type.
   */
  public static Object newInstance(AttributeDef def)
    throws InstantiationException, IllegalAccessException
  {
    return def.getJavaType().newInstance();
  }

  /**
   * Copies the stream into a new temporary file in the given directory.
   */
  public static OrdFileSource createTempFile(
    InputStream in,
    String      mimeType,
    String      directory) throws IOException
  {
    File file = File.createTempFile("ord", ".tmp",
                                    (directory != null) ? new File(directory) : null);
    OutputStream out = new FileOutputStream(file);
    try
    {
      _copy(in, out);
    }
    catch (IOException e)
    {
      out.close();
      file.delete();
      throw e;
    }
    finally
    {
      in.close();
    }
    out.close();
    return new OrdFileSource(file, mimeType);
  }

  /**
   * Reads an uploaded file: content up to maxMemory bytes is held in memory, and larger content
   * (or content the request length says will be larger) goes to a temporary file in tempDir, or
   * in the system's temporary directory if tempDir is null.
   */
  public static OrdHttpUploadFile getOrdHttpUploadFile(
    String      fileName,
    String      mimeType,
    InputStream in,
    int         expectedLength,
    int         maxMemory,
    String      tempDir) throws IOException
  {
    ByteArrayOutputStream memory = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int length = 0;
    try
    {
      if (expectedLength <= maxMemory)
      {
        int n;
        while ((length <= maxMemory) && ((n = in.read(buffer)) > 0))
        {
          memory.write(buffer, 0, n);
          length += n;
        }
        if (length <= maxMemory)
          return new OrdHttpUploadFile(fileName, mimeType, memory.toByteArray(), null, length);
      }

      File file = File.createTempFile("upload", ".tmp",
                                      (tempDir != null) ? new File(tempDir) : null);
      OutputStream out = new FileOutputStream(file);
      try
      {
        memory.writeTo(out);
        length += _copy(in, out);
      }
      catch (IOException e)
      {
        out.close();
        file.delete();
        throw e;
      }
      out.close();
      return new OrdHttpUploadFile(fileName, mimeType, null, file, length);
    }
    finally
    {
      in.close();
    }
  }

  /**
   * Reads a stream to its end.
   */
  static byte[] readAll(InputStream in) throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    _copy(in, out);
    return out.toByteArray();
  }

  // Copies the stream to its end, returning the number of bytes
  private static int _copy(InputStream in, OutputStream out) throws IOException
  {
    byte[] buffer = new byte[4096];
    int total = 0;
    int n;
    while ((n = in.read(buffer)) > 0)
    {
      out.write(buffer, 0, n);
      total += n;
    }
    return total;
  }

  private OrdDomainUtil()
  {
  }
}
