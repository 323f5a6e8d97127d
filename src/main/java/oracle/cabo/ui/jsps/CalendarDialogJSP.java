/*
 * Handles each request in one of two ways. A request carrying the event "date" with a type other
 * than "pre" and an accepted return uri is redirected to that uri with type "post", the token, the
 * source and the value, so the calling page receives the chosen day. Any other request renders a
 * document whose body holds the calendar, pointed back at this entry with the return uri, token
 * and locale parameters, plus a Cancel link when a uri is present. _getLocalURI screens every uri
 * before it is used for a redirect or a link.
 */
package oracle.cabo.ui.jsps;

import java.io.IOException;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.HeadBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.bind.AccessKeyBoundValue;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;

/**
 * Renders the calendar dialog that a date event sends the user to, with
 * the parameters of CalendarUtils and "uri", the page to return to, and
 * "tok", the token of the state saved there.  The days and the months of
 * the calendar come back to this dialog; a chosen day sends the user back
 * to the page with the event "date" of type "post", the source and the
 * value; Cancel with the event "cancel".
 */
class CalendarDialogJSP
{
  /**
   * Renders the dialog, or sends the user back with the chosen day.
   * @exception IOException if the page cannot be written
   */
  public static void service(
    ServletRenderingContext context
    ) throws IOException
  {
    ServletRequest request = context.getServletRequest();
    // A uri refused by _getLocalURI becomes null here, which both skips the redirect and drops the
    // Cancel link.
    String uri = _getLocalURI(request.getParameter("uri"));
    String token = request.getParameter("tok");

    // The date event that a page forwards here (type "pre") opens the dialog
    if ((uri != null) && "date".equals(request.getParameter("event")) &&
        !"pre".equals(request.getParameter("type")))
    {
      ((HttpServletResponse)context.getServletResponse()).sendRedirect(
        _appendArguments(uri, new String[]{
          "event", "date",
          "type", "post",
          "tok", token,
          "source", request.getParameter("source"),
          "value", request.getParameter("value")}));
      // Nothing is rendered after a redirect.
      return;
    }

    // Days and months come back here, with what the dialog needs
    String destination = _appendArguments(
      GenericEntry.getGenericEntryURL(context, "cd", false),
      new String[]{
        "uri", uri,
        "tok", token,
        "loc", request.getParameter("loc"),
        "tzOffset", request.getParameter("tzOffset"),
        "enc", request.getParameter("enc"),
        "configName", request.getParameter("configName")});

    MarlinBean calendar = CalendarUtils.createCalendar(context);
    // Month navigation and day choices come back to this entry with the same uri, token, locale,
    // time zone, encoding and configuration.
    calendar.setAttributeValue(UIConstants.DESTINATION_ATTR, destination);

    BodyBean body = new BodyBean();
    body.addIndexedChild(calendar);

    // Without a return page the dialog shows only the calendar.
    if (uri != null)
    {
      LinkBean cancel = new LinkBean();
      LafTranslatedBoundValue marker =
        new LafTranslatedBoundValue("CANCEL_BUTTON_LABEL");
      // Both bound values read the same translated marker; false selects the label text and true
      // its access key, as the two attributes set show.
      cancel.setAttributeValue(UIConstants.TEXT_ATTR,
                               new AccessKeyBoundValue(marker, false));
      cancel.setAttributeValue(UIConstants.ACCESS_KEY_ATTR,
                               new AccessKeyBoundValue(marker, true));
      cancel.setDestination(
        _appendArguments(uri, new String[]{"event", "cancel", "tok", token}));
      // The link follows the calendar, so it appears after it in the body.
      body.addIndexedChild(cancel);
    }

    HeadBean head = new HeadBean();
    head.setAttributeValue(UIConstants.TITLE_ATTR,
                           new LafTranslatedBoundValue("CALENDAR_DIALOG_TITLE"));

    DocumentBean document = new DocumentBean();
    // The head carries the translated dialog title.
    document.setMetaContainer(head);
    document.addIndexedChild(body);
    document.render(context);
  }

  // Appends the pairs whose values are not null, the values URL-encoded
  private static String _appendArguments(
    String   url,
    String[] keysAndValues)
  {
    // Starts at 1 and steps by 2, so only the values are touched; the array is changed in place,
    // so each caller passes a fresh one.
    for (int i = 1; i < keysAndValues.length; i += 2)
    {
      if (keysAndValues[i] != null)
        keysAndValues[i] = EncoderUtils.encodeUIXQueryParameter(keysAndValues[i]);
    }

    StringBuffer buffer = new StringBuffer();
    EncoderUtils.appendURLArguments(buffer, url, keysAndValues);
    return buffer.toString();
  }

  // Returns the uri if it names a page of this site, otherwise null
  private static String _getLocalURI(String uri)
  {
    if (uri == null)
      return null;

    // The tests run on the trimmed text, but the untrimmed uri is what gets returned.
    String s = uri.trim();
    for (int i = 0; i < s.length(); i++)
    {
      // Any control character below a space, such as a tab or a line break, refuses the uri.
      if (s.charAt(i) < ' ')
        return null;
    }

    // A leading pair of slashes or backslashes, as in //host/page, names a host rather than a path
    // on this site, so it is refused.
    if ((s.length() > 1) && ("/\\".indexOf(s.charAt(0)) >= 0) &&
        ("/\\".indexOf(s.charAt(1)) >= 0))
      return null;

    int colon = s.indexOf(':');
    // No colon means no scheme, so a relative or rooted path such as /app/page is accepted.
    if (colon < 0)
      return uri;

    // A colon after the first '/', '?' or '#' lies in the path or the query, as in /a?t=1:2; a
    // colon before all of them marks a scheme, as in http:, and leads to null.
    for (int i = 0; i < colon; i++)
    {
      char c = s.charAt(i);
      if ((c == '/') || (c == '?') || (c == '#'))
        return uri;
    }

    return null;
  }

  private CalendarDialogJSP()
  {
  }
}
