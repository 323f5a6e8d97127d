/*
 * Builds a ComparisonBoundValue from a comparison element. The start tag maps the type attribute
 * to a comparison code through two parallel tables, GroupingBoundValueParser gathers the child
 * bound values, and createBoundValue pairs the code with exactly two operands. An unknown or
 * missing type, or a wrong number of operands, yields null.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.ComparisonBoundValue;

import org.xml.sax.Attributes;

/**
 * Parses a &lt;comparison&gt; element: its "type" attribute (equals,
 * notEquals, lessThan, lessThanOrEquals, greaterThan or
 * greaterThanOrEquals) compares its first child value with its second.
 */
class ComparisonBoundValueParser extends GroupingBoundValueParser
{
  /**
   * Creates the parser.
   */
  public ComparisonBoundValueParser()
  {
  }

  /**
   * Starts the element and reads its comparison type.
   */
  public void startElement(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    Attributes   attrs)
  {
    super.startElement(context, namespaceURI, localName, attrs);

    // Reset at every start tag so a reused parser never keeps an earlier element's type; it stays
    // the sentinel when the attribute is missing or matches no name.
    _comparison = _NO_COMPARISON;
    String type = getRequiredAttribute(context, attrs, "type");
    if (type != null)
    {
      // _TYPES[i] names _COMPARISONS[i], so both arrays must keep the same order and length; e.g.
      // "lessThan" is index 2 and selects COMPARISON_LESS_THAN.
      for (int i = 0; i < _TYPES.length; i++)
      {
        if (_TYPES[i].equals(type))
          _comparison = _COMPARISONS[i];
      }

      if (_comparison == _NO_COMPARISON)
        logWarning(context, "\"" + type + "\" is not a comparison type.");
    }
  }

  /**
   * Text is ignored so that whitespace does not become an operand.
   */
  public void addText(
    ParseContext context,
    char[]       buffer,
    int          start,
    int          length)
  {
  }

  /**
   * Returns the comparison of the two child values.
   */
  protected Object createBoundValue(
    ParseContext context,
    String       namespaceURI,
    String       localName,
    BoundValue[] values)
  {
    // An unknown type was already warned about at the start tag, so no second warning is logged
    // here.
    if (_comparison == _NO_COMPARISON)
      return null;

    // With one child or three, the element warns and yields null instead of dropping or inventing
    // an operand.
    if ((values == null) || (values.length != 2))
    {
      logWarning(context, "<" + localName + "> needs two values.");
      return null;
    }

    return new ComparisonBoundValue(_comparison, values[0], values[1]);
  }

  private int _comparison;

  private static final int _NO_COMPARISON = 0;

  private static final String[] _TYPES =
  {
    "equals",
    "notEquals",
    "lessThan",
    "lessThanOrEquals",
    "greaterThan",
    "greaterThanOrEquals"
  };

  private static final int[] _COMPARISONS =
  {
    ComparisonBoundValue.COMPARISON_EQUALS,
    ComparisonBoundValue.COMPARISON_NOT_EQUALS,
    ComparisonBoundValue.COMPARISON_LESS_THAN,
    ComparisonBoundValue.COMPARISON_LESS_THAN_OR_EQUALS,
    ComparisonBoundValue.COMPARISON_GREATER_THAN,
    ComparisonBoundValue.COMPARISON_GREATER_THAN_OR_EQUALS
  };
}
