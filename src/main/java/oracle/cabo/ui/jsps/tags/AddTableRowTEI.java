/*
 * Declares the tag's id as a page variable typed AddTableRowBean.
 */
package oracle.cabo.ui.jsps.tags;

public class AddTableRowTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  { return("oracle.cabo.ui.beans.table.AddTableRowBean"); }
}
