package oracle.cabo.ui.validate;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Validates the value of a form field in the browser, through a script
 * call that the page renders.
 */
public interface ClientValidater
{
  /**
   * Returns the script expression that validates the field's value, in which
   * <code>%value%</code> stands for the value; the expression gives nothing
   * (undefined or null) for a valid value and an error message otherwise.
   * Returns null if the client cannot validate.
   */
  public String getClientValidation(RenderingContext context, UINode node);

  /**
   * Writes what the validation needs on the page, such as its script library.
   */
  public void writeDependencies(RenderingContext context, UINode node)
    throws IOException;
}
