/*
 * Holds one helper for the framework's pages, which attaches the translated no-frames message to a
 * frame layout as its alternate content.
 */
package oracle.cabo.ui.jsps;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;

/**
 * Helpers of the framework's pages.
 */
class JspUtils
{
  /**
   * Gives a frame layout the text shown by browsers without frames, the
   * translation of NO_FRAMES_MESSAGE_TEXT, as its named child
   * "alternateContent".
   */
  static void __setNoFramesContent(MutableUINode layout)
  {
    StyledTextBean text = new StyledTextBean();
    // The text is a translated bound value keyed by NO_FRAMES_MESSAGE_TEXT, like the labels of the
    // dialogs.
    text.setAttributeValue(UIConstants.TEXT_ATTR,
                           new LafTranslatedBoundValue("NO_FRAMES_MESSAGE_TEXT"));
    layout.setNamedChild(_ALTERNATE_CONTENT_CHILD, text);
  }

  private JspUtils()
  {
  }

  /**
   * Name of the child that the frame layout takes as its alternate content.
   */
  private static final String _ALTERNATE_CONTENT_CHILD = "alternateContent";
}
