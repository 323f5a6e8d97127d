package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Base node class for all UINodes which contain links.
 *
 * @see LinkBean
 */
public class LinkContainerBean extends MarlinBean
{

  public LinkContainerBean(String nodeType)
  {
    super(nodeType);
  }


  public LinkContainerBean(String checkType, String nodeType)
  {
    super(checkType, nodeType);
  }


  /**
   * Shortcut method to add a link represented by LinkBean.
   *
   * @param text the text label of the link
   * @param destination the URL part of the link
   */
  public final LinkBean addLink(String text, String destination)
  {
    // Delegates with selected false, so the new link starts unselected.
    return addLink(text, destination, false);
  }


  /**
   * Shortcut method to add a link represented by LinkBean.
   *
   * @param text the text label of the link
   * @param destination the URL part of the link
   * @param selected the selected value of the link
   */
  public final LinkBean addLink(String text, String destination, boolean selected)
  {
    // The link gets a plain text and destination. Bindings can be set afterwards on the returned
    // bean.
    LinkBean link = new LinkBean(text, destination);
    link.setSelected(selected);

    // Appends after any existing children. The bean is returned so the caller can set further
    // attributes.
    addLink(link);
    return link;
  }


  /**
   * Returns the link at <i>index</i>.
   */
  public final LinkBean getLink(int index)
  {
    // A child at index that is not a LinkBean makes this cast throw ClassCastException.
    return (LinkBean) getIndexedChild(null, index);
  }


  /**
   * Adds a link.
   */
  public final void addLink(LinkBean link)
  {
    addIndexedChild(link);
  }


  /**
   * Removes the link at <i>index</i>.
   */
  public final LinkBean removeLink(int index)
  {
    return (LinkBean) removeIndexedChild(index);
  }


  /**
   * Constructor for subclasses; the flag is not used.
   */
  protected LinkContainerBean(boolean checkType, String nodeType)
  {
    // checkType is dropped and only nodeType is passed on.
    this(nodeType);
  }
}
