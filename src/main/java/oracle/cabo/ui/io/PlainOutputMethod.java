/*
 * Writes only character content straight to a PrintWriter and drops all markup: elements,
 * attributes and comments are accepted and ignored, so a caller driving the full OutputMethod
 * sequence gets just its text. Escaped and raw text go out the same way. The writer is flushed
 * only in endDocument, and cloning gives a new instance over another writer with no shared state.
 */
package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * OutputMethod implementation which defaults to a plain output text
 * stream.
 */
public class PlainOutputMethod
  implements OutputMethod, CloneWithPrintWriter
{
  /**
   * Constructor.
   * @param out output stream
   */
  public PlainOutputMethod(PrintWriter out)
  {
    _out = out;
  }

  public boolean supportsCloneWithPrintWriter()
  {
    return true;
  }

  public OutputMethod cloneWithPrintWriter(PrintWriter out)
  {
    return new PlainOutputMethod(out);
  }

  public String getContentType()
  {
    return "text/plain";
  }

  public void startDocument()
  {
  }

  public void endDocument() throws IOException
  {
    // endDocument is the only place the writer is flushed, because flush() below does nothing.
    _out.flush();
  }

  public void flush() throws IOException
  {
  }

  public void writeComment(String comment) throws IOException
  {
  }

  public void writeText(String text) throws IOException
  {
    // Plain text needs no escaping, so escaped text takes the raw path unchanged.
    writeRawText(text);
  }

  public void writeText(Object text) throws IOException
  {
    // A null object writes nothing instead of reaching the writer.
    if (text != null)
      writeRawText(text.toString());
  }

  public void writeText(char[] chars, int start, int length)
    throws IOException
  {
    writeRawText(chars, start, length);
  }

  public void writeText(char ch)
    throws IOException
  {
    writeRawText(ch);
  }

  public void writeRawText(String text) throws IOException
  {
    _out.write(text);
  }

  public void writeRawText(char[] chars, int start, int length)
    throws IOException
  {
    _out.write(chars, start, length);
  }

  public void writeRawText(char ch)
    throws IOException
  {
    _out.write(ch);
  }

  public void startElement(String name)
  {
  }

  public void endElement(String name)
  {
  }

  public void writeAttribute(String name, Object text)
  {
  }

  public void writeAttribute(String name, String namespace, String local)
  {
  }

  public void writeURIAttribute(String name, Object text)
    throws IOException
  {
  }

  /**
   * Destination for all text, set by the constructor and never replaced.
   */
  private PrintWriter _out;
}
