package oracle.cabo.image.util;

/**
 * A tab with an associated destination.
 *
 */
public class DestinationTab extends Tab
{

  /**
   * Constructor.
   */
  public DestinationTab(
    String  text,
    boolean disabled,
    char    accessKey,
    String  destination)
  {
    super(text, disabled, accessKey);
    // The destination may be null, and MapUtils writes no area for such a tab.
    _destination = destination;
  }

  /**
   * Get the destination of the tab.
   */
  public final String getDestination()
  {
    return _destination;
  }

  private String  _destination;

}
