package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * An object that supports "named references"
 *   -- used as a data-adaption mechanism to sit between a pure data
 *      model and a UI architecture
 *
 * <em>This is not necessarily a robust adapter!</em>
 *  In particular, "references" can't be nulls or objects which don't
 *  do hashCode() and equals() correctly.
 */
public interface DataObject
{
  /**
   * Return just another name for the data I may hold.
   */
  public Object selectValue(RenderingContext arc, Object reference);
}
