/*
 * Writes no markup of its own. Because render() is overridden as a whole, neither an element nor
 * any children are ever output. It only records the parameter's name as a needed value of its
 * parent form, which that form later writes as a hidden field.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders a form parameter: nothing, but the form it is in then has a
 * hidden field of its name, which scripts set before submitting the form.
 */
public class FormParameterRenderer extends XhtmlLafRenderer
{
  /**
   * Declares the parameter to the enclosing form.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object name = node.getAttributeValue(context, NAME_ATTR);
    // A parameter without a name, or one that is not rendered, registers nothing.
    if ((name != null) && isRendered(context, node))
      FormValueRenderer.addNeededValue(context, getParentFormName(context),
                                       name.toString());
  }
}
