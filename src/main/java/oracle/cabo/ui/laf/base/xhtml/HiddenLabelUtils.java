/*
 * Decides whether hidden accessibility labels may be written, and writes one label element tied to
 * a field's id. The label links to its field only through a for attribute matching the id that the
 * field itself writes.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * Labels that screen readers read for fields that show no label of their
 * own, hidden from sight by the style class "p_OraHiddenLabel".
 */
public class HiddenLabelUtils
{
  /**
   * Returns true if hidden labels can be written: the agent must be a
   * desktop browser showing style classes, and the page not be written
   * without accessibility features.
   */
  public static boolean supportsHiddenLabels(RenderingContext context)
  {
    Agent agent = context.getAgent();
    // An unknown agent (null) does not rule out hidden labels; only a known agent that is not a
    // desktop browser does.
    if ((agent != null) && (agent.getAgentType() != Agent.TYPE_DESKTOP))
      return false;

    // The label relies on the p_OraHiddenLabel style class to hide it, so both style support and
    // accessible mode are required.
    return BaseLafRenderer.supportsStyleAttributes(context) &&
           !BaseLafRenderer.isInaccessibleMode(context);
  }

  /**
   * Writes a hidden label for the field of the ID, as the field writes it; a
   * null ID or label writes nothing.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void outputHiddenLabel(
    RenderingContext context,
    String           id,
    Object           label
    ) throws IOException
  {
    if ((id == null) || (label == null))
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("label");
    // This value must equal the field's id exactly, or the label is not tied to the field.
    out.writeAttribute("for", id);
    XhtmlLafRenderer.renderStyleClassAttribute(context, "p_OraHiddenLabel");
    out.writeText(label);
    out.endElement("label");
  }

  /**
   * Private constructor: the class has only static methods.
   */
  private HiddenLabelUtils()
  {
  }
}
