/*
 * Draws a read-only radio option as an image followed by a non-breaking space, ahead of what the
 * superclass renders for the non-element case. The image depends on both the disabled and selected
 * states, while the alt text depends only on selection.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * Renderer for a radio option. Read-only radio buttons are rendered as
 * gif images for the non-selected, selected and disabled states.
 */

public class RadioOptionRenderer 
  extends oracle.cabo.ui.laf.base.xhtml.RadioOptionRenderer
  implements BlafConstants
{
  public RadioOptionRenderer()
  {
  }

  @Override
  protected void renderAsNonElement(RenderingContext context,
                                    UINode            option)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    _renderNonElementIcon(context, option);

    out.writeText(BaseLafConstants.NBSP_STRING);

    super.renderAsNonElement(context, option);
  }

  private void _renderNonElementIcon(RenderingContext context,
                                     UINode           option)
    throws IOException
  {
    boolean isSelected = isOptionSelected(context, option);
    String imageName;
    // Only an explicit Boolean.TRUE counts as disabled; a null or FALSE result from getDisabled
    // selects the enabled pair of images.
    if (Boolean.TRUE.equals(getDisabled(context, option)))
    {
      imageName = (isSelected ? "radiods.gif" : "radiodn.gif");
    }
    else
    {
      imageName = (isSelected ? "radiors.gif" : "radiorn.gif");
    }

    String alt = BaseLafRenderer.getTranslatedString(context,
                                                (isSelected)
                                                ? "READONLY_RADIOBUTTON_CHECKED_ALT"
                                                : "READONLY_RADIOBUTTON_NOT_CHECKED_ALT");
    renderIcon(context, 
               imageName, 
               null, 
               null, 
               null, 
               alt);
  }

}
