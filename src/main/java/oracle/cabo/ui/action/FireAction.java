/*
 * Turns an event name, optional parameters and the rendering component into a JavaScript string.
 * getScript gathers the event, the component's ID and the parameter values as key/value pairs
 * through getKeysAndValues, then asks BaseLafUtils for the enclosing form's name. With a form it
 * emits a submit call that hands the pairs to XhtmlLafUtils as an event object; without one it
 * appends them to the URL encoder's default URL and navigates there. The setters fill the fields
 * both methods read, and isPartial picks between the full and partial form of each script.
 */
package oracle.cabo.ui.action;

import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.Parameter;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * A client action that fires an event: inside a form it submits the form
 * with the event, the component's ID as its source and the parameters,
 * validating the form first unless the action is unvalidated; outside a
 * form it goes to the page's URL with them.
 */
public class FireAction extends ClientAction
{
  /**
   * Creates a FireAction.
   */
  public FireAction()
  {
  }

  /**
   * Sets the name of the event.
   */
  public void setEvent(String event)
  {
    _event = event;
  }

  /**
   * Sets the parameters sent with the event.
   */
  public void setParameters(Parameter[] parameters)
  {
    _parameters = parameters;
  }

  /**
   * Sets whether the form is submitted without validating it.
   */
  public void setUnvalidated(boolean unvalidated)
  {
    _unvalidated = unvalidated;
  }

  /**
   * Returns the parameters sent with the event.
   */
  public Parameter[] getParameters(
    RenderingContext context,
    UINode           component)
  {
    return _parameters;
  }

  /**
   * Returns the script that fires the event, followed by a return statement
   * when a return value is given.
   */
  public String getScript(
    RenderingContext context,
    UINode           component,
    Boolean          returnValue)
  {
    // The pairs are built before the branch, since both paths send the same event, source and
    // parameters.
    String[] keysAndValues = getKeysAndValues(context, component);
    String formName = BaseLafUtils.getParentFormName(context);
    StringBuffer script = new StringBuffer(64);
    if (formName != null)
    {
      // With isPartial false and a validated form named f, this yields submitForm('f',1,...); the
      // name is escaped because it sits inside single quotes.
      script.append(isPartial() ? "_submitPartialChange('" : "submitForm('");
      script.append(XhtmlLafUtils.escapeJS(formName));
      // _unvalidated starts false, so the flag written is 1 unless setUnvalidated(true) was
      // called, which writes 0.
      script.append(_unvalidated ? "',0," : "',1,");
      script.append(XhtmlLafUtils.encodeJSEventObject(context, formName,
                                                      keysAndValues));
      script.append(");");
    }
    else
    {
      String[] encoded = new String[keysAndValues.length];
      for (int i = 0; i < encoded.length; i++)
      {
        // Only the values at odd indexes are percent-encoded here; keys at even indexes go in as
        // held and null values stay null. For example, the pairs [e, go, s, b1] keep e and s and
        // encode go and b1.
        encoded[i] = (((i % 2) == 0) || (keysAndValues[i] == null))
          ? keysAndValues[i]
          : EncoderUtils.encodeUIXQueryParameter(keysAndValues[i]);
      }

      StringBuffer url = new StringBuffer(64);
      // The base URL is read from context.getURLEncoder() each time a script is built, so it
      // follows the encoder the context holds.
      EncoderUtils.appendURLArguments(url,
                                      context.getURLEncoder().getDefaultURL(),
                                      encoded);
      script.append(isPartial() ? "_firePartialChange('"
                                : "document.location.href='");
      // The URL is escaped because it is quoted in the script; the partial form closes a call with
      // "');" while the full form ends an assignment with "';".
      script.append(XhtmlLafUtils.escapeJS(url.toString()));
      script.append(isPartial() ? "');" : "';");
    }

    // A null returnValue appends nothing, so the script ends without a return statement.
    if (returnValue != null)
      script.append(returnValue.booleanValue() ? TRUE_RETURN_SCRIPT
                                               : FALSE_RETURN_SCRIPT);
    return script.toString();
  }

  /**
   * Returns the keys and values, in turn, that the event sends: "event",
   * "source" and the parameters.
   */
  String[] getKeysAndValues(RenderingContext context, UINode component)
  {
    int count = (_parameters == null) ? 0 : _parameters.length;
    // Four slots hold the event and source pairs, plus two per parameter: one parameter gives six.
    String[] keysAndValues = new String[4 + 2 * count];
    // A null component, or one without an ID, leaves the source value null.
    Object source = (component == null)
      ? null : component.getAttributeValue(context, UIConstants.ID_ATTR);

    // The "event" and "source" names pass through the URL encoder's encodeParameter, while
    // parameter keys are used as getKey returns them.
    keysAndValues[0] = context.getURLEncoder().encodeParameter("event");
    keysAndValues[1] = _event;
    keysAndValues[2] = context.getURLEncoder().encodeParameter("source");
    keysAndValues[3] = (source == null) ? null : source.toString();
    for (int i = 0; i < count; i++)
    {
      // Each value is computed now from the context and turned into text with toString; null stays
      // null.
      Object value = _parameters[i].getValue(context);
      keysAndValues[4 + 2 * i] = _parameters[i].getKey();
      keysAndValues[5 + 2 * i] = (value == null) ? null : value.toString();
    }

    return keysAndValues;
  }

  /**
   * Returns true if the event updates parts of the page only.
   */
  boolean isPartial()
  {
    // This class always returns false, so its scripts are full submits or full navigations; being
    // package-private, it can be overridden only by a subclass in this package to get the partial
    // calls.
    return false;
  }

  /**
   * Stays null until setEvent is called, and then the event value sent is null.
   */
  private String      _event;
  private Parameter[] _parameters;
  private boolean     _unvalidated;
}
