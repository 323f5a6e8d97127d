package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 * Tag which creates a DataScopeBean.
 */
public class DataScopeTag extends BaseUINodeTag
{
  @Override
protected MutableUINode createUINode()
  {
    // Each tag creates its own DataScopeBean, which receives the attributes set below.
    return new DataScopeBean();
  }

  /**
   * Assigns the value to be associated with the attribute (provider).
   * If the value set is itself an Expression or a BoundValue, that fact will
   * trigger different treatment.
   */
  public void setProvider(String value)
  {
    // The class gives the parser the expected type of the provider value.
    super.setAttributeValue(UIConstants.PROVIDER_ATTR, DataProvider.class, value);
  } 
  
  public void setProviderBinding(String value)
  {
    // The binding form is parsed against the same expected type and stored as a bound attribute,
    // not a literal.
    super.setBoundAttributeValue(UIConstants.PROVIDER_ATTR, parseBinding("provider", DataProvider.class, value));
  }

  /**
   * Assigns the value to be associated with the attribute (currentData).
   * If the value set is itself an Expression or a BoundValue, that fact will
   * trigger different treatment.
   */
  public void setCurrentData(String value)
  {
    // The value is parsed with DataObject as its expected type.
    super.setAttributeValue(UIConstants.CURRENT_DATA_ATTR, DataObject.class, value);
  } 
  
  public void setCurrentDataBinding(String value)
  {
    super.setBoundAttributeValue(UIConstants.CURRENT_DATA_ATTR, parseBinding("currentData", DataObject.class, value));
  }


  /**
   * Assigns the value to be associated with the attribute (rendered).
   * If the value set is itself an Expression or a BoundValue, that fact will
   * trigger different treatment.
   */
  public void setRendered(String value)
  {
    // The value is parsed with Boolean as its expected type.
    super.setAttributeValue(UIConstants.RENDERED_ATTR, Boolean.class, value);
  } 
  
  public void setRenderedBinding(String value)
  {
    super.setBoundAttributeValue(UIConstants.RENDERED_ATTR, parseBinding("rendered", Boolean.class, value));
  } 

}
