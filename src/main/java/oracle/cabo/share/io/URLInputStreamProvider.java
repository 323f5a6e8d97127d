/*
 * Reads a URL and remembers the modification time seen when the stream was last opened, so that
 * hasSourceChanged can compare it with the current time. Files are checked directly through the
 * file system; other URLs are checked by opening a new, uncached connection. The two volatile
 * fields are written by openInputStream and read by hasSourceChanged, possibly on different
 * threads.
 */
package oracle.cabo.share.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

/**
 * An InputStreamProvider that reads a URL and watches its modification time.
 */
public class URLInputStreamProvider implements InputStreamProvider
{
  /**
   * Creates a provider for a URL.
   */
  public URLInputStreamProvider(URL url)
  {
    if (url == null)
      throw new IllegalArgumentException();

    _url = url;
  }

  public InputStream openInputStream() throws IOException
  {
    URLConnection connection = _url.openConnection();
    // A cached connection would keep returning a jar's old content
    connection.setUseCaches(false);
    // The time comes from the same connection that supplies the data, so a later comparison
    // measures changes since this open.
    _lastModified = connection.getLastModified();
    _opened = true;
    return connection.getInputStream();
  }

  public String getDisplayName()
  {
    return _url.toString();
  }

  public boolean hasSourceChanged()
  {
    if (!_opened)
      return true;

    try
    {
      // Any difference counts as a change, including a time that moves backwards or a 0 reported
      // when the time is unknown.
      return _getLastModified() != _lastModified;
    }
    catch (IOException ioe)
    {
      // The source can no longer be reached, which is a change
      return true;
    }
  }

  // Reads the modification time of the URL now
  private long _getLastModified() throws IOException
  {
    if ("file".equals(_url.getProtocol()))
    {
      try
      {
        return new File(_url.toURI()).lastModified();
      }
      catch (URISyntaxException use)
      {
        // If the URL cannot be turned into a URI, its raw path is used to locate the file instead.
        return new File(_url.getPath()).lastModified();
      }
      catch (IllegalArgumentException iae)
      {
        return new File(_url.getPath()).lastModified();
      }
    }

    URLConnection connection = _url.openConnection();
    connection.setUseCaches(false);
    long lastModified = connection.getLastModified();
    // Asking for the time may have opened the stream: close it
    try
    {
      connection.getInputStream().close();
    }
    catch (IOException ioe)
    {
      // Nothing was left open
    }

    return lastModified;
  }

  private final URL        _url;
  private volatile long    _lastModified;
  private volatile boolean _opened;
}
