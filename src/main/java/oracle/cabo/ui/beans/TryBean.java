package oracle.cabo.ui.beans;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;

/**
 * The catch node is stored as the named child "catch". The instance and static accessors must keep
 * this literal identical.
 */
public class TryBean extends MarlinBean
{
 /**
  * Java Bean constructor
  */
  public TryBean()
  {
    super("try");
  }

 /**
  * Returns the element to render when the catch case is applied.
  */
  public final UINode getCatch()
  { return getNamedChild(null, "catch"); }

 /**
  * Sets the element to render when the catch case is applied.
  * @param child the UINode to render for the catch case.
  */
  public final void setCatch(
    UINode child)
  { setNamedChild("catch", child); }

  static public UINode getCatch(MutableUINode trynode)
  { return trynode.getNamedChild(null, "catch"); }

  static public void setCatch(MutableUINode trynode, UINode catchvw)
  { trynode.setNamedChild("catch", catchvw); }

  protected TryBean(
    boolean  isJavaBean,
    String   elementName)
  {
    super(elementName);
  }
}
