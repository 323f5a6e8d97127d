/*
 * Builds EscapedText after checking its arguments. The MIME type is interned and must be one of
 * the two markup types. The text is then run twice through XMLEscapes, once in content form and
 * once in attribute form, each into its own StringWriter, and both results are stored with the
 * original text.
 */
package oracle.cabo.ui.io;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Creates EscapedText for the markup types "text/html" and "text/xml".
 */
public class EscapedTextFactory
{
  private EscapedTextFactory()
  {
  }

  /**
   * Returns the text with its content and attribute forms escaped for the
   * MIME type.
   * @param mimeType "text/html" or "text/xml"
   * @param text the plain text
   * @throws IllegalArgumentException for any other MIME type
   */
  public static EscapedText createEscapedText(String mimeType, String text)
  {
    // Null arguments are rejected up front with a NullPointerException that carries no message.
    if ((mimeType == null) || (text == null))
      throw new NullPointerException();

    // Output methods compare the type by identity, so it is interned.
    mimeType = mimeType.intern();
    // The identity test works because both sides are interned: the literals by the language, the
    // argument by the intern call above. "text/HTML" is a different string and is rejected.
    if ((mimeType != "text/html") && (mimeType != "text/xml"))
      throw new IllegalArgumentException("Cannot escape text for " + mimeType);

    // Both markups share the escapes &amp; &lt; &gt; &quot; and numeric
    // character references.
    char[] chars = text.toCharArray();

    // Each buffer starts at the input length; escapes only lengthen the text, and the StringWriter
    // grows as needed.
    StringWriter content = new StringWriter(chars.length);
    PrintWriter contentOut = new PrintWriter(content);
    XMLEscapes.writeText(contentOut, chars);
    // Flushing before toString makes sure everything written through the PrintWriter has reached
    // the StringWriter.
    contentOut.flush();

    StringWriter attribute = new StringWriter(chars.length);
    PrintWriter attributeOut = new PrintWriter(attribute);
    XMLEscapes.writeAttribute(attributeOut, chars);
    attributeOut.flush();

    return new EscapedText(mimeType, text,
                           content.toString(), attribute.toString());
  }
}
