/*
 * Renders a pda date field whose picker button carries name/value pairs for a "date" event: the
 * field id, min and max dates as epoch milliseconds, and either its pattern or its date style.
 * prerender builds these pairs and stores them as a context property, and the button made by
 * createIconUINode reads them through a bound value, so prerender must run before the button
 * renders. The first date field in each named form also writes hidden fields with the entry URL,
 * encoding, locale, time zone offset, configuration name and context URI, then marks the form so
 * later fields skip them.
 */
package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.BaseUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.jsps.GenericEntry;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.validate.DateValidater;

public class DateFieldRenderer
  extends oracle.cabo.ui.laf.base.xhtml.DateFieldRenderer
{
  @Override
  protected void prerender(RenderingContext arc, UINode node)
    throws IOException
  {
    // Get the encoded parameter names for the button and the hidden fields:
    URLEncoder enc = arc.getURLEncoder();
    // Every parameter name goes through the URL encoder, so the names below match what the encoder
    // expects rather than the raw literals.
    String evtArg       = enc.encodeParameter("event");
    String typeArg      = enc.encodeParameter("type");
    String sourceArg    = enc.encodeParameter("source");
    String patternArg   = enc.encodeParameter("ptn");
    String dStyleArg    = enc.encodeParameter("dStl");
    String minDateArg   = enc.encodeParameter("minValue");
    String maxDateArg   = enc.encodeParameter("maxValue");
    String convertArg   = enc.encodeParameter("convert");

    String jspArg         = enc.encodeParameter("jsp");
    String encArg         = enc.encodeParameter("enc");
    String locArg         = enc.encodeParameter("loc");
    String tzOffsetArg    = enc.encodeParameter("tzOffset");
    String configNameArg  = enc.encodeParameter("configName");
    String contextUriArg  = enc.encodeParameter("contextURI");

    // Get attributes from the field:
    UINode fieldChild = arc.getParentContext().getAncestorNode(0);
    // Attributes are read from the ancestor at index 0 of the parent context, and that same node
    // is passed to super.prerender. The id falls back to the transformed name, then to an empty
    // string.
    Object idName = fieldChild.getAttributeValue(arc, UIConstants.ID_ATTR);
    if (idName == null)
      idName = getTransformedName(arc, fieldChild);
    String idVal = (idName == null) ? "" : idName.toString();

    // Each limit becomes epoch milliseconds as a string, or null when the attribute is missing or
    // cannot be read.
    String maxDate = _getLongDate(arc, fieldChild, UIConstants.MAX_VALUE_ATTR);
    String minDate = _getLongDate(arc, fieldChild, UIConstants.MIN_VALUE_ATTR);

    // Now need to discover either the date style or the pattern:
    Object validater  = fieldChild.getAttributeValue(arc,
                                                     UIConstants.ON_SUBMIT_VALIDATER_ATTR);
    String patVar     = null;
    String patVal     = null;
    // A DateValidater with a pattern sends the pattern under "ptn"; without a pattern, its numeric
    // date style goes under "dStl" instead. Without such a validater, both patVar and patVal stay
    // null.
    if (validater != null && validater instanceof DateValidater)
    {
      patVal = ((DateValidater)validater).getPattern();
      if (patVal == null)
      {
        patVar = dStyleArg;
        patVal = String.valueOf(((DateValidater)validater).getDateStyle());
      }
      else
        patVar = patternArg;
    }

    // The convert parameter is always sent with the value "true".
    String newVal     = Boolean.TRUE.toString(); 

    // Produce the event:
    String smallForm = "date";

    // Names and values alternate, so index 2k is a parameter name and 2k+1 is its value, for
    // example "event" then "date".
    String[] nameValues =
      new String[]
      {evtArg,    smallForm,
       typeArg,   "pre",
       sourceArg, idVal,
       minDateArg,minDate,
       maxDateArg,maxDate,
       patVar,    patVal,
       convertArg,newVal};
    // Put it somewhere the node can see it:
    arc.setProperty("http://xmlns.oracle.com/uix/ui", _NAME_VALUES_PROPERTY,
                    nameValues);

    // Render the hidden form fields needed by the date picker,
    // once per form
    String formName = BaseLafUtils.getParentFormName(arc);
    // A date field outside a named form writes none of the shared hidden fields.
    if (formName != null)
    {
      // The marker is per form: a form named "f1" gets the key "df_f1".
      String copyKey = _PREFIX + formName;
      //If this is the first datefield, render the (single) hidden fields 
      //needed for the locale, time zone, etc.
      if (arc.getProperty("http://xmlns.oracle.com/uix/ui", copyKey) == null)
      {
        String jspURL = GenericEntry.getGenericEntryURL(arc, "cd", false);
        String encoding = BaseLafUtils.getOutputEncoding(arc);
        String loc = arc.getLocaleContext().getIANALocaleString();
        // The raw offset in milliseconds divided by 60000 gives whole minutes, so 3600000 becomes
        // "60".
        int iTzOffset = arc.getLocaleContext().getTimeZone().getRawOffset()/60000;
        String tzOffset = Integer.toString(iTzOffset);
        String configName = arc.getConfiguration().getName();
        String contextURI  = (String)
              arc.getProperty("http://xmlns.oracle.com/uix/ui",
                              RenderingContext.CONTEXT_URI_PROPERTY);


        BaseUINode jspNode =
            new FormValueBean(jspArg, jspURL);
        
        BaseUINode localeNode =
            new FormValueBean(locArg, loc);

        BaseUINode encNode =
            new FormValueBean(encArg, encoding);
        
        BaseUINode tzOffsetNode =
            new FormValueBean(tzOffsetArg, tzOffset);
        
        BaseUINode configNameNode =
            new FormValueBean(configNameArg, configName);
        
        BaseUINode contextUriNode =
            new FormValueBean(contextUriArg, contextURI);

        // These hidden inputs are written in place, before the field itself, in this order.
        jspNode.render(arc);
        localeNode.render(arc);
        encNode.render(arc);
        tzOffsetNode.render(arc);
        contextUriNode.render(arc);
        configNameNode.render(arc);

        // Setting the marker after writing the fields makes later date fields in the same form
        // skip this block.
        arc.setProperty("http://xmlns.oracle.com/uix/ui", copyKey, Boolean.TRUE);
      }
    }

    // let the superclass render the field:
    super.prerender(arc, fieldChild);
  }

  ///////////////////////////////////////////////////////////////////////////

  @Override
  protected MutableUINode createIconUINode()
  {
    // The returned button's name/values attribute is bound to the array that prerender stores.
    BaseMutableUINode icon = new MarlinBean("dateButton");
    // Bind the name/values to the context property set in prerender
    icon.setAttributeValue(UIConstants.NAME_VALUES_ATTR,
                           new ContextPropertyBoundValue(
                                "http://xmlns.oracle.com/uix/ui",
                                              _NAME_VALUES_PROPERTY));
    return icon;
  }

  @Override
  protected MutableUINode createSpacerUINode()
  {
    // The gap between the field and the button is a 1 by 1 spacer.
    return new SpacerBean(1, 1);
  }

  ///////////////////////////////////////////////////////////////////////////

  // PRIVATE:
  private final static Object _NAME_VALUES_PROPERTY = new Object();
  /**
   * Prefixed to a form name to build the per-form marker property key.
   */
  private final static String _PREFIX               = "df_";

  /**
   * Converts a date attribute to its millisecond count, so a Date of 1000 ms past the epoch gives
   * "1000"; returns null when no date can be obtained.
   */
  private static String _getLongDate(RenderingContext arc, UINode node,
                                    AttributeKey key)
  {
    Date date = _getTimeAttrDate(arc, node, key, null);
    return (date != null) ? String.valueOf(date.getTime()) : null;
  }

  /**
   * Accepts a Date as is, a Number as epoch milliseconds, a Calendar through its time, or a String
   * parsed by the Date(String) constructor.
   */
  private static Date _getTimeAttrDate(RenderingContext arc, UINode node,
                                      AttributeKey key, Date defaultVal)
  {
    Object o = node.getAttributeValue(arc, key);
    if (o instanceof Date)
      return (Date)o;

    if (o instanceof Number)
      return new Date(((Number)o).longValue());
    if (o instanceof Calendar)
      return ((Calendar)o).getTime();
    // Strings are parsed as dates; unparseable ones fall back to the default
    if (o instanceof String)
    {
      try
      {
        return new Date((String)o);
      }
      catch (IllegalArgumentException e)
      {
        ;
      }
    }
    // Null and any other type reach here; the only caller in this class passes null as the
    // default.
    return defaultVal;
  }

}
