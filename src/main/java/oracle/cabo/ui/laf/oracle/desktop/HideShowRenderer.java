/*
 * Flags the rendering context while hide/show content is rendered, and wraps the prompt in markup
 * that depends on where it appears. prerender sets the flag after the base prerender, and
 * postrender clears it before the base postrender, so the flag covers the content in between.
 * Title prompts get a one-cell, full-width layout table with the selected style, and other prompts
 * get a span or a div. renderPromptStart and renderPromptEnd test the same flags, so they must
 * receive the same values for the tags to match.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * <code>HideShowRenderer</code> is the implementation of the
 * <code>hideShow</code> component.
 */
public class HideShowRenderer
  extends oracle.cabo.ui.laf.base.desktop.HideShowRenderer
{
  protected void prerender(RenderingContext arc, UINode node)
    throws IOException
  {
    super.prerender(arc, node);

    // The key is the identity object declared below, so only code that can reach it can read the
    // flag.
    arc.setProperty("http://xmlns.oracle.com/uix/ui",
                    __IN_HIDE_SHOW_PROPERTY, Boolean.TRUE);
  }


  protected void postrender(RenderingContext arc, UINode node)
    throws IOException
  {
    // Clearing to null first means output from the base postrender sees the flag unset.
    arc.setProperty("http://xmlns.oracle.com/uix/ui",
                    __IN_HIDE_SHOW_PROPERTY, null);
    super.postrender(arc, node);
  }
  
  protected void renderPromptStart(
    RenderingContext arc, 
    UINode node, 
    boolean isTitle, 
    boolean inline,
    boolean inHeader
    ) throws IOException
  {
      
    OutputMethod out = arc.getOutputMethod();
    if (isTitle)
    {
      out.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(arc, "0", "100%");
      out.startElement("tr");
      out.startElement("td");
      // The node's attributes, except its ID, go on the inner cell rather than on the table.
      renderAttributesExceptID(arc, node);
      XhtmlLafRenderer.renderStyleClassAttribute(arc, "p_OraSelected"); 
    }
    else
    {
      if (inline || inHeader)
      {
        out.startElement("span");
      }
      else
      {
        out.startElement("div");
      }
      renderAttributesExceptID(arc, node);
      // For this agent, any prompt that is not inline gets middle vertical alignment, including a
      // span used inside a header.
      if ((arc.getAgent().getAgentApplication() == Agent.APPLICATION_IEXPLORER) && !inline)
      {
        out.writeAttribute("style", "vertical-align:middle");
      }
    }
  }

  protected void renderPromptEnd(
    RenderingContext arc, 
    UINode node,
    boolean isTitle, 
    boolean inline,
    boolean inHeader
    ) throws IOException
  {     

    OutputMethod out = arc.getOutputMethod();
    if (isTitle)
    {
      // Closes the cell, row and table in the reverse order that renderPromptStart opened them.
      out.endElement("td");
      out.endElement("tr");
      out.endElement("table");
    }
    else
    {
      if (inline || inHeader)
      {
        out.endElement("span");
      }
      else
      {
        out.endElement("div");
      }
    }
  }

  /**
   * A plain Object is used as the property key, so it matches only by identity.
   */
  static final Object __IN_HIDE_SHOW_PROPERTY = new Object();

}
