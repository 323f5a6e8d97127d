/*
 * Escapes characters for XML output through one loop, _write, which the public writers call with a
 * flag for attribute values; markup characters become entity references, and every character from
 * 0x80 up becomes a decimal character reference through _writeReference. Attribute mode also
 * escapes the double quote and writes tab, newline and carriage return as references, so an XML
 * parser's attribute normalization does not turn them into spaces.
 */
package oracle.cabo.ui.io;

import java.io.PrintWriter;

/**
 * Writes text and attribute values with the XML escapes; characters beyond
 * ASCII become numeric character references, so any output encoding holds
 * them.
 */
class XMLEscapes
{
  private XMLEscapes()
  {
  }

  /**
   * Writes the characters as element content.
   */
  static void writeText(PrintWriter out, char[] chars)
  {
    _write(out, chars, 0, chars.length, false);
  }

  /**
   * Writes part of the characters as element content.
   */
  static void writeText(PrintWriter out, char[] chars, int start, int length)
  {
    _write(out, chars, start, length, false);
  }

  /**
   * Writes the characters as an attribute value between double quotes.
   */
  static void writeAttribute(PrintWriter out, char[] chars)
  {
    _write(out, chars, 0, chars.length, true);
  }

  private static void _write(
    PrintWriter out,
    char[]      chars,
    int         start,
    int         length,
    boolean     isAttribute)
  {
    // The end is exclusive: start 2 with length 3 covers indexes 2, 3 and 4.
    int end = start + length;
    for (int i = start; i < end; i++)
    {
      char ch = chars[i];
      // Order matters: the attribute-only tests must come before the ASCII test, which would
      // otherwise write '"' and line breaks unchanged.
      if (ch == '&')
        out.write("&amp;");
      else if (ch == '<')
        out.write("&lt;");
      else if (ch == '>')
        out.write("&gt;");
      else if (isAttribute && (ch == '"'))
        out.write("&quot;");
      else if (isAttribute && ((ch == '\n') || (ch == '\r') || (ch == '\t')))
        _writeReference(out, ch);
      else if (ch < 0x80)
        out.write(ch);
      else if (Character.isHighSurrogate(ch) && (i + 1 < end) &&
               Character.isLowSurrogate(chars[i + 1]))
      {
        // One reference for the pair; a reference to a lone surrogate is not
        // allowed.
        _writeReference(out, Character.toCodePoint(ch, chars[i + 1]));
        // Skips the low half already written: U+1F600, stored as D83D DE00, gives the single
        // reference &#128512;.
        i++;
      }
      else
        _writeReference(out, ch);
    }
  }

  private static void _writeReference(PrintWriter out, int codePoint)
  {
    out.write("&#");
    // The decimal form is used, so 'é' (0xE9) is written as &#233;.
    out.write(Integer.toString(codePoint));
    out.write(';');
  }
}
