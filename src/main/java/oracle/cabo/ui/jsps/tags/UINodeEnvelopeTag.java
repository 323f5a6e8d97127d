package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;

/**
 * Interface for enclosing tags that accept finished UINodes
 * from nested tags.
 * @see UINodeTag
 * @see UIXTag
 */
public interface UINodeEnvelopeTag extends UIXTag
{

  /**
   * Add a UINode to this tag.
   */
  public void addNode(UINode node) 
    throws JspException;
}
