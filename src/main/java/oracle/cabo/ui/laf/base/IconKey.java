package oracle.cabo.ui.laf.base;

/**
 * Identifies an icon that a look and feel supplies: each key is its own
 * object, compared by identity, under which a look and feel registers the
 * icon it shows.
 */
public class IconKey
{
  /**
   * Creates a key, different from every other key.
   */
  public IconKey()
  {
  }
}
