/*
 * Picks, for each request, how a field is checked in the browser. Phone agents get the subclass's
 * WML input format and all other agents get its script expression; only the script needs a library
 * on the page. Subclasses build that expression with createValidation and quoteJS and name the
 * library.
 */
package oracle.cabo.ui.validate;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * Base class of the validaters that check a field both in the browser and
 * on the server: HTML pages get a script call, phones a WML format.
 */
public abstract class BaseClientValidater
  implements ClientValidater, ServerValidater
{
  /**
   * Returns the WML format for a phone, otherwise the script call.
   */
  public String getClientValidation(RenderingContext context, UINode node)
  {
    // A null WML format leaves the phone with no client check.
    if (_isPhone(context))
      return getWMLValidation(context);

    return getHTMLValidation(context);
  }

  /**
   * Adds the script library of the HTML validation to the page.
   */
  public void writeDependencies(RenderingContext context, UINode node)
    throws IOException
  {
    String lib = getHTMLLibReference();
    // Phones get no script call, so they skip the library.
    if ((lib != null) && !_isPhone(context))
      XhtmlLafUtils.addLib(context, lib);
  }

  /**
   * Returns the script expression that validates <code>%value%</code>.
   */
  protected abstract String getHTMLValidation(RenderingContext context);

  /**
   * Returns the WML input format, or null if WML cannot check the value.
   */
  protected String getWMLValidation(RenderingContext context)
  {
    return null;
  }

  /**
   * Returns the script library entry that the HTML validation calls, or
   * null if it needs none.
   */
  protected String getHTMLLibReference()
  {
    return null;
  }

  /**
   * Returns the script call <code>new NAME(ARGS).validate(%value%)</code>.
   */
  static String createValidation(String name, String args)
  {
    // Example: name ColorFormat and args ['#RRGGBB'],false give new
    // ColorFormat(['#RRGGBB'],false).validate(%value%).
    return "new " + name + "(" + args + ").validate(%value%)";
  }

  /**
   * Returns the text as a quoted script string.
   */
  static String quoteJS(String text)
  {
    return "'" + XhtmlLafUtils.escapeJS(text) + "'";
  }

  private static boolean _isPhone(RenderingContext context)
  {
    Agent agent = context.getAgent();
    // A missing agent counts as not a phone, so such requests get the script call.
    return (agent != null) && (agent.getAgentType() == Agent.TYPE_PHONE);
  }
}
