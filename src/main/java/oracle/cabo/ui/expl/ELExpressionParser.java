/*
 * Parses "el" text with createExpression from the ExpressionParser base and wraps the result in a
 * BoundValue that evaluates it at render time. The wrapper finds a VariableResolver by walking up
 * from the given context to the first RootRenderingContext that has one; if none does, it uses a
 * fresh UIVariableResolver. A UIVariableResolver is pointed at the current context for the
 * duration of the evaluation and then restored. Evaluation errors are logged and yield null.
 */
package oracle.cabo.ui.expl;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.Expression;
import oracle.cabo.share.expl.ExpressionContext;
import oracle.cabo.share.expl.ExpressionParser;
import oracle.cabo.share.expl.VariableResolver;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * The parser of the expression language "el": text holding
 * <code>${...}</code> expressions becomes a BoundValue that evaluates them
 * with the variable resolver of the rendering context.
 */
public class ELExpressionParser extends ExpressionParser
{
  /**
   * Returns the shared instance.
   */
  public static ExpressionParser sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Returns "el".
   */
  public String getName()
  {
    return "el";
  }

  /**
   * Returns a BoundValue giving the value of the text's expressions,
   * converted to the expected type.
   * @exception ExplException if the text is not a valid expression
   */
  public Object parseExpression(
    ExpressionContext context,
    String            expression,
    Class             expectedType) throws ExplException
  {
    // The original text is kept for toString and for the error message written when evaluation
    // fails.
    return new ELBoundValue(
                 createExpression(context, expression, expectedType),
                 expression);
  }

  /**
   * Creates an ELExpressionParser.
   */
  protected ELExpressionParser()
  {
  }

  /**
   * Evaluates an expression with the resolver of the root rendering
   * context, or with a plain UIVariableResolver if it has none.
   */
  private static final class ELBoundValue implements BoundValue
  {
    ELBoundValue(Expression expression, String text)
    {
      _expression = expression;
      _text       = text;
    }

    public Object getValue(RenderingContext context)
    {
      VariableResolver resolver = _getResolver(context);
      UIVariableResolver uiResolver = (resolver instanceof UIVariableResolver)
                                        ? (UIVariableResolver)resolver : null;
      // setRenderingContext returns the previous context, and the finally block puts it back even
      // when evaluation throws. A resolver shared by nested bound values therefore regains the
      // outer context afterwards.
      RenderingContext old = (uiResolver == null)
                               ? null
                               : uiResolver.setRenderingContext(context);
      try
      {
        return _expression.evaluate(resolver);
      }
      catch (ExplException e)
      {
        // Only ExplException is caught; it is logged and yields null, so a failed expression
        // renders as no value. With a null context nothing is logged.
        if (context != null)
          context.getErrorLog().log("Could not evaluate \"" + _text + "\"",
                                    e, 0);
        return null;
      }
      finally
      {
        if (uiResolver != null)
          uiResolver.setRenderingContext(old);
      }
    }

    public String toString()
    {
      return _text;
    }

    private static VariableResolver _getResolver(RenderingContext context)
    {
      // A RootRenderingContext whose resolver is null does not end the search; its ancestors are
      // still checked.
      for (RenderingContext c = context; c != null; c = c.getParentContext())
      {
        if (c instanceof RootRenderingContext)
        {
          VariableResolver resolver =
            ((RootRenderingContext)c).getVariableResolver();
          if (resolver != null)
            return resolver;
        }
      }

      // A new resolver is made on every such call, so neither its uix object nor its context
      // carries over between evaluations.
      return new UIVariableResolver();
    }

    private final Expression _expression;
    private final String     _text;
  }

  private static final ExpressionParser _sInstance = new ELExpressionParser();
}
