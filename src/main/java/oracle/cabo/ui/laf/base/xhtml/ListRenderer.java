/*
 * Adds the attributes of a list box to those of the choice: "multiple" and "size". A read-only
 * list gets neither.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a list: a choice shown as a box of its size in rows, in which
 * several options can be selected if its multiple attribute is true.
 */
public class ListRenderer extends ChoiceRenderer
{
  /**
   * Writes the attributes of the choice, its size and whether it takes
   * several selections.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(context, node);
    // A read-only list ends here, with only the choice's own attributes written.
    if (Boolean.TRUE.equals(node.getAttributeValue(context, READ_ONLY_ATTR)))
      return;

    OutputMethod out = context.getOutputMethod();
    // Only Boolean.TRUE turns on "multiple"; a missing or false attribute allows one selection.
    if (Boolean.TRUE.equals(node.getAttributeValue(context, MULTIPLE_ATTR)))
      out.writeAttribute("multiple", Boolean.TRUE);

    // Every editable list gets a size: the size attribute, or 4 when it is unset, so a plain list
    // shows four rows.
    out.writeAttribute("size",
                       getInteger(getIntAttributeValue(context, node, SIZE_ATTR,
                                                       _DEFAULT_SIZE)));
  }

  private static final int _DEFAULT_SIZE = 4;
}
