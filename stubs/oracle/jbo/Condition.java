// Stand-in for the application-module data layer, not available from a registry:
// one condition of a where clause or of find-by-example criteria.
package oracle.jbo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A condition on one attribute: a comparison with a value, a LIKE pattern, or a null test.
 * Conditions come from a where clause (ATTR op value, joined by AND, where value is a quoted
 * string, a number or NULL, and op is =, &lt;&gt;, !=, &lt;, &gt;, &lt;=, &gt;=, LIKE, IS NULL or
 * IS NOT NULL) or from one value of a criteria row. As in SQL, a null value satisfies only IS NULL.
 */
final class Condition
{
  /**
   * Parses a where clause, resolving its names against the view object's attributes and columns;
   * throws a DMLException if the clause cannot be read. Returns no conditions for no clause.
   */
  static List parseWhere(String clause, InMemoryViewObject viewObject)
  {
    List conditions = new ArrayList();
    if ((clause == null) || (clause.trim().length() == 0))
      return conditions;

    // Only the ATTR op value form joined by AND is read here, in memory. OR, parentheses,
    // functions or a comparison of two columns throw a DMLException, whereas the library adds the
    // where clause to the SQL it sends to the database, which then accepts any condition that
    // database does.
    Scanner scanner = new Scanner(clause);
    while (true)
    {
      String name = scanner.identifier();
      if (name == null)
        throw scanner.error();

      AttributeDef def = viewObject.resolveAttribute(name);
      if (scanner.keyword("IS"))
      {
        boolean not = scanner.keyword("NOT");
        if (!scanner.keyword("NULL"))
          throw scanner.error();
        conditions.add(new Condition(def, not ? _IS_NOT_NULL : _IS_NULL, null, false));
      }
      else
      {
        int op = scanner.keyword("LIKE") ? _LIKE : scanner.operator();
        if (op < 0)
          throw scanner.error();
        conditions.add(new Condition(def, op, scanner.literal(), false));
      }

      if (scanner.atEnd())
        break;
      if (!scanner.keyword("AND"))
        throw scanner.error();
    }

    return conditions;
  }

  /**
   * Makes the condition that a criteria row value sets for an attribute, or null if it sets none
   * (a null or empty value). See ViewCriteriaRow.setAttribute() for the forms of the value.
   */
  static Condition fromCriteria(AttributeDef def, Object value, boolean upper)
  {
    if (value == null)
      return null;
    if (!(value instanceof String))
      return new Condition(def, _EQ, value, upper);

    String text = ((String)value).trim();
    if (text.length() == 0)
      return null;

    int op = -1;
    for (int i = 0; i < _OPERATORS.length; i++)
    {
      if (text.startsWith(_OPERATORS[i]))
      {
        op = _OPERATOR_CODES[i];
        text = text.substring(_OPERATORS[i].length()).trim();
        break;
      }
    }

    if (op < 0)
    {
      if (text.toUpperCase().startsWith("LIKE "))
      {
        op = _LIKE;
        text = text.substring(5).trim();
      }
      else
      {
        op = ((text.indexOf('%') >= 0) || (text.indexOf('*') >= 0)) ? _LIKE : _EQ;
      }
    }

    Object operand;
    if ((text.length() >= 2) && text.startsWith("'") && text.endsWith("'"))
      operand = text.substring(1, text.length() - 1).replace("''", "'");
    else if ("NULL".equalsIgnoreCase(text))
      operand = null;
    else
      operand = text;

    if ((op == _LIKE) && (operand != null))
      operand = ((String)operand).replace('*', '%');

    return new Condition(def, op, operand, upper);
  }

  /**
   * Returns true if the values of a row satisfy the condition.
   */
  boolean matches(Object[] values)
  {
    Object value = values[_index];
    if (_op == _IS_NULL)
      return (value == null);
    if (_op == _IS_NOT_NULL)
      return (value != null);
    if ((value == null) || _never)
      return false;

    if (_op == _LIKE)
    {
      String text = Values.format(value);
      if (_upper)
        text = text.toUpperCase();
      return _pattern.matcher(text).matches();
    }

    if (_upper && (value instanceof String))
      value = ((String)value).toUpperCase();

    int result;
    try
    {
      result = Values.compare(value, _operand);
    }
    catch (RuntimeException e)
    {
      return false;
    }

    switch (_op)
    {
      case _EQ: return (result == 0);
      case _NE: return (result != 0);
      case _LT: return (result < 0);
      case _GT: return (result > 0);
      case _LE: return (result <= 0);
      default:  return (result >= 0);
    }
  }

  private Condition(AttributeDef def, int op, Object operand, boolean upper)
  {
    _index = def.getIndex();
    _op = op;
    _upper = upper;

    if ((op == _IS_NULL) || (op == _IS_NOT_NULL))
      return;

    // A comparison with NULL is never true
    if (operand == null)
    {
      _never = true;
      return;
    }

    if (op == _LIKE)
    {
      _pattern = _toPattern(operand.toString());
      return;
    }

    // An operand that does not fit the attribute's type matches no value
    try
    {
      _operand = Values.coerce(operand, def.getJavaType());
      _never = (_operand == null);
    }
    catch (JboException e)
    {
      _never = true;
    }
  }

  // Turns a LIKE pattern into a regular expression: % is any text, _ any one character
  private static Pattern _toPattern(String like)
  {
    StringBuffer regex = new StringBuffer();
    StringBuffer literal = new StringBuffer();
    for (int i = 0; i < like.length(); i++)
    {
      char c = like.charAt(i);
      if ((c == '%') || (c == '_'))
      {
        if (literal.length() > 0)
        {
          regex.append(Pattern.quote(literal.toString()));
          literal.setLength(0);
        }
        regex.append((c == '%') ? ".*" : ".");
      }
      else
      {
        literal.append(c);
      }
    }
    if (literal.length() > 0)
      regex.append(Pattern.quote(literal.toString()));

    return Pattern.compile(regex.toString(), Pattern.DOTALL);
  }

  /**
   * Reads the tokens of a where clause.
   */
  private static class Scanner
  {
    Scanner(String text)
    {
      _text = text;
    }

    boolean atEnd()
    {
      _skipSpace();
      return (_pos >= _text.length());
    }

    // Returns a name (letters, digits, _ $ # and dots), or null if none comes next
    String identifier()
    {
      _skipSpace();
      int start = _pos;
      while (_pos < _text.length())
      {
        char c = _text.charAt(_pos);
        boolean ok = Character.isLetter(c) || (c == '_') || (c == '$') || (c == '#') ||
                     ((_pos > start) && (Character.isDigit(c) || (c == '.')));
        if (!ok)
          break;
        _pos++;
      }
      return (_pos > start) ? _text.substring(start, _pos) : null;
    }

    // Consumes the keyword, in any case, if it comes next as a whole word
    boolean keyword(String word)
    {
      _skipSpace();
      int end = _pos + word.length();
      if ((end <= _text.length()) &&
          _text.regionMatches(true, _pos, word, 0, word.length()) &&
          ((end == _text.length()) || !Character.isLetterOrDigit(_text.charAt(end))))
      {
        _pos = end;
        return true;
      }
      return false;
    }

    // Returns the code of the comparison operator that comes next, or -1
    int operator()
    {
      _skipSpace();
      for (int i = 0; i < _OPERATORS.length; i++)
      {
        if (_text.startsWith(_OPERATORS[i], _pos))
        {
          _pos += _OPERATORS[i].length();
          return _OPERATOR_CODES[i];
        }
      }
      return -1;
    }

    // Returns the text of a quoted string or a number, or null for NULL
    Object literal()
    {
      _skipSpace();
      if (keyword("NULL"))
        return null;

      if ((_pos < _text.length()) && (_text.charAt(_pos) == '\''))
      {
        StringBuffer value = new StringBuffer();
        _pos++;
        while (_pos < _text.length())
        {
          char c = _text.charAt(_pos++);
          if (c == '\'')
          {
            if ((_pos < _text.length()) && (_text.charAt(_pos) == '\''))
            {
              value.append('\'');
              _pos++;
            }
            else
            {
              return value.toString();
            }
          }
          else
          {
            value.append(c);
          }
        }
        throw error();
      }

      int start = _pos;
      while ((_pos < _text.length()) &&
             ("+-.0123456789eE".indexOf(_text.charAt(_pos)) >= 0))
        _pos++;
      if (_pos == start)
        throw error();
      return _text.substring(start, _pos);
    }

    DMLException error()
    {
      return new DMLException("Cannot read the where clause \"" + _text + "\" at position " +
                              (_pos + 1));
    }

    private void _skipSpace()
    {
      while ((_pos < _text.length()) && Character.isWhitespace(_text.charAt(_pos)))
        _pos++;
    }

    private final String _text;
    private int          _pos;
  }

  private static final int _EQ          = 0;
  private static final int _NE          = 1;
  private static final int _LT          = 2;
  private static final int _GT          = 3;
  private static final int _LE          = 4;
  private static final int _GE          = 5;
  private static final int _LIKE        = 6;
  private static final int _IS_NULL     = 7;
  private static final int _IS_NOT_NULL = 8;

  // Longer operators first, so that "<=" is not read as "<"
  private static final String[] _OPERATORS =
    { "<=", ">=", "<>", "!=", "=", "<", ">" };
  private static final int[] _OPERATOR_CODES =
    { _LE, _GE, _NE, _NE, _EQ, _LT, _GT };

  private final int     _index;
  private final int     _op;
  private final boolean _upper;
  private boolean       _never;
  private Object        _operand;
  private Pattern       _pattern;
}
