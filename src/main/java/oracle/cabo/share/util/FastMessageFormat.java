/*
 * Turns a pattern into a list of literal strings and Integer indices once, in the constructor, so
 * that format only walks that list and appends. Quote handling and placeholder recognition happen
 * only while parsing; format never looks at quotes again.
 */
package oracle.cabo.share.util;

import java.util.ArrayList;

/**
 * A message format that only fills in numbered placeholders such as "{0}":
 * it parses its pattern once and then formats quickly.  As in
 * java.text.MessageFormat, text between single quotes is taken literally and
 * two single quotes stand for one.
 */
public class FastMessageFormat
{
  /**
   * Creates a format from a pattern.
   */
  public FastMessageFormat(String formatString)
  {
    if (formatString == null)
      throw new IllegalArgumentException();

    // Adjacent literal text collects in text and is flushed as one part before each placeholder
    // and at the end, so parts never holds two strings in a row.
    ArrayList parts = new ArrayList();
    StringBuffer text = new StringBuffer(formatString.length());
    int length = formatString.length();
    boolean inQuote = false;
    int i = 0;

    while (i < length)
    {
      char c = formatString.charAt(i);
      if (c == '\'')
      {
        // Two quotes, inside or outside a quoted run, are one literal quote
        if ((i + 1 < length) && (formatString.charAt(i + 1) == '\''))
        {
          text.append('\'');
          i += 2;
        }
        else
        {
          // An unmatched quote makes the rest of the pattern literal: "it's {0}" opens a run that
          // never closes and formats as "its {0}".
          inQuote = !inQuote;
          i++;
        }
      }
      else if ((c == '{') && !inQuote)
      {
        int end = _getPlaceholderEnd(formatString, i);
        if (end < 0)
        {
          // Not a placeholder: the brace stands for itself
          text.append(c);
          i++;
        }
        else
        {
          if (text.length() > 0)
          {
            parts.add(text.toString());
            text.setLength(0);
          }

          // The digits are at most nine long, so Integer.valueOf cannot overflow; "{007}" becomes
          // index 7.
          parts.add(Integer.valueOf(formatString.substring(i + 1, end)));
          i = end + 1;
        }
      }
      else
      {
        text.append(c);
        i++;
      }
    }

    if (text.length() > 0)
      parts.add(text.toString());

    _parts = parts.toArray();
    _length = length;
  }

  /**
   * Formats the pattern with the given values: "{n}" becomes the string
   * form of source[n] ("null" for null), and a placeholder beyond the end
   * of the array is kept as it is.
   */
  public String format(Object[] source)
  {
    StringBuffer buffer = new StringBuffer(_length + 32);
    for (int i = 0; i < _parts.length; i++)
    {
      Object part = _parts[i];
      if (part instanceof Integer)
      {
        int index = ((Integer) part).intValue();
        // Example: pattern "a{0}b{5}" with source {"x"} gives "axb{5}"; a null source keeps every
        // placeholder.
        if ((source != null) && (index < source.length))
        {
          buffer.append(source[index]);
        }
        else
        {
          buffer.append('{');
          buffer.append(index);
          buffer.append('}');
        }
      }
      else
      {
        buffer.append((String) part);
      }
    }

    return buffer.toString();
  }

  // Returns the index of the closing brace of a placeholder starting at
  // start, or -1 if no digits and closing brace follow
  private static int _getPlaceholderEnd(String pattern, int start)
  {
    int i = start + 1;
    int length = pattern.length();
    // Stops after nine digits; a tenth digit is not '}', so "{1234567890}" stays plain text.
    while ((i < length) && (i - start <= 9) &&
           (pattern.charAt(i) >= '0') && (pattern.charAt(i) <= '9'))
      i++;

    if ((i == start + 1) || (i >= length) || (pattern.charAt(i) != '}'))
      return -1;

    return i;
  }

  // Literal strings and Integer placeholder indices, in order
  private final Object[] _parts;

  // Length of the pattern, to size the result
  private final int _length;
}
