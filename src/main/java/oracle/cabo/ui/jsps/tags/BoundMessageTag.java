package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.share.expl.ExplException;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.bind.RowMessageBoundValue;

/**
 * Tag which binds a message to the UINode of its
 * enclosing UINode tag.
 */
public class BoundMessageTag extends BaseTag 
{
  /**
   * Binds the message to the enclosing UINodeTag's node and skips the body. Any other parent, or
   * none, ends in the JspException below.
   */
  public int doStartTag() throws JspException
  {
    Tag parent = TagUtils.getUIXTagParent(this);
    if (parent instanceof UINodeTag)
    {
      MutableUINode node = ((UINodeTag) parent).getUINode();
      // A binding takes precedence over a plain select string. If neither was set, the node is
      // left unbound but the body is still skipped.
      if (_selectBinding != null)
      {
        MessageData.bindNode(node, new RowMessageBoundValue(_selectBinding));
      }
      else if (_select != null)
      {
        MessageData.bindNode(node, _select);          
      }
      return SKIP_BODY;
    }
    throw new JspException("Could not find UINodeTag parent for <uix:boundMessage>");
  }

  /**
   * Assigns the value to "select" to be associated with the boundMessage.
   * If the value set is itself a BoundValue, that fact 
   * triggers different treatment.
   */
  public void setSelect(String v)
  {
    try 
    {
      PageContext pctx = getPageContext();
      Object evalResult =
        BaseUINodeTag.__parseAttributeValue(pctx, "select", String.class, v);
      // A BoundValue result goes to the binding field and any other non-null result is kept as its
      // string form. A null result leaves both fields unchanged.
      if (evalResult instanceof BoundValue)
        _selectBinding= (BoundValue) evalResult;
      else if (evalResult != null)
        _select= evalResult.toString(); 
    } 
    catch (ExplException e)
    {
      throw new UnhandledException(e,"Unable to parse expression for \"select\".");
    }
  }/**
   * Assigns the binding to a value to be associated with the attribute (select).
   */
  public void setSelectBinding(String v)
  {
    PageContext pctx = getPageContext();
    _selectBinding =
      BaseUINodeTag.parseBinding(pctx, "select", String.class, v);
  }

  private String _select;
  private BoundValue _selectBinding;

}
