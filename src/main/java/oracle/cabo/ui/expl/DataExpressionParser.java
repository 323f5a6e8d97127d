/*
 * Turns the text of a data binding into a BoundValue that later reads from a DataObject. The text
 * is split at its single '@' into a key part and a source part. A prefixed source is resolved to a
 * namespace URI through the context's PrefixMapper, and the pieces become a DataBoundValue. When a
 * concrete class is expected, the result is wrapped in a ConvertBoundValue. Malformed text fails
 * with an ExplException that quotes the whole expression; the one shared instance keeps no state.
 */
package oracle.cabo.ui.expl;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;
import oracle.cabo.share.expl.ExpressionParser;
import oracle.cabo.share.expl.PrefixMapper;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.ConvertBoundValue;
import oracle.cabo.ui.xml.parse.BoundValueUtils;

/**
 * The parser of the expression language "data": <code>select@source</code>
 * selects the key <code>select</code> from the DataObject named
 * <code>source</code>, an XML name whose prefix gives its namespace (the
 * empty namespace without one); without <code>@source</code> the key is
 * selected from the current DataObject, and without <code>select</code>
 * the DataObject itself is the value.
 */
public class DataExpressionParser extends ExpressionParser
{
  /**
   * Returns the shared instance.
   */
  public static ExpressionParser sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Returns "data".
   */
  public String getName()
  {
    return "data";
  }

  /**
   * Returns true for an attribute in a namespace whose attributes hold data
   * bindings, such as data:text with the prefix data bound to the namespace
   * of the UIX components; other attributes hold plain values.
   */
  public boolean isBinding(
    ExpressionContext context,
    String            namespaceURI,
    String            localName,
    String            value)
  {
    return BoundValueUtils.isDataBoundAttribute(namespaceURI);
  }

  /**
   * Returns a DataBoundValue for the expression, converting its value to
   * the expected type unless that is Object or an interface.
   * @exception ExplException if the expression is malformed or its prefix
   * is not declared
   */
  public Object parseExpression(
    ExpressionContext context,
    String            expression,
    Class             expectedType) throws ExplException
  {
    String text = expression.trim();
    int at = text.indexOf('@');
    // When there is no '@', at is -1, so the search starts at 0 and still finds nothing. For
    // "a@b@c", at is 1 and a second '@' is found at 3, so the text is rejected.
    if (text.indexOf('@', at + 1) >= 0)
      throw _error(expression, "more than one '@'");

    String select = (at < 0) ? text : text.substring(0, at).trim();
    // An empty key part, as in "@source" or in blank text, gives a null key: the bound value is
    // then the DataObject itself rather than one of its keys.
    Object key = (select.length() == 0) ? null : select;

    BoundValue value;
    if (at < 0)
    {
      value = new DataBoundValue(key);
    }
    else
    {
      String source = text.substring(at + 1).trim();
      int colon = source.indexOf(':');
      // Without a prefix, the source name is in the empty namespace.
      String namespace = "";
      if (colon >= 0)
      {
        String prefix = source.substring(0, colon);
        // A missing context or mapper is reported the same way as an undeclared prefix.
        PrefixMapper mapper = (context == null)
                                ? null : context.getPrefixMapper();
        namespace = (mapper == null) ? null : mapper.getNamespaceURI(prefix);
        if (namespace == null)
          throw _error(expression, "undeclared prefix \"" + prefix + "\"");

        source = source.substring(colon + 1);
      }

      // "name@" has an empty source and no colon, so it falls back to the current DataObject just
      // like "name". "name@p:" has a prefix but no local name and is rejected.
      if (source.length() > 0)
        value = new DataBoundValue(namespace, source, key);
      else if (colon < 0)
        value = new DataBoundValue(key);
      else
        throw _error(expression, "no name after the prefix");
    }

    // A null expected type also returns the DataBoundValue unwrapped. Any class, such as String or
    // Integer, gets a ConvertBoundValue.
    if ((expectedType == null) ||
        (expectedType == Object.class) ||
        expectedType.isInterface())
      return value;

    return new ConvertBoundValue(value, expectedType);
  }

  /**
   * Creates a DataExpressionParser.
   */
  protected DataExpressionParser()
  {
  }

  /**
   * The exception is returned rather than thrown, so callers write "throw _error(...)" and the
   * compiler sees that the branch ends.
   */
  private static ExplException _error(String expression, String message)
  {
    return new ExplException("Error in data binding \"" + expression +
                             "\": " + message);
  }

  private static final ExpressionParser _sInstance =
    new DataExpressionParser();
}
