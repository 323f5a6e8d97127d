/*
 * Abstract base for the parser of one expression language. A subclass gives the language's name
 * and turns attribute text into an object that yields the value at render time. The base decides
 * which attribute values count as expressions and offers a shared helper that builds an Expression
 * from text containing ${...}. Callers check isBinding first and pass to parseExpression only the
 * text it accepts.
 */
package oracle.cabo.share.expl;

/**
 * Base class of the parsers that turn attribute text into bound values;
 * each expression language is one named subclass.
 */
public abstract class ExpressionParser
{
  /**
   * Creates an ExpressionParser.
   */
  protected ExpressionParser()
  {
  }

  /**
   * Returns the name of the expression language this parser reads.
   */
  public abstract String getName();

  /**
   * Returns true if the attribute value holds an expression for this
   * parser; by default, a value holding <code>${</code> does.
   */
  public boolean isBinding(
    ExpressionContext context,
    String            namespaceURI,
    String            localName,
    String            value)
  {
    // Only the value is examined; the context, namespace and local name are ignored here, so a
    // subclass that depends on them must override this. A null value is never a binding, and
    // "a${b}" counts just as "${b}" does.
    return (value != null) && (value.indexOf("${") >= 0);
  }

  /**
   * Parses the expression text into the object that gives its value at
   * render time; the value is converted to the expected type.
   */
  public abstract Object parseExpression(
    ExpressionContext context,
    String            expression,
    Class             expectedType) throws ExplException;

  /**
   * Parses text holding <code>${...}</code> expressions into an Expression
   * whose value is converted to the expected type. Text with a single
   * expression and nothing around it gives that expression's value; text
   * around or between expressions gives a String. Functions are resolved
   * through the context now, so an unknown function fails the parse.
   */
  protected Expression createExpression(
    ExpressionContext context,
    String            text,
    Class             expectedType) throws ExplException
  {
    // The whole parse is handed to ELParser; any ExplException it raises reaches the caller
    // unchanged.
    return ELParser.parse(context, text, expectedType);
  }
}
