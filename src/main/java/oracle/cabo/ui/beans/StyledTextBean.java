package oracle.cabo.ui.beans;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * Bean for a "styledText" element. Every property lives in the node's attribute map, so each
 * setter overwrites whatever any other setter stored under the same key. The static methods
 * further down do the same work on any MutableUINode.
 */
public class StyledTextBean extends MarlinBean
{
 /**
  * Java Bean constructor
  */
  public StyledTextBean()
  {
    super("styledText");
  }

 /**
  * Constructor that sets the styleClass property.
  * @param styleClass the styleClass value
  */
  public StyledTextBean(
    String styleClass)
  {
    // Runs the Java Bean constructor first, so the element name is "styledText" before any
    // property is stored.
    this();
 
    setStyleClass(styleClass);
  }

 /**
  * Constructor that sets the text and styleClass properties.
  * @param text the text value
  * @param styleClass the styleClass
  */
  public StyledTextBean(
    String text,
    String styleClass)
  {
    this();
 
    setText(text);
    setStyleClass(styleClass);
  }

 /**
  * Constructor that sets the text, styleClass, and destination properties.
  * @param text the text value
  * @param styleClass the styleClass
  * @param destination the destination
  */
  public StyledTextBean(
    String text,
    String styleClass,
    String destination)
  {
    this();
 
    setText(text);
    setStyleClass(styleClass);
    setDestination(destination);
  }

  /**
   * Lets subclasses reuse these accessors under their own element name. isJavaBean is not read; it
   * only keeps this signature apart from the public constructors.
   */
  protected StyledTextBean(
    boolean  isJavaBean,
    String   elementName)
  {
    super(elementName);
  }

 /**
  * Returns the ClientAction that the client should run when this component
  * is activated by the user.
  * @return the ClientAction.
  */
  public final ClientAction getPrimaryClientAction()
  {
    return (ClientAction)getAttributeValue(PRIMARY_CLIENT_ACTION_ATTR);
  }

 /**
  * Sets the ClientAction that the client should run when this component
  * is activated by the user.
  * @param value the ClientAction.
  */
  public final void setPrimaryClientAction(
    ClientAction value)
  {
    setAttributeValue(PRIMARY_CLIENT_ACTION_ATTR, value);
  }

 /**
  * Returns the text to render.
  * @return the text.
  */
  public final String getText()
  {
    // TEXT_ATTR may hold a plain String or a BoundValue. setText, setTranslatableText and every
    // setTextBinding overload write the same key, so the last call wins.
    return resolveString(getAttributeValue(TEXT_ATTR));
  }

 /**
  * Sets the text to render.
  * @param value the text.
  */
  public final void setText(
    String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

 /**
  * Sets the text to render with a text that has a bundle name and bundle key.
  * Equivalent to:
  * <pre>
  *   setTextBinding(new BundleBoundValue(&lt;bundleName&gt;, &lt;bundleKey&gt;));
  * </pre>
  * @param bundleName the name of the bundle.
  * @param bundleKey the key in the bundle.
  */
  public final void setTranslatableText(
    String bundleName, 
    String bundleKey)
  {
    // Stores the bundle reference under TEXT_ATTR, replacing any text or binding set earlier.
    setAttributeValue(TEXT_ATTR, new BundleBoundValue(bundleName, bundleKey));
  }

 /**
  * Sets a callback mechanism for dynamically retrieving the text
  * to render. This callback can be used instead of the setText() method
  * to specify the String to be rendered.
  * @param binding the BoundValue callback object.
  */
  public final void setTextBinding(
    BoundValue binding)
  {
    setAttributeValue(TEXT_ATTR, binding);
  }

 /**
  * Sets a callback mechanism for dynamically retrieving the text
  * to render. A DataBoundValue that has the specified data as
  * the default data object is used.
  * @param data the source object.
  */
  public final void setTextBinding(
    Object data)
  {
    setTextBinding(new DataBoundValue(data));
  }

 /**
  * Sets a callback mechanism for dynamically retrieving the text
  * to render. A DataBoundValue that has the specified name and
  * path, and the specified default value is used.
  * @param name the name of the value to retrieve.
  * @param path the path to the value to retrieve.
  * @param data the object that provides the value to retrieve.
  */
  public final void setTextBinding(
    String name,
    String path,
    Object data)
  {
    setTextBinding(new DataBoundValue(name, path, data));
  }

 /**
  * Returns the URI to navigate to when a user activates this text.
  * @return the URI to transport to the client.
  */
  public final String getDestination()
  {
    return resolveString(getAttributeValue(DESTINATION_ATTR));
  }

 /**
  * Sets the URI to navigate to when a user activates this text.
  * @param value the URI to transport to the client.
  */
  public final void setDestination(
    String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

 /**
  * Returns the character to use as the mnemonic accelerator.
  *
  * @return the character
  *
  * @see #setText
  */
  public final char getAccessKey()
  {
    // The cast requires the attribute to be a Character or absent. setAccessKey is the only setter
    // here and always stores a Character.
    return resolveCharacter((Character)getAttributeValue(ACCESS_KEY_ATTR));
  }

 /**
  * Sets the character to use as the mnemonic accelerator.
  *
  * @param value the character
  *
  * @see #setText
  */
  public final void setAccessKey(
    char value)
  {
    // The char is boxed because attribute values are objects.
    setAttributeValue(ACCESS_KEY_ATTR, new Character(value));
  }

 /**
  * Returns the labeledNodeID property.
  * Identifies the node that should receive focus when a labeled component 
  * receives focus via a Label component.
  */
  public final String getLabeledNodeID()
  {
    return resolveString(getAttributeValue(LABELED_NODE_ID_ATTR));
  }

 /**
  * Sets the labeledNodeID property.
  * Identifies the node that should receive focus when a labeled component 
  * receives focus via a Label component.
  */
  public final void setLabeledNodeID(
    String value)
  {
    setAttributeValue(LABELED_NODE_ID_ATTR, value);
  }

 /**
  * Returns the value of the truncateAt attribute, the character position
  * at which the truncation marker is added. Defaults to 0.
  * @return the charAt point at which the truncation marker should be added.
  */
  public final int getTruncateAt()
  {
    // When the attribute is unset, 0 is returned.
    return resolveInteger(getAttributeValue(TRUNCATE_AT_ATTR), 0);
  }

 /**
  * Truncates text at the specified character position.
  * @param value the character at which the truncation marker should be added.
  */
  public final void setTruncateAt(
    int value)
  {
    // IntegerUtils boxes the int for storage in the attribute map.
    setAttributeValue(TRUNCATE_AT_ATTR, IntegerUtils.getInteger(value));
  }

 /**
  * Returns the description of this text.
  * @return the description to transport to the client.
  */
  public final String getDescription()
  {
    return resolveString(getAttributeValue(DESCRIPTION_ATTR));
  }

 /**
  * Sets the description of this text.
  * @param value the description to transport to the client.
  */
  public final void setDescription(
    String value)
  {
    setAttributeValue(DESCRIPTION_ATTR, value);
  }

 /**
  * Sets the description with a text that has a bundle name and bundle key.
  * @param bundleName the name of the bundle.
  * @param bundleKey the key in the bundle.
  */
  public final void setTranslatableDescription(
    String bundleName, 
    String bundleKey)
  {
    setAttributeValue(DESCRIPTION_ATTR, new BundleBoundValue(bundleName, bundleKey));
  }


  /**
   * Static forms for a node that is not a StyledTextBean. Reads pass null as the first argument of
   * getAttributeValue and use the same attribute keys as the instance methods.
   */
  static public ClientAction getPrimaryClientAction(MutableUINode stylnode)
  { return (ClientAction) stylnode.getAttributeValue(null, PRIMARY_CLIENT_ACTION_ATTR); }

  static public void setPrimaryClientAction(MutableUINode stylnode, ClientAction clnact)
  { stylnode.setAttributeValue(PRIMARY_CLIENT_ACTION_ATTR, clnact); }

  static public String getText(MutableUINode stylnode)
  { return resolveString(stylnode.getAttributeValue(null, TEXT_ATTR)); }

  static public void setText(MutableUINode stylnode, String value)
  { stylnode.setAttributeValue(TEXT_ATTR, value); }

  /**
   * Writes TEXT_ATTR, so it replaces any text or binding already on the node.
   */
  static public void setTranslatableText(MutableUINode stylnode, String bndlnm, String objid)
  { stylnode.setAttributeValue(TEXT_ATTR, new BundleBoundValue(bndlnm, objid)); }

  static public void setTextBinding(MutableUINode stylnode, BoundValue bndval)
  { stylnode.setAttributeValue(TEXT_ATTR, bndval); }

  static public void setTextBinding(MutableUINode stylnode, Object data)
  { setTextBinding(stylnode, new DataBoundValue(data)); }

  static public void setTextBinding
    (MutableUINode stylnode,
     String        attrnm,
     String        attrpth,
     Object        data)
  {
    setTextBinding(stylnode, new DataBoundValue(attrnm, attrpth, data));
  }

  static public String getDestination(MutableUINode stylnode)
  {
    return resolveString
      (stylnode.getAttributeValue(null, DESTINATION_ATTR));
  }

  static public void setDestination(MutableUINode stylnode, String dest)
  { stylnode.setAttributeValue(DESTINATION_ATTR, dest); }

  static public char getAccessKey(MutableUINode stylnode)
  {
    // Same Character cast as the instance getter; the node's ACCESS_KEY_ATTR must hold a Character
    // or nothing.
    return resolveCharacter
      ((Character) stylnode.getAttributeValue(null, ACCESS_KEY_ATTR));
  }

  static public void setAccessKey(MutableUINode stylnode, char accessKey)
  { stylnode.setAttributeValue(ACCESS_KEY_ATTR, new Character(accessKey)); }

  static public String getLabeledNodeID(MutableUINode stylnode)
  {
    return resolveString
      (stylnode.getAttributeValue(null, LABELED_NODE_ID_ATTR));
  }

  static public void setLabeledNodeID(MutableUINode stylnode, String nodeID)
  { stylnode.setAttributeValue(LABELED_NODE_ID_ATTR, nodeID); }

  static public int getTruncateAt(MutableUINode stylnode)
  {
    // Like the instance getter, this falls back to 0 when the attribute is unset.
    return resolveInteger
      (stylnode.getAttributeValue(null, TRUNCATE_AT_ATTR), 0);
  }

  static public void setTruncateAt(MutableUINode stylnode, int pos)
  {
    stylnode.setAttributeValue
      (TRUNCATE_AT_ATTR, IntegerUtils.getInteger(pos));
  }

  static public String getDescription(MutableUINode stylnode)
  {
    return resolveString(stylnode.getAttributeValue(null, DESCRIPTION_ATTR));
  }

  static public void setDescription(MutableUINode stylnode, String desc)
  { stylnode.setAttributeValue(DESCRIPTION_ATTR, desc); }

  static public void setTranslatableDescription
    (MutableUINode stylnode, String bndlnm, String objid)
  { stylnode.setAttributeValue(DESCRIPTION_ATTR, new BundleBoundValue(bndlnm, objid)); }
}
