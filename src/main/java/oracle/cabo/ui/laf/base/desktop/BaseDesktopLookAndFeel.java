/*
 * Sets up the base desktop look and feel by building, on first use, one RendererManager per facet.
 * Each manager maps the UIX component names in _RENDERERS to renderers found first in this package
 * and then in the base XHTML package. It also registers the HTML namespace's own factory. The
 * managers wrap every OutputMethod that is not for plain text in HtmlOutputMethod, which tracks
 * whether the element started last is still empty and whether output is inside script or style.
 * That way empty elements keep an end tag unless HTML lists them as void, and text inside script
 * or style is not escaped.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;
import java.io.PrintWriter;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.html.HTMLRendererFactory;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.io.WrappingOutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.base.PackageRendererInstantiator;

/**
 * The base look and feel of desktop browsers, which the desktop looks and
 * feels extend: for each component of the UIX namespace it registers the
 * renderer of this package, or else that of the base XHTML package, and the
 * HTML namespace renders its elements as they are.  A renderer class is
 * loaded when its component is first rendered.  Pages are written as HTML:
 * empty elements get end tags unless HTML writes them without.
 */
public class BaseDesktopLookAndFeel extends LookAndFeel
  implements BaseDesktopConstants
{
  /**
   * Creates the look and feel, with the translations of the desktop
   * looks and feels.
   */
  public BaseDesktopLookAndFeel()
  {
    // The bundle is registered for the UIX namespace when the look and feel is created, before any
    // renderer manager exists.
    registerBundle(MARLIN_NAMESPACE, _BUNDLE_NAME);
  }

  /**
   * Returns "base.desktop".
   */
  public String getId()
  {
    return BASE_DESKTOP_ID;
  }

  /**
   * Returns "base".
   */
  public String getFamily()
  {
    return _FAMILY;
  }

  /**
   * Returns "base-desktop.xss".
   */
  public String getStyleSheetName()
  {
    return _STYLE_SHEET_NAME;
  }

  /**
   * Returns the default facet and the printable facet, which renders as the
   * default one here but can be given renderers of its own by the looks and
   * feels that extend this one.
   */
  public Enumeration getSupportedFacets()
  {
    // A new Vector is built on each call, so callers cannot change the facet list; the order is
    // default, then printable.
    Vector facets = new Vector(2);
    facets.addElement(_DEFAULT_FACET);
    facets.addElement(_PRINTABLE_FACET);
    return facets.elements();
  }

  /**
   * Returns the RendererManager of the facet; an unknown or null facet gives
   * that of the default facet.
   */
  public RendererManager getRendererManager(String facet)
  {
    // Locking on this makes the lazy creation happen once per facet, even when several threads ask
    // at once. Each facet gets its own manager and factory, built the same way. Any facet other
    // than "printable", null included, shares the default manager.
    synchronized (this)
    {
      if (_PRINTABLE_FACET.equals(facet))
      {
        if (_printableManager == null)
          _printableManager = _createRendererManager();
        return _printableManager;
      }

      if (_defaultManager == null)
        _defaultManager = _createRendererManager();
      return _defaultManager;
    }
  }

  /**
   * Returns the component names of the UIX namespace and the simple class
   * names of their renderers, in turn.
   */
  public static String[] getRendererNames()
  {
    // A copy, so a caller changing the returned array cannot change what later managers register.
    return _RENDERERS.clone();
  }

  // A manager with the renderers of the UIX namespace and the HTML one
  private RendererManager _createRendererManager()
  {
    RendererFactoryImpl factory = new RendererFactoryImpl();
    // Steps two entries at a time: entry i is a component name and i + 1 its class name, so the
    // table must have an even length or i + 1 runs past its end.
    for (int i = 0; i < _RENDERERS.length; i += 2)
    {
      // Names that share a class, such as the many message fields, each get their own
      // instantiator, and no class is loaded until its component is rendered.
      factory.registerRenderer(_RENDERERS[i],
                               new PackageRendererInstantiator(
                                 _PACKAGES, _RENDERERS[i + 1]));
    }

    // Using HtmlRendererManager rather than a plain RendererManager is what makes this look and
    // feel's pages use HtmlOutputMethod.
    RendererManager manager = new HtmlRendererManager();
    manager.registerFactory(UIConstants.MARLIN_NAMESPACE, factory);
    // Elements in the HTML namespace are rendered by the shared HTML factory rather than by
    // package lookup.
    manager.registerFactory(_HTML_NAMESPACE,
                            HTMLRendererFactory.getRendererFactory());
    return manager;
  }

  /**
   * A RendererManager whose pages are HTML: the elements that HTML does not
   * let close themselves get an end tag even when they are empty.
   */
  public static final class HtmlRendererManager extends RendererManager
  {
    /**
     * Returns an HTML OutputMethod, or for "text/plain" the plain one.
     */
    @Override
    public OutputMethod createOutputMethod(
      PrintWriter out,
      String      contentType,
      String      encoding
      ) throws IOException
    {
      OutputMethod outputMethod =
        super.createOutputMethod(out, contentType, encoding);
      // Plain text keeps the method created by the base manager, since the end-tag and script
      // handling apply only to markup.
      if ("text/plain".equals(contentType))
        return outputMethod;

      // Any other content type, null included, gets the HTML wrapper.
      return new HtmlOutputMethod(outputMethod);
    }
  }

  /**
   * Writes through an XML OutputMethod, ending an empty element with an end
   * tag unless HTML knows it as an empty element: "&lt;td&gt;&lt;/td&gt;"
   * but "&lt;br/&gt;".  Text inside a script or style element goes out as
   * it is, since HTML does not decode entities there.
   */
  private static final class HtmlOutputMethod extends WrappingOutputMethod
  {
    public HtmlOutputMethod(OutputMethod wrapped)
    {
      super(wrapped);
    }

    @Override
    public OutputMethod cloneWithPrintWriter(PrintWriter out)
    {
      // A clone made for a new writer is wrapped again, so it keeps the HTML behavior; its empty
      // and raw-text flags start false rather than being copied.
      return new HtmlOutputMethod(cloneWrappedOutputMethod(out));
    }

    /**
     * Returns "text/html": the pages that this method writes are HTML.
     */
    @Override
    public String getContentType()
    {
      return "text/html";
    }

    /**
     * Writes nothing: an HTML page has no XML declaration.
     */
    @Override
    public void startDocument()
    {
    }

    @Override
    public void flush() throws IOException
    {
      // Flushing counts as output, like every write below: after it, the element started last is
      // no longer treated as empty.
      _written();
      super.flush();
    }

    @Override
    public void writeComment(String text) throws IOException
    {
      _written();
      super.writeComment(text);
    }

    @Override
    public void writeText(String text) throws IOException
    {
      _written();
      // Inside script or style the text goes out unescaped, so a script's "a < b" stays as the
      // browser must read it.
      if (_rawText)
        super.writeRawText(text);
      else
        super.writeText(text);
    }

    @Override
    public void writeText(char[] chars, int start, int length)
      throws IOException
    {
      _written();
      if (_rawText)
        super.writeRawText(chars, start, length);
      else
        super.writeText(chars, start, length);
    }

    @Override
    public void writeText(char ch) throws IOException
    {
      _written();
      if (_rawText)
        super.writeRawText(ch);
      else
        super.writeText(ch);
    }

    @Override
    public void writeText(Object value) throws IOException
    {
      _written();
      // A null value is never converted; it goes to the wrapped writeText even inside script or
      // style.
      if (_rawText && (value != null))
        super.writeRawText(value.toString());
      else
        super.writeText(value);
    }

    @Override
    public void writeRawText(String text) throws IOException
    {
      _written();
      super.writeRawText(text);
    }

    @Override
    public void writeRawText(char[] chars, int start, int length)
      throws IOException
    {
      _written();
      super.writeRawText(chars, start, length);
    }

    @Override
    public void writeRawText(char ch) throws IOException
    {
      _written();
      super.writeRawText(ch);
    }

    @Override
    public void startElement(String name) throws IOException
    {
      // Marking output first records that the parent now has content; the flag is then set for the
      // new element, which has none yet.
      _written();
      super.startElement(name);
      _empty = true;
      // The name is compared in lower case, so SCRIPT and Script turn raw text on as well.
      if (_RAW_TEXT_ELEMENTS.contains(name.toLowerCase()))
        _rawText = true;
    }

    @Override
    public void endElement(String name) throws IOException
    {
      // Example: startElement("td") followed at once by endElement("td") writes empty raw text
      // first, so the element ends as "<td></td>"; "br" is a void element and is left to end as
      // "<br/>".
      if (_empty && !_VOID_ELEMENTS.contains(name.toLowerCase()))
        super.writeRawText("");

      // Cleared before the end tag because the parent, which now holds this element, has content;
      // the empty raw write above goes to super and so does not clear it itself.
      _empty = false;
      // One flag, not a depth count: the end of any script or style element turns raw text off,
      // whatever encloses it.
      if (_RAW_TEXT_ELEMENTS.contains(name.toLowerCase()))
        _rawText = false;
      super.endElement(name);
    }

    private void _written()
    {
      _empty = false;
    }

    // True while the element started last holds nothing yet
    private boolean _empty;

    // True inside a script or style element, whose text is written as it is
    private boolean _rawText;
  }

  /**
   * Each manager is null until getRendererManager first builds it, and is read and written only
   * under the lock on this.
   */
  private RendererManager _defaultManager;
  private RendererManager _printableManager;

  /**
   * These are the values that getFamily, getStyleSheetName and getSupportedFacets return; only the
   * "printable" name is compared, in getRendererManager.
   */
  private static final String _FAMILY = "base";
  private static final String _STYLE_SHEET_NAME = "base-desktop.xss";
  private static final String _DEFAULT_FACET = "default";
  private static final String _PRINTABLE_FACET = "printable";

  private static final String _BUNDLE_NAME =
    "oracle.cabo.ui.laf.oracle.desktop.resource.BLAFBundle";

  /**
   * Used only as the namespace key under which the HTML renderer factory is registered.
   */
  private static final String _HTML_NAMESPACE =
    "http://www.w3.org/TR/REC-html40";

  // The elements that HTML writes without end tags
  private static final Set _VOID_ELEMENTS = new HashSet(Arrays.asList(
    new String[]{"area", "base", "basefont", "br", "col", "embed", "frame",
                 "hr", "img", "input", "isindex", "link", "meta", "param",
                 "source", "track", "wbr"}));

  // The elements whose text HTML reads as it is, without entities
  private static final Set _RAW_TEXT_ELEMENTS = new HashSet(Arrays.asList(
    new String[]{"script", "style"}));

  // The packages searched for a renderer class, in turn
  private static final String[] _PACKAGES =
  {
    "oracle.cabo.ui.laf.base.desktop.",
    "oracle.cabo.ui.laf.base.xhtml.",
  };

  // Component names of the UIX namespace and the simple class names of
  // their renderers, in turn
  private static final String[] _RENDERERS =
  {
    "addTableRow",            "AddTableRowRenderer",
    "applicationSwitcher",    "ChoiceRenderer",
    "body",                   "BodyRenderer",
    "borderLayout",           "BorderLayoutRenderer",
    "breadCrumbs",            "BreadCrumbsRenderer",
    "browseMenu",             "BrowseMenuRenderer",
    "bulletedList",           "BulletedListRenderer",
    "button",                 "ButtonRenderer",
    "calendar",               "CalendarRenderer",
    "cellFormat",             "CellFormatRenderer",
    "checkBox",               "CheckBoxRenderer",
    "choice",                 "ChoiceRenderer",
    "colorButton",            "ColorButtonRenderer",
    "colorField",             "ColorFieldRenderer",
    "colorPalette",           "ColorPaletteRenderer",
    "colorPicker",            "ColorPickerRenderer",
    "colorSwatch",            "ColorSwatchRenderer",
    "column",                 "ColumnRenderer",
    "columnGroup",            "ColumnGroupRenderer",
    "contentContainer",       "ContentContainerRenderer",
    "contentFooter",          "ContentFooterRenderer",
    "dataScope",              "DataScopeRenderer",
    "dateField",              "DateFieldRenderer",
    "displayException",       "DisplayExceptionRenderer",
    "document",               "DocumentRenderer",
    "fileUpload",             "FileUploadRenderer",
    "flowLayout",             "FlowLayoutRenderer",
    "footer",                 "LinkBarRenderer",
    "form",                   "FormRenderer",
    "formParameter",          "FormParameterRenderer",
    "formValue",              "FormValueRenderer",
    "formattedText",          "FormattedTextRenderer",
    "frame",                  "FrameRenderer",
    "frameBorderLayout",      "FrameBorderLayoutRenderer",
    "globalButton",           "LinkRenderer",
    "globalButtonBar",        "LinkBarRenderer",
    "globalHeader",           "LinkBarRenderer",
    "hGrid",                  "HGridRenderer",
    "head",                   "HeadRenderer",
    "header",                 "HeaderRenderer",
    "hideShow",               "HideShowRenderer",
    "hideShowHeader",         "HeaderRenderer",
    "hijrahCalendar",         "HijrahCalendarRenderer",
    "icon",                   "IconRenderer",
    "iconKey",                "IconRenderer",
    "image",                  "ImageRenderer",
    "importScript",           "ImportScriptRenderer",
    "include",                "IncludeRenderer",
    "inlineDatePicker",       "CalendarRenderer",
    "inlineMessage",          "MessageFieldRenderer",
    "labeledFieldLayout",     "LabeledFieldLayoutRenderer",
    "link",                   "LinkRenderer",
    "list",                   "ListRenderer",
    "lovButton",              "LovButtonRenderer",
    "lovChoice",              "LovChoiceRenderer",
    "lovField",               "LovFieldRenderer",
    "lovInput",               "LovInputRenderer",
    "lovSelectColumn",        "LovSelectColumnRenderer",
    "media",                  "MediaRenderer",
    "messageBox",             "MessageBoxRenderer",
    "messageCheckBox",        "MessageFieldRenderer",
    "messageChoice",          "MessageFieldRenderer",
    "messageColorField",      "MessageFieldRenderer",
    "messageComponentLayout", "LabeledFieldLayoutRenderer",
    "messageDateField",       "MessageFieldRenderer",
    "messageFileUpload",      "MessageFieldRenderer",
    "messageLayout",          "MessageFieldRenderer",
    "messageList",            "MessageFieldRenderer",
    "messageLovChoice",       "MessageFieldRenderer",
    "messageLovField",        "MessageFieldRenderer",
    "messageLovInput",        "MessageFieldRenderer",
    "messagePrompt",          "MessageFieldRenderer",
    "messageRadioButton",     "MessageFieldRenderer",
    "messageRadioGroup",      "MessageFieldRenderer",
    "messageRadioSet",        "MessageFieldRenderer",
    "messageStyledText",      "MessageFieldRenderer",
    "messageTextInput",       "MessageFieldRenderer",
    "multipleSelection",      "MultipleSelectionRenderer",
    "navigationBar",          "NavigationBarRenderer",
    "option",                 "OptionRenderer",
    "pageButtonBar",          "LinkBarRenderer",
    "pageHeaderLayout",       "PageLayoutRenderer",
    "pageLayout",             "PageLayoutRenderer",
    "partialRoot",            "PartialRootRenderer",
    "processing",             "ProcessingRenderer",
    "productBranding",        "ProductBrandingRenderer",
    "quickLinks",             "QuickLinksRenderer",
    "radioButton",            "RadioOptionRenderer",
    "radioGroup",             "RadioGroupRenderer",
    "radioSet",               "RadioGroupRenderer",
    "rawText",                "RawTextRenderer",
    "resetButton",            "ButtonRenderer",
    "richTextEditor",         "RichTextEditorRenderer",
    "rowLayout",              "RowLayoutRenderer",
    "script",                 "ScriptRenderer",
    "separator",              "SeparatorRenderer",
    "servletInclude",         "ServletIncludeRenderer",
    "shuttle",                "ShuttleRenderer",
    "sideBar",                "LinkBarRenderer",
    "sideNav",                "LinkBarRenderer",
    "singleSelection",        "SingleSelectionRenderer",
    "sortableHeader",         "SortableStyledTextRenderer",
    "spacer",                 "SpacerRenderer",
    "stackLayout",            "StackLayoutRenderer",
    "styleSheet",             "StyleSheetRenderer",
    "styledItem",             "StyledItemRenderer",
    "styledList",             "BulletedListRenderer",
    "styledText",             "StyledTextRenderer",
    "subTabBar",              "SubTabBarRenderer",
    "subTabLayout",           "SubTabLayoutRenderer",
    "submitButton",           "ButtonRenderer",
    "switcher",               "SwitcherRenderer",
    "tabBar",                 "LinkBarRenderer",
    "table",                  "TableRenderer",
    "tableFooter",            "TableFooterRenderer",
    "tableLayout",            "TableLayoutRenderer",
    "textInput",              "TextInputRenderer",
    "tip",                    "TipRenderer",
    "totalRow",               "TotalRowRenderer",
    "train",                  "TrainRenderer",
    "tree",                   "TreeRenderer",
    "try",                    "TryRenderer",
    "urlInclude",             "UrlIncludeRenderer",
  };
}
