package oracle.cabo.share.expl;

/**
 * A parsed expression, ready to be evaluated against variables.
 */
public abstract class Expression
{
  /**
   * Evaluates the expression, taking the values of its variables from the
   * resolver; a null resolver gives every variable the value null.
   */
  public abstract Object evaluate(VariableResolver resolver)
    throws ExplException;
}
