// Stand-in for the maker's internationalization library (Hijrah calendar), not available from a registry:
// a correction of Hijrah dates by whole days.
package oracle.apps.fnd.i18n.common.util;

/**
 * A correction of Hijrah dates, as when a month is seen to begin a day earlier or later than
 * calculated: each day gets the Hijrah date that is the given number of days later (or, if
 * negative, earlier).
 */
public class Deviation
{
  /**
   * Creates a deviation of the given number of days.
   */
  public Deviation(int days)
  {
    _days = days;
  }

  /**
   * Returns the number of days.
   */
  int getDays()
  {
    return _days;
  }

  private final int _days;
}
