package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;
import java.io.PrintWriter;

import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RendererInstantiator;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.html.HTMLRendererFactory;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.base.desktop.BaseDesktopLookAndFeel;

/**
 * The base look and feel of PDAs, which the PDA looks and feels extend: for
 * each component of the UIX namespace it registers the renderer of this
 * package, or else that of the base XHTML package, or else that of the base
 * desktop one, and the HTML namespace renders its elements as they are.  A
 * subclass can name a package of its own, searched first.  A renderer class
 * is loaded when its component is first rendered.  PDAs have the default
 * facet only.  The pages are HTML, written as the desktop looks and feels
 * write theirs.
 */
public class PdaHtmlLookAndFeel extends LookAndFeel
{
  /**
   * Creates the look and feel, with the translations of the looks and
   * feels.
   */
  public PdaHtmlLookAndFeel()
  {
    this(null);
  }

  /**
   * Creates the look and feel, with the renderers of the package in place
   * of those of the base packages.
   * @param rendererPackage the name of a package that holds renderers, or
   *   null for none
   */
  protected PdaHtmlLookAndFeel(String rendererPackage)
  {
    if (rendererPackage == null)
    {
      _packages = _BASE_PACKAGES;
    }
    else
    {
      _packages = new String[_BASE_PACKAGES.length + 1];
      _packages[0] = rendererPackage + ".";
      System.arraycopy(_BASE_PACKAGES, 0, _packages, 1,
                       _BASE_PACKAGES.length);
    }

    registerBundle(UIConstants.MARLIN_NAMESPACE, _BUNDLE_NAME);
  }

  /**
   * Returns "base.pda".
   */
  public String getId()
  {
    return _BASE_PDA_ID;
  }

  /**
   * Returns "base".
   */
  public String getFamily()
  {
    return _FAMILY;
  }

  /**
   * Returns "base-pda.xss".
   */
  public String getStyleSheetName()
  {
    return _STYLE_SHEET_NAME;
  }

  /**
   * Returns the default facet only.
   */
  public Enumeration getSupportedFacets()
  {
    Vector facets = new Vector(1);
    facets.addElement(_DEFAULT_FACET);
    return facets.elements();
  }

  /**
   * Returns the RendererManager of the default facet, whatever the facet.
   */
  public synchronized RendererManager getRendererManager(String facet)
  {
    if (_manager == null)
    {
      RendererFactoryImpl factory = new RendererFactoryImpl();
      for (int i = 0; i < _RENDERERS.length; i += 2)
      {
        factory.registerRenderer(_RENDERERS[i],
                                 new ClassInstantiator(_packages,
                                                       _RENDERERS[i + 1]));
      }

      _manager = new HtmlRendererManager();
      _manager.registerFactory(UIConstants.MARLIN_NAMESPACE, factory);
      _manager.registerFactory(_HTML_NAMESPACE,
                               HTMLRendererFactory.getRendererFactory());
    }

    return _manager;
  }

  /**
   * A RendererManager whose pages are HTML, written as the desktop looks
   * and feels write theirs.
   */
  private static final class HtmlRendererManager extends RendererManager
  {
    @Override
    public OutputMethod createOutputMethod(
      PrintWriter out,
      String      contentType,
      String      encoding
      ) throws IOException
    {
      return _getDesktopManager().createOutputMethod(out, contentType,
                                                      encoding);
    }

    private static synchronized RendererManager _getDesktopManager()
    {
      if (_sDesktopManager == null)
        _sDesktopManager = new BaseDesktopLookAndFeel().getRendererManager(null);

      return _sDesktopManager;
    }

    private static RendererManager _sDesktopManager;
  }

  /**
   * Creates the renderer of the simple class name from the first of the
   * packages that holds it.
   */
  private static final class ClassInstantiator implements RendererInstantiator
  {
    public ClassInstantiator(
      String[] packages,
      String   className)
    {
      _packages = packages;
      _className = className;
    }

    public Renderer instantiate()
    {
      for (int i = 0; i < _packages.length; i++)
      {
        Class rendererClass;
        try
        {
          rendererClass = ClassLoaderUtils.loadClass(_packages[i] + _className);
        }
        catch (ClassNotFoundException e)
        {
          continue;
        }
        catch (LinkageError e)
        {
          // The class is there but one it needs is not
          continue;
        }

        try
        {
          return (Renderer)rendererClass.newInstance();
        }
        catch (LinkageError e)
        {
          continue;
        }
        catch (Exception e)
        {
          throw new IllegalStateException("Could not create " +
                                          rendererClass.getName() + ": " + e);
        }
      }

      return null;
    }

    private final String[] _packages;
    private final String   _className;
  }

  private final String[] _packages;
  private RendererManager _manager;

  private static final String _BASE_PDA_ID = "base.pda";
  private static final String _FAMILY = "base";
  private static final String _STYLE_SHEET_NAME = "base-pda.xss";
  private static final String _DEFAULT_FACET = "default";

  private static final String _BUNDLE_NAME =
    "oracle.cabo.ui.laf.oracle.desktop.resource.BLAFBundle";

  private static final String _HTML_NAMESPACE =
    "http://www.w3.org/TR/REC-html40";

  // The packages searched for a renderer class, in turn
  private static final String[] _BASE_PACKAGES =
  {
    "oracle.cabo.ui.laf.base.pda.",
    "oracle.cabo.ui.laf.base.xhtml.",
    "oracle.cabo.ui.laf.base.desktop.",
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
    "colorPicker",            "ColorPaletteRenderer",
    "colorSwatch",            "ColorSwatchRenderer",
    "column",                 "ColumnRenderer",
    "columnGroup",            "ColumnRenderer",
    "contentContainer",       "ContentContainerRenderer",
    "contentFooter",          "ContentFooterRenderer",
    "dataScope",              "DataScopeRenderer",
    "dateButton",             "DateButtonRenderer",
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
    "globalButton",           "GlobalButtonRenderer",
    "globalButtonBar",        "GlobalButtonBarRenderer",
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
    "partialRoot",            "BodyRenderer",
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
