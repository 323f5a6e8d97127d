package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageUtils;

/**
 * Renderer for a Processing component.
 */
public class ProcessingRenderer extends HtmlLafRenderer
{
  /**
   * The renderer's element is a table, so the id, layout attributes and centering all apply to
   * that table.
   */
  @Override  
  protected void renderAttributes(
    RenderingContext context,
    UINode            node
    ) throws IOException
  {
    renderID(context, node);

    // render the table attributes
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", null);
    
    OutputMethod writer = context.getOutputMethod();          
    writer.writeAttribute("align", "center");
  }

  /**
   * Screen reader mode gives two columns: a refresh button cell plus a spacer cell, then the
   * status cell. A colspan-2 cell in the second row keeps the text under the status. In
   * auto-refresh mode each row has one cell.
   */
  @Override
  protected void renderContent (
    RenderingContext   context,
    UINode             node
    ) throws IOException
  {
    OutputMethod writer = context.getOutputMethod();
    writer.startElement("tr");

    boolean isAutoRefresh = _isAutoRefreshMode(context);
    if (!isAutoRefresh)
    {
      writer.startElement("td");    
        _renderManualRefresh(context, node);
      writer.endElement("td");
      writer.startElement("td");
        // Render a spacer before the status
        renderSpacer(context, 5, 1);
      writer.endElement("td");
    }

    if (!_isIconHidden(context, node))
    {
      writer.startElement("td");
        writer.writeAttribute("align", "center");
        // Try rendering determinate status first, otherwise make an attempt
        // at rendering an indeterminate status
        int percentComplete = _getPercentComplete(context, node);
        // -1 means percentComplete is unset or negative, and is passed on as is to the
        // indeterminate status.
        if (percentComplete != -1)
          renderDeterminateStatus(context, percentComplete);
        else
          renderIndeterminateStatus(context, percentComplete);
      writer.endElement("td");
    }     

    writer.endElement("tr");      
    writer.startElement("tr");
    writer.startElement("td");

    if (!isAutoRefresh)
    {
      writer.writeAttribute("colspan", "2");
      // Render a spacer before the text
      renderSpacer(context, 1, 1);
      writer.endElement("td");      
      writer.startElement("td");
    
    }
  
    writer.writeAttribute("align", "center");
    // Render text or nested components
    super.renderContent(context, node);  

    writer.endElement("td");
    writer.endElement("tr");
  }


  /**
   * Render a site wide status indicating percentComplete progress.
   * @param context    the rendering context
   * @param percentComplete the percentComplete progress
   */
  protected void renderDeterminateStatus(
    RenderingContext  context,
    int               percentComplete
    ) throws IOException
  {
    OutputMethod writer = context.getOutputMethod();
    writer.startElement("div");
      XhtmlLafRenderer.renderStyleClassAttribute(context, "p_OraProcessingStatus");
      writer.writeText(_getDeterminateText(context, String.valueOf(percentComplete)));
    writer.endElement("div");
  }

  /**
   * Render a site wide status indicating indeterminate progress.
   * @param context    the rendering context
   * @param percentComplete the indeterminate progress
   */
  protected void renderIndeterminateStatus(
    RenderingContext  context,
    int               percentComplete
    ) throws IOException
  {
    OutputMethod writer = context.getOutputMethod();
    writer.startElement("div");
      XhtmlLafRenderer.renderStyleClassAttribute(context, "p_OraProcessingStatus");
      // No PercentComplete progress to show, attempt to render indeterminate
      writer.writeText(
        BaseLafRenderer.getTranslatedString(context,
                                            "PROCESSING_MESSAGE_TEXT"));
    writer.endElement("div");
  }

    @Override
    protected void postrender(RenderingContext context, UINode node) throws IOException
    {
      // The timed script is written after the table's own postrender, so it follows the element.
      super.postrender(context, node);

      // Only outside screen reader mode; screen reader mode gets the manual refresh button
      // instead.
      if(_isAutoRefreshMode(context))
        _renderProcessingScript(context, node);
    }

    @Override
    protected String getElementName(RenderingContext context, UINode node)
    {
        return "table";
    }

  /**
   * Renders a button that triggers a refresh action.  
   */  
  private void _renderManualRefresh(RenderingContext context, UINode node)
    throws IOException
  {    
    String id = _getID(context, node);
    boolean partialRendering = _elementSupportsPartial(context, node, id);

    ButtonBean button = new ButtonBean();
    // timed is false here, so the click runs the refresh call directly, with no setTimeout
    // wrapper.
    String buttonOnClick = _getScriptContents(context, node, id, partialRendering, false);
    button.setOnClick(buttonOnClick);
    
    String buttonTxt = 
      BaseLafRenderer.getTranslatedString(context, "PROCESSING_CHECK_TXT"); 
    button.setShortDesc(buttonTxt);
    button.setText(buttonTxt); 
    
    button.render(context);
  }


  /**
   * Renders the timed refresh script, wrapped in a span with its own
   * partial target when partial rendering is supported.
   */
  private void _renderProcessingScript(
    RenderingContext   context, 
    UINode             node
    ) throws IOException
  {
    String id = _getID(context, node);
    boolean partialRendering = _elementSupportsPartial(context, node, id);
    String relativeBespokeTarget = null;

    OutputMethod writer = context.getOutputMethod();
    
    // Partial rendering needs a non-null id, so the span id below is always built from a real id.
    if (partialRendering)
    {
      // Construct a relative bespoke target for the script
      relativeBespokeTarget = new StringBuffer(id).append("-pr").toString();

      // Surround the script in a span carrying the bespoke target id
      writer.startElement("span");
        renderID(context, relativeBespokeTarget, false);
    }

    String scriptContents = _getScriptContents(context, node, id, partialRendering, true);
    ScriptBean script = new ScriptBean();
    script.setText(scriptContents);    
    script.render(context);

    // Close the span that is only rendered for partial targeting
    if (partialRendering)
    {
      writer.endElement("span");

      // Runs only after the span is closed and only when the span was rendered.
      _adjustPartialTargetsForScript(context, node, id, relativeBespokeTarget); 
    }    
  }

  /**
   * Add a bespoke relative target when the outermost id is the current
   * partial target
   */
  private void _adjustPartialTargetsForScript(
      RenderingContext  context,
      UINode            node,
      String            outermostID,
      String            relativeBespokeTarget) throws IOException
  {
    PartialPageContext ppc = PartialPageUtils.getPartialPageContext(context);
    if (ppc == null || outermostID == null || relativeBespokeTarget == null)
    {
      return;
    }

    // Add in a bespoke target
    if (outermostID.equals(ppc.getCurrentPartialTarget()))
    {
      ppc.addPartialTarget(relativeBespokeTarget);

      ppc.pushRenderedPartialTarget(context, relativeBespokeTarget);
      ppc.popRenderedPartialTarget(context); 
    }
  }


  /**
   * Returns true if this element has a valid id attribute and
   * the rendering context supports partial rendering.
   */
  private boolean _elementSupportsPartial(
    RenderingContext context,
    UINode           node,
    String           id)
  {
    // Both conditions are required; a component without an id always takes the full-page refresh
    // path.
    return (id != null) && XhtmlLafRenderer.supportsPartialRendering(context);
  }
  
  /**
   * Return the usual component ID
   */
  private String _getID(RenderingContext context, UINode node)
  {
    Object id = getID(context, node);
    return (null == id) ? null : id.toString();
  }

  /**
   * Locally defined static value for timed refresh component default
   */
  private static Integer _getTimeIntervalOrDefault(
    RenderingContext context,
    UINode           node)
  {
    // Get the value of the timeInterval attribute
    Integer timeInterval =
      (Integer)node.getAttributeValue(context, UIConstants.TIME_INTERVAL_ATTR);

    // If not set, then try the default
    if ((timeInterval == null) || timeInterval.intValue() < 0)
    {
      // A null or negative timeInterval falls back to 5000 ms; zero is kept.
      timeInterval = _TIME_INTERVAL_DEFAULT;
    }

    return timeInterval;
  }

  /**
   * Should the icon and percentComplete attributes be ignored
   */
  private static boolean _isIconHidden(
    RenderingContext context,
    UINode           node)
  {
    Boolean iconHidden = (Boolean) node.getAttributeValue(context, UIConstants.ICON_HIDDEN_ATTR);

    return Boolean.TRUE.equals(iconHidden);
  }

  /**
   * Determine what percentComplete of a Site Wide Status to render
   */
  private static int _getPercentComplete(
   RenderingContext context,
   UINode           node)
  {
    // Get the percentage complete of the task at hand
    int percentComplete =
      BaseLafRenderer.getIntAttributeValue(context, node, UIConstants.PERCENT_COMPLETE_ATTR, -1);

    // not set? use default value
    if (percentComplete < 0)
    {
      // -1 is the unset marker. Other values are capped at 100 and rounded down to a multiple of
      // 5, so 47 gives 45 and 250 gives 100.
      return -1;
    } 
    // cap at the maximum
    percentComplete = Math.min(percentComplete, _PERCENT_COMPLETE_MAX);
    
    // Round down to the nearest multiple
    return (percentComplete - (percentComplete % _PERCENT_MULTIPLE));
  }


  /**
   * Safely determine the whole script that needs to be executed
   */
  private String _getScriptContents( 
      RenderingContext context, 
      UINode node, 
      String id,
      boolean partialRendering,
      boolean timed)
  {
    // Get the refresh rate in milliseconds
    // If this is an onClick script then there is no regular timer
    Integer refreshRate = null;
    if (timed)
    {
      // refreshRate stays null for the button script, and nothing reads it when timed is false.
      refreshRate = _getTimeIntervalOrDefault(context, node);
    }
  
    // Assemble the script contents
    String currentFormName = BaseLafRenderer.getParentFormName(context);
    String startScript = _getStartScript(currentFormName, partialRendering, timed);
    String urlArguments = _getArgumentString(context, node, id, currentFormName, partialRendering);
    
    // Determine the required length
    int bufferLength = _getScriptBufferLength(startScript, urlArguments, refreshRate, timed);
    // The length is only an initial capacity; StringBuffer grows if it is short.
    StringBuffer bufferedText = new StringBuffer(bufferLength);

    // Append the URL to the script    
    bufferedText.append(startScript);
    // The arguments use single quotes so they can sit inside the double-quoted setTimeout string.
    bufferedText.append(urlArguments);

    // Append the refresh rate after the URL
    if (timed)
    {
      // The timed result has the form setTimeout("_firePartialChange('url');",'5000'); the untimed
      // one is just _firePartialChange('url');
      bufferedText.append(_MIDDLE_SCRIPT);
      bufferedText.append(refreshRate);
      bufferedText.append(_END_QUOTE);
    }
    bufferedText.append(_END_SCRIPT);

    return bufferedText.toString();
  }

  /**
   * Construct the common set of key/value pairs required for producing
   * a jump from the current page.
   * @param context - the rendering context
   * @return array of strings representing key values pairs
   */
  static private String[] _getKeysAndValues( 
    RenderingContext context,
    String id,
    boolean supportsPartial)
  {
      URLEncoder encoder = context.getURLEncoder();
      String eventKey = encoder.encodeParameter("event");
      String sourceKey = encoder.encodeParameter("source");
      String targetsKey = encoder.encodeParameter("partialTargets");
      String partialKey = encoder.encodeParameter("partial");

      String eventString = "refresh";
      String sourceString = null;
      String targetsString = null;
      String partialString = _PARTIAL_VALUE;

      // If the component has an id, send it as the source id.
      if (id != null)
      {
          // With a null id, source stays null and no partialTargets value is set.
          sourceString = id;
          if(supportsPartial)
            targetsString = id;
      }

      String[] keysAndValues = null;

      // Partial requests add partialTargets (the component id) and partial=true to event and
      // source.
      if(supportsPartial)    // for partial requests
      {
        keysAndValues = new String[] {
          eventKey, eventString,
          sourceKey,  sourceString,
          targetsKey, targetsString,
          partialKey, partialString
        };
      }
      else            // for full refresh requests
      {
        keysAndValues = new String[] {
          eventKey, eventString,
          sourceKey,  sourceString
        };
      }      
      return keysAndValues;
  }

  /**
   * Create a String that can safely be used for a JavaScript event call
   * where command parameters need to be kept separate.
   */
  static private String _getScriptURL(RenderingContext context,
                                      String baseURL,
                                      String id,
                                      boolean supportsPartial)
  {
    String[] params = _getKeysAndValues(context, id, supportsPartial);
    return BaseLafRenderer.appendURLArguments(baseURL, params);
  }

  /**
   * Pass in the string fragments and return the number of chars 
   * for a large enough StringBuffer
   */
  private static int _getScriptBufferLength(String startScript, 
                                            String urlArguments, 
                                            Integer refreshRate,
                                            boolean timed)
  {
    int bufferLength;
    // A capacity of 0 is legal; the buffer then grows as text is appended.
    if (startScript == null || urlArguments == null)
      return 0;
    
    bufferLength = startScript.length() + urlArguments.length() +
                   _MIDDLE_SCRIPT.length() + _END_QUOTE.length() + _END_SCRIPT.length();

    if (timed && refreshRate != null)
    {
      // The 3 adds slack beyond the digits of the rate.
      bufferLength += refreshRate.toString().length() + 3;
    }

    return bufferLength;
  }

  /**
   * Return the script function that performs the refresh
   */
  private static String _getStartScript(String currentFormName, 
                                        boolean supportsPartial,
                                        boolean timed)
  {
    String startScript = null;
    String timeDelay = "";
    
    // Wrap the event call in a setTimeout block.
    if (timed)
      timeDelay = _START_SCRIPT_SET_TIMEOUT;

    // The form variants submit through the parent form; the others use the built URL directly.
    if (supportsPartial)
    {
      if (currentFormName == null)
        startScript = new StringBuffer(timeDelay).append(_START_SCRIPT_PARTIAL).toString();
      else
        startScript = new StringBuffer(timeDelay).append(_START_SCRIPT_PARTIAL_FORM).toString();
    }
    else
    {
      if (currentFormName == null)
        startScript = new StringBuffer(timeDelay).append(_START_SCRIPT_FULL).toString();
      else
        startScript = new StringBuffer(timeDelay).append(_START_SCRIPT_FULL_FORM).toString();
    }
    return startScript;
  }

  /**
   * Create a String that can safely be used for a JavaScript event call
   * where command parameters need to be kept separate.
   */
  private static String _getArgumentString(
    RenderingContext context,
    UINode           node, 
    String           id, 
    String           currentFormName,
    boolean          supportsPartial)
  {
    String urlArguments = null;
    if (currentFormName != null)
    {
      String eventParam  = XhtmlLafUtils.encodeJSEventObject(context, currentFormName, _getKeysAndValues(context, id, supportsPartial));
      // The 7 covers the fixed characters: two quotes, a comma, '0' (three chars) and a second
      // comma.
      int length = currentFormName.length() + 7;
      if (eventParam != null) 
        length += eventParam.length();

      StringBuffer buffer = new StringBuffer(length);
      buffer.append("'");
      buffer.append(currentFormName);
      buffer.append("'");
      buffer.append(',');
      buffer.append("'0'");
      buffer.append(',');
      buffer.append(eventParam);

      urlArguments = buffer.toString();
    }  
    else
    { 
      String text = _getDestinationString(context, node);
      String eventParam = _getScriptURL(context, text, id, supportsPartial);      
      // The 2 covers the single quotes around the URL.
      int length = eventParam.length() + 2;

      StringBuffer buffer = new StringBuffer(length);
      buffer.append("'");
      buffer.append(eventParam);
      buffer.append("'");
      urlArguments = buffer.toString();
    }
    return urlArguments;
  }

  /**
   * Returns the destination attribute or the default URL
   * as a String.
   */
  private static String _getDestinationString(
    RenderingContext context, 
    UINode node)
  {
    Object value = node.getAttributeValue(context, UIConstants.DESTINATION_ATTR);
    String dest = null;
    
    // A destination attribute wins over the encoder's default URL. With neither, the URL gets its
    // arguments appended to an empty string.
    if (value == null)
    {
      URLEncoder encoder = context.getURLEncoder();
      dest = encoder.getDefaultURL();      
      // If there is no default URL then we'll end up with an empty string      
      if (dest == null)
        return "";      
    }
    else
      dest = value.toString();
    
    return dest;
  }

  @Override
  protected String getDeterminateAltText(RenderingContext context,
                                         String percentStr)
  {
    // In auto-refresh mode no alt text is returned; the div already shows the same determinate
    // text.
    if(_isAutoRefreshMode(context))
      return null;

    return _getDeterminateText(context, percentStr);
  }


  private String _getDeterminateText(RenderingContext context, String percentStr)
  {
    String[] args = new String[] { percentStr };

    String percentCompleteText = 
      BaseLafRenderer.getTranslatedString(context, "PROCESSING_ICON_FORMAT");

    return formatString(context, percentCompleteText, args); 
  }

  /**
   * Screen reader mode chooses the manual button over the timed script and also changes the table
   * layout.
   */
  private boolean _isAutoRefreshMode(RenderingContext context)
  {
    // Screen reader mode does not use the periodic refresh
    return !BaseLafRenderer.isScreenReaderMode(context);
  }


  private static final String _START_SCRIPT_SET_TIMEOUT = "setTimeout(\"";
  private static final String _START_SCRIPT_FULL = "document.location.replace(";
  private static final String _START_SCRIPT_PARTIAL = "_firePartialChange(";
  private static final String _START_SCRIPT_PARTIAL_FORM = "_submitPartialChange(";
  private static final String _START_SCRIPT_FULL_FORM = "submitForm(";
  private static final String _END_QUOTE = "'";
  private static final String _END_SCRIPT = ");";  
  private static final String _MIDDLE_SCRIPT = ");\",'";  
  /**
   * Default refresh interval in milliseconds, used as the setTimeout delay.
   */
  private static final Integer _TIME_INTERVAL_DEFAULT = new Integer(5000);  
  private static final int _PERCENT_COMPLETE_MAX = 100;
  private static final int _PERCENT_MULTIPLE = 5; 
  private static final String _PARTIAL_VALUE = "true";
}
