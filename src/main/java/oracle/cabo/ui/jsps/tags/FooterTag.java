/*
 * Supplies NamedChildElementTag with three hooks: the bean to build, the child name, and the
 * parent tag classes. NamedChildElementTag uses these to choose between making a FooterBean and
 * naming a child. It also adds a typed selectedIndex attribute, settable as a literal or as a
 * binding.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.FooterBean;

/**
 * Tag of the "footer" element, which creates a FooterBean;
 * inside a tag of hGrid, messageComponentLayout, table it names its child instead.
 */
public class FooterTag extends NamedChildElementTag
{
  /**
   * Creates a FooterBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new FooterBean();
  }

  /**
   * Returns "footer", the name this tag gives its node as a named child.
   */
  @Override
  protected String getChildName()
  {
    // This name is used only when the tag sits inside one of the classes listed below.
    return "footer";
  }

  /**
   * Returns the tags inside which this tag names a child.
   */
  @Override
  protected Class[] getNamedChildParents()
  {
    // A new array is returned on each call, so a caller cannot alter the list seen by later calls.
    return new Class[]{HGridTag.class, MessageComponentLayoutTag.class, TableTag.class};
  }

  /**
   * Sets the attribute "selectedIndex".
   */
  public void setSelectedIndex(String value)
  {
    // The string is converted to an Integer and stored under SELECTED_INDEX_ATTR.
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "selectedIndex".
   */
  public void setSelectedIndexBinding(String value)
  {
    // This writes the same key as setSelectedIndex, so the later of the two calls wins.
    setBoundAttributeValue(SELECTED_INDEX_ATTR,
                           parseBinding("selectedIndex", Integer.class, value));
  }
}
