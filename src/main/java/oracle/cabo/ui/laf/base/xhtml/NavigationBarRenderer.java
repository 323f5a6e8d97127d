/*
 * Works out which block of records is shown from the value, minimum, maximum and block size
 * attributes, then writes a previous control, the range text and a next control, separated by
 * non-breaking spaces. A block size of 1 produces buttons built through the overridable create
 * methods; larger sizes write anchor or span elements with arrow icons. Every enabled control
 * sends the same event, source, value and size parameters, delivered in one of three ways: a
 * form-submitting script when _isFormSubmitted holds, a partial-change onclick handler when
 * partial targets exist, or a plain URL built from the destination. Subclasses can change the
 * spacer, the icons, the buttons and whether a form is required.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a navigation bar, which steps through a range of records a block
 * at a time: a link to the previous block, the range shown (for example
 * "11-20 of 45"), and a link to the next block.  The value is the first
 * record shown, counted from minValue (1 by default); maxValue is the last
 * record, or -1 if it is not known; blockSize (10 by default) is the number
 * of records shown; a block size of 1 steps with buttons.  The links go to
 * the destination with the parameters event ("goto"), source (the name of
 * the bar), value and size, or, if the bar submits its form, submit the
 * form with them; with partialTargets (which a table that renders
 * partially sets), they send them as a partial page request for those
 * targets.  The texts are the translations of NAVBAR_MULTI_BACK_TEXT
 * and NAVBAR_MULTI_NEXT_TEXT ("Previous {0}", "Next {0}"), shown disabled
 * as NAVBAR_MULTI_DISABLED_BACK_TEXT and NAVBAR_MULTI_DISABLED_NEXT_TEXT
 * on the first and the last block, and NAVBAR_MULTI_FORMAT ("{0}-{1}{2}{3}":
 * first, last, NAVBAR_OF_TEXT and the count); with buttons,
 * NAVBAR_SINGLE_BACK_TEXT, NAVBAR_SINGLE_NEXT_TEXT and NAVBAR_SINGLE_FORMAT
 * ("{0} {1}{2}{3}": NAVBAR_STEP_TEXT, the record, NAVBAR_OF_TEXT and the
 * count).
 */
public class NavigationBarRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "span".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "span";
  }

  /**
   * Renders the previous link, the range and the next link.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Clamped to at least 1, so a zero or negative attribute can never give a zero step; such
    // values fall into the button layout.
    int blockSize = Math.max(1, getIntAttributeValue(context, node,
                                                     BLOCK_SIZE_ATTR, 10));
    int min = getIntAttributeValue(context, node, MIN_VALUE_ATTR, 1);
    int max = getIntAttributeValue(context, node, MAX_VALUE_ATTR, -1);
    // A value below min is raised to min, so the bar never starts before its first record; for
    // example, min 1 and value -5 give 1.
    int value = Math.max(min, getIntAttributeValue(context, node, VALUE_ATTR,
                                                   min));

    // A previous block exists whenever the start is above min. With an unknown max (-1), a next
    // block is always assumed; otherwise the next block's first record must still be within max.
    // For example, value 41, block 10 and max 45 give 51 <= 45, which is false, so there is no
    // next block.
    boolean hasPrevious = (value > min);
    boolean hasNext = (max < 0) || (value + blockSize <= max);
    // The previous start never goes below min: value 6, block 10 and min 1 give 1 instead of -4.
    int previousValue = Math.max(min, value - blockSize);
    int nextValue = value + blockSize;

    // Size-1 bars use step buttons, always with size 1, and the range shows the step text followed
    // by the current record rather than a first-last span.
    if (blockSize == 1)
    {
      _renderSingleItemButton(context, node, false, hasPrevious,
                              previousValue, "NAVBAR_SINGLE_BACK_TEXT", 1);
      renderItemSpacer(context);
      _renderRange(context, "NAVBAR_SINGLE_FORMAT",
                   getTranslatedString(context, "NAVBAR_STEP_TEXT"),
                   String.valueOf(value), max);
      renderItemSpacer(context);
      _renderSingleItemButton(context, node, true, hasNext, nextValue,
                              "NAVBAR_SINGLE_NEXT_TEXT", 1);
      return;
    }

    // The previous link's count is the real distance back, which is smaller than the block near
    // the start: value 6, block 10 and min 1 give previousValue 1 and a size of 5.
    int previousSize = value - previousValue;
    _renderLink(context, node, true, hasPrevious, previousValue,
                _getText(context, hasPrevious ? "NAVBAR_MULTI_BACK_TEXT"
                                              : "NAVBAR_MULTI_DISABLED_BACK_TEXT",
                         previousSize));
    renderItemSpacer(context);

    // The last record shown is clipped to max when max is known: value 41, block 10 and max 45
    // give 50, clipped to 45, so the range reads 41-45.
    int last = value + blockSize - 1;
    if ((max >= 0) && (last > max))
      last = max;
    _renderRange(context, "NAVBAR_MULTI_FORMAT", String.valueOf(value),
                 String.valueOf(last), max);

    renderItemSpacer(context);
    // The next link's count is the number of records in the next block: value 21, block 10 and max
    // 45 give nextValue 31 and min(10, 15) = 10; value 31 gives nextValue 41 and min(10, 5) = 5.
    // With an unknown max the full block size is shown.
    int nextSize = (max < 0) ? blockSize
                             : Math.min(blockSize, max - nextValue + 1);
    _renderLink(context, node, false, hasNext, nextValue,
                _getText(context, hasNext ? "NAVBAR_MULTI_NEXT_TEXT"
                                          : "NAVBAR_MULTI_DISABLED_NEXT_TEXT",
                         nextSize));
  }

  /**
   * Renders what separates the items of the bar: a non-breaking space.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderItemSpacer(RenderingContext context)
    throws IOException
  {
    // Every boundary between items in both layouts goes through here, so overriding it changes all
    // the spacing at once.
    context.getOutputMethod().writeText(NBSP_CHAR);
  }

  /**
   * Returns true if the bar must submit a form to navigate even without a
   * formSubmitted attribute; this one returns false.
   */
  protected boolean requiresForm(RenderingContext context)
  {
    return false;
  }

  /**
   * Returns the URI of the arrow icon of the previous or next link, or null
   * for none.
   */
  protected String getIconURI(
    RenderingContext context,
    boolean          isPrevious,
    boolean          isEnabled)
  {
    // Enabled and disabled arrows use separate icon keys, so a disabled link gets its own arrow.
    // Whatever the inherited lookup returns goes to renderArrowIcon, which writes nothing for
    // null.
    if (isPrevious)
      return getIconURI(context,
                        isEnabled
                          ? BaseIconKeyConstants.NAVIGATION_BAR_PREV_ICON_KEY
                          : BaseIconKeyConstants.NAVIGATION_BAR_PREV_DISABLED_ICON_KEY);

    return getIconURI(context,
                      isEnabled
                        ? BaseIconKeyConstants.NAVIGATION_BAR_NEXT_ICON_KEY
                        : BaseIconKeyConstants.NAVIGATION_BAR_NEXT_DISABLED_ICON_KEY);
  }

  /**
   * Creates the button of a bar of block size 1 that goes to a URL.
   * @param context the rendering context
   * @param last true for the next button, false for the previous one
   * @param url the URL, or null for a disabled button
   * @param text the text of the button
   * @param styleClassName the style class of the button, or null
   */
  protected MutableUINode createSingleItemURLButton(
    RenderingContext context,
    boolean          last,
    Object           url,
    Object           text,
    String           styleClassName)
  {
    // A null URL yields a disabled button with no destination, which is how the unavailable
    // direction at either end appears.
    MutableUINode button = new MarlinBean("button");
    button.setAttributeValue(TEXT_ATTR, text);
    button.setAttributeValue(STYLE_CLASS_ATTR, styleClassName);
    if (url == null)
      button.setAttributeValue(DISABLED_ATTR, Boolean.TRUE);
    else
      button.setAttributeValue(DESTINATION_ATTR, url);
    return button;
  }

  /**
   * Creates the button of a bar of block size 1 that submits the form.
   * @param context the rendering context
   * @param last true for the next button, false for the previous one
   * @param id the onclick script that submits the form, or null for a
   *   disabled button
   * @param text the text of the button
   * @param styleClassName the style class of the button, or null
   */
  protected MutableUINode createSingleItemSubmitButton(
    RenderingContext context,
    boolean          last,
    Object           id,
    Object           text,
    String           styleClassName)
  {
    // The script goes into onclick. The caller also routes partial-change handlers here, so this
    // one path serves both form submission and partial page requests.
    MutableUINode button = new MarlinBean("button");
    button.setAttributeValue(TEXT_ATTR, text);
    button.setAttributeValue(STYLE_CLASS_ATTR, styleClassName);
    if (id == null)
      button.setAttributeValue(DISABLED_ATTR, Boolean.TRUE);
    else
      button.setAttributeValue(ON_CLICK_ATTR, id);
    return button;
  }

  // Renders a button of a bar of block size 1
  private void _renderSingleItemButton(
    RenderingContext context,
    UINode           node,
    boolean          last,
    boolean          enabled,
    int              value,
    String           textKey,
    int              size
    ) throws IOException
  {
    // The button text is formatted with the size, which both callers pass as 1.
    String text = _getText(context, textKey, size);
    MutableUINode button;
    // A form-submitting bar gets a submit button whose script is null when the button is disabled.
    // Otherwise a URL is built, and when partial targets exist the partial-change handler replaces
    // the plain URL button, so the request updates only those targets. A disabled button has a
    // null URL, which also makes the handler null, so it becomes a disabled URL button.
    if (_isFormSubmitted(context, node))
      button = createSingleItemSubmitButton(
                 context, last,
                 enabled ? _getSubmitScript(context, node, value, size) : null,
                 text, null);
    else
    {
      String url = enabled ? _getURL(context, node, value, size) : null;
      String handler = _getPartialChangeHandler(context, node, url);
      button = (handler == null)
        ? createSingleItemURLButton(context, last, url, text, null)
        : createSingleItemSubmitButton(context, last, handler, text, null);
    }

    // This runs after either create method, so the text and access key that NodeUtils derives from
    // the translated string are what the rendered button carries.
    NodeUtils.setTextAndAccessKey(button, text, TEXT_ATTR);
    button.render(context);
  }

  // Renders the previous or next link with its icon
  private void _renderLink(
    RenderingContext context,
    UINode           node,
    boolean          isPrevious,
    boolean          enabled,
    int              value,
    String           text
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // The icon is chosen before the element starts because the disabled variant depends on
    // enabled.
    String iconURI = getIconURI(context, isPrevious, enabled);
    if (enabled)
    {
      out.startElement("a");
      renderStyleClassAttribute(context, "OraNav3");
      // A form-submitting link keeps href "#" and does its work in onclick; the script starts with
      // "return", so its result decides whether the browser follows the "#".
      if (_isFormSubmitted(context, node))
      {
        out.writeAttribute("href", "#");
        // The size sent is the raw blockSize attribute (default 10), not the count shown in the
        // link text.
        out.writeAttribute("onclick",
                           _getSubmitScript(context, node, value,
                                            getIntAttributeValue(context, node,
                                                                 BLOCK_SIZE_ATTR,
                                                                 10)));
      }
      else
      {
        // Without a destination attribute this URL is null, and the partial handler below is then
        // null too.
        String url = _getURL(context, node, value,
                             getIntAttributeValue(context, node,
                                                  BLOCK_SIZE_ATTR, 10));
        renderEncodedURIAttribute(context, "href", url);
        renderAttribute(context, "onclick",
                        _getPartialChangeHandler(context, node, url));
      }
    }
    else
    {
      // A disabled link becomes a span, so the unavailable end has no clickable element.
      out.startElement("span");
      renderStyleClassAttribute(context, "OraNav3Disabled");
    }

    // The arrow sits on the outer side of the text: before it for previous, after it for next.
    if (isPrevious)
      renderArrowIcon(context, iconURI, text);
    out.writeText(text);
    if (!isPrevious)
      renderArrowIcon(context, iconURI, text);

    // Closes whichever element was opened, using the same enabled test as the start.
    out.endElement(enabled ? "a" : "span");
  }

  /**
   * Writes the arrow icon of the URI beside a link of a navigation bar,
   * with the text as its alternative text; a null URI writes nothing.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderArrowIcon(
    RenderingContext context,
    String           uri,
    Object           text
    ) throws IOException
  {
    // A subclass that returns null from getIconURI gets text-only links.
    if (uri == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    out.writeURIAttribute("src", uri);
    // The link text is reused as the image's alt and tooltip text.
    renderAltAndTooltipForImage(context, text);
    out.writeAttribute("border", "0");
    out.writeAttribute("align", "absmiddle");
    out.endElement("img");
  }

  // Writes the range of records shown by the format of the key, whose
  // last two parameters are NAVBAR_OF_TEXT and the count, if it is known
  private static void _renderRange(
    RenderingContext context,
    String           key,
    String           first,
    String           second,
    int              max
    ) throws IOException
  {
    // Without a translation for the key, a built-in pattern is used, so the range still reads
    // first-last.
    String pattern = getTranslatedString(context, key);
    if (pattern == null)
      pattern = "{0}-{1}{2}{3}";

    // With an unknown max, both trailing arguments are empty, so "{0}-{1}{2}{3}" with 11 and 20
    // reads "11-20". With max 45, it reads "11-20" followed by the of text and 45.
    String of = (max < 0) ? "" : getTranslatedString(context, "NAVBAR_OF_TEXT");
    OutputMethod out = context.getOutputMethod();
    out.startElement("span");
    renderStyleClassAttribute(context, "OraNavBarViewOnly");
    out.writeText(formatString(context, pattern,
                               new String[]{first, second, of,
                                            (max < 0) ? "" : String.valueOf(max)}));
    out.endElement("span");
  }

  // Returns the translation of the key with "{0}" the size; a single item
  // button's text may mark its access key with "&"
  private static String _getText(
    RenderingContext context,
    String           key,
    int              size)
  {
    // Without a translation, the bare size is shown, for example "10".
    String pattern = getTranslatedString(context, key);
    if (pattern == null)
      return String.valueOf(size);

    return formatString(context, pattern, new String[]{String.valueOf(size)});
  }

  private boolean _isFormSubmitted(
    RenderingContext context,
    UINode           node)
  {
    // All three must hold: submission is asked for (through the attribute or requiresForm), a form
    // name can be found for the node, and the agent supports scripting. If any fails, the controls
    // use URLs instead.
    return (Boolean.TRUE.equals(node.getAttributeValue(context,
                                                       FORM_SUBMITTED_ATTR)) ||
            requiresForm(context)) &&
           (XhtmlLafUtils.getSubmitFormName(context, node) != null) &&
           supportsScripting(context);
  }

  // Returns the URL that goes to the block starting at the value
  private static String _getURL(
    RenderingContext context,
    UINode           node,
    int              value,
    int              size)
  {
    // A bar without a destination gets null, which callers treat as nothing to link to.
    Object destination = node.getAttributeValue(context, DESTINATION_ATTR);
    if (destination == null)
      return null;

    // For example, value 11 and size 10 append event=goto, source set to the bar's name, value=11
    // and size=10 to the destination.
    return appendURLArguments(destination.toString(),
                              _getParameters(context, node, value, size));
  }

  // Returns the script that submits the form to go to the block starting
  // at the value
  private static String _getSubmitScript(
    RenderingContext context,
    UINode           node,
    int              value,
    int              size)
  {
    String formName = XhtmlLafUtils.getSubmitFormName(context, node);
    // Validation runs unless unvalidated is true, and is passed to the script as 1 or 0.
    boolean validate = !Boolean.TRUE.equals(node.getAttributeValue(context,
                                                                   UNVALIDATED_ATTR));
    String[] parameters = _getParameters(context, node, value, size);
    String targets = _getPartialTargets(context, node);
    if (targets != null)
    {
      // Grows the array by two name/value pairs, partialTargets with the targets and partial with
      // "true", keeping names at even and values at odd indices as _getParameters lays them out.
      String[] partial = new String[parameters.length + 4];
      System.arraycopy(parameters, 0, partial, 0, parameters.length);
      partial[parameters.length] =
        context.getURLEncoder().encodeParameter("partialTargets");
      partial[parameters.length + 1] = targets;
      partial[parameters.length + 2] =
        context.getURLEncoder().encodeParameter("partial");
      partial[parameters.length + 3] = "true";
      parameters = partial;
    }

    // Produces "return submitForm(" or, whenever targets exist, "return _submitPartialChange(",
    // followed by the escaped form name in quotes, 1 or 0 for validation, and the encoded
    // parameters.
    return "return " +
           ((targets == null) ? "submitForm('" : "_submitPartialChange('") +
           XhtmlLafUtils.escapeJS(formName) + "'," +
           (validate ? "1" : "0") + "," +
           XhtmlLafUtils.encodeJSEventObject(context, formName, parameters) +
           ");";
  }

  // Returns the IDs, separated by spaces, of the parts of the page that the
  // bar's requests render again, as its partialTargets give them (a table
  // sets them when it renders partially), or null if they render the whole
  // page
  private static String _getPartialTargets(
    RenderingContext context,
    UINode           node)
  {
    // When the agent cannot do partial rendering this returns null, and every path then falls back
    // to full-page requests.
    if (!supportsPartialRendering(context))
      return null;

    return XhtmlLafUtils.getPartialTargets(context, node, null);
  }

  // Returns the onclick handler that loads the URL as a partial page
  // request, or null if the bar's requests render the whole page
  private static String _getPartialChangeHandler(
    RenderingContext context,
    UINode           node,
    String           url)
  {
    String targets = _getPartialTargets(context, node);
    // A disabled control has a null URL, so it gets no handler either.
    if ((targets == null) || (url == null))
      return null;

    return XhtmlLafUtils.getFirePartialChangeHandler(context, url, targets);
  }

  private static String[] _getParameters(
    RenderingContext context,
    UINode           node,
    int              value,
    int              size)
  {
    // A bar without a name sends a null source value.
    Object name = node.getAttributeValue(context, NAME_ATTR);
    // Names and values alternate in the order event, source, value, size; _getSubmitScript appends
    // its partial pairs after these.
    return new String[]
    {
      context.getURLEncoder().encodeParameter("event"), "goto",
      context.getURLEncoder().encodeParameter("source"),
        (name == null) ? null : name.toString(),
      context.getURLEncoder().encodeParameter("value"), String.valueOf(value),
      context.getURLEncoder().encodeParameter("size"), String.valueOf(size)
    };
  }
}
