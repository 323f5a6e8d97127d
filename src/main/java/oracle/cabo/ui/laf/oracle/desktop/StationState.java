package oracle.cabo.ui.laf.oracle.desktop;

/**
 * The state of the one station of a train that is being rendered; a
 * TrainState holds one, which is filled in again for each station.
 */
public class StationState
{
  /**
   * Creates the state of a station, with every flag false.
   */
  public StationState()
  {
  }

  /**
   * True if the station is the selected (current) one.
   */
  public boolean isSelected;

  /**
   * True if the station was visited: it comes before the furthest visited
   * station.
   */
  public boolean isVisited;

  /**
   * True if the station cannot be chosen.
   */
  public boolean isDisabled;

  /**
   * True if the station before this one cannot be chosen.
   */
  public boolean isPrevDisabled;

  /**
   * True if the station after this one cannot be chosen.
   */
  public boolean isNextDisabled;

  /**
   * True if the station is the "previous" link in place of the stations
   * left out before the visible window.
   */
  public boolean isPreviousLink;

  /**
   * True if the station is the "more" link in place of the stations left
   * out after the visible window.
   */
  public boolean isMoreLink;
}
