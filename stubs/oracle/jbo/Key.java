// Stand-in for the application-module data layer, not available from a registry:
// the key of a row: the values of its key attributes.
package oracle.jbo;

import java.util.ArrayList;
import java.util.List;

/**
 * Identifies a row: the values of the view object's key attributes, or for a view object without
 * key attributes (and for a new row whose key values are not all set) the row's own number.
 */
public class Key
{
  /**
   * Parses a key from the form toStringFormat(true) gives, converting each part to the type of
   * the matching key attribute; throws a JboException if the text does not fit them.
   */
  public Key(String stringFormat, AttributeDef[] keyAttrDefs)
  {
    if (stringFormat == null)
      throw new JboException("No key given");

    if ((keyAttrDefs == null) || (keyAttrDefs.length == 0))
    {
      _values = new Object[0];
      try
      {
        _rowId = Long.valueOf(stringFormat.trim());
      }
      catch (NumberFormatException e)
      {
        throw new JboException("Invalid key: " + stringFormat);
      }
      return;
    }

    List parts = _split(stringFormat);
    if (parts.size() != keyAttrDefs.length)
      throw new JboException("Invalid key: " + stringFormat + " (" + keyAttrDefs.length +
                             " values expected)");

    _values = new Object[keyAttrDefs.length];
    for (int i = 0; i < _values.length; i++)
    {
      String part = (String)parts.get(i);
      try
      {
        _values[i] = (part.length() == 0)
                       ? null
                       : Values.parse(part, keyAttrDefs[i].getJavaType());
      }
      catch (JboException e)
      {
        throw new JboException("Invalid key: " + stringFormat + " (" + e.getMessage() + ")");
      }
    }
    _rowId = null;
  }

  /**
   * Creates a key of the given values, and of the given row number if not null.
   */
  Key(Object[] values, Long rowId)
  {
    _values = values;
    _rowId = rowId;
  }

  /**
   * Returns the key as text: with escaped true the values are joined by ',' with '\' before
   * each ',' and '\' inside a value, the form the constructor parses; with escaped false they are
   * joined by ", " for reading.
   */
  public String toStringFormat(boolean escaped)
  {
    if (_values.length == 0)
      return (_rowId == null) ? "" : _rowId.toString();

    // The library's toStringFormat(true) gives a hex string of the key's serialized form, but this
    // stub writes the values as readable text with backslash escapes, and its constructor reads
    // only that text.
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < _values.length; i++)
    {
      if (i > 0)
        buffer.append(escaped ? "," : ", ");

      String text = Values.format(_values[i]);
      if (text == null)
        continue;

      if (!escaped)
      {
        buffer.append(text);
        continue;
      }

      for (int j = 0; j < text.length(); j++)
      {
        char c = text.charAt(j);
        if ((c == ',') || (c == '\\'))
          buffer.append('\\');
        buffer.append(c);
      }
    }
    return buffer.toString();
  }

  /**
   * Keys are equal if their values are equal (numbers by value) and so are their row numbers.
   */
  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof Key))
      return false;

    Key other = (Key)o;
    if (_values.length != other._values.length)
      return false;

    for (int i = 0; i < _values.length; i++)
    {
      if (!Values.same(_values[i], other._values[i]))
        return false;
    }

    return (_rowId == null) ? (other._rowId == null) : _rowId.equals(other._rowId);
  }

  /**
   * Returns a hash code consistent with equals().
   */
  @Override
  public int hashCode()
  {
    int hash = (_rowId == null) ? 0 : _rowId.hashCode();
    for (int i = 0; i < _values.length; i++)
      hash = 31 * hash + Values.hash(_values[i]);
    return hash;
  }

  // Splits at each ',' that no '\' escapes, removing the escapes
  private static List _split(String text)
  {
    List parts = new ArrayList();
    StringBuffer part = new StringBuffer();
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if ((c == '\\') && (i + 1 < text.length()))
      {
        part.append(text.charAt(++i));
      }
      else if (c == ',')
      {
        parts.add(part.toString());
        part.setLength(0);
      }
      else
      {
        part.append(c);
      }
    }
    parts.add(part.toString());
    return parts;
  }

  private final Object[] _values;
  private final Long     _rowId;
}
