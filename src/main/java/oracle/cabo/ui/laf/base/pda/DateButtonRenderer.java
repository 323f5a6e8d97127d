/*
 * Builds the href from the page's default URL plus the nameValues pairs and a "jsp" parameter that
 * carries the picker's generic entry address, with every value URL-encoded as UTF-8. The content
 * is the translated button text and the title is the translated tip. If there is no default URL,
 * or nameValues is not a String[], the link gets no href but still gets its title.
 */
package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import java.net.URLEncoder;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.jsps.GenericEntry;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renders the button of a date field on PDAs, which cannot run the script
 * of the date picker: a link to the page itself with the parameters of the
 * date event, its nameValues attribute (names and values in turn), and the
 * address of the date picker, so that the event handler of the page sends
 * the browser to the picker.
 */
public class DateButtonRenderer extends XhtmlLafRenderer
{
  /**
   * Creates the renderer.
   */
  public DateButtonRenderer()
  {
  }

  /**
   * Returns "a".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "a";
  }

  /**
   * Writes the link to the date event and the tip of the button as its
   * title.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The inherited attributes are written before href and title.
    super.renderAttributes(context, node);

    String url = context.getURLEncoder().getDefaultURL();
    Object nameValues = node.getAttributeValue(context, NAME_VALUES_ATTR);
    if ((url != null) && (nameValues instanceof String[]))
    {
      String[] parameters = (String[])nameValues;
      // The two slots past the copied pairs hold the "jsp" name and the picker address; for
      // example {"event","date","source","df"} gives six entries, ending in "jsp" and the encoded
      // picker URL.
      String[] encoded = new String[parameters.length + 2];
      // Steps through the pairs: names are copied as they are, and only values pass through
      // _encode.
      for (int i = 0; i + 1 < parameters.length; i += 2)
      {
        encoded[i] = parameters[i];
        encoded[i + 1] = _encode(parameters[i + 1]);
      }

      encoded[parameters.length] =
        context.getURLEncoder().encodeParameter(_DIALOG_URL_PARAM);
      // The picker address is itself a URL, so it is encoded to travel as a single parameter
      // value.
      encoded[parameters.length + 1] =
        _encode(GenericEntry.getGenericEntryURL(context, _DIALOG_ENTRY,
                                                false));
      renderEncodedURIAttribute(context, "href",
                                appendURLArguments(url, encoded));
    }

    renderAttribute(context, "title",
                    getTranslatedValue(context, "DATE_BUTTON_TIP"));
  }

  /**
   * Writes the text of the button.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.writeText(getTranslatedValue(context, "DATE_BUTTON_TEXT"));
  }

  // Returns the value encoded for a URL, or null for null
  private static String _encode(String value)
  {
    if (value == null)
      return null;

    try
    {
      // UTF-8 is named explicitly, so the result does not depend on the platform's default
      // encoding.
      return URLEncoder.encode(value, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      // Every Java runtime has UTF-8
      throw new IllegalStateException(e.toString());
    }
  }

  private static final String _DIALOG_URL_PARAM = "jsp";
  private static final String _DIALOG_ENTRY = "cd";
}
