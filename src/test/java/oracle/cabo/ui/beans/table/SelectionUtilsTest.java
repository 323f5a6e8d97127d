/*
 * Checks SelectionUtils against data objects whose only key is selected. A list whose selected
 * values are null, TRUE, null and "no" gives the indices 1 and 3, and a single item's selected
 * value is read as a number.
 */
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class SelectionUtilsTest
{
  @Test
  public void testSelectedIndicesAndIndex()
  {
    final Object[] selected = { null, Boolean.TRUE, null, "no" };
    DataObjectList list = new DataObjectList()
    {
      public int getLength()
      {
        return selected.length;
      }

      public DataObject getItem(int index)
      {
        return _item(selected[index]);
      }
    };

    // Any non-null value counts as selected here, even the string "no".
    assertArrayEquals(new int[] { 1, 3 },
                      SelectionUtils.getSelectedIndices(list));
    // The string "2" is read as the index 2.
    assertEquals(2, SelectionUtils.getSelectedIndex(_item("2")));
    // A missing selected value gives -1.
    assertEquals(-1, SelectionUtils.getSelectedIndex(_item(null)));
  }

  private static DataObject _item(final Object selected)
  {
    return new DataObject()
    {
      public Object selectValue(RenderingContext context, Object key)
      {
        return "selected".equals(key) ? selected : null;
      }
    };
  }
}
