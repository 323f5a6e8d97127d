/*
 * Desktop icon button that opens a color picker for a linked color field. It draws the
 * colorFieldButton icon and registers the configuration script library before rendering. It gives
 * no tooltip in inaccessible mode, and its click handler is a script call built from the linked
 * field node.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.desktop.jsLibs.ConfigurationScriptlet;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * Renderer for ColorButton
 */
public class ColorButtonRenderer extends IconButtonRenderer
{
  @Override
  protected String getIconName()
  {
    return "colorFieldButton";
  }

  @Override
  protected void prerender(
    RenderingContext context, 
    UINode node) throws IOException 
  {
    // The configuration library is added before the superclass prerender step runs.
    XhtmlLafUtils.addLib(context, ConfigurationScriptlet.sharedInstance().getScriptletKey());
    super.prerender(context, node);
  }
  
  @Override
  protected Object getShortDesc(RenderingContext context, UINode node)
  {
    if (BaseLafRenderer.isInaccessibleMode(context))
      return null;
    return BaseLafRenderer.getTranslatedValue(context, "COLOR_BUTTON_TIP");
  }
  
  @Override
  protected Object getOnClick(RenderingContext context, UINode node)
  {
    return __getLaunchColorPickerHandler(context, node);
  }

  @Override
  protected Object getDestination(RenderingContext context, UINode node)
  {
    // The '#' destination pairs with the handler's trailing return false, so clicking runs the
    // script without navigating.
    return "#";
  }
     
  /**
   * Returns an expression that will launch a color picker when executed
   * via an onclick handler
   */
  static Object __getLaunchColorPickerHandler(RenderingContext context, 
                                              UINode node)
  {
    // The field node comes from the node-reference attribute that ColorFieldRenderer defines; when
    // it is absent the handler stays null and no onclick is produced.
    UINode fieldNode = (UINode)node.getAttributeValue(
                                     context, ColorFieldRenderer.__NODE_REF);
    Object launchColorPickerHandler = null;
    if (fieldNode != null)
    {
      // Build handler script
      StringBuffer launchCode = new StringBuffer(100);
      // Example: form f1, field named n and destination d give _lcp('f1','n','d'); return false.
      launchCode.append(
                    "_lcp('")
                .append(BaseLafRenderer.getParentFormName(context))
                .append("','")
                .append(_getTransformedName(context, fieldNode))
                .append('\'');
      Object dest =
             node.getAttributeValue(context, UIConstants.DESTINATION_ATTR);
      if (dest != null)
        launchCode.append(",'")
                  .append(dest)
                  .append('\'');
      launchCode.append("); return false");
      launchColorPickerHandler = launchCode.toString();
    }
    return launchColorPickerHandler;
  }
  
  private static Object _getTransformedName(RenderingContext context, 
                                            UINode node)
  {
    Object objName = node.getAttributeValue(context, UIConstants.NAME_ATTR);
    // A null name is returned unchanged; otherwise the rendering context transforms it.
    if (objName != null)
    {
      objName = context.transformName(objName.toString());
    }
    return objName;
  }
}
