/*
 * Supplies message data and the automatic flag, both depending on whether a _model is present.
 */
package oracle.cabo.ui.xml.parse.model;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.ExpressionContext;

public class MessagesModel extends UIModel
{
  public MessagesModel(ExpressionContext ectx)
  {
    super(ectx);
  }
  
  // Semantic of getting the data: null means automatic.
  public Object getMessageData() throws ExplException
  {
    // Yields null without a model. Otherwise it yields the request-scope entry stored under
    // _uix.messages.
    return parseExpression(
      "${_ui:cond(_model != null, requestScope['" + MESSAGES_KEY + "'], null)}");
  }

  public Object getAutomatic() throws ExplException
  {
    // True whenever a model is present, false otherwise.
    return parseExpression("${_model != null}");
  }

  static public final String MESSAGES_KEY = "_uix.messages";
}
