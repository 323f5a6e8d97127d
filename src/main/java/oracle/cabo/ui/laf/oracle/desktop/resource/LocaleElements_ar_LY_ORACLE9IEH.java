/*
 * Serves locale data for ar_LY_ORACLE9IEH: day and month names, date and time patterns, number
 * symbols, markers and eras. All of it is static and is built once when the class loads. It
 * reaches callers only through the key/value table that getContents returns to ListResourceBundle.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_ar_LY_ORACLE9IEH extends ListResourceBundle {
    private static final String[] _arrayDayNames 
                  = {"", "\u0627\u0644\u0623\u062d\u062f", "\u0627\u0644\u0627\u062b\u0646\u064a\u0646", "\u0627\u0644\u062b\u0644\u0627\u062b\u0627\u0621", "\u0627\u0644\u0623\u0631\u0628\u0639\u0627\u0621", "\u0627\u0644\u062e\u0645\u064a\u0633", "\u0627\u0644\u062c\u0645\u0639\u0629", "\u0627\u0644\u0633\u0628\u062a"};
    /**
     * As with the day names, the empty entry at index 0 keeps the seven abbreviations at 1 through
     * 7, which is Calendar's day numbering.
     */
    private static final String[] _arrayDayAbbreviations 
                  = {"", "\u062d", "\u0646", "\u062b", "\u0631", "\u062e", "\u062c", "\u0633"};
    private static final String[] _arrayDateTimeElements 
                  = {"7", "1"};
    private static final String[] _arrayMonthNames 
                  = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thaniah", 
                     "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", 
                     "Thoul Hijjah"};
    /**
     * The final entry "{1} {0}" is a MessageFormat-style template with two slots; it puts argument
     * 1 before argument 0 with one space between them.
     */
    private static final String[] _arrayDateTimePatterns 
                  = {"z hh:mm:ss a", "z hh:mm:ss a", "hh:mm:ss a", "hh:mm a", "dd MMMM, yyyy", "dd MMMM, yyyy", 
                     "dd/MM/yyyy", "dd/MM/yy", "{1} {0}"};
    /**
     * These eleven symbols carry no keys of their own, so each one's meaning rests on its index,
     * and their order must be kept.
     */
    private static final String[] _arrayNumberElements 
                  = {".", ",", ";", "%", "0", "#", "-", "E", "\u2030", "\u221e", 
                     "\ufffd"};
    private static final String[] _arrayAmPmMarkers 
                  = {"\u0635", "\u0645"};
    private static final String[] _arrayEras 
                  = {"BH", ""};
    private static final String[] _arrayMonthAbbreviations 
                  = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thani", 
                     "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", 
                     "Thoul Hijjah"};
    static final Object[][] contents 
                  = {{"DayNames", _arrayDayNames}, 
                     {"DayAbbreviations", _arrayDayAbbreviations}, 
                     {"DateTimeElements", _arrayDateTimeElements}, 
                     {"MonthNames", _arrayMonthNames}, 
                     {"DateTimePatterns", _arrayDateTimePatterns}, 
                     {"NumberElements", _arrayNumberElements}, 
                     {"AmPmMarkers", _arrayAmPmMarkers}, 
                     {"Eras", _arrayEras}, 
                     {"MonthAbbreviations", _arrayMonthAbbreviations}
    };

    /**
     * ListResourceBundle calls this to fill its lookup; a null key or value here makes that step
     * fail with NullPointerException.
     */
    public Object[][] getContents() {
      return contents;
    }
}
