// Stand-in for the maker's internationalization library (Hijrah calendar), not available from a registry:
// the Gregorian calendar.
package oracle.apps.fnd.i18n.common.util;

import java.time.chrono.IsoChronology;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The Gregorian calendar, over java.time's ISO chronology.
 */
final class IsoCalendar extends Calendar
{
  IsoCalendar(TimeZone zone, Locale locale)
  {
    super(IsoChronology.INSTANCE, zone, locale);
  }
}
