package oracle.cabo.style;

/**
 * Keys under which styles are found.
 */
public interface StyleConstants
{
  /**
   * Namespace of style sheets, and of the rendering properties of styles.
   */
  public static final String STYLE_NAMESPACE = "http://xmlns.oracle.com/uix/style";

  /**
   * Key, in the style namespace, of the rendering property holding the
   * StyleMap of the look and feel's style sheet.
   */
  public static final String STYLE_MAP_PROPERTY = "styleMap";

  /**
   * Configuration key of the directory, as a URI, where the CSS style sheets
   * made from the looks' style sheets are written.
   */
  public static final String STYLES_CACHE_DIRECTORY = "styles-cache-directory";
}
