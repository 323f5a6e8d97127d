package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Reads selection state stored under the "selected" key of data objects.
 */
public class SelectionUtils
{
  /**
   * Returns the selected index stored in the data object,
   * or -1 if none is stored.
   */
  public static int getSelectedIndex(
    DataObject selection
    )
  {
    // A null selection argument throws NullPointerException.
    Object selected = selection.selectValue(null, "selected");
    if (selected != null)
    {
      // Works for an Integer or a numeric String. Any other value throws NumberFormatException.
      return Integer.parseInt(selected.toString());
    }

    return -1;
  }

  /**
   * Returns the indices of the items in the list that have
   * a selected value.
   */
  public static int[] getSelectedIndices(DataObjectList selection)
  {
    int n = selection.getLength();
    int [] indices = new int[n];
    int j = 0;
    for (int i = 0; i < n; i++)
    {
      DataObject item = selection.getItem(i);

      Object value = item.selectValue(null, "selected");

      if (value != null)
      {
        // Example: values null, true, null, "no" give {1, 3}.
        indices[j++] = i;
      }
    }

    if (j > 0)
    {
      int[] newIndices = new int[j];
      // Trims the array to the number of matches, so it never has unused trailing slots.
      System.arraycopy(indices, 0, newIndices, 0, j);
      return newIndices;
    }

    return new int[0];
  }
}
