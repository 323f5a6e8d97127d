/*
 * Reads the name "who" from a dynamic form bean, always saves a hello message naming it, and saves
 * an error on "who" when the name is null or shorter than _SHORTEST letters. The error list is
 * saved even when empty, then control goes to the forward named "success".
 */
package oracle.cabo.servlet.struts;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.action.DynaActionForm;

/**
 * The Struts action of the test web application: greets the person whose
 * name the form bean holds, with an error on "who" if the name is shorter
 * than three letters, then goes on to the page "success".
 */
public class GreetAction extends Action
{
  /**
   * Saves the greeting and the errors on the request.
   */
  public ActionForward execute(
    ActionMapping       mapping,
    ActionForm          form,
    HttpServletRequest  request,
    HttpServletResponse response)
  {
    // The form must be a DynaActionForm, or the cast throws ClassCastException.
    String who = (String)((DynaActionForm)form).get("who");

    ActionMessages messages = new ActionMessages();
    // The greeting is added even when the name is too short, so both show together.
    messages.add(ActionMessages.GLOBAL_MESSAGE,
                 new ActionMessage("greet.hello", who));
    saveMessages(request, messages);

    ActionErrors errors = new ActionErrors();
    // "Al" has 2 letters, under 3, so it gets the error; "Grace" does not.
    if ((who == null) || (who.length() < _SHORTEST))
      errors.add("who", new ActionMessage("greet.short",
                                          Integer.valueOf(_SHORTEST)));
    saveErrors(request, errors);

    // A mapping without a "success" forward makes findForward return no page to go to.
    return mapping.findForward("success");
  }

  private static final int _SHORTEST = 3;
}
