package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.UINode;

/**
 * A basic "button" type.  Buttons are very similar to links.
 * The user clicks them, and they take us somewhere.  The only
 * difference is that they have styles that render them as buttons.
 */
public class ButtonBean extends LinkBean
{
  /**
   * Basic shared button type.
   */
  static public UINode sharedInstance()
  {
    // Every caller gets the same object, built once when the class loads. Changing its attributes
    // would affect all users of the shared instance.
    return _sInstance;
  }
  
  public ButtonBean()
  {
    this(false, "button");
  }
  
  public ButtonBean(String text)
  {
    this();
    setText(text);
  }

  /**
   * Delegates to this() first so the "button" type is set before text and destination.
   */
  public ButtonBean(String text, String destination)
  {
    this();
    setText(text);
    setDestination(destination);
  }
  
  protected ButtonBean(
    boolean immutable, String type)
  {
    super(false, type);
  }
    
  //
  // PRIVATE STATIC VARIABLES
  //
  
  private static final ButtonBean _sInstance = new ButtonBean();
}
