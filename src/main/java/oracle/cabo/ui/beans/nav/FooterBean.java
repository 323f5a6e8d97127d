package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;

/**
 * A "footer" component.  This component is
 * designed to take on the standard content found in
 * website footers, such as copyright, privacy
 * and about information.
 */
public class FooterBean extends LinkContainerBean
{
  public FooterBean()
  {
    // Fixes the node type to "footer". Subclasses supply their own type through the protected
    // constructor.
    this(false, "footer");
  }
  
  //
  // Instance methods
  //
  
  public final UINode getCopyright()
  {
    return getNamedChild(null, "copyright");
  }
  
  public final void setCopyright(UINode copyright)
  {
    setNamedChild("copyright", copyright);
  }

  public final UINode getPrivacy()
  {
    return getNamedChild(null, "privacy");
  }
  
  public final void setPrivacy(UINode privacy)
  {
    setNamedChild("privacy", privacy);
  }
  
  public final UINode getAbout()
  {
    return getNamedChild(null, "about");
  }
  
  public final void setAbout(UINode about)
  {
    setNamedChild("about", about);
  }
  
  //
  // Static methods
  //    
  
  public static UINode getCopyright(MutableUINode node)
  {
    // The static getters pass null as the first argument of getNamedChild, as the instance getters
    // do, so both reach the same child for a given key.
    return node.getNamedChild(null, "copyright");
  }  
      
  public static void setCopyright(MutableUINode node, UINode copyright)
  {
    node.setNamedChild("copyright", copyright);    
  }
  
  public static UINode getPrivacy(MutableUINode node)
  {
    return node.getNamedChild(null, "privacy");    
  }
  
  public static void setPrivacy(MutableUINode node, UINode privacy)
  {
    node.setNamedChild("privacy", privacy);    
  }
  
  public static UINode getAbout(MutableUINode node)
  {
    return node.getNamedChild(null, "about");    
  }
  
  public static void setAbout(MutableUINode node, UINode about)
  {
    node.setNamedChild("about", about);    
  }

  //
  // Protected methods
  //
  protected FooterBean(
    boolean immutable, String type)
  {
    super(false, type);
  }
}
