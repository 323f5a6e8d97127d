package oracle.cabo.share.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * A source of data, such as a file, that can be opened as a stream as often
 * as needed and that tells whether it has changed since it was last opened.
 */
public interface InputStreamProvider
{
  /**
   * Opens a new stream over the data; the caller closes it.
   */
  public InputStream openInputStream() throws IOException;

  /**
   * Returns a name of the source fit for messages and for the system id of
   * a parsed document, usually its URL.
   */
  public String getDisplayName();

  /**
   * Tells whether the data may have changed since a stream was last opened;
   * true if none has been opened yet.
   */
  public boolean hasSourceChanged();
}
