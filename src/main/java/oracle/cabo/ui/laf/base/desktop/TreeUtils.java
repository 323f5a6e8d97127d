/*
 * Writes a tree node's depth as a label element whose text is the translated node-level message
 * filled in with the level number, hidden by style class when the context supports hidden labels.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.HiddenLabelUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * This static class provides helper methods for rendering the implicit trees.
 */
public class TreeUtils {


  public static void writeNodeLevel(
    RenderingContext context,
    int level
    ) throws IOException
  {

    OutputMethod out = context.getOutputMethod();
    out.startElement("label");

    // The level becomes the message's only argument, so level 3 is passed as the string "3".
    String nodeLabelText =
      BaseLafUtils.getFormattedString(context,
                                      BaseLafRenderer.getTranslatedString(context, 
                                      _NODE_LEVEL_TEXT),
                                      new String[]{IntegerUtils.getString(level)});

    if (HiddenLabelUtils.supportsHiddenLabels(context))
    {
      // This attribute must be written while the label is open and before its text is written.
      XhtmlLafRenderer.renderStyleClassAttribute(context, "p_OraHiddenLabel");
    }

    out.writeText(nodeLabelText);
    out.endElement("label");
 }

  private static final String _NODE_LEVEL_TEXT = "NODE_LEVEL_TEXT";

}
