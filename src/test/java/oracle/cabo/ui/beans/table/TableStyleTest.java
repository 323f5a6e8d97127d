/*
 * Checks that a TableStyle built from OR-ed mask bits answers its keys with the values those bits
 * choose, and that its keys enumeration lists them in a fixed order.
 */
package oracle.cabo.ui.beans.table;

import java.util.Enumeration;
import java.util.Vector;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TableStyleTest
{
  @Test
  public void testMaskBitsGiveTheValuesAndKeys()
  {
    TableStyle style =
      new TableStyle(TableStyle.NUMBER_FORMAT_MASK |
                     TableStyle.ICON_BUTTON_FORMAT_MASK |
                     TableStyle.ROW_BANDING_MASK |
                     TableStyle.COLUMN_BANDING_MASK |
                     TableStyle.HIDE_GRID_MASK);

    assertEquals("numberFormat", style.selectValue(null, "columnDataFormat"));
    // Row banding is chosen even though COLUMN_BANDING_MASK is set as well.
    assertEquals("rowBanding", style.selectValue(null, "tableBanding"));
    // HIDE_GRID_MASK makes displayGrid FALSE.
    assertEquals(Boolean.FALSE, style.selectValue(null, "displayGrid"));
    assertEquals("[columnDataFormat, displayGrid, tableBanding]",
                 _list(style.keys(null)));

    // Without number formatting, columnDataFormat falls back to textFormat.
    TableStyle noWrap = TableStyle.getNoWrapFormat();
    assertEquals("textFormat", noWrap.selectValue(null, "columnDataFormat"));
    assertEquals(Boolean.TRUE, noWrap.selectValue(null, "cellNoWrapFormat"));
    // The no-wrap style adds cellNoWrapFormat after the same three keys.
    assertEquals("[columnDataFormat, displayGrid, tableBanding, cellNoWrapFormat]",
                 _list(noWrap.keys(null)));
  }

  private static String _list(Enumeration keys)
  {
    Vector list = new Vector();
    while (keys.hasMoreElements())
      list.addElement(keys.nextElement());
    // Vector.toString gives the bracketed, comma-separated form the asserts match.
    return list.toString();
  }
}
