/*
 * Holds one mutable stage value. The table renderer sets it as it moves through its output, and
 * the columns and cells read it to decide what to write. setStage hands back the previous stage so
 * a caller can restore it once a nested part is done.
 */
package oracle.cabo.ui.laf.base.xhtml.table;

/**
 * The stage a table is rendering in; the columns and cells read it to know
 * which part of the table they are asked to write.
 */
public final class RenderStage
{
  /**
   * The stage before any output, when the columns record their column data.
   */
  public static final int INITIAL_STAGE = 0;

  /**
   * The stage writing the control bar above the table, where the table
   * renders its selection ("tableSelection" child) for the selection to
   * write its control bar content; at the data stage the selection writes
   * the control of the current row.
   */
  public static final int CONTROL_BAR_STAGE = 10;

  /**
   * The stage writing the column headers.
   */
  public static final int COLUMN_HEADER_STAGE = 20;

  /**
   * The stage writing the data cells of a row.
   */
  public static final int DATA_STAGE = 40;

  /**
   * The stage writing the column footers.
   */
  public static final int COLUMN_FOOTER_STAGE = 70;

  /**
   * The stage writing the total row.
   */
  public static final int TOTAL_STAGE = 80;

  /**
   * Creates a render stage at the initial stage.
   */
  public RenderStage()
  {
    // A new table starts before any output is written.
    _stage = INITIAL_STAGE;
  }

  /**
   * Returns the current stage.
   */
  public int getStage()
  {
    return _stage;
  }

  /**
   * Sets the current stage and returns the one it replaces.
   */
  public int setStage(int stage)
  {
    // Returning the old value lets a caller save and restore in one step: int old =
    // setStage(DATA_STAGE); then setStage(old) afterwards.
    int oldStage = _stage;
    _stage = stage;
    return oldStage;
  }

  private int _stage;
}
