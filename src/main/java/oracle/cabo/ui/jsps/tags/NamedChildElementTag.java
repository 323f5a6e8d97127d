/*
 * Adds five attributes to NamedChildAndUINodeTag, each as a pair of setters: one passes the
 * literal string with its type to setAttributeValue, the other turns the string into a binding
 * through parseBinding and stores it with setBoundAttributeValue. Subclasses supply the node, the
 * child name and the parent tags, so these setters serve both the named-child case and the
 * standalone case.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.UIConstants;

/**
 * Base of the tags of elements that, inside a tag of one of their parents,
 * name a child of that parent, and elsewhere create their own node; it holds
 * the setters of the attributes that all these elements take.
 */
public abstract class NamedChildElementTag extends NamedChildAndUINodeTag
  implements UIConstants
{
  /**
   * Sets the attribute "inlineStyle".
   */
  public void setInlineStyle(String value)
  {
    // Each literal setter pairs an attribute key from UIConstants with the Java type the value is
    // declared as; here that is String.
    setAttributeValue(INLINE_STYLE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "inlineStyle".
   */
  public void setInlineStyleBinding(String value)
  {
    // The name string given to parseBinding is a separate literal from the key; changing one
    // without the other leaves the two out of step.
    setBoundAttributeValue(INLINE_STYLE_ATTR,
                           parseBinding("inlineStyle", String.class, value));
  }

  /**
   * Sets the attribute "onClick".
   */
  public void setOnClick(String value)
  {
    setAttributeValue(ON_CLICK_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "onClick".
   */
  public void setOnClickBinding(String value)
  {
    setBoundAttributeValue(ON_CLICK_ATTR,
                           parseBinding("onClick", String.class, value));
  }

  /**
   * Sets the attribute "rendered".
   */
  public void setRendered(String value)
  {
    // "rendered" is the one attribute in this class typed Boolean rather than String, so a literal
    // here is declared as a Boolean.
    setAttributeValue(RENDERED_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "rendered".
   */
  public void setRenderedBinding(String value)
  {
    // Its binding uses Boolean.class as well, matching setRendered; the two types must change
    // together.
    setBoundAttributeValue(RENDERED_ATTR,
                           parseBinding("rendered", Boolean.class, value));
  }

  /**
   * Sets the attribute "shortDesc".
   */
  public void setShortDesc(String value)
  {
    setAttributeValue(SHORT_DESC_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "shortDesc".
   */
  public void setShortDescBinding(String value)
  {
    setBoundAttributeValue(SHORT_DESC_ATTR,
                           parseBinding("shortDesc", String.class, value));
  }

  /**
   * Sets the attribute "styleClass".
   */
  public void setStyleClass(String value)
  {
    setAttributeValue(STYLE_CLASS_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "styleClass".
   */
  public void setStyleClassBinding(String value)
  {
    setBoundAttributeValue(STYLE_CLASS_ATTR,
                           parseBinding("styleClass", String.class, value));
  }
}
