package oracle.cabo.image;

/**
 * Names of the image types, of the properties of image requests and of the
 * properties that renderers answer with.
 */
public interface ImageConstants
{
  /**
   * Namespace of the image types and of the image rendering properties.
   */
  public static final String IMAGE_NAMESPACE = "http://xmlns.oracle.com/uix/image";

  /**
   * Rendering property, in IMAGE_NAMESPACE, holding the ImageProvider that
   * generated images of a page are asked from.
   */
  public static final String IMAGE_PROVIDER_PROPERTY = "imageProvider";

  /**
   * Local name of the tab bar image type.
   */
  public static final String TAB_BAR_NAME = "tabBar";

  /**
   * Local name of the global button image type.
   */
  public static final String GLOBAL_BUTTON_NAME = "globalButton";

  /**
   * Local name of the type of an icon mirrored for right-to-left pages.
   */
  public static final String FLIPPED_ICON_NAME = "flippedIcon";

  /**
   * Local name of the type of an icon in the core color of a look.
   */
  public static final String CORE_COLORIZED_ICON_NAME = "coreColorizedIcon";

  /**
   * Local name of the type of an icon in the accent color of a look.
   */
  public static final String ACCENT_COLORIZED_ICON_NAME = "accentColorizedIcon";

  /**
   * String: the name of the image file, without its extension.
   */
  public static final String NAME_KEY = "name";

  /**
   * Color of the text or the drawing.
   */
  public static final String FOREGROUND_KEY = "foreground";

  /**
   * Color behind the text or the drawing.
   */
  public static final String BACKGROUND_KEY = "background";

  /**
   * FontProxy of the text.
   */
  public static final String FONT_KEY = "font";

  /**
   * Color of the text of a selected item.
   */
  public static final String SELECTED_FOREGROUND_KEY = "selectedForeground";

  /**
   * Color behind a selected item.
   */
  public static final String SELECTED_BACKGROUND_KEY = "selectedBackground";

  /**
   * FontProxy of the text of a selected item.
   */
  public static final String SELECTED_FONT_KEY = "selectedFont";

  /**
   * Color of the text of a disabled item.
   */
  public static final String DISABLED_FOREGROUND_KEY = "disabledForeground";

  /**
   * Color behind a disabled item.
   */
  public static final String DISABLED_BACKGROUND_KEY = "disabledBackground";

  /**
   * FontProxy of the text of a disabled item.
   */
  public static final String DISABLED_FONT_KEY = "disabledFont";

  /**
   * Color of the page around the image; the image is transparent where
   * this color is absent or transparent.
   */
  public static final String SURROUNDING_COLOR_KEY = "surroundingColor";

  /**
   * Boolean: whether the image shows a disabled item.
   */
  public static final String DISABLED_KEY = "disabled";

  /**
   * Boolean: whether the image shows a selected item.
   */
  public static final String SELECTED_KEY = "selected";

  /**
   * Integer: the index of the selected tab, -1 for none.
   */
  public static final String SELECTED_INDEX_KEY = "selectedIndex";

  /**
   * Tab[]: the tabs of a tab bar.
   */
  public static final String TABS_KEY = "tabs";

  /**
   * Boolean: whether text is drawn antialiased (by default it is).
   */
  public static final String TEXT_ANTIALIAS_KEY = "textAntialias";

  /**
   * Integer: the reading direction, 1 for left-to-right and 2 for
   * right-to-left; by default that of the locale of the context.
   */
  public static final String DIRECTION_KEY = "direction";

  /**
   * String: the name of the source image.
   */
  public static final String SOURCE_KEY = "source";

  /**
   * InputStreamProvider: the bytes of the source image.
   */
  public static final String SOURCE_INPUT_STREAM_PROVIDER_KEY =
    "sourceInputStreamProvider";

  /**
   * Integer: the width of the rendered image, put by the renderer.
   */
  public static final String WIDTH_RESPONSE_KEY = "width";

  /**
   * Integer: the height of the rendered image, put by the renderer.
   */
  public static final String HEIGHT_RESPONSE_KEY = "height";

  /**
   * MapArea[]: the areas of the parts of the image that link, such as the
   * tabs of a tab bar, put by the renderer.
   */
  public static final String IMAGE_MAP_AREAS_RESPONSE_KEY = "imageMapAreas";
}
