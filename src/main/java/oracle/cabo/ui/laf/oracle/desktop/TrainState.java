/*
 * Holds the changing state of one train while it renders: the selected and furthest visited
 * station, the start of the visible window, and whether it is a sub-train. All fields are public
 * and mutable, and one StationState is shared by all stations.
 */
package oracle.cabo.ui.laf.oracle.desktop;

/**
 * The state of a train while it is rendered: which stations are visited,
 * where the visible window of stations starts, and the StationState that
 * each station in turn fills in.
 */
public class TrainState
{
  /**
   * Creates the state of a train, with a fresh StationState.
   */
  public TrainState()
  {
    // The StationState is created here, so station is not null after construction. Nothing in this
    // class resets its flags between stations, so each flag has to be set for every station.
    station = new StationState();
  }

  /**
   * The index of the selected (current) station, or -1 if there is none.
   */
  public int selectedIndex = -1;

  /**
   * The index of the furthest station visited so far; the stations before
   * it join in the visited style.
   */
  public int maxVisitedIndex = -1;

  /**
   * The index of the first station of the visible window of stations.
   */
  public int startIndex;

  /**
   * True if the train is a sub-train of a step of another train.
   */
  public boolean subTrain;

  /**
   * The state of the station being rendered, filled in again for each
   * station.
   */
  public StationState station;
}
