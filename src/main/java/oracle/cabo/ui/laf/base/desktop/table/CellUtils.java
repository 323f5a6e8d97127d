package oracle.cabo.ui.laf.base.desktop.table;

/**
 * Utilities for a HTML-based LAF's handling of Table-related
 * stuff.
 */
public final class CellUtils extends oracle.cabo.ui.laf.base.xhtml.table.CellUtils
{
  /**
   * Private, so this class cannot be instantiated; it only carries the static helpers it inherits.
   */
  private CellUtils()
  {
  }
}
