package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;

/**
 * Constants of the base desktop look and feel and its renderers.
 */
public interface BaseDesktopConstants extends XhtmlLafConstants
{
  /**
   * Identifier of the base desktop look and feel, which the desktop looks
   * and feels extend.
   */
  public static final String BASE_DESKTOP_ID = "base.desktop";

  /**
   * Attribute of a "verboseNote" node: the ID of the node the note
   * describes, if not the node after it.
   */
  public static final AttributeKey __VERBOSE_DESCRIBE_ID_ATTR =
    AttributeKey.getAttributeKey("describeId");

  /**
   * Attribute of a "verboseNote" node: whether the description shows the
   * position of the described node among its siblings.
   */
  public static final AttributeKey __VERBOSE_SHOW_POSITION_ATTR =
    AttributeKey.getAttributeKey("showPosition");
}
