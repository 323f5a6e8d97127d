/*
 * Copies the leniency flag from existing settings at construction and lets it be changed
 * afterwards; changing the copy leaves the source object untouched.
 */
package oracle.cabo.share.nls;

/**
 * DateFormatContext settings that can be changed.
 */
public class MutableDateFormatContext extends DateFormatContext
{
  /**
   * Creates a copy of the given settings, or the default settings if null.
   */
  public MutableDateFormatContext(DateFormatContext context)
  {
    if (context != null)
      _lenient = context.isLenient();
  }

  /**
   * Sets whether dates are parsed leniently.
   */
  public void setLenient(boolean lenient)
  {
    _lenient = lenient;
  }
}
