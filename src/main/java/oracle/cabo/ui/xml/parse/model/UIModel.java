/*
 * Turns expression-language strings into bound values for models. The constructor wraps the page's
 * expression context in a private Context, and parseExpression hands that wrapper to the shared
 * ELExpressionParser. The wrapper answers prefix lookups itself, mapping "_ui" to the UI namespace
 * and passing every other prefix to the wrapped context. Function lookups also go to the wrapped
 * context, and it yields null when there is none.
 */
package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;
import oracle.cabo.share.expl.NSFunctionMapper;
import oracle.cabo.share.expl.PrefixMapper;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.expl.ELExpressionParser;

/**
 * Base class of the models that the "model" attribute of an element
 * applies: each readable property of a model gives the bound value of the
 * attribute of the same name, as an expression over the "_model" variable.
 */
public abstract class UIModel
{
  /**
   * Creates a model whose expressions are parsed in the given context.
   */
  protected UIModel(ExpressionContext ectx)
  {
    // Wrapped once per model, so every parseExpression call sees the same prefix mapping. A null
    // ectx is accepted, since Context checks for it on every lookup.
    _context = new Context(ectx);
  }

  /**
   * Parses an expression of the expression language into the bound value
   * that gives its value at render time; the "_ui" prefix names the
   * functions of the UI namespace.
   */
  protected Object parseExpression(String expression) throws ExplException
  {
    return ELExpressionParser.sharedInstance().parseExpression(_context,
                                                               expression,
                                                               Object.class);
  }

  // The page's context, with the "_ui" prefix of the private functions
  private static final class Context implements ExpressionContext,
                                                PrefixMapper
  {
    /**
     * Creates the context over the page's context.
     */
    public Context(ExpressionContext base)
    {
      _base = base;
    }

    /**
     * Returns this context, which maps the prefixes.
     */
    public PrefixMapper getPrefixMapper()
    {
      return this;
    }

    /**
     * Returns the functions of the page's context.
     */
    public NSFunctionMapper getFunctionMapper()
    {
      return (_base == null) ? null : _base.getFunctionMapper();
    }

    /**
     * Returns the UI namespace for "_ui", else the page's namespace of the
     * prefix.
     */
    public String getNamespaceURI(String prefix)
    {
      // Checked before the page's mapper, so the page's own prefixes can never rebind "_ui" for
      // these expressions.
      if (_UI_PREFIX.equals(prefix))
        return UIConstants.MARLIN_NAMESPACE;

      if (_base == null)
        return null;

      PrefixMapper mapper = _base.getPrefixMapper();
      // A base context without a prefix mapper leaves every prefix other than "_ui" unmapped
      // (null).
      return (mapper == null) ? null : mapper.getNamespaceURI(prefix);
    }

    private final ExpressionContext _base;
  }

  private final ExpressionContext _context;

  // Prefix of the UI functions in the models' expressions
  private static final String _UI_PREFIX = "_ui";
}
