/*
 * Renders the hide/show toggle icon. The boolean flag picks the hide or show icon key and the
 * matching hint text, and both go to the colorized-icon renderer with no disabled or focused
 * variant and a zero border. The icon width is also exposed as a string constant for callers that
 * lay out around the icon.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * Utilities related to showing and hiding with icons
 *
 */
public class HideShowUtils
{
  public static void renderIcon(
    RenderingContext arc,
    boolean          isHide,
    String           hideText,
    String           showText
    )
    throws IOException
  {
    // isHide true pairs the hide icon with the translated hideText; false pairs the show icon with
    // showText, so the icon and its hint always agree.
    IconKey showIconName = isHide ?
      OracleIconKeyConstants.HIDE_SHOW_HIDE_ICON_KEY :
      OracleIconKeyConstants.HIDE_SHOW_SHOW_ICON_KEY;
    IconKey disabledIconName = null;
    IconKey focusedImageName = null;
    Object hintText = 
      BaseLafRenderer.getTranslatedValue(arc, (isHide) ? hideText : showText);
    String iconBorder = "0";
    // Netscape agents get top vertical alignment; every other agent gets middle.
    String verticalAlignment = (arc.getAgent().getAgentApplication() == Agent.APPLICATION_NETSCAPE) ?
                                    "top" : "middle";

    BlafRenderer.renderColorizedIcon(arc,
                                     showIconName,
                                     disabledIconName,
                                     focusedImageName,
                                     hintText,
                                     iconBorder,
                                     verticalAlignment);
  }

  public static String getIconWidth()
  {
    return HIDE_SHOW_ICON_WIDTH;
  }

  public static final String HIDE_SHOW_ICON_WIDTH = "16";
}
