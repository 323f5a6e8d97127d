package oracle.cabo.ui.beans;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UINode;

/**
 * The <b>Style Sheet Bean</b> represents the <code>styleSheet</code>
 * element. It has no attributes.
 */
public class StyleSheetBean extends BaseMutableUINode
{
  /**
   * Returns the shared instance.
   */
  static public UINode sharedInstance()
  {
    // Every caller gets the same mutable node, so an attribute set on it is seen by all users.
    return _sInstance;
  }

  /**
   * Constructs a empty <code>StyleSheetBean</code>
   */
  public StyleSheetBean()
  {
    // This class extends BaseMutableUINode directly, so the namespace is passed here along with
    // the element name.
    super("http://xmlns.oracle.com/uix/ui", "styleSheet");
  }


  /**
   * Built once during class initialization, before sharedInstance can return it.
   */
  private static final StyleSheetBean _sInstance = new StyleSheetBean(); 

  /**
   * Constructor for subclasses that use another element name.
   */
  protected StyleSheetBean(boolean initialize, String elementName)
  {
    // Same namespace as the public constructor; only the element name varies.
    super("http://xmlns.oracle.com/uix/ui", elementName);
  }

}
