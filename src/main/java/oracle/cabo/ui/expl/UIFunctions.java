/*
 * Static helpers that expressions call for a conditional choice and for a fallback value; the
 * private constructor prevents instances.
 */
package oracle.cabo.ui.expl;

/**
 * The functions that expressions of uiXML pages and JSP tags can call in
 * the UIX namespace.
 */
public final class UIFunctions
{
  /**
   * Returns the first value if the test is true, otherwise the second.
   */
  public static Object cond(boolean test, Object ifTrue, Object ifFalse)
  {
    return test ? ifTrue : ifFalse;
  }

  /**
   * Returns the value, or the default if the value is null or empty text.
   */
  public static Object defaulting(Object value, Object defaultValue)
  {
    // Only the empty String counts as empty: "".equals also handles null, while blank text of
    // spaces or an empty collection is returned unchanged.
    if ((value == null) || "".equals(value))
      return defaultValue;

    return value;
  }

  private UIFunctions()
  {
  }
}
