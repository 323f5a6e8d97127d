package oracle.cabo.ui.data;

/**
 * A bound value implemented with a ResourceBundle
 */
public class BundleBoundValue
  extends oracle.cabo.ui.data.bind.BundleBoundValue
{
  /**
   * Constructs a bound value which pulls the value out of the
   * named ResourceBundle with the indicated key.
   */
  public BundleBoundValue(String bundle, String key)
  {
    // All behaviour comes from the bind package superclass; this class adds nothing.
    super(bundle, key);
  }
}
