/*
 * Buffers one uploaded form item, starting in memory and moving to a temporary file once the byte
 * count passes maxMemory. __loadFile fills an instance once; getInputStream then reads from
 * whichever store holds the content, and dispose empties both. After a successful load exactly one
 * of _data and _file is set.
 */
package oracle.cabo.servlet.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.cabo.share.util.MultipartFormItem;

/**
 * The content of a file uploaded with a multipart form: kept in memory, or
 * in a temporary file when it does not fit into the memory allowed, until
 * it is disposed of at the end of the request.
 * @see UploadedFileMap
 */
public final class UploadedFile
{
  UploadedFile()
  {
  }

  /**
   * Returns the length of the content in bytes.
   */
  public long getLength()
  {
    return _length;
  }

  /**
   * Opens a stream over the content; the caller closes it.
   */
  public InputStream getInputStream() throws IOException
  {
    // The file is checked first because after the move to disk _data stays null.
    if (_file != null)
      return new FileInputStream(_file);

    if (_data == null)
      throw new IOException("The uploaded file has been disposed of");

    return new ByteArrayInputStream(_data);
  }

  /**
   * Releases the content, deleting its temporary file.
   */
  public void dispose()
  {
    _data = null;
    if (_file != null)
    {
      _file.delete();
      _file = null;
    }
  }

  /**
   * Reads the content of a form item: into memory up to maxMemory bytes,
   * else into a temporary file in tempDir (the system's temporary
   * directory if null) up to maxDiskSpace bytes.
   * @throws IOException if the content is larger than both limits
   */
  void __loadFile(
    MultipartFormItem item,
    long              maxMemory,
    long              maxDiskSpace,
    String            tempDir) throws IOException
  {
    InputStream in = item.getInputStream();
    ByteArrayOutputStream memory = new ByteArrayOutputStream();
    OutputStream out = memory;
    byte[] buffer = new byte[8192];
    long length = 0;

    try
    {
      int count;
      while ((count = in.read(buffer)) >= 0)
      {
        length += count;

        // Move to a file once the memory allowed is used up
        if ((_file == null) && (length > maxMemory))
        {
          File directory = (tempDir == null) ? null : new File(tempDir);
          _file = File.createTempFile("uix", ".upload", directory);
          out = new FileOutputStream(_file);
          memory.writeTo(out);
          memory = null;
        }

        // The disk limit counts the whole content, including what was buffered in memory, and only
        // applies once the content has moved to a file.
        if ((_file != null) && (length > maxDiskSpace))
          throw new IOException("The uploaded file " + item.getFilename() +
                                " is larger than the " + maxDiskSpace +
                                " bytes allowed");

        out.write(buffer, 0, count);
      }
    }
    catch (IOException ioe)
    {
      // Before the move, out is the memory buffer and needs no closing; after it, memory is null,
      // so this closes the file stream before dispose deletes the file.
      if (out != memory)
        out.close();
      dispose();
      throw ioe;
    }
    finally
    {
      in.close();
    }

    if (_file != null)
      out.close();
    else
      _data = memory.toByteArray();

    // The length is set only on success, so a failed load of a new instance keeps 0.
    _length = length;
  }

  /**
   * Returns true if the content is kept in memory, false if in a file.
   */
  boolean __isInMemory()
  {
    return (_file == null);
  }

  private byte[] _data;
  private File   _file;
  private long   _length;
}
