/*
 * Reads the configuration's "accessibility-mode" property as text and compares it with the two
 * non-default values. Anything else, a missing property or a null configuration included, means
 * the default mode.
 */
package oracle.cabo.share.config;

/**
 * Reads the accessibility mode of a Configuration: "default",
 * "inaccessible" (no accessibility features) or "screenReader" (pages made
 * for screen readers), set as its "accessibility-mode" property.
 */
public class AccessibilityMode
{
  /**
   * Returns true if the configuration turns accessibility features off.
   */
  public static boolean isInaccessibleMode(Configuration config)
  {
    return _INACCESSIBLE_MODE.equals(_getMode(config));
  }

  /**
   * Returns true if the configuration renders pages for screen readers.
   */
  public static boolean isScreenReaderMode(Configuration config)
  {
    return _SCREEN_READER_MODE.equals(_getMode(config));
  }

  private static String _getMode(Configuration config)
  {
    if (config == null)
      return null;

    Object mode = config.getProperty(_ACCESSIBILITY_MODE);
    // Any object is compared by its toString(), case-sensitively, so "ScreenReader" matches
    // neither mode.
    return (mode == null) ? null : mode.toString();
  }

  private AccessibilityMode()
  {
  }

  private static final String _ACCESSIBILITY_MODE = "accessibility-mode";
  private static final String _INACCESSIBLE_MODE = "inaccessible";
  private static final String _SCREEN_READER_MODE = "screenReader";
}
