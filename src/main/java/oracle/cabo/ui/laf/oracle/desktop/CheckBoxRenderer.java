/*
 * For read-only, non-element rendering, writes an icon showing the checkbox state, then a
 * non-breaking space, then the base class's non-element output. The icon file is chosen from the
 * checked and disabled states, and its alt text is a translated string chosen by the checked state
 * alone.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * <code>CheckBoxRenderer</code> is the implementation of the
 * <code>checkBox</code> component.
 *
 */
public final class CheckBoxRenderer extends oracle.cabo.ui.laf.base.xhtml.CheckBoxRenderer
  implements BlafConstants
{
  protected void renderAsNonElement(RenderingContext arc, UINode node)
    throws IOException
  {
    // The non-breaking space keeps the icon and the following output apart.
    _renderNonElementIcon(arc, node);
    arc.getOutputMethod().writeText(BaseLafConstants.NBSP_STRING);

    super.renderAsNonElement(arc, node);
  }

  private void _renderNonElementIcon(RenderingContext arc, UINode node)
  throws IOException
  {
    boolean isSelected = isChecked(arc, node);
    // Only an explicit Boolean.TRUE counts as disabled; null or any other value selects the
    // enabled icons.
    boolean disabled = Boolean.TRUE.equals(node.getAttributeValue(arc,
                                                                  UIConstants.DISABLED_ATTR));
    String icon;

    // E.g. checked and disabled gives "checkdc.gif", while unchecked and enabled gives
    // "checkrn.gif".
    if (disabled)
    {
      icon = isSelected
        ? "checkdc.gif"
        : "checkdn.gif";
    }
    else
    {
      icon = isSelected
        ? "checkrc.gif"
        : "checkrn.gif";
    }

    String alt = BaseLafRenderer.getTranslatedString(arc, isSelected
                                     ? "READONLY_CHECKBOX_CHECKED_ALT"
                                     : "READONLY_CHECKBOX_NOT_CHECKED_ALT");

    renderIcon(arc, icon, null, null, null, alt);
  }
}
