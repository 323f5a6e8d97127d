package oracle.cabo.ui.laf.oracle.desktop;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelExtension;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;
import oracle.cabo.ui.laf.icon.ConfigImageIcon;

/**
 * The Oracle desktop look and feel: it extends the base desktop look and
 * feel with the renderers of this package, for the default facet and the
 * printable one, its icons and the style sheet "blaf.xss".  A renderer
 * whose class is not in the build is left to the base look and feel.
 */
public class OracleDesktopLookAndFeel extends LookAndFeelExtension
  implements BlafConstants
{
  /**
   * Creates the look and feel, extending the base one.
   * @param baseLookAndFeel the base desktop look and feel
   */
  public OracleDesktopLookAndFeel(LookAndFeel baseLookAndFeel)
  {
    super(baseLookAndFeel, ORACLE_DESKTOP_ID, ORACLE_FAMILY);
    setStyleSheetName(_STYLE_SHEET_NAME);

    for (int i = 0; i < _RENDERERS.length; i += 2)
    {
      Renderer renderer = _createRenderer(_RENDERERS[i + 1]);
      if (renderer != null)
      {
        registerRenderer(MARLIN_NAMESPACE, _RENDERERS[i], null, renderer);
        registerRenderer(MARLIN_NAMESPACE, _RENDERERS[i], _PRINTABLE_FACET,
                         renderer);
      }
    }

    for (int i = 0; i < _PRINTABLE_RENDERERS.length; i += 2)
    {
      Renderer renderer = _createRenderer(_PRINTABLE_RENDERERS[i + 1]);
      if (renderer != null)
        registerRenderer(MARLIN_NAMESPACE, _PRINTABLE_RENDERERS[i],
                         _PRINTABLE_FACET, renderer);
    }

    _registerIcons();
  }

  // Registers the icons of images that the renderers show
  private void _registerIcons()
  {
    for (int i = 0; i < _MESSAGE_ICONS.length; i += 2)
    {
      registerIcon(MARLIN_NAMESPACE, _MESSAGE_ICONS[i],
                   new ConfigImageIcon(_MESSAGE_ICONS[i + 1],
                                       _HEADER_ICON_SIZE, _HEADER_ICON_SIZE));
    }

    for (int i = 0; i < _ICONS.length; i += 2)
    {
      registerIcon(MARLIN_NAMESPACE, _ICONS[i],
                   new ConfigImageIcon((String)_ICONS[i + 1],
                                       _ICON_SIZE, _ICON_SIZE));
    }
  }

  // Creates the renderer of the class of this package, or returns null if
  // the class, or one it needs, is not there
  private static Renderer _createRenderer(String className)
  {
    Class rendererClass;
    try
    {
      rendererClass = ClassLoaderUtils.loadClass(_PACKAGE + className);
    }
    catch (ClassNotFoundException e)
    {
      return null;
    }
    catch (LinkageError e)
    {
      return null;
    }

    try
    {
      return (Renderer)rendererClass.newInstance();
    }
    catch (LinkageError e)
    {
      return null;
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Could not create " +
                                      rendererClass.getName() + ": " + e);
    }
  }

  private static final String _STYLE_SHEET_NAME = "blaf.xss";
  private static final String _PRINTABLE_FACET = "printable";
  private static final String _PACKAGE = "oracle.cabo.ui.laf.oracle.desktop.";

  // Component names of the UIX namespace and the simple class names of
  // their renderers in this package, in turn
  private static final String[] _RENDERERS =
  {
    "breadCrumbs",       "BreadCrumbsRenderer",
    "calendar",          "CalendarRenderer",
    "checkBox",          "CheckBoxRenderer",
    "contentContainer",  "ContentContainerRenderer",
    "hGrid",             "HGridRenderer",
    "header",            "HeaderRenderer",
    "hideShow",          "HideShowRenderer",
    "hideShowHeader",    "HideShowHeaderRenderer",
    "hijrahCalendar",    "HijrahCalendarRenderer",
    "inlineDatePicker",  "CalendarRenderer",
    "lovSelectColumn",   "LovSelectColumnRenderer",
    "messageBox",        "MessageBoxRenderer",
    "multipleSelection", "MultipleSelectionRenderer",
    "navigationBar",     "NavigationBarRenderer",
    "processing",        "ProcessingRenderer",
    "quickLinks",        "QuickLinksRenderer",
    "radioButton",       "RadioOptionRenderer",
    "separator",         "SeparatorRenderer",
    "shuttle",           "ShuttleRenderer",
    "sideBar",           "SideBarRenderer",
    "sideNav",           "SideNavRenderer",
    "singleSelection",   "SingleSelectionRenderer",
    "tableLayout",       "TableLayoutRenderer",
    "tip",               "TipRenderer",
    "train",             "TrainRenderer",
  };

  // The same, for the printable facet only
  private static final String[] _PRINTABLE_RENDERERS =
  {
    "pageLayout",        "PrintablePageLayoutRenderer",
  };

  private static final Integer _HEADER_ICON_SIZE = IntegerUtils.getInteger(18);
  private static final Integer _ICON_SIZE = IntegerUtils.getInteger(16);

  // Names of the icons of the message types of headers and message boxes,
  // and their images
  private static final String[] _MESSAGE_ICONS =
  {
    "headerError",        "headerError.gif",
    "headerWarning",      "headerWarning.gif",
    "headerInfo",         "headerInfo.gif",
    "headerConfirmation", "headerConfirmation.gif",
  };

  // Keys of the icons of messages and of the navigation bar, and their
  // images
  private static final Object[] _ICONS =
  {
    BaseIconKeyConstants.ERROR_ICON_KEY,        "error.gif",
    BaseIconKeyConstants.WARNING_ICON_KEY,      "warning.gif",
    BaseIconKeyConstants.INFO_ICON_KEY,         "info.gif",
    BaseIconKeyConstants.CONFIRMATION_ICON_KEY, "confirmation.gif",
    BaseIconKeyConstants.NAVIGATION_BAR_PREV_ICON_KEY,
      "navigationPrevious.gif",
    BaseIconKeyConstants.NAVIGATION_BAR_PREV_DISABLED_ICON_KEY,
      "navigationPreviousDisabled.gif",
    BaseIconKeyConstants.NAVIGATION_BAR_NEXT_ICON_KEY,
      "navigationNext.gif",
    BaseIconKeyConstants.NAVIGATION_BAR_NEXT_DISABLED_ICON_KEY,
      "navigationNextDisabled.gif",
  };
}
