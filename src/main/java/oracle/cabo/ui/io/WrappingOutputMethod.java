/*
 * Base for decorators over another OutputMethod: every call is forwarded unchanged to the wrapped
 * instance. A subclass overrides only the calls whose behaviour it alters and inherits forwarding
 * for the rest, so call order and state stay with the wrapped method. Cloning is left abstract.
 * cloneWrappedOutputMethod lets a subclass copy the wrapped method onto a new writer, which holds
 * only when supportsCloneWithPrintWriter reports true.
 */
package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * Abstract wrapper of another OutputMethod.<br>
 * This class default to sending all messages to the wrapped object. subclasses may override
 * to alter behavioral semantics.
 */
public abstract class WrappingOutputMethod
  implements OutputMethod, CloneWithPrintWriter
{
  /**
   * Constructor.
   * @param wrapped the OutputMethod to wrap.
   */
  public WrappingOutputMethod(OutputMethod wrapped)
  {
    _wrapped = wrapped;
  }

  public String getContentType()
  {
    // The content type comes from the wrapped method, so a wrapper keeps it unless a subclass
    // overrides this.
    return _wrapped.getContentType();
  }

  public boolean supportsCloneWithPrintWriter()
  {
    // True only if the wrapped method exists, implements CloneWithPrintWriter and reports support
    // itself. A null wrapped method yields false here instead of an exception.
    return (_wrapped != null &&
            _wrapped instanceof CloneWithPrintWriter &&
            (((CloneWithPrintWriter)_wrapped).supportsCloneWithPrintWriter()));
  }

  /**
   * Subclasses build the copy for the new writer; cloneWrappedOutputMethod supplies the wrapped
   * part of it.
   */
  abstract public OutputMethod cloneWithPrintWriter(PrintWriter out);

  public void startDocument()
    throws IOException
  {
    _wrapped.startDocument();
  }

  public void endDocument()
    throws IOException
  {
    _wrapped.endDocument();
  }


  public void flush()
    throws IOException
  {
    _wrapped.flush();
  }

  public void writeComment(String text)
    throws IOException
  {
    _wrapped.writeComment(text);
  }

  public void writeText(String text)
    throws IOException
  {
    _wrapped.writeText(text);
  }

  public void writeText(char[] chars, int start, int length)
    throws IOException
  {
    _wrapped.writeText(chars,start,length);
  }

  public void writeText(char ch)
    throws IOException
  {
    _wrapped.writeText(ch);
  }

  public void writeText(Object value)
    throws IOException
  {
    _wrapped.writeText(value);
  }

  public void writeRawText(String text)
    throws IOException
  {
    _wrapped.writeRawText(text);
  }

  public void writeRawText(char[] chars, int start, int length)
    throws IOException
  {
    _wrapped.writeRawText(chars,start,length);
  }

  public void writeRawText(char ch)
    throws IOException
  {
    _wrapped.writeRawText(ch);
  }

  public void startElement(String name)
    throws IOException
  {
    _wrapped.startElement(name);
  }

  public void endElement(String name)
    throws IOException
  {
    _wrapped.endElement(name);
  }

  public void writeAttribute(String name, Object value)
    throws IOException
  {
    _wrapped.writeAttribute(name, value);
  }

  public void writeAttribute(String name, String namespace, String localPart)
    throws IOException
  {
    _wrapped.writeAttribute(name,namespace,localPart);
  }

  public void writeURIAttribute(String name, Object value)
    throws IOException
  {
    _wrapped.writeURIAttribute(name, value);
  }

  protected final OutputMethod cloneWrappedOutputMethod(PrintWriter out)
  {
    // The cast is unchecked, so callers should first confirm supportsCloneWithPrintWriter().
    // Otherwise this throws ClassCastException, or NullPointerException when nothing is wrapped.
    return ((CloneWithPrintWriter)_wrapped).cloneWithPrintWriter(out);
  }

  /**
   * Every forwarding method dereferences this without a null check; only
   * supportsCloneWithPrintWriter tolerates null.
   */
  private OutputMethod _wrapped;
}
