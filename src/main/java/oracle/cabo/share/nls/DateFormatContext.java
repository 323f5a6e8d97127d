/*
 * Holds one flag, whether dates are parsed leniently. It is read-only here;
 * MutableDateFormatContext in this package changes it through the package-visible field.
 */
package oracle.cabo.share.nls;

/**
 * The date format settings of a LocaleContext: whether dates are parsed
 * leniently, which they are not by default.
 */
public class DateFormatContext
{
  /**
   * Creates the default settings, parsing dates strictly.
   */
  public DateFormatContext()
  {
  }

  /**
   * Returns true if dates are parsed leniently.
   */
  public boolean isLenient()
  {
    return _lenient;
  }

  // Set by MutableDateFormatContext
  boolean _lenient;
}
