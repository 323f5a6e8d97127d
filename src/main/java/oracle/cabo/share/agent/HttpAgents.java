/*
 * Classifies a User-Agent header by searching it for fixed marker strings. There is one pass each
 * for the device type, the application and the operating system, then a version read from just
 * after the application's marker. Order matters in every chain, as the first marker found wins.
 * The result is an immutable HttpAgent holding the four values.
 */
package oracle.cabo.share.agent;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads the Agent of an HTTP request from its User-Agent header.
 */
public class HttpAgents
{
  /**
   * Returns the agent that sent the request; a request without a
   * User-Agent header is taken to come from an unknown desktop browser.
   */
  public static Agent getAgent(HttpServletRequest request)
  {
    // A null request is treated like a missing header.
    String userAgent = (request == null) ? null : request.getHeader("User-Agent");
    // The empty string matches no marker, giving a desktop type, unknown application and OS, and a
    // null version.
    if (userAgent == null)
      userAgent = "";

    int application = _getApplication(userAgent);
    return new HttpAgent(_getType(userAgent),
                         application,
                         _getVersion(userAgent, application),
                         _getOS(userAgent));
  }

  /**
   * Phones are told by their WAP browsers, PDAs by their handheld systems
   * and mobile markers; everything else is a desktop browser.
   */
  private static int _getType(String userAgent)
  {
    // Phone markers are checked first, so an agent with both "UP.Browser" and "Mobile" is a phone.
    if (_contains(userAgent, _PHONE_MARKERS))
      return Agent.TYPE_PHONE;

    // A "Windows CE" agent is a PDA here and, through its "Win", a Windows agent to _getOS.
    if (_contains(userAgent, _PDA_MARKERS))
      return Agent.TYPE_PDA;

    return Agent.TYPE_DESKTOP;
  }

  /**
   * WebKit is checked before Gecko, as WebKit browsers call themselves
   * "like Gecko"; a "Mozilla/4" agent that is none of the others is Netscape.
   */
  private static int _getApplication(String userAgent)
  {
    // Checked before all others, so an agent carrying "MSIE" or "Trident/" is this application
    // whatever else it names.
    if ((userAgent.indexOf("MSIE") >= 0) || (userAgent.indexOf("Trident/") >= 0))
      return Agent.APPLICATION_IEXPLORER;

    if (userAgent.indexOf("ICEbrowser") >= 0)
      return Agent.APPLICATION_ICE;

    if (userAgent.indexOf("AppleWebKit") >= 0)
      return Agent.APPLICATION_SAFARI;

    if (userAgent.indexOf("Gecko") >= 0)
      return Agent.APPLICATION_MOZILLA;

    // "Mozilla/4" agents that say "compatible" match nothing here and are left unknown.
    if (userAgent.startsWith("Mozilla/4") && (userAgent.indexOf("compatible") < 0))
      return Agent.APPLICATION_NETSCAPE;

    return Agent.APPLICATION_UNKNOWN;
  }

  /**
   * Reads the version that follows the application's own marker, e.g. "6.0"
   * from "MSIE 6.0;" or "115.0" from "rv:115.0)".
   */
  private static String _getVersion(String userAgent, int application)
  {
    switch (application)
    {
      case Agent.APPLICATION_IEXPLORER:
        // Internet Explorer 11 has no "MSIE" marker, only "Trident/7.0; rv:11.0"
        if (userAgent.indexOf("MSIE ") >= 0)
          return _getVersionAfter(userAgent, "MSIE ");
        // Without "MSIE " the version comes from "rv:"; it is null if that is missing too.
        return _getVersionAfter(userAgent, "rv:");
      case Agent.APPLICATION_ICE:
        return _getVersionAfter(userAgent, "ICEbrowser/v");
      case Agent.APPLICATION_SAFARI:
        return _getVersionAfter(userAgent, "AppleWebKit/");
      case Agent.APPLICATION_MOZILLA:
        return _getVersionAfter(userAgent, "rv:");
      case Agent.APPLICATION_NETSCAPE:
        return _getVersionAfter(userAgent, "Mozilla/");
      default:
        return null;
    }
  }

  private static String _getVersionAfter(String userAgent, String marker)
  {
    // Only the first occurrence of the marker is read.
    int start = userAgent.indexOf(marker);
    if (start < 0)
      return null;

    start += marker.length();
    int end = start;
    int length = userAgent.length();
    while (end < length)
    {
      char c = userAgent.charAt(end);
      // The version runs over letters, digits, '.' and '_': "MSIE 6.0b;" gives "6.0b", and
      // "rv:11.0)" gives "11.0".
      if (!Character.isLetterOrDigit(c) && (c != '.') && (c != '_'))
        break;
      end++;
    }

    // A marker followed at once by another character, or ending the text, gives null.
    return (end > start) ? userAgent.substring(start, end) : null;
  }

  /**
   * Palm is checked first, as some Palm browsers also name other systems,
   * and Mac OS, which may be named by its core "Darwin", before Windows, as
   * "Darwin" holds "Win".
   */
  private static int _getOS(String userAgent)
  {
    if (userAgent.indexOf("Palm") >= 0)
      return Agent.OS_PALM;

    if ((userAgent.indexOf("Mac") >= 0) || (userAgent.indexOf("Darwin") >= 0))
      return Agent.OS_MACOS;

    if (userAgent.indexOf("Win") >= 0)
      return Agent.OS_WINDOWS;

    if (userAgent.indexOf("Linux") >= 0)
      return Agent.OS_LINUX;

    if ((userAgent.indexOf("SunOS") >= 0) || (userAgent.indexOf("Solaris") >= 0))
      return Agent.OS_SOLARIS;

    return Agent.OS_UNKNOWN;
  }

  private static boolean _contains(String userAgent, String[] markers)
  {
    for (int i = 0; i < markers.length; i++)
    {
      if (userAgent.indexOf(markers[i]) >= 0)
        return true;
    }

    return false;
  }

  private HttpAgents()
  {
  }

  /**
   * The agent read from a header; only desktop browsers open more than one window.
   */
  private static final class HttpAgent implements Agent
  {
    public HttpAgent(int type, int application, String version, int os)
    {
      _type = type;
      _application = application;
      _version = version;
      _os = os;
    }

    public int getAgentType()
    {
      return _type;
    }

    public int getAgentApplication()
    {
      return _application;
    }

    public String getAgentVersion()
    {
      return _version;
    }

    public int getAgentOS()
    {
      return _os;
    }

    public Object getCapability(Object key)
    {
      // Only this capability is known; any other key gives null.
      if (CAP_MULTIPLE_WINDOWS.equals(key))
        return (_type == TYPE_DESKTOP) ? Boolean.TRUE : Boolean.FALSE;

      return null;
    }

    private final int    _type;
    private final int    _application;
    private final String _version;
    private final int    _os;
  }

  private static final String[] _PHONE_MARKERS =
  {
    "UP.Browser", "Nokia", "MIDP", "WAP"
  };

  private static final String[] _PDA_MARKERS =
  {
    "Windows CE", "PalmOS", "PalmSource", "Blazer", "Pocket PC", "PPC;", "Mobile", "Android"
  };
}
