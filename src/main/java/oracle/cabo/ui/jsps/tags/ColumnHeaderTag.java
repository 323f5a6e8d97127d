package oracle.cabo.ui.jsps.tags;

/**
 * Class that implements the ColumnHeader tag for building templates.
 * <p>
 * The basic purpose of this class is to delegate over to the BaseNamedChildTag class.
 */
public class ColumnHeaderTag extends BaseNamedChildTag
{
  /**
   * Returns the key that will be used as the key in the namedChildren map.
   */
  @Override
protected String getChildName()
  {
    // Case-sensitive key in the named children map; changing it stores the child elsewhere.
    return "columnHeader";
  }
}
