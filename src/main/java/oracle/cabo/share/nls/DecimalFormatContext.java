/*
 * Immutable pair of separator overrides for number formatting, where '\0' in either slot means the
 * locale's own separator applies. LocaleContext shares a single instance with both slots set to
 * '\0' as its default.
 */
package oracle.cabo.share.nls;

/**
 * The number format settings of a LocaleContext: separators to use in place
 * of those of the locale, where the character '\0' means that none is set.
 */
public class DecimalFormatContext
{
  /**
   * Creates the settings; '\0' for a separator keeps the locale's own.
   */
  public DecimalFormatContext(char groupingSeparator, char decimalSeparator)
  {
    _groupingSeparator = groupingSeparator;
    _decimalSeparator = decimalSeparator;
  }

  /**
   * Returns the grouping separator, or '\0' if the locale's own is used.
   */
  public char getGroupingSeparator()
  {
    return _groupingSeparator;
  }

  /**
   * Returns the decimal separator, or '\0' if the locale's own is used.
   */
  public char getDecimalSeparator()
  {
    return _decimalSeparator;
  }

  /**
   * The fields are final, so one instance can be shared between many contexts.
   */
  private final char _groupingSeparator;
  private final char _decimalSeparator;
}
