/*
 * Adjusts the single-item buttons built by the inherited navigation bar renderer and chooses its
 * arrow icons. Both button factory overrides let the superclass build the node and then set one
 * rounding attribute to FALSE: _endRounded for the last button, _startRounded otherwise.
 * getIconURI maps the previous/enabled pair onto one of four icon keys and resolves the key
 * through BaseLafRenderer. The two attribute keys are looked up once, when the class loads.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * Navigation bar renderer that squares off the inner edge of single item
 * buttons.
 */

public class NavigationBarRenderer
  extends oracle.cabo.ui.laf.base.desktop.NavigationBarRenderer
  implements OracleIconKeyConstants
{

  protected MutableUINode createSingleItemURLButton(RenderingContext context,
                                                    boolean last,
                                                    Object url,
                                                    Object text,
                                                    String styleClassName)
  {
    MutableUINode node = 
      super.createSingleItemURLButton(context, last, url, text,
                                      styleClassName);

    // Only one edge changes per button; the other rounding attribute keeps whatever value the
    // superclass gave it.
    if (last)
      node.setAttributeValue(_END_ROUNDED_ATTR, Boolean.FALSE);
    else
      node.setAttributeValue(_START_ROUNDED_ATTR, Boolean.FALSE);

    return node;
  }


  protected MutableUINode createSingleItemSubmitButton(RenderingContext context,
                                                       boolean last,
                                                       Object id,
                                                       Object text,
                                                       String styleClassName)
  {
    MutableUINode node = 
      super.createSingleItemSubmitButton(context, last, id, text, 
                                         styleClassName);

    // The same rule as for URL buttons applies here, so submit and URL buttons get matching edges.
    if (last)
      node.setAttributeValue(_END_ROUNDED_ATTR, Boolean.FALSE);
    else
      node.setAttributeValue(_START_ROUNDED_ATTR, Boolean.FALSE);

    return node;
  }

  /**
   * Retrieves the arrow icon URI.  Can be overridden.
   */
  protected String getIconURI(
    RenderingContext                context,
    boolean                         previous,
    boolean                         enabled)
  {
    IconKey key;
    // Two flags give four cases; for example, previous=true with enabled=false yields
    // NAVIGATION_BAR_PREV_DISABLED_ICON_KEY.
    if(previous)
      key = enabled
        ? BaseIconKeyConstants.NAVIGATION_BAR_PREV_ICON_KEY
        : BaseIconKeyConstants.NAVIGATION_BAR_PREV_DISABLED_ICON_KEY;
    else
      key = enabled
        ? BaseIconKeyConstants.NAVIGATION_BAR_NEXT_ICON_KEY
        : BaseIconKeyConstants.NAVIGATION_BAR_NEXT_DISABLED_ICON_KEY;
        
    return BaseLafRenderer.getIconURI(context, key);
  }

  private static final AttributeKey _END_ROUNDED_ATTR = 
    BaseLafRenderer.getAttributeKey("_endRounded");

  private static final AttributeKey _START_ROUNDED_ATTR = 
    BaseLafRenderer.getAttributeKey("_startRounded");

}
