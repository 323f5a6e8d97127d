package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Flow layout of children.
 *
 * The children are separated by the child named "separator", if any.
 */
public class FlowLayoutBean extends MarlinBean
{
  /**
   * Create a FlowLayoutBean
   */
  public FlowLayoutBean()
  {
    // "flowLayout" is the type name. Subclasses pass theirs through the protected constructor.
    super("flowLayout");
  }


  /**
   * Create a FlowLayoutBean
   * @param separator separator between the children.
   * @see #getSeparator()
   */
  public FlowLayoutBean(
    UINode separator)
  {
    this();
    // A null separator is passed on to setNamedChild as given.
    setSeparator(separator);
  }


  ///////////////////////////////////////////
  //
  // Children
  //
  ///////////////////////////////////////////

  /**
   * Get separator between the children.
   * @return separator UINode.
   * @see #setSeparator(UINode)
   */
  public final UINode getSeparator()
  {
    // "separator" must match the name used by setSeparator and by both static accessors.
    return (getNamedChild(null, "separator"));
  }

  /**
   * Set separator between the children.
   * @param separator separator UINode.
   * @see #getSeparator()
   */
  public final void setSeparator(
    UINode separator)
  {
    setNamedChild("separator", separator);
  }


  ///////////////////////////////////////////
  //
  // Static API for Mutable Nodes
  //
  ///////////////////////////////////////////

  /**
   * Get separator between the children.
   * @param node node that is an instance of a FlowLayoutBean
   * @return separator UINode.
   * @see #setSeparator(MutableUINode, UINode)
   */
  public static UINode getSeparator(MutableUINode node)
  {
    return (node.getNamedChild(null, "separator"));
  }

  /**
   * Set separator between the children.
   * @param node node that is an instance of a FlowLayoutBean
   * @param separator separator UINode.
   * @see #getSeparator(MutableUINode)
   */
  public static void setSeparator(
    MutableUINode node,
    UINode        separator)
  {
    node.setNamedChild("separator", separator);
  }


  ///////////////////////////////////////////
  //
  // Subclass Constructor
  //
  ///////////////////////////////////////////

  /**
   * Bean subclass constructor.
   * @param ignore ignored
   * @param beanType the bean type name
   */
  protected FlowLayoutBean(
    boolean ignore,
    String beanType)
  {
    // ignore is never read. beanType takes the place of the fixed "flowLayout" name.
    super(beanType);
  }
}
