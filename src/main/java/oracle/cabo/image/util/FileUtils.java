package oracle.cabo.image.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 *  Collection of utility methods for dealing with files and resources.
 */
public class FileUtils
{

  // prevent direct instantiation
  private FileUtils()
  {
  }

  /**
   * Returns a BufferedReader (wrapping an InputStreamReader) for the given
   * file name configured for UTF-8 decoding.
   * @param fileName  The name of the file to open for reading
   * @return   A configured reader.
   * @exception FileNotFoundException  If the named file does not exist,
   *                                   is a directory rather than a regular
   *                                   file or for some other reason cannot
   *                                   be opened for reading.
   */
  public static Reader getUTF8Reader(String fileName)
    throws FileNotFoundException
  {
    // The file is opened before the charset is applied.
    FileInputStream in = new FileInputStream(fileName);
    Reader      reader = null;

    try
    {
      reader = new InputStreamReader(in, _UTF8_ENCODING);
    }
    catch (UnsupportedEncodingException e)
    {
      // Returns null rather than throwing if "UTF8" is unsupported, so callers must handle a null
      // reader. Every Java platform must support UTF-8.
      return null;
    }

    return new BufferedReader(reader);
  }


  /**
   * Returns a BufferedWriter (wrapping an OutputStreamWriter) for the
   *  given file name configured for UTF-8 encoding.
   * @param fileName  The name of the file to open for writing
   * @return   A configured writer.
   * @exception IOException  Thrown if the filename needs to be created
   *                         first but cannot be because of a file system
   *                         error or security constraints.
   */
  public static Writer getUTF8Writer(String fileName)
    throws IOException
  {
    // Creates the file, or truncates it if it already exists.
    FileOutputStream out = new FileOutputStream(fileName);
    Writer        writer = null;

    try
    {
      writer = new OutputStreamWriter(out, _UTF8_ENCODING);
    }
    catch (UnsupportedEncodingException e)
    {
      // Returns null rather than throwing, as in getUTF8Reader.
      return null;
    }

    return new BufferedWriter(writer);
  }

  /**
   * The java.io name for UTF-8, shared by both methods.
   */
  private static String  _UTF8_ENCODING = "UTF8";

}
