package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * <code>CheckBoxRenderer</code> renders a checkbox, showing an icon
 * when it is not rendered as a form element.
 */
public final class CheckBoxRenderer
  extends oracle.cabo.ui.laf.base.xhtml.CheckBoxRenderer
{
  /**
   * The order is fixed: icon, a non-breaking space, then the superclass text.
   */
  @Override
  protected void renderAsNonElement(RenderingContext rc,
                                    UINode node) throws IOException
  {
    // render the icon
    _renderNonElementIcon(rc, node);

    // put a non breaking space between the icon and the text
    rc.getOutputMethod().writeText(BaseLafConstants.NBSP_STRING);

    // render the superclass implementation
    super.renderAsNonElement(rc, node);
  }

  // ------------------------------- Private stuff

  /**
   * Renders the checked or unchecked checkbox image
   */ 
  private void _renderNonElementIcon(
    RenderingContext rc,
    UINode           node
    )  throws IOException
  {
    boolean checked = isChecked(rc, node);
    // Picks checkdc.gif when checked and checkdn.gif when not. The translated alt text states the
    // same checked state in words.
    String imageName =
      checked ? "checkdc.gif" : "checkdn.gif";
    String alt =
      BaseLafRenderer.getTranslatedString(rc,
                          checked ?
                          "READONLY_CHECKBOX_CHECKED_ALT" :
                          "READONLY_CHECKBOX_NOT_CHECKED_ALT");

    // With width, height and border all null, only the image source and alt text are written.
    renderIcon(rc,
               imageName,
               null, // don't render the width 
               null, // don't render the height 
               null, // don't render the border 
               alt); 
  }
}
