/*
 * Holds the settings of an "applicationSwitcher" option container as named attributes: title,
 * destination, form name, and the form-submitted and unvalidated flags. Each setting has an
 * instance getter and setter that act on this bean, plus a static pair that reads or writes the
 * same attribute key on any MutableUINode, so code holding only a generic node can still configure
 * it. Getters pass the stored value through resolveString or resolveBoolean. Setters store strings
 * as given and store booleans as objects.
 */
package oracle.cabo.ui.beans.nav;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.form.OptionContainerBean;
import oracle.cabo.ui.data.bind.BundleBoundValue;

public class ApplicationSwitcherBean extends OptionContainerBean
{
  public ApplicationSwitcherBean()
  {
    // The no-argument constructor fixes the node type to "applicationSwitcher". Subclasses choose
    // a different type through the protected constructor.
    this(false, "applicationSwitcher");
  }
  
  public ApplicationSwitcherBean(String id)
  {
    // Chains to the default constructor first so the type is set, then records the given id
    // through the inherited setName.
    this();
    setName(id);
  }
  
  //
  // Instance methods
  //
    
  public final String getTitle()
  {
    return resolveString(getAttributeValue(UIConstants.TITLE_ATTR));
  }
  
  public final void setTitle(String title)
  {
    setAttributeValue(UIConstants.TITLE_ATTR, title);
  }
    
  
  /**
   * Puts a BundleBoundValue, built from the key and bundle name, into the same TITLE_ATTR slot
   * that setTitle uses, so whichever of the two ran last decides what getTitle resolves.
   */
  public final void setTranslatableTitle(String key, String bundleName)
  {
    setAttributeValue(UIConstants.TITLE_ATTR,
                        new BundleBoundValue(key, bundleName));
  }
  
  public final String getDestination()
  {
    return resolveString(getAttributeValue(UIConstants.DESTINATION_ATTR));
  }
  
  public final void setDestination(String destination)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }  
    
  public final boolean isFormSubmitted()
  {
    // Unlike isUnvalidated, no fallback is passed here, so an unset attribute is left to the
    // one-argument resolveBoolean.
    return resolveBoolean(getAttributeValue(UIConstants.FORM_SUBMITTED_ATTR));
  }
  
  public final void setFormSubmitted(boolean formSubmitted)
  {
    // The primitive is turned into an object through BooleanUtils.getBoolean before it is stored,
    // and isFormSubmitted reads it back through resolveBoolean.
    setAttributeValue(
      UIConstants.FORM_SUBMITTED_ATTR, BooleanUtils.getBoolean(formSubmitted));
  }  
  
  public final boolean isUnvalidated()
  {
    // Passes false as the fallback, so a node on which setUnvalidated was never called reads as
    // false.
    return resolveBoolean(getAttributeValue(UIConstants.UNVALIDATED_ATTR),
                          false);
  }
  
  public final void setUnvalidated(boolean unvalidated)
  {
    setAttributeValue(
      UIConstants.UNVALIDATED_ATTR, BooleanUtils.getBoolean(unvalidated));
  } 
  
  public final String getFormName()
  {
    return resolveString(getAttributeValue(UIConstants.FORM_NAME_ATTR));
  }
  
  public final void setFormName(String name)
  {
    setAttributeValue(UIConstants.FORM_NAME_ATTR, name);
  }    

    //
  // STATIC METHODS
  //  
  
  /**
   * @return The title of the node
   */
  public static String getTitle(MutableUINode node)
  {
    // The static getters call getAttributeValue with null as the first argument and resolve the
    // result as the instance getters do, so both paths see the same value for a node.
    return resolveString(node.getAttributeValue(null, UIConstants.TITLE_ATTR));
  }
  
  /**
   * Set the title of the node
   */  
  public static void setTitle(MutableUINode node, String title)
  {
    node.setAttributeValue(UIConstants.TITLE_ATTR, title);
  }
  
  /**
   * Sets a translatable version of the node title.
   *
   * @param key
   *          The key used to lookup the bundle and locate the translatable string.
   *
   * @param bundleName
   *          The name of the resource bundle class.
   */
  public static void setTranslatableTitle(
    MutableUINode node, String key, String bundleName)
  {
    node.setAttributeValue(UIConstants.TITLE_ATTR,
                           new BundleBoundValue(key, bundleName));
  }
    
  /**
   * @return The URL destination of the node.
   */ 
  public static String getDestination(MutableUINode node)
  {  
    return resolveString(node.getAttributeValue(null, UIConstants.DESTINATION_ATTR));
  }
  
  /**
   * Sets the URL destination of the node.
   *
   * @param destination
   *         The URL destination
   */  
  public static void setDestination(MutableUINode node, String destination)
  {
    node.setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }
  
  public static boolean isFormSubmitted(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null, UIConstants.FORM_SUBMITTED_ATTR));
  }
  
  public static void setFormSubmitted(MutableUINode node, boolean formSubmitted)
  {
    node.setAttributeValue(
      UIConstants.FORM_SUBMITTED_ATTR, BooleanUtils.getBoolean(formSubmitted));
  }  
  
  public static boolean isUnvalidated(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null, UIConstants.UNVALIDATED_ATTR),
                          false);
  }
  
  public static void setUnvalidated(MutableUINode node, boolean unvalidated)
  {
    node.setAttributeValue(
      UIConstants.UNVALIDATED_ATTR, BooleanUtils.getBoolean(unvalidated));
  } 
  
  public static String getFormName(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.FORM_NAME_ATTR));
  }
  
  public static void setFormName(MutableUINode node, String name)
  {
    node.setAttributeValue(UIConstants.FORM_NAME_ATTR, name);
  }  

  //
  // PROTECTED METHODS
  //
  
  protected ApplicationSwitcherBean(
    boolean immutable, String type)
  {
    super(false, type);
  }
}
