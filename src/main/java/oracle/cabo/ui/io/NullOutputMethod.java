package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * An OutputMethod implementation that doesn't actually write any output.
 *
 */
public class NullOutputMethod 
  implements OutputMethod, CloneWithPrintWriter
{
  /**
   * Construct an NullOutputMethod which ignores
   * everything it is told to write.
   */
  public NullOutputMethod(String contentType)
  {
    // A null content type is rejected here, so getContentType never returns null.
    if (contentType == null)
      throw new IllegalArgumentException();
    
    _contentType = contentType;
  }

  /**
   * Construct an NullOutputMethod which ignores
   * everything it is told to write.  It will cache the contentType
   * of the passed-in OutputMethod.
   */
  public NullOutputMethod(OutputMethod method)
  {
    // The method must not be null. Its content type is read once here and not looked up again.
    this(method.getContentType());
  }

  /**
   * Returns the MIME encoding type for the data.
   */
  public String getContentType()
  {
    return _contentType;
  }

  /**
   * Begin output.  Must be called prior before any element or text output.
   */
  public void startDocument() throws IOException
  {
  }
  
  /**
   * End the document.  No more calls should be made on the OutputMethod object
   * after this method is called.
   */
  public void endDocument() throws IOException
  {
  }
  
  /**
   * Force any pending output to be written.
   */
  public void flush() throws IOException
  {
  }

  /**
   * Write a comment to the output.  It is the responsibility of the programmer
   * to avoid constructs that are illegal within comments (such as --).
   */
  public void writeComment(String comment) throws IOException
  {
  }
  
  ////////////////////////////////////////////////////////////////////////////
  //
  // Escaped Text Output methods
  //
  
  /**
   * Write a string of characters.  Characters must be escaped before being
   * written.  For non-generic escapes, the most suitable escape sequence for 
   * each context should be provided.
   */
  public void writeText(String text) throws IOException
  {
  }
  
  /**
   * Write a string of characters.  Characters must be escaped before being
   * written.  For non-generic escapes, the most suitable escape sequence for 
   * each context should be provided.
   */
  public void writeText(char[] chars, int start, int count) throws IOException
  {
  }
  
  /**
   * Write a single character of text.  The character must be escaped, if 
   * necessary.  For non-generic escapes, the most suitable escape sequence for 
   * each context should be provided.
   */
  public void writeText(char text) throws IOException
  {
  }
  
  /**
   * Write an object as text.  The text must be escaped, if 
   * necessary.  For non-generic escapes, the most suitable escape sequence for 
   * each context should be provided.  This will stringify non-String objects.
   */
  public void writeText(Object value) throws IOException
  {
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  // Unescaped text output methods
  
  /**
   * Write a string of raw characters.  No escaping will occur.  This method 
   * should only be used for certain forms of encoded data (such as URL 
   * encoding), or static data known to require no escaping.
   */
  public void writeRawText(String text) throws IOException
  {
  }
  

  /**
   * Write a string of raw characters.  No escaping will occur.  This method 
   * should only be used for certain forms of encoded data (such as URL 
   * encoding), or static data known to require no escaping.
   */
  public void writeRawText(char[] chars, int start, int count) 
    throws IOException
  {
  }
  
  /**
   * Write a single raw character.  No escaping will occur.  This method 
   * should only be used for certain forms of encoded data (such as URL 
   * encoding), or static data known to require no escaping.
   */
  public void writeRawText(char text) throws IOException
  {
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  // Element Output methods

  /**
   * Start a new element.  Once an element has been started, it will not be 
   * actually be written to the output until attributes are written via 
   * the writeAttribute() method, or until another element, text, or the 
   * endElement() method is called.
   */
  public void startElement(String elementName) throws IOException
  {
  }

  /**
   * End the given element. 
   */
  public void endElement(String elementName) throws IOException
  {
  }

  /**
   * Write the attribute name/value pair.
   * <p>If the attributeValue is null, then no attribute will be written.
   * The attribute value must be escaped - the most suitable escaping will
   * be chosen for attribute values in this context.
   */
  public void writeAttribute(String attributeName, Object attributeValue)
    throws IOException
  {
  }

  /**
   * Write an attribute inside a namespace.
   * <p>
   * The attribute value must be escaped - the most suitable escaping will
   * be chosen for attribute values in this context.
   *
   * @param attributeName The name of the attribute
   * @param attributeNamespace The namespace of the element.
   * @param attributeValue The value of the attribute.
   */
  public void writeAttribute(String attributeName, 
                             String attributeNamespace,
                             String attributeValue)
    throws IOException
  {
  }

  /**
   * Write the given URI attribute name/value pair.   This is used for
   * attributes, like src, href, or action, which normally contain URIs.
   */
  public void writeURIAttribute(String attributeName, Object attributeURI)
    throws IOException
  {
  }

  /**
   * Always returns <code>true</code>; this OutputMethod can always be cloned.
   */
  public boolean supportsCloneWithPrintWriter()
  {
    // Cloning needs no state because nothing is written or buffered.
    return true;
  }

  /**
   * Creates a clone of this NullOutputMethod with a different PrintWriter.
   * It is assumed that this OutputMethod isn't buffering anything, so we'll
   * return <code>this</code>.
   */
  public OutputMethod cloneWithPrintWriter(PrintWriter writer)
  {
    // The same instance is returned and the given writer is ignored, so that writer never receives
    // any output.
    return this;
  }

  private String _contentType;
}
