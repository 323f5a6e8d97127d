/*
 * Writes a button element whose type comes from the node's local name: submitButton, resetButton
 * or a plain button. A submit button either carries a name and value that its form sends, or gets
 * an onclick from a FireAction. The FireAction path applies only inside a form where scripts run,
 * when the button names an event. _getEventAction decides which path applies, and both
 * renderAttributes and getOnClick consult it, so the two paths never both apply to one button. A
 * plain button with no onClick but with a destination goes there through script.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.FireAction;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a button as a "button" element holding its text: a submit button
 * submits its form, sending its event as the "event" parameter (where
 * scripts run, through submitForm() as links send theirs, so that the form
 * holds no second control named "event" beside the hidden field); a reset
 * button resets its form; any other button goes to its destination when
 * clicked.
 */
public class ButtonRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "button".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "button";
  }

  /**
   * Writes the type of the button, what it submits, and its other
   * attributes.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    String localName = node.getLocalName();

    if (_SUBMIT_BUTTON.equals(localName))
    {
      out.writeAttribute("type", "submit");
      Object event = node.getAttributeValue(context, EVENT_ATTR);
      Object name = getTransformedName(context, node);
      Object value = node.getAttributeValue(context, VALUE_ATTR);
      // A submit button with an event but no name is sent as the encoded event parameter, with the
      // event as its value.
      if ((name == null) && (event != null))
      {
        name = context.getURLEncoder().encodeParameter(_EVENT_PARAM);
        value = event;
      }

      // When a FireAction sends the event, no name or value is written, so the button itself adds
      // nothing to the submitted form.
      if ((name != null) && (_getEventAction(context, node) == null))
      {
        context.getFormEncoder().registerFormParameter(name);
        out.writeAttribute("name", name);
        renderAttribute(context, "value", value);
      }
    }
    else if (_RESET_BUTTON.equals(localName))
    {
      out.writeAttribute("type", "reset");
    }
    else
    {
      out.writeAttribute("type", "button");
    }

    super.renderAttributes(context, node);

    if (isDisabled(context, node))
      out.writeAttribute("disabled", Boolean.TRUE);
    renderAttribute(context, node, "accesskey", ACCESS_KEY_ATTR);
  }

  /**
   * Returns the onclick handler of the button: its onClick attribute, or,
   * for a plain button with a destination, going there.
   */
  @Override
  protected Object getOnClick(
    RenderingContext context,
    UINode           node)
  {
    Object onClick = super.getOnClick(context, node);
    FireAction action = _getEventAction(context, node);
    // The node's own onClick comes first, chained with the action's script by getChainedJS.
    if (action != null)
      return XhtmlLafUtils.getChainedJS(
               onClick, action.getScript(context, node, Boolean.FALSE), true);

    // Submit and reset buttons keep their native behavior, and an explicit onClick is never
    // replaced by navigation.
    if ((onClick != null) || _SUBMIT_BUTTON.equals(node.getLocalName()) ||
        _RESET_BUTTON.equals(node.getLocalName()))
      return onClick;

    Object destination = node.getAttributeValue(context, DESTINATION_ATTR);
    if (destination == null)
      return null;

    // The URL is encoded, then escaped for the quoted script string; return false stops the
    // click's default action.
    return "document.location.href='" +
           XhtmlLafUtils.escapeJS(encodeURL(context, destination.toString())) +
           "';return false;";
  }

  /**
   * Writes the text of the button, then its indexed children.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object text = getText(context, node);
    if (text != null)
      context.getOutputMethod().writeText(text);

    super.renderContent(context, node);
  }

  // The action that sends the event of a submit button inside a form where
  // scripts run, or null: the event of its event attribute, or the value of
  // a button named as the "event" parameter
  private static FireAction _getEventAction(
    RenderingContext context,
    UINode           node)
  {
    if (!_SUBMIT_BUTTON.equals(node.getLocalName()) ||
        !supportsScripting(context) || (getParentFormName(context) == null))
      return null;

    Object name = getTransformedName(context, node);
    Object event = node.getAttributeValue(context, EVENT_ATTR);
    // A named button sends an event only if its name is the encoded event parameter, and then the
    // event is its value; any other name sends none. Example: name event with value save gives an
    // action for save, while name ok gives null and the button submits normally.
    if (name != null)
    {
      String eventParam =
        context.getURLEncoder().encodeParameter(_EVENT_PARAM);
      event = eventParam.equals(name)
        ? node.getAttributeValue(context, VALUE_ATTR) : null;
    }

    if (event == null)
      return null;

    FireAction action = new FireAction();
    action.setEvent(event.toString());
    return action;
  }

  private static final String _SUBMIT_BUTTON = "submitButton";
  private static final String _RESET_BUTTON = "resetButton";
  private static final String _EVENT_PARAM = "event";
}
