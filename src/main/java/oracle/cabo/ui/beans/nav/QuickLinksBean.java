/*
 * Describes a "quickLinks" node that carries two attributes, an ancestor Path and an ancestor ID
 * string. Each can be read and written on this bean or, through the static overloads, on any
 * MutableUINode. The ancestor path is stored and returned as a Path object, while the ID goes
 * through resolveString like other string attributes.
 */
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.path.Path;

/**
 * This class encapsulates a quick list of links.
 * The properties allow to describe the context for the quick links
 */
public class QuickLinksBean extends MarlinBean
{
  public QuickLinksBean()
  {
    super("quickLinks");
  }


  public QuickLinksBean(Path ancestorPath)
  {
    this();
    // Runs after this(), so the node type is set before the path is stored.
    setAncestorPath(ancestorPath);
  }


  /**
   * @see UIConstants#ANCESTOR_PATH_ATTR
   */
  final public Path getAncestorPath()
  {
    // Only casts the stored object, with no resolve step. A non-Path value stored under this key
    // makes the cast throw ClassCastException, while null passes through unchanged.
    return ((Path) getAttributeValue(UIConstants.ANCESTOR_PATH_ATTR));
  }


  /**
   * @see UIConstants#ANCESTOR_PATH_ATTR
   */
  final public void setAncestorPath(Path ancestorPath)
  {
    setAttributeValue(UIConstants.ANCESTOR_PATH_ATTR, ancestorPath);
  }


  /**
   * @see UIConstants#ANCESTOR_ID_ATTR
   */
  final public String getAncestorID()
  {
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.ANCESTOR_ID_ATTR)));
  }


  /**
   * @see UIConstants#ANCESTOR_ID_ATTR
   */
  final public void setAncestorID(String ancestorID)
  {
    setAttributeValue(UIConstants.ANCESTOR_ID_ATTR, ancestorID);
  }


  /**
   * @see UIConstants#ANCESTOR_PATH_ATTR
   */
  public static Path getAncestorPath(MutableUINode quickLinks)
  {
    // Uses the same plain cast as the instance getter, reading with null as the first argument of
    // getAttributeValue.
    return ((Path) quickLinks
            .getAttributeValue(null,
                               UIConstants.ANCESTOR_PATH_ATTR));
  }


  /**
   * @see UIConstants#ANCESTOR_PATH_ATTR
   */
  public static void setAncestorPath(MutableUINode quickLinks, Path ancestorPath)
  {
    quickLinks.setAttributeValue(UIConstants.ANCESTOR_PATH_ATTR,
                                 ancestorPath);
  }


  /**
   * @see UIConstants#ANCESTOR_ID_ATTR
   */
  public static String getAncestorID(MutableUINode quickLinks)
  {
    return (BaseWebBean.resolveString(quickLinks
                                      .getAttributeValue(null,
                                                         UIConstants.ANCESTOR_ID_ATTR)));
  }


  /**
   * @see UIConstants#ANCESTOR_ID_ATTR
   */
  public static void setAncestorID(MutableUINode quickLinks, String ancestorID)
  {
    quickLinks.setAttributeValue(UIConstants.ANCESTOR_ID_ATTR,
                                 ancestorID);
  }


  /**
   * Constructor for subclasses; the flag is not used.
   */
  protected QuickLinksBean(boolean checkType, String nodeType)
  {
    // checkType is ignored, and only nodeType reaches MarlinBean.
    super(nodeType);
  }
}
