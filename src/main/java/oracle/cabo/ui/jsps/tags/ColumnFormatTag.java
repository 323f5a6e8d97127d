/*
 * Attaches a DataObject as the column format of the node of the enclosing UINode tag. Each setter
 * hands a named value to the inherited setAttributeValue. The base class later passes a DataObject
 * to storeDataObject, which looks up the nearest UIX parent tag.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;

/**
 * Class that implements the ColumnFormat tag.
 * <p>
 * The basic functionality of this tag is to set the columnFormat attribute on the
 * most active UINode tag.
 */
public class ColumnFormatTag extends BaseDataObjectTag
{
  public void setColumnDataFormat(String columnDataFormat)
  {
    super.setAttributeValue("columnDataFormat", columnDataFormat);
  } 

  public void setDisplayGrid(String displayGrid)
  {
    // The value is parsed to a boolean rather than kept as text, as is cellNoWrapFormat; the other
    // three attributes are stored as strings.
    super.setAttributeValue("displayGrid",
                            BaseUINodeTag.parseBoolean(displayGrid));
  } 
  
  public void setWidth(String width)
  {
    super.setAttributeValue("width", width);
  } 
  
  public void setBandingShade(String bandingShade)
  {
    super.setAttributeValue("bandingShade", bandingShade);
  } 

  public void setCellNoWrapFormat(String cellNoWrapFormat)
  {
    super.setAttributeValue("cellNoWrapFormat",
                            BaseUINodeTag.parseBoolean(cellNoWrapFormat));
  } 

  /**
   * Callback from BaseDataObjectTag.
   */
  @Override
protected void storeDataObject(
    DataObject dataObject
    ) throws JspException
  {
    Tag parent = TagUtils.getUIXTagParent(this);
    if (parent instanceof UINodeTag)
    {
      MutableUINode uiNode = ((UINodeTag) parent).getUINode();
      uiNode.setAttributeValue(UIConstants.COLUMN_FORMAT_ATTR, dataObject);
    }
    else
    {
      // A missing UINode parent is reported through the page context instead of being thrown, so
      // no columnFormat is set.
      TagUtils.reportError(getPageContext(), "Could not find a UINode tag to set columnFormat.");
    }
  }
}
