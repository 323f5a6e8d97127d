/*
 * Builds one value with the subclass's createValue when the tag opens and passes it to the
 * enclosing AttributeEnvelopeTag when the tag closes. The value is held in _value from doStartTag
 * to doEndTag, and release clears it. The envelope must be the nearest UIX tag ancestor.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

public abstract class BaseAttributeTag extends BaseTag
{
  // ---------------------------------------------------------------------
  // ---                    Constructor
  // ---------------------------------------------------------------------
  protected BaseAttributeTag()
  {
  }

  // ---------------------------------------------------------------------
  // ---                    Tag methods
  // ---------------------------------------------------------------------
  public int doStartTag()
  {
    _value = createValue();
    return(TagSupport.EVAL_BODY_INCLUDE);
  }

  public int doEndTag()
    throws JspException
  {
    // Find the parent attribute envelope
    AttributeEnvelopeTag attrEnv = _getAttributeEnvelope();
    // If no envelope is found, the error goes through TagUtils.reportError instead of being
    // thrown, and the page still continues with EVAL_PAGE.
    if (attrEnv != null)
      attrEnv.setAttribute(_value);
    else
      TagUtils.reportError(getPageContext(),
        "Could not locate attribute envelope");
    return(TagSupport.EVAL_PAGE);
  }

  public void release()
  {
    _value = null;
  }

  // ---------------------------------------------------------------------
  // ---                    Protected methods
  // ---------------------------------------------------------------------
  protected abstract Object createValue();

  private AttributeEnvelopeTag _getAttributeEnvelope()
  {
    Tag parent  = TagUtils.getUIXTagParent(this);
    // Only the nearest UIX ancestor is checked, so an envelope further up the tree is not found.
    if (parent instanceof AttributeEnvelopeTag)
      return((AttributeEnvelopeTag)parent);
    return(null);
  }

  private Object _value;
}
