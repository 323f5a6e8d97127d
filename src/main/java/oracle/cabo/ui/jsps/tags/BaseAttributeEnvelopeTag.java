package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;

/**
 * This class is the base tag implementation for setting an attribute on a
 * parent bean.
 */
public abstract class BaseAttributeEnvelopeTag extends BaseTag
                                               implements AttributeEnvelopeTag
{
  public int doStartTag()
  {
    return(TagSupport.EVAL_BODY_INCLUDE);
  }

  public void setAttribute(Object o)
  {
    Tag parent = TagUtils.getUIXTagParent(this);
    // Only the nearest UIX parent is checked; if it is not a UINodeTag, an error is reported and
    // nothing is set.
    if (parent instanceof UINodeTag)
    {
      // A null value skips the type check and is still set on the node.
      if (o != null)
      {
        Class requiredType = getRequiredType();
        if (requiredType != null)
        {
          if (!requiredType.isInstance(o))
          {
            // A wrong type is only reported; the value is still set below.
            TagUtils.reportError(getPageContext(), "Value of " +
              getAttributeKey().getAttributeName() + " must be a " +
              requiredType.getName());
          }
        }
      }
      MutableUINode node = ((UINodeTag)parent).getUINode();
      node.setAttributeValue(getAttributeKey(), o);
    }
    else
    {
      TagUtils.reportError(getPageContext(),
                           "Could not find a UINode tag to set " +
                           getAttributeKey().getAttributeName());
    }
  }

  /**
   * Null accepts a value of any type.
   */
  protected Class getRequiredType()
  {
    return null;
  }

  /**
   * Returns the AttributeKey associated with this bean. This is used to know
   * which attribute to set.
   */
  protected abstract AttributeKey getAttributeKey();

}
