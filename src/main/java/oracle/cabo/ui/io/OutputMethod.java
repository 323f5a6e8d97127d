package oracle.cabo.ui.io;

import java.io.IOException;

/**
 * The writer that renderers send their markup through: elements,
 * attributes, escaped and raw text, and comments.
 */
public interface OutputMethod
{
  /**
   * Returns the MIME type of the output.
   */
  public String getContentType();

  /**
   * Begins the output; called before any element or text.
   */
  public void startDocument() throws IOException;

  /**
   * Ends the output; no more calls are made after this one.
   */
  public void endDocument() throws IOException;

  /**
   * Writes out any pending output.
   */
  public void flush() throws IOException;

  /**
   * Writes a comment; the text must not contain "--".
   */
  public void writeComment(String text) throws IOException;

  /**
   * Writes text, escaped as the output needs.
   */
  public void writeText(String text) throws IOException;

  /**
   * Writes part of a character array as text, escaped as the output needs.
   */
  public void writeText(char[] chars, int start, int length)
    throws IOException;

  /**
   * Writes one character as text, escaped as the output needs.
   */
  public void writeText(char ch) throws IOException;

  /**
   * Writes an object as text, escaped as the output needs; null writes
   * nothing.
   */
  public void writeText(Object value) throws IOException;

  /**
   * Writes text as it is, without escaping.
   */
  public void writeRawText(String text) throws IOException;

  /**
   * Writes part of a character array as it is, without escaping.
   */
  public void writeRawText(char[] chars, int start, int length)
    throws IOException;

  /**
   * Writes one character as it is, without escaping.
   */
  public void writeRawText(char ch) throws IOException;

  /**
   * Starts an element; its attributes may follow until other output comes.
   */
  public void startElement(String name) throws IOException;

  /**
   * Ends the element.
   */
  public void endElement(String name) throws IOException;

  /**
   * Writes an attribute of the element just started; a null value writes
   * nothing.
   */
  public void writeAttribute(String name, Object value) throws IOException;

  /**
   * Writes an attribute whose value is a name in a namespace.
   */
  public void writeAttribute(String name, String namespace, String localPart)
    throws IOException;

  /**
   * Writes an attribute whose value is a URI, such as src or href.
   */
  public void writeURIAttribute(String name, Object value) throws IOException;
}
