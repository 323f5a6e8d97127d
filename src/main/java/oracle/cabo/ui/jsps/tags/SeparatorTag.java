/*
 * Fills in the three hooks of NamedChildElementTag, which are the node, the child name "separator"
 * and its two parent tag classes, and adds no attributes beyond the five that base declares.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.SeparatorBean;

/**
 * Tag of the "separator" element, which creates a SeparatorBean;
 * inside a tag of flowLayout, stackLayout it names its child instead.
 */
public class SeparatorTag extends NamedChildElementTag
{
  /**
   * Creates a SeparatorBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new SeparatorBean();
  }

  /**
   * Returns "separator", the name this tag gives its node as a named child.
   */
  @Override
  protected String getChildName()
  {
    // A fixed literal, so each separator tag under one of the listed parents fills the same named
    // slot.
    return "separator";
  }

  /**
   * Returns the tags inside which this tag names a child.
   */
  @Override
  protected Class[] getNamedChildParents()
  {
    // A new array on each call; a layout tag missing from it gets a standalone SeparatorBean node
    // instead of a named child.
    return new Class[]{FlowLayoutTag.class, StackLayoutTag.class};
  }
}
