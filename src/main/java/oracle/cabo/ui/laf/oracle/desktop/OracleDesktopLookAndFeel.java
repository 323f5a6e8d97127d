/*
 * Assembles a look and feel over a base one, all in the constructor. It loads renderer classes of
 * this package by name and registers each for the default and printable facets, plus some for the
 * printable facet only. It then registers fixed-size message icons and the colorized icons. The
 * colorized icons come from one flat table read in groups of four, and a static map built from
 * that table takes a key to its icon name. getColorizedIcon goes from the key to the name, then to
 * the registered icon, then to the image provider. Under each key, a ColorizedKeyIcon defers its
 * size and URI to OracleHtmlUtils when the page is rendered.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.util.Hashtable;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelExtension;
import oracle.cabo.ui.laf.base.ColorizedIconProvider;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.LafIconProvider;
import oracle.cabo.ui.laf.icon.BaseImageIcon;
import oracle.cabo.ui.laf.icon.ConfigImageIcon;
import oracle.cabo.ui.laf.icon.Icon;
import oracle.cabo.ui.laf.oracle.html.OracleHtmlUtils;
import oracle.cabo.ui.laf.oracle.html.OracleIconUtils;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;
import oracle.cabo.ui.laf.oracle.icon.BaseColorizedIcon;
import oracle.cabo.ui.laf.oracle.icon.ImageProviderUtils;

/**
 * The Oracle desktop look and feel: it extends the base desktop look and
 * feel with the renderers of this package, for the default facet and the
 * printable one, its icons and the style sheet "blaf.xss".  A renderer
 * whose class is not in the build is left to the base look and feel.
 * Its colorized icons are generated in the colors of the page into the
 * images cache directory of the configuration.
 */
public class OracleDesktopLookAndFeel extends LookAndFeelExtension
  implements BlafConstants, OracleIconKeyConstants, ColorizedIconProvider
{
  /**
   * Creates the look and feel, extending the base one.
   * @param baseLookAndFeel the base desktop look and feel
   */
  public OracleDesktopLookAndFeel(LookAndFeel baseLookAndFeel)
  {
    // The ids place this look and feel in the Oracle family under the desktop id.
    super(baseLookAndFeel, ORACLE_DESKTOP_ID, ORACLE_FAMILY);
    setStyleSheetName(_STYLE_SHEET_NAME);

    // The table is read in steps of two. Each component gets a fresh instance, so "calendar" and
    // "inlineDatePicker" each have their own CalendarRenderer. A null renderer registers nothing,
    // leaving the base look and feel's renderer in place for both facets.
    for (int i = 0; i < _RENDERERS.length; i += 2)
    {
      Renderer renderer = _createRenderer(_RENDERERS[i + 1]);
      if (renderer != null)
      {
        registerRenderer(MARLIN_NAMESPACE, _RENDERERS[i], null, renderer);
        // The same instance also serves the printable facet, so printable pages use these
        // renderers as well.
        registerRenderer(MARLIN_NAMESPACE, _RENDERERS[i], _PRINTABLE_FACET,
                         renderer);
      }
    }

    // These are registered only for the printable facet, so in the default facet their components
    // keep the base renderer.
    for (int i = 0; i < _PRINTABLE_RENDERERS.length; i += 2)
    {
      Renderer renderer = _createRenderer(_PRINTABLE_RENDERERS[i + 1]);
      if (renderer != null)
        registerRenderer(MARLIN_NAMESPACE, _PRINTABLE_RENDERERS[i],
                         _PRINTABLE_FACET, renderer);
    }

    _registerIcons();
    _registerColorizedIcons();
  }

  /**
   * Returns the URI of the icon generated for the key in the colors of the
   * page, within the images cache directory, or null if this look and feel
   * has no such icon or it could not be made.
   */
  public String getColorizedIconURI(
    RenderingContext context,
    IconKey          key)
  {
    // When no icon can be had, the null result passes straight through.
    ImageProviderResponse response = getColorizedIcon(context, key);
    if (response == null)
      return null;

    // The cache directory URI is joined in front of the response's relative URI; for example,
    // /cache/ and c/x.gif give /cache/c/x.gif.
    return LafIconProvider.getCacheImageURI(context) + response.getImageURI();
  }

  /**
   * Returns the icon generated for the key in the colors of the page, its
   * URI relative to the images cache directory, or null if this look and
   * feel has no such icon or it could not be made.
   */
  public ImageProviderResponse getColorizedIcon(
    RenderingContext context,
    IconKey          key)
  {
    // A key that is not in the table gives null.
    String name = (String)_COLORIZED_ICON_NAMES.get(key);
    if (name == null)
      return null;

    // Anything registered under the name that is not a BaseColorizedIcon, including nothing at
    // all, gives null.
    Icon icon = getIcon(MARLIN_NAMESPACE, name);
    if (!(icon instanceof BaseColorizedIcon))
      return null;

    return ImageProviderUtils.getColorizedIcon(context, (BaseColorizedIcon)icon);
  }

  // Registers the icons of images that the renderers show
  private void _registerIcons()
  {
    // The table is read in name and image-file pairs, and every one of these icons is 18 by 18.
    for (int i = 0; i < _MESSAGE_ICONS.length; i += 2)
    {
      registerIcon(MARLIN_NAMESPACE, _MESSAGE_ICONS[i],
                   new ConfigImageIcon(_MESSAGE_ICONS[i + 1],
                                       _HEADER_ICON_SIZE, _HEADER_ICON_SIZE));
    }

    OracleIconUtils.registerMessageAndNavigationIcons(this);
  }

  // Registers the colorized icons under their names, and under their keys
  // icons that show them, for renderers that look icons up by their keys
  private void _registerColorizedIcons()
  {
    // Each group of four in the table becomes a pair of name and icon, so the array is half the
    // table's length. For example, with two groups the table has 8 entries and the array has 4: i
    // = 0 fills slots 0 and 1, and i = 4 fills slots 2 and 3.
    Object[] icons = new Object[_COLORIZED_ICONS.length / 2];
    for (int i = 0; i < _COLORIZED_ICONS.length; i += 4)
    {
      IconKey key = (IconKey)_COLORIZED_ICONS[i];
      String name = (String)_COLORIZED_ICONS[i + 1];
      icons[i / 2] = name;
      // The third and fourth entries of the group supply the two boolean flags; every other
      // argument is the same for all the icons.
      icons[i / 2 + 1] =
        new oracle.cabo.ui.laf.base.Icon(
              name, _SOURCE_RESOLVER,
              ((Boolean)_COLORIZED_ICONS[i + 2]).booleanValue(),
              ((Boolean)_COLORIZED_ICONS[i + 3]).booleanValue(),
              true, OracleDesktopLookAndFeel.class, null, null);
      // Renderers that look icons up by key get a ColorizedKeyIcon, which resolves the generated
      // image only when the page is rendered.
      registerIcon(MARLIN_NAMESPACE, key, new ColorizedKeyIcon(key));
    }

    // The name and icon pairs are registered in one call, after the loop has built the whole
    // array.
    OracleHtmlUtils.registerColorizedIcons(this, icons);
  }

  // Creates the renderer of the class of this package, or returns null if
  // the class, or one it needs, is not there
  private static Renderer _createRenderer(String className)
  {
    Class rendererClass;
    try
    {
      // The simple name is appended to _PACKAGE to make the full class name.
      rendererClass = ClassLoaderUtils.loadClass(_PACKAGE + className);
    }
    catch (ClassNotFoundException e)
    {
      return null;
    }
    catch (LinkageError e)
    {
      // A LinkageError here, such as a missing class the renderer depends on, is treated like a
      // missing class: there is no renderer.
      return null;
    }

    try
    {
      // newInstance needs an accessible no-argument constructor.
      return (Renderer)rendererClass.newInstance();
    }
    catch (LinkageError e)
    {
      // A LinkageError during creation, which includes a failing static initializer, also gives
      // null and leaves the base renderer in place.
      return null;
    }
    catch (Exception e)
    {
      // Any other failure to create the renderer aborts construction of the look and feel.
      throw new IllegalStateException("Could not create " +
                                      rendererClass.getName() + ": " + e);
    }
  }

  private static final String _STYLE_SHEET_NAME = "blaf.xss";
  private static final String _PRINTABLE_FACET = "printable";
  /**
   * The trailing dot lets a simple class name be appended directly.
   */
  private static final String _PACKAGE = "oracle.cabo.ui.laf.oracle.desktop.";

  // Component names of the UIX namespace and the simple class names of
  // their renderers in this package, in turn
  private static final String[] _RENDERERS =
  {
    "breadCrumbs",       "BreadCrumbsRenderer",
    "calendar",          "CalendarRenderer",
    "checkBox",          "CheckBoxRenderer",
    "contentContainer",  "ContentContainerRenderer",
    "globalButton",      "GlobalButtonRenderer",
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
    "tabBar",            "TabBarRenderer",
    "tableLayout",       "TableLayoutRenderer",
    "tip",               "TipRenderer",
    "train",             "TrainRenderer",
  };

  // The same, for the printable facet only
  private static final String[] _PRINTABLE_RENDERERS =
  {
    "pageLayout",        "PrintablePageLayoutRenderer",
  };

  /**
   * One value serves as both the width and the height.
   */
  private static final Integer _HEADER_ICON_SIZE = IntegerUtils.getInteger(18);

  // Names of the icons of the message types of headers and message boxes,
  // and their images
  private static final String[] _MESSAGE_ICONS =
  {
    "headerError",        "headerError.gif",
    "headerWarning",      "headerWarning.gif",
    "headerInfo",         "headerInfo.gif",
    "headerConfirmation", "headerConfirmation.gif",
  };

  // Where the source images of the colorized icons are found:
  // "cImages/<name>.gif" beside this class
  private static final NameResolver _SOURCE_RESOLVER =
    new ClassResourceNameResolver(OracleDesktopLookAndFeel.class);

  /**
   * Readable names for the two booleans in each group of four: TRUE for core and FALSE for accent
   * in the third entry, TRUE for symmetric and FALSE for directed in the fourth.
   */
  private static final Boolean _CORE = Boolean.TRUE;
  private static final Boolean _ACCENT = Boolean.FALSE;
  private static final Boolean _SYMMETRIC = Boolean.TRUE;
  private static final Boolean _DIRECTED = Boolean.FALSE;

  // The colorized icons that the renderers ask for, in fours: the key, the
  // name of the icon and its source image, whether it takes the core color
  // (else the accent color), and whether it is the same in both reading
  // directions
  private static final Object[] _COLORIZED_ICONS =
  {
    // The frames of content containers: the light and medium ones in the
    // accent color, the dark and transparent ones in the core color
    CONTENT_CONTAINER_LIGHT_TOP_START_ICON_KEY,
      "contentContainerLightTopStart", _ACCENT, _DIRECTED,
    CONTENT_CONTAINER_LIGHT_TOP_MIDDLE_ICON_KEY,
      "contentContainerLightTopMiddle", _ACCENT, _SYMMETRIC,
    CONTENT_CONTAINER_LIGHT_TOP_END_ICON_KEY,
      "contentContainerLightTopEnd", _ACCENT, _DIRECTED,
    CONTENT_CONTAINER_LIGHT_CENTER_START_ICON_KEY,
      "contentContainerLightCenterStart", _ACCENT, _DIRECTED,
    CONTENT_CONTAINER_LIGHT_CENTER_END_ICON_KEY,
      "contentContainerLightCenterEnd", _ACCENT, _DIRECTED,
    CONTENT_CONTAINER_LIGHT_BOTTOM_START_ICON_KEY,
      "contentContainerLightBottomStart", _ACCENT, _DIRECTED,
    CONTENT_CONTAINER_LIGHT_BOTTOM_MIDDLE_ICON_KEY,
      "contentContainerLightBottomMiddle", _ACCENT, _SYMMETRIC,
    CONTENT_CONTAINER_LIGHT_BOTTOM_END_ICON_KEY,
      "contentContainerLightBottomEnd", _ACCENT, _DIRECTED,
    CONTENT_CONTAINER_MEDIUM_TOP_START_ICON_KEY,
      "contentContainerMediumTopStart", _ACCENT, _DIRECTED,
    CONTENT_CONTAINER_MEDIUM_TOP_MIDDLE_ICON_KEY,
      "contentContainerMediumTopMiddle", _ACCENT, _SYMMETRIC,
    CONTENT_CONTAINER_MEDIUM_TOP_END_ICON_KEY,
      "contentContainerMediumTopEnd", _ACCENT, _DIRECTED,
    CONTENT_CONTAINER_MEDIUM_CENTER_START_ICON_KEY,
      "contentContainerMediumCenterStart", _ACCENT, _DIRECTED,
    CONTENT_CONTAINER_MEDIUM_CENTER_END_ICON_KEY,
      "contentContainerMediumCenterEnd", _ACCENT, _DIRECTED,
    CONTENT_CONTAINER_MEDIUM_BOTTOM_START_ICON_KEY,
      "contentContainerMediumBottomStart", _ACCENT, _DIRECTED,
    CONTENT_CONTAINER_MEDIUM_BOTTOM_MIDDLE_ICON_KEY,
      "contentContainerMediumBottomMiddle", _ACCENT, _SYMMETRIC,
    CONTENT_CONTAINER_MEDIUM_BOTTOM_END_ICON_KEY,
      "contentContainerMediumBottomEnd", _ACCENT, _DIRECTED,
    CONTENT_CONTAINER_DARK_TOP_START_ICON_KEY,
      "contentContainerDarkTopStart", _CORE, _DIRECTED,
    CONTENT_CONTAINER_DARK_TOP_MIDDLE_ICON_KEY,
      "contentContainerDarkTopMiddle", _CORE, _SYMMETRIC,
    CONTENT_CONTAINER_DARK_TOP_END_ICON_KEY,
      "contentContainerDarkTopEnd", _CORE, _DIRECTED,
    CONTENT_CONTAINER_DARK_CENTER_START_ICON_KEY,
      "contentContainerDarkCenterStart", _CORE, _DIRECTED,
    CONTENT_CONTAINER_DARK_CENTER_END_ICON_KEY,
      "contentContainerDarkCenterEnd", _CORE, _DIRECTED,
    CONTENT_CONTAINER_DARK_BOTTOM_START_ICON_KEY,
      "contentContainerDarkBottomStart", _CORE, _DIRECTED,
    CONTENT_CONTAINER_DARK_BOTTOM_MIDDLE_ICON_KEY,
      "contentContainerDarkBottomMiddle", _CORE, _SYMMETRIC,
    CONTENT_CONTAINER_DARK_BOTTOM_END_ICON_KEY,
      "contentContainerDarkBottomEnd", _CORE, _DIRECTED,
    CONTENT_CONTAINER_TRANSPARENT_TOP_START_ICON_KEY,
      "contentContainerTransparentTopStart", _CORE, _DIRECTED,
    CONTENT_CONTAINER_TRANSPARENT_TOP_MIDDLE_ICON_KEY,
      "contentContainerTransparentTopMiddle", _CORE, _SYMMETRIC,
    CONTENT_CONTAINER_TRANSPARENT_TOP_END_ICON_KEY,
      "contentContainerTransparentTopEnd", _CORE, _DIRECTED,
    CONTENT_CONTAINER_TRANSPARENT_CENTER_START_ICON_KEY,
      "contentContainerTransparentCenterStart", _CORE, _DIRECTED,
    CONTENT_CONTAINER_TRANSPARENT_CENTER_END_ICON_KEY,
      "contentContainerTransparentCenterEnd", _CORE, _DIRECTED,
    CONTENT_CONTAINER_TRANSPARENT_BOTTOM_START_ICON_KEY,
      "contentContainerTransparentBottomStart", _CORE, _DIRECTED,
    CONTENT_CONTAINER_TRANSPARENT_BOTTOM_MIDDLE_ICON_KEY,
      "contentContainerTransparentBottomMiddle", _CORE, _SYMMETRIC,
    CONTENT_CONTAINER_TRANSPARENT_BOTTOM_END_ICON_KEY,
      "contentContainerTransparentBottomEnd", _CORE, _DIRECTED,
    // The frame of message boxes
    MESSAGE_BOX_TOP_START_ICON_KEY,
      "messageBoxTopStart", _ACCENT, _DIRECTED,
    MESSAGE_BOX_TOP_END_ICON_KEY,
      "messageBoxTopEnd", _ACCENT, _DIRECTED,
    MESSAGE_BOX_BOTTOM_ICON_KEY,
      "messageBoxBottom", _ACCENT, _SYMMETRIC,
    // The side bar
    SIDE_NAV_MIDDLE_START_NETSCAPE_ICON_KEY,
      "sideNavMiddleStartNetscape", _ACCENT, _DIRECTED,
    SIDE_NAV_MIDDLE_END_NETSCAPE_ICON_KEY,
      "sideNavMiddleEndNetscape", _ACCENT, _DIRECTED,
    SIDE_NAV_BOTTOM_START_DEV_ICON_KEY,
      "sideNavBottomStartDev", _ACCENT, _DIRECTED,
    SIDE_NAV_BOTTOM_ICON_KEY,
      "sideNavBottom", _ACCENT, _SYMMETRIC,
    SIDE_NAV_BOTTOM_END_ICON_KEY,
      "sideNavBottomEnd", _ACCENT, _DIRECTED,
    // The stations of trains and the joins between them
    TRAIN_STATION_START_ICON_KEY,
      "trainStationStart", _CORE, _DIRECTED,
    TRAIN_STATION_END_ICON_KEY,
      "trainStationEnd", _CORE, _DIRECTED,
    TRAIN_STATION_ACTIVE_START_ICON_KEY,
      "trainStationActiveStart", _CORE, _DIRECTED,
    TRAIN_STATION_ACTIVE_END_ICON_KEY,
      "trainStationActiveEnd", _CORE, _DIRECTED,
    TRAIN_STATION_VISITED_START_ICON_KEY,
      "trainStationVisitedStart", _CORE, _DIRECTED,
    TRAIN_STATION_VISITED_END_ICON_KEY,
      "trainStationVisitedEnd", _CORE, _DIRECTED,
    TRAIN_STATION_DISABLED_START_ICON_KEY,
      "trainStationDisabledStart", _CORE, _DIRECTED,
    TRAIN_STATION_DISABLED_END_ICON_KEY,
      "trainStationDisabledEnd", _CORE, _DIRECTED,
    TRAIN_STATION_PREVIOUS_ICON_KEY,
      "trainStationPrevious", _CORE, _DIRECTED,
    TRAIN_STATION_PREVIOUS_DISBLD_ICON_KEY,
      "trainStationPreviousDisbld", _CORE, _DIRECTED,
    TRAIN_STATION_MORE_ICON_KEY,
      "trainStationMore", _CORE, _DIRECTED,
    TRAIN_STATION_MORE_VISITED_ICON_KEY,
      "trainStationMoreVisited", _CORE, _DIRECTED,
    TRAIN_STATION_MORE_DISABLED_ICON_KEY,
      "trainStationMoreDisabled", _CORE, _DIRECTED,
    TRAIN_STATION_MORE_VIS_DISBLD_ICON_KEY,
      "trainStationMoreVisDisbld", _CORE, _DIRECTED,
    TRAIN_JOIN_ICON_KEY,
      "trainJoin", _CORE, _SYMMETRIC,
    TRAIN_JOIN_VISITED_ICON_KEY,
      "trainJoinVisited", _CORE, _SYMMETRIC,
    TRAIN_JOIN_DISABLED_ICON_KEY,
      "trainJoinDisabled", _CORE, _SYMMETRIC,
    TRAIN_SUB_LEFT_ICON_KEY,
      "trainSubLeft", _CORE, _DIRECTED,
    TRAIN_SUB_RIGHT_ICON_KEY,
      "trainSubRight", _CORE, _DIRECTED,
    // The steps of the processing indicator
    PROCESSING_ZERO_ICON_KEY,
      "processingZero", _CORE, _DIRECTED,
    PROCESSING_FIVE_ICON_KEY,
      "processingFive", _CORE, _DIRECTED,
    PROCESSING_TEN_ICON_KEY,
      "processingTen", _CORE, _DIRECTED,
    PROCESSING_FIFTEEN_ICON_KEY,
      "processingFifteen", _CORE, _DIRECTED,
    PROCESSING_TWENTY_ICON_KEY,
      "processingTwenty", _CORE, _DIRECTED,
    PROCESSING_TWENTY_FIVE_ICON_KEY,
      "processingTwentyFive", _CORE, _DIRECTED,
    PROCESSING_THIRTY_ICON_KEY,
      "processingThirty", _CORE, _DIRECTED,
    PROCESSING_THIRTY_FIVE_ICON_KEY,
      "processingThirtyFive", _CORE, _DIRECTED,
    PROCESSING_FORTY_ICON_KEY,
      "processingForty", _CORE, _DIRECTED,
    PROCESSING_FORTY_FIVE_ICON_KEY,
      "processingFortyFive", _CORE, _DIRECTED,
    PROCESSING_FIFTY_ICON_KEY,
      "processingFifty", _CORE, _DIRECTED,
    PROCESSING_FIFTY_FIVE_ICON_KEY,
      "processingFiftyFive", _CORE, _DIRECTED,
    PROCESSING_SIXTY_ICON_KEY,
      "processingSixty", _CORE, _DIRECTED,
    PROCESSING_SIXTY_FIVE_ICON_KEY,
      "processingSixtyFive", _CORE, _DIRECTED,
    PROCESSING_SEVENTY_ICON_KEY,
      "processingSeventy", _CORE, _DIRECTED,
    PROCESSING_SEVENTY_FIVE_ICON_KEY,
      "processingSeventyFive", _CORE, _DIRECTED,
    PROCESSING_EIGHTY_ICON_KEY,
      "processingEighty", _CORE, _DIRECTED,
    PROCESSING_EIGHTY_FIVE_ICON_KEY,
      "processingEightyFive", _CORE, _DIRECTED,
    PROCESSING_NINETY_ICON_KEY,
      "processingNinety", _CORE, _DIRECTED,
    PROCESSING_NINETY_FIVE_ICON_KEY,
      "processingNinetyFive", _CORE, _DIRECTED,
    PROCESSING_ONE_HUNDRED_ICON_KEY,
      "processingOneHundred", _CORE, _DIRECTED,
    // Other controls
    HIDE_SHOW_HIDE_ICON_KEY,
      "hideShowHide", _CORE, _DIRECTED,
    HIDE_SHOW_SHOW_ICON_KEY,
      "hideShowShow", _CORE, _DIRECTED,
    QUICK_LINKS_DOWN_ICON_KEY,
      "quickLinksDown", _CORE, _SYMMETRIC,
    SEPARATOR_ICON_KEY,
      "separator", _CORE, _SYMMETRIC,
    CURRENT_DETAIL_ICON_KEY,
      "currentDetail", _CORE, _DIRECTED,
    SELECT_DETAIL_ICON_KEY,
      "selectDetail", _CORE, _DIRECTED,
    LOV_SELECT_COLUMN_ICON_KEY,
      "lovSelectColumn", _CORE, _SYMMETRIC,
    LOV_SELECT_COLUMN_DISABLED_ICON_KEY,
      "lovSelectColumnDisabled", _CORE, _SYMMETRIC,
  };

  // IconKey -> the name of its colorized icon
  private static final Hashtable _COLORIZED_ICON_NAMES = new Hashtable(131);

  /**
   * This runs when the class is initialized, after the table above has been built. A key listed
   * twice would keep its later name.
   */
  static
  {
    // The table is read in steps of four, taking the key and the name of each group.
    for (int i = 0; i < _COLORIZED_ICONS.length; i += 4)
      _COLORIZED_ICON_NAMES.put(_COLORIZED_ICONS[i], _COLORIZED_ICONS[i + 1]);
  }

  // The icon registered under the key of a colorized icon: it shows the
  // icon that the look and feel of the page generates for the key
  private static class ColorizedKeyIcon extends BaseImageIcon
  {
    /**
     * Creates the icon of the key.
     */
    public ColorizedKeyIcon(IconKey key)
    {
      // The superclass gets no values; the overrides below supply the size and the URI on each
      // call.
      super(null, null, null, null, null, null);
      _key = key;
    }

    /**
     * Returns the width of the generated icon, or null if it is not known.
     */
    public Integer getImageWidth(RenderingContext context)
    {
      // The size is asked for at render time, so it follows the colors of the page being rendered,
      // and it is null when no image could be made.
      ImageProviderResponse response =
        OracleHtmlUtils.getColorizedIcon(context, _key);
      return (response == null) ? null : _getSize(response.getWidth());
    }

    /**
     * Returns the height of the generated icon, or null if it is not known.
     */
    public Integer getImageHeight(RenderingContext context)
    {
      ImageProviderResponse response =
        OracleHtmlUtils.getColorizedIcon(context, _key);
      return (response == null) ? null : _getSize(response.getHeight());
    }

    /**
     * No base URI is given; the icon's URI is whatever getRelativeURI returns.
     */
    protected String getBaseURI(RenderingContext context)
    {
      return null;
    }

    protected String getRelativeURI(RenderingContext context)
    {
      // This may be null when no colorized image exists for the key.
      return OracleHtmlUtils.getColorizedIconURI(context, _key);
    }

    // A size, or null for -1, an unknown one
    private static Integer _getSize(int size)
    {
      // For example, 18 gives the Integer 18, while -1 gives null so no size attribute is written.
      return (size == -1) ? null : IntegerUtils.getInteger(size);
    }

    /**
     * The key is fixed at construction and is used to look up the generated image on every call.
     */
    private final IconKey _key;
  }
}
