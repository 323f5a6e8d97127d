package oracle.cabo.share.agent;

/**
 * The program that sent a request: its type, application, version and
 * operating system, and what it can do.
 */
public interface Agent
{
  /** Agent type of a desktop browser. */
  public static final int TYPE_DESKTOP = 0;

  /** Agent type of a phone. */
  public static final int TYPE_PHONE = 1;

  /** Agent type of a PDA or other small handheld device. */
  public static final int TYPE_PDA = 2;

  /** Application not recognized. */
  public static final int APPLICATION_UNKNOWN = 0;

  /** Netscape Navigator before its Gecko versions. */
  public static final int APPLICATION_NETSCAPE = 1;

  /** Internet Explorer. */
  public static final int APPLICATION_IEXPLORER = 2;

  /** Mozilla and other Gecko browsers. */
  public static final int APPLICATION_MOZILLA = 3;

  /** ICEbrowser. */
  public static final int APPLICATION_ICE = 5;

  /** Safari and other WebKit browsers. */
  public static final int APPLICATION_SAFARI = 11;

  /** Operating system not recognized. */
  public static final int OS_UNKNOWN = 0;

  /** Windows, Windows CE included. */
  public static final int OS_WINDOWS = 1;

  /** Mac OS. */
  public static final int OS_MACOS = 2;

  /** Linux. */
  public static final int OS_LINUX = 3;

  /** Solaris. */
  public static final int OS_SOLARIS = 4;

  /** Palm OS. */
  public static final int OS_PALM = 5;

  /**
   * Capability key whose value is Boolean.TRUE if the agent can open more
   * than one window.
   */
  public static final Object CAP_MULTIPLE_WINDOWS = "multipleWindows";

  /**
   * Returns the agent type, one of the TYPE_ constants.
   */
  public int getAgentType();

  /**
   * Returns the application, one of the APPLICATION_ constants.
   */
  public int getAgentApplication();

  /**
   * Returns the application's version as the agent gives it, such as "6.0",
   * or null if it is not known.
   */
  public String getAgentVersion();

  /**
   * Returns the operating system, one of the OS_ constants.
   */
  public int getAgentOS();

  /**
   * Returns the value of a capability, such as CAP_MULTIPLE_WINDOWS, or null
   * for a capability the agent has no value for.
   */
  public Object getCapability(Object key);
}
