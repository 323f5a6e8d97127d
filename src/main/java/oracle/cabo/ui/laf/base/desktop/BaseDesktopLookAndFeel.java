package oracle.cabo.ui.laf.base.desktop;

import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RendererInstantiator;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.html.HTMLRendererFactory;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * The base look and feel of desktop browsers, which the desktop looks and
 * feels extend: for each component of the UIX namespace it registers the
 * renderer of this package, or else that of the base XHTML package, and the
 * HTML namespace renders its elements as they are.  A renderer class is
 * loaded when its component is first rendered.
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

  // A manager with the renderers of the UIX namespace and the HTML one
  private RendererManager _createRendererManager()
  {
    RendererFactoryImpl factory = new RendererFactoryImpl();
    for (int i = 0; i < _RENDERERS.length; i += 2)
    {
      factory.registerRenderer(_RENDERERS[i],
                               new ClassInstantiator(_RENDERERS[i + 1]));
    }

    RendererManager manager = new RendererManager();
    manager.registerFactory(UIConstants.MARLIN_NAMESPACE, factory);
    manager.registerFactory(_HTML_NAMESPACE,
                            HTMLRendererFactory.getRendererFactory());
    return manager;
  }

  /**
   * Creates the renderer of the simple class name from the first of the
   * packages that holds it.
   */
  private static final class ClassInstantiator implements RendererInstantiator
  {
    public ClassInstantiator(String className)
    {
      _className = className;
    }

    public Renderer instantiate()
    {
      for (int i = 0; i < _PACKAGES.length; i++)
      {
        Class rendererClass;
        try
        {
          rendererClass = ClassLoaderUtils.loadClass(_PACKAGES[i] + _className);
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
        catch (Exception e)
        {
          throw new IllegalStateException("Could not create " +
                                          rendererClass.getName() + ": " + e);
        }
        catch (LinkageError e)
        {
          continue;
        }
      }

      return null;
    }

    private final String _className;
  }

  private RendererManager _defaultManager;
  private RendererManager _printableManager;

  private static final String _FAMILY = "base";
  private static final String _STYLE_SHEET_NAME = "base-desktop.xss";
  private static final String _DEFAULT_FACET = "default";
  private static final String _PRINTABLE_FACET = "printable";

  private static final String _BUNDLE_NAME =
    "oracle.cabo.ui.laf.oracle.desktop.resource.BLAFBundle";

  private static final String _HTML_NAMESPACE =
    "http://www.w3.org/TR/REC-html40";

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
    "contentContainer",       "ContentContainerRenderer",
    "contentFooter",          "ContentFooterRenderer",
    "dataScope",              "DataScopeRenderer",
    "dateButton",             "DateButtonRenderer",
    "dateField",              "DateFieldRenderer",
    "displayException",       "DisplayExceptionRenderer",
    "document",               "DocumentRenderer",
    "fileUpload",             "FileUploadRenderer",
    "flowLayout",             "FlowLayoutRenderer",
    "footer",                 "FooterRenderer",
    "form",                   "FormRenderer",
    "formParameter",          "FormParameterRenderer",
    "formValue",              "FormValueRenderer",
    "formattedText",          "FormattedTextRenderer",
    "frame",                  "FrameRenderer",
    "frameBorderLayout",      "FrameBorderLayoutRenderer",
    "globalButton",           "GlobalButtonRenderer",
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
    "media",                  "MediaRenderer",
    "messageBox",             "MessageBoxRenderer",
    "messageCheckBox",        "MessageFieldRenderer",
    "messageChoice",          "MessageFieldRenderer",
    "messageComponentLayout", "LabeledFieldLayoutRenderer",
    "messageDateField",       "MessageFieldRenderer",
    "messageFileUpload",      "MessageFieldRenderer",
    "messageList",            "MessageFieldRenderer",
    "messageLovField",        "MessageFieldRenderer",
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
