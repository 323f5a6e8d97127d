/*
 * Extends the stack layout bean as a region in the bc4j namespace. It adds two named children, key
 * and attrStamp, which are stored by name rather than as attributes, plus the boolean automatic
 * attribute. The instance accessors act on this node, and the static versions do the same on any
 * MutableUINode.
 */
package oracle.cabo.data.jbo.ui.beans;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;

public class RegionBean
  extends StackLayoutBean
{
  public String getNamespaceURI()
  {
    return "http://xmlns.oracle.com/uix/bc4j";
  }
  public final UINode getKey()
  {
    return getNamedChild(null, KEY_CHILD);
  }
  public final void setKey(UINode value)
  {
    setNamedChild(KEY_CHILD, value);
  }
  public final UINode getAttrStamp()
  {
    return getNamedChild(null, ATTR_STAMP_CHILD);
  }
  public final void setAttrStamp(UINode value)
  {
    setNamedChild(ATTR_STAMP_CHILD, value);
  }
  public final boolean isAutomatic()
  {
    // Reads the key declared in UIConstants rather than one declared here, so this is the same
    // automatic attribute any other bean using that key sees.
    return
      BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.AUTOMATIC_ATTR));
  }
  public final void setAutomatic(boolean flag)
  {
    // The primitive flag is stored as a Boolean object from BooleanUtils.getBoolean, and
    // resolveBoolean turns it back when read.
    setAttributeValue(UIConstants.AUTOMATIC_ATTR,
                 BooleanUtils.getBoolean(flag));
  }
  public static UINode getKey(MutableUINode bean)
  {
    return bean.getNamedChild(null,
                            KEY_CHILD);
  }
  public static void setKey(MutableUINode bean, UINode value)
  {
    bean.setNamedChild(KEY_CHILD, value);
  }
  public static UINode getAttrStamp(MutableUINode bean)
  {
    return bean.getNamedChild(null,
                            ATTR_STAMP_CHILD);
  }
  public static void setAttrStamp(MutableUINode bean, UINode value)
  {
    bean.setNamedChild(ATTR_STAMP_CHILD, value);
  }
  public static boolean isAutomatic(MutableUINode bean)
  {

    return
      BaseWebBean.resolveBoolean(bean.getAttributeValue(null, UIConstants.
      AUTOMATIC_ATTR));
  }
  public static void setAutomatic(MutableUINode bean, boolean flag)
  {
    bean.setAttributeValue(UIConstants.AUTOMATIC_ATTR,
                  BooleanUtils.getBoolean(flag));
  }
  protected RegionBean(boolean forceOverride, String lName)
  {
    // forceOverride is unused. False and the caller's local name go to the superclass.
    super(false, lName);
  }
  public RegionBean()
  {
    // With no arguments the local name is REGION_NAME, so the node is named region.
    super(false,
          REGION_NAME);
  }
  public static final String REGION_NAME = 
    "region";
  public static final String KEY_CHILD = "key";
  public static final String ATTR_STAMP_CHILD = 
    "attrStamp";
}
