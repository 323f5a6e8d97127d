package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * An OutputMethod that delegates to some other OutputMethod, then flushes the
 * output stream on every endElement() call.
 *
 */
public class FlushOnEndElementOutputMethod extends WrappingOutputMethod
{
  /**
   * Wrap the given OutputMethod and flush the PrintWriter passed to 
   * it on every endElement() call.
   *
   * @param method The OutputMethod doing all the work.
   * @param writer The PrintWriter to flush on every endElement
   * @param stream An OutputStream to flush on every endElement
   */
  public FlushOnEndElementOutputMethod(
    OutputMethod method, PrintWriter writer, OutputStream stream)
  {
    // Either the writer or the stream may be null; a null one is simply not flushed.
    super(method);
    _writer = writer;
    _stream = stream;
  }

  public OutputMethod cloneWithPrintWriter(PrintWriter writer)
  {
    // The clone flushes only the new writer; the original stream is not carried over, so it is no
    // longer flushed after each end tag.
    return 
      new FlushOnEndElementOutputMethod(
        this.cloneWrappedOutputMethod(writer), writer, null);
  }

  public void endElement(String elementName) throws IOException
  {
    // The order matters: the wrapped method writes and flushes its pending output first, then the
    // writer is flushed, and only then the stream beneath it.
    super.endElement(elementName);
    // Flush the wrapped output method.
    flush();
    // Also, flush any underlying streams and writers
    _flush();
  }

  private void _flush() throws IOException
  {
    if (_writer != null)
      _writer.flush();
    if (_stream != null)
      _stream.flush();
  }

  private final PrintWriter _writer;
  private final OutputStream _stream;
}
