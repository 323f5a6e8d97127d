package oracle.cabo.share.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One part of a multipart form submission, either a plain field or an uploaded file.
 */
public interface MultipartFormItem
{
  /**
   * Returns the value sent by the client for this form item.
   */
  String getValue();
  
  /**
   * Returns the name of the form item as declared by the client.
   */
  String getName();
  
  /**
   * Returns the filename this form item is from (if it's a file input) or null
   * (if it's not).
   */
  String getFilename();
  
  /**
   * Returns the content type of the form item.
   */
  String getContentType();
  
  /**
   * Returns the length written to the stream.  
   */
  long writeFile(OutputStream out)
    throws IOException;
  
  /**
   * Returns the InputStream for this item.
   */
  InputStream getInputStream()
    throws IOException;
}
