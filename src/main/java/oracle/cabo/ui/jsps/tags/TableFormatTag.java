/*
 * Collects table-banding settings as attribute values and, when storeDataObject receives the
 * resulting data object, sets it as the table-format attribute on the node of the enclosing UIX
 * tag.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;

public class TableFormatTag extends BaseDataObjectTag
{
  public void setTableBanding(String tableBanding)
  {
    setAttributeValue("tableBanding",
                      tableBanding);
  }

  public void setBandingInterval(String bandingInterval)
  {
    // The interval arrives as the tag's attribute string and is converted with
    // BaseUINodeTag.parseInt before it is stored.
    setAttributeValue("bandingInterval",
                      BaseUINodeTag.parseInt(bandingInterval));
  }

  protected void storeDataObject(DataObject dataObject) throws JspException
  {
    Tag    uixParent = TagUtils.getUIXTagParent(this);
    
    //
    // If no UINode tag encloses us, report an error rather than crash.
    //
    if (uixParent instanceof UINodeTag)
    {
      // Only a UINodeTag parent exposes a node to receive the data object; any other UIX parent,
      // or none, takes the error branch.
      UINodeTag nodeTag  = (UINodeTag) uixParent;
      MutableUINode node = nodeTag.getUINode();
      node.setAttributeValue(UIConstants.TABLE_FORMAT_ATTR, dataObject);
    }
    else
    {
      TagUtils.reportError(getPageContext(), "Could not find a UINode tag to set tableFormat.");
    }
  }
}
