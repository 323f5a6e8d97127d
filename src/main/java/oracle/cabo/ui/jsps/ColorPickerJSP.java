package oracle.cabo.ui.jsps;

import java.io.IOException;

import javax.servlet.ServletRequest;

import oracle.bali.share.nls.LocaleUtils;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.color.ColorPickerBean;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.bind.ToColorBoundValue;

/**
 * JSP Class that renders the contents of the color picker popup.
 */
class ColorPickerJSP 
{

  public static void service(
    ServletRenderingContext context) throws IOException
  { 
    ServletRequest request = context.getServletRequest();
    // May be null when the request has no "loc" parameter; it is passed on unchecked.
    String locale = request.getParameter("loc");

    // Initialize the LocaleContext for this JSP. This enables
    // internationalization of the rendering of the color picker.

    LocaleContext localeContext = 
      new LocaleContext(LocaleUtils.getLocaleForIANAString(locale));
      // This must come before the render call below, because the bean renders with the locale
      // context set on the context at that point.
      context.setLocaleContext(localeContext);

    // Create an instance of the ColorPickerBean
      ColorPickerBean bean = new ColorPickerBean();

    // Set the initial value of the input text box 
    // which is synched with the color picker value
    bean.setAttributeValue(UIConstants.VALUE_ATTR,
                           new ToColorBoundValue(
                               new FixedBoundValue(
                                 (request.getParameter("value")))));

    // Render the component
    bean.render(context);

  }
}
