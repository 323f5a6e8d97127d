package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A DataObject which supports updateValues
 */
public interface MutableDataObject extends DataObject
{
  /**
   * Updates a single value.
   */
  public void updateValue(RenderingContext arc, Object key, Object value);
}
