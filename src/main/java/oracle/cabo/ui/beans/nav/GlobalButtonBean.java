/*
 * Extends the link bean with two string attributes, source and icon. Each can be read and written
 * on this bean, or through static methods on any MutableUINode under the same attribute keys. The
 * three-argument constructor sets the type to "globalButton" first and then fills text, source and
 * destination.
 */
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

/**
 * A global button component.  This component is
 * designed to take on the standard actions found in
 * application headers.
 */
public class GlobalButtonBean extends LinkBean
{
  public GlobalButtonBean()
  {
    this(false, "globalButton");
  }
  
  public GlobalButtonBean(String text, String source, String destination)
  {
    // Must run first so the type is set before the inherited setText and setDestination and the
    // local setSource store their values.
    this();
    setText(text);
    setSource(source);
    setDestination(destination);
    
  }
  
  //
  // Instance methods
  //
  
  public final String getSource()
  {
    return resolveString(getAttributeValue(
                            UIConstants.SOURCE_ATTR));
  }
  
  public final void setSource(String source)
  {
    setAttributeValue(
      UIConstants.SOURCE_ATTR, source);
  }
  
  public final String getIcon()
  {
    return resolveString(getAttributeValue(
                            UIConstants.ICON_ATTR));
  }
  
  public final void setIcon(String icon)
  {
    setAttributeValue(
      UIConstants.ICON_ATTR, icon);
  }
  //
  // Static methods
  //
  
  public static String getSource(MutableUINode node)
  {
    // Reads the same SOURCE_ATTR key as the instance getSource, so both ways agree on a given
    // node.
    return resolveString(node.getAttributeValue(null, UIConstants.SOURCE_ATTR));
  }
  
  public static void setSource(MutableUINode node, String source)
  {
    node.setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }  
  
  public static String getIcon(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.ICON_ATTR));
  }
  
  public static void setIcon(MutableUINode node, String icon)
  {
    node.setAttributeValue(UIConstants.ICON_ATTR, icon);
  }
  
  //
  // Protected methods
  //
  protected GlobalButtonBean(
    boolean immutable, String type)
  {
    super(false, type);
  }
}
