package oracle.cabo.ui.beans.layout;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * HideShowHeaderBean is a bean that renders a header for a hide/show
 * group.
 */
public class HideShowHeaderBean extends HeaderBean
{
  /**
   * Creates a HideShowHeaderBean.
   */
  public HideShowHeaderBean()
  {
    // Passes false and the "hideShowHeader" node type to HeaderBean. Every public constructor
    // below reaches this call through this(), so all of them share that node type.
    super(false, "hideShowHeader");
  }

  /**
   * Creates a HideShowHeaderBean with the specified id.
   */
  public HideShowHeaderBean(String id)
  {
    // Java requires this() to come first, so the node type is fixed before the ID is written.
    this();
    setID(id);
  }

  /**
   * Creates a HideShowHeaderBean with the specified id and text.
   */
  public HideShowHeaderBean(String id, String text)
  {
    this();
    setID(id);
    setText(text);
  }

  /**
   * Creates a HideShowHeaderBean with the specified id, text and disclosed
   * state.
   */
  public HideShowHeaderBean(String id, String text, boolean disclosed)
  {
    this();
    setID(id);
    setText(text);
    // Only this constructor stores the disclosed attribute explicitly, even when it is false. The
    // other constructors leave it unset, and isDisclosed then falls back to its default.
    setDisclosed(disclosed);
  }

  /**
   * Returns whether the hide show group is currently disclosed.
   */
  public final boolean isDisclosed()
  {
    // An unset attribute reads as not disclosed, because false is passed as the default.
    return resolveBoolean(getAttributeValue(UIConstants.DISCLOSED_ATTR), 
                          false);
  }
  
  /**
   * Sets whether the hide show group is currently disclosed.
   */
  public final void  setDisclosed(boolean disclosed)
  {
    // The flag is stored boxed, under the same key that both isDisclosed forms read.
    setAttributeValue(UIConstants.DISCLOSED_ATTR, 
                      BooleanUtils.getBoolean(disclosed));
  }
  
  /**
   * Returns the id of the node this control manages.
   */
  public final String getDestination()
  {
    // No default is supplied here, unlike getPartialRenderMode, so an unset destination is left to
    // the one-argument form of resolveString.
    return resolveString(getAttributeValue(UIConstants.DESTINATION_ATTR));
  }
  
  /**
   * Sets the destination.
   */
  public final void setDestination(String destination)
  {
    // setDestination and the three setDestinationBinding overloads all write DESTINATION_ATTR.
    // They are alternative ways of supplying one value, not separate settings.
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }
  /**
   * Sets the destination callback.
   */
  public final void setDestinationBinding(BoundValue destination)
  {
    // The binding is stored as given. getDestination reads it back through resolveString rather
    // than returning the BoundValue itself.
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);  
  }
  /**
   * Sets the destination callback.
   */
  public final void setDestinationBinding(Object o)
  {
    // Overload choice follows the static type. A BoundValue held in an Object variable lands here
    // and is wrapped in a DataBoundValue instead of being stored as is.
    setAttributeValue(UIConstants.DESTINATION_ATTR, 
                      new DataBoundValue(o));  
  }

  /**
   * Sets the destination callback.
   */
  public final void setDestinationBinding(String rowName,
                                          String collectionName,
                                          Object o)
  {
    // Same key again, with the row and collection names passed into the DataBoundValue along with
    // o.
    setAttributeValue(UIConstants.DESTINATION_ATTR, 
                      new DataBoundValue(rowName, collectionName, o));  
  }
  
  /**
   * Returns whether this hidden field should be submitted with the containing
   * form.
   */
  public final boolean isFormSubmitted()
  {
    // Unlike isDisclosed and isUnvalidated, no explicit false default is passed, so an unset value
    // depends on the one-argument form of resolveBoolean.
    return resolveBoolean(getAttributeValue(UIConstants.FORM_SUBMITTED_ATTR));
  }
  
  /**
   * Sets whether this hidden field should be submitted with the containing
   * form.
   */
  public final void setFormSubmitted(boolean formSubmitted)
  {
    setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR, 
                      BooleanUtils.getBoolean(formSubmitted));
  }
  
  /**
   * Returns whether the form is submitted unvalidated.
   */
  public final boolean isUnvalidated()
  {
    return resolveBoolean(getAttributeValue(UIConstants.UNVALIDATED_ATTR),
                          false);
  }
  
  /**
   * Sets whether the form is submitted unvalidated.
   */
  public final void setUnvalidated(boolean unvalidated)
  {
    setAttributeValue(UIConstants.UNVALIDATED_ATTR, 
                      BooleanUtils.getBoolean(unvalidated));
  }
  
  
  /**
   * Returns the form name containing the hidden field.
   */
  public final String getFormName()
  {
    return resolveString(getAttributeValue(UIConstants.FORM_NAME_ATTR));
  }
  
  /**
   * Sets the form name containing the hidden field.
   */
  public final void setFormName(String formName)
  {
    setAttributeValue(UIConstants.FORM_NAME_ATTR, formName);
  }
  
  /**
   * Returns the partial submit mode for the form.
   */
  public final String getPartialRenderMode()
  {
    // An unset mode reads as the string "none".
    return resolveString(getAttributeValue(UIConstants.PARTIAL_RENDER_MODE_ATTR),
                         "none");
  }

  /**
   * Sets the partial submit mode for the form.
   */
  public final void setPartialRenderMode(String partialRenderMode)
  {
    setAttributeValue(UIConstants.PARTIAL_RENDER_MODE_ATTR, 
                      partialRenderMode);
  }
  
  /**
   * Returns the elements that are targets for partial rendering.
   */
  public final String[] getPartialTargets()
  {
    // The stored value is cast, not resolved, so only a String[] or null may be stored under this
    // key. Anything else, including a bound value, makes this cast throw ClassCastException.
    return (String[])getAttributeValue(UIConstants.PARTIAL_TARGETS_ATTR);
  }
  
  /**
   * Sets the elements that are targets for partial rendering.
   */
  public final void setPartialTargets(String[] targets)
  {
    // The array is stored as passed, which is the only form getPartialTargets can read back.
    setAttributeValue(UIConstants.PARTIAL_TARGETS_ATTR, targets);
  }

  /**
   * Returns whether the hide show group is currently disclosed.
   */
  public static boolean isDisclosed(MutableUINode node)
  {
    // The static helpers use the same attribute keys and defaults as the instance accessors above,
    // so both forms must be changed together.
    return resolveBoolean(node.getAttributeValue(null,
                                                 UIConstants.DISCLOSED_ATTR), 
                          false);
  }
  
  /**
   * Sets whether the hide show group is currently disclosed.
   */
  public static void  setDisclosed(MutableUINode node, boolean disclosed)
  {
    node.setAttributeValue(UIConstants.DISCLOSED_ATTR, 
                      BooleanUtils.getBoolean(disclosed));
  }
  
  /**
   * Returns the id of the node this control manages.
   */
  public static String getDestination(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.DESTINATION_ATTR));
  }
  
  /**
   * Sets the destination.
   */
  public static void setDestination(MutableUINode node,
                                    String destination)
  {
    node.setAttributeValue(UIConstants.DESTINATION_ATTR, 
                           destination);
  }
  /**
   * Sets the destination callback.
   */
  public static void setDestinationBinding(MutableUINode node,
                                           BoundValue destination)
  {
    node.setAttributeValue(UIConstants.DESTINATION_ATTR, 
                           destination);  
  }
  /**
   * Sets the destination callback.
   */
  public static void setDestinationBinding(MutableUINode node,
                                           Object o)
  {
    node.setAttributeValue(UIConstants.DESTINATION_ATTR, 
                           new DataBoundValue(o));  
  }

  /**
   * Sets the destination callback.
   */
  public static void setDestinationBinding(MutableUINode node,
                                           String rowName,
                                           String collectionName,
                                           Object o)
  {
    node.setAttributeValue(UIConstants.DESTINATION_ATTR, 
                           new DataBoundValue(rowName, collectionName, o));  
  }
  
  /**
   * Returns whether this hidden field should be submitted with the containing
   * form.
   */
  public static boolean isFormSubmitted(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null,
                                                 UIConstants.FORM_SUBMITTED_ATTR));
  }
  
  /**
   * Sets whether this hidden field should be submitted with the containing
   * form.
   */
  public static void setFormSubmitted(MutableUINode node, boolean formSubmitted)
  {
    node.setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR, 
                           BooleanUtils.getBoolean(formSubmitted));
  }
  
  /**
   * Returns whether the form is submitted unvalidated.
   */
  public static boolean isUnvalidated(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null,
                                                 UIConstants.UNVALIDATED_ATTR),
                          false);
  }
  
  /**
   * Sets whether the form is submitted unvalidated.
   */
  public static void setUnvalidated(MutableUINode node, boolean unvalidated)
  {
    node.setAttributeValue(UIConstants.UNVALIDATED_ATTR, 
                           BooleanUtils.getBoolean(unvalidated));
  }
  
  
  /**
   * Returns the form name containing the hidden field.
   */
  public static String getFormName(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.FORM_NAME_ATTR));
  }
  
  /**
   * Sets the form name containing the hidden field.
   */
  public static void setFormName(MutableUINode node, String formName)
  {
    node.setAttributeValue(UIConstants.FORM_NAME_ATTR, formName);
  }
  
  /**
   * Returns the partial submit mode for the form.
   */
  public static String getPartialRenderMode(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.PARTIAL_RENDER_MODE_ATTR),
                         "none");
  }

  /**
   * Sets the partial submit mode for the form.
   */
  public static void setPartialRenderMode(MutableUINode node,
                                          String partialRenderMode)
  {
    node.setAttributeValue(UIConstants.PARTIAL_RENDER_MODE_ATTR, 
                           partialRenderMode);
  }
  
  /**
   * Returns the elements that are targets for partial rendering.
   */
  public static String[] getPartialTargets(MutableUINode node)
  {
    // The same cast rule as the instance getPartialTargets applies: only a String[] or null may be
    // stored.
    return (String[])node.getAttributeValue(null, UIConstants.PARTIAL_TARGETS_ATTR);
  }
  
  /**
   * Sets the elements that are targets for partial rendering.
   */
  public static void setPartialTargets(MutableUINode node, String[] targets)
  {
    node.setAttributeValue(UIConstants.PARTIAL_TARGETS_ATTR, targets);
  }

  /**
   * Subclass constructor.
   */
  protected HideShowHeaderBean(boolean ignored, String nodeType)
  {
    // The ignored flag is never forwarded. HeaderBean always receives false, and only nodeType
    // varies by subclass.
    super(false, nodeType);
  }
}
