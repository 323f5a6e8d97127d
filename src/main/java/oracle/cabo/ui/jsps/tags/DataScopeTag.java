package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.DataScopeBean;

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
    // The class gives the parser the expected type of the provider value. It is looked up once and
    // then reused from the static field.
    super.setAttributeValue(UIConstants.PROVIDER_ATTR, (dataProviderClass== null) ? (dataProviderClass= classForName("oracle.cabo.ui.data.DataProvider")) : dataProviderClass, value);
  } 
  
  public void setProviderBinding(String value)
  {
    // The binding form is parsed against the same expected type and stored as a bound attribute,
    // not a literal.
    super.setBoundAttributeValue(UIConstants.PROVIDER_ATTR, parseBinding("provider", (dataProviderClass== null) ? (dataProviderClass= classForName("oracle.cabo.ui.data.DataProvider")) : dataProviderClass, value));
  }

  /**
   * Assigns the value to be associated with the attribute (currentData).
   * If the value set is itself an Expression or a BoundValue, that fact will
   * trigger different treatment.
   */
  public void setCurrentData(String value)
  {
    // The value is parsed with DataObject as its expected type.
    super.setAttributeValue(UIConstants.CURRENT_DATA_ATTR, (dataObjectClass== null) ? (dataObjectClass= classForName("oracle.cabo.ui.data.DataObject")) : dataObjectClass, value);
  } 
  
  public void setCurrentDataBinding(String value)
  {
    super.setBoundAttributeValue(UIConstants.CURRENT_DATA_ATTR, parseBinding("currentData", (dataObjectClass== null) ? (dataObjectClass= classForName("oracle.cabo.ui.data.DataObject")) : dataObjectClass, value));
  }


  /**
   * Assigns the value to be associated with the attribute (rendered).
   * If the value set is itself an Expression or a BoundValue, that fact will
   * trigger different treatment.
   */
  public void setRendered(String value)
  {
    // The value is parsed with Boolean as its expected type.
    super.setAttributeValue(UIConstants.RENDERED_ATTR, (booleanClass== null) ? (booleanClass= classForName("java.lang.Boolean")) : booleanClass, value);
  } 
  
  public void setRenderedBinding(String value)
  {
    super.setBoundAttributeValue(UIConstants.RENDERED_ATTR, parseBinding("rendered", (booleanClass== null) ? (booleanClass= classForName("java.lang.Boolean")) : booleanClass, value));
  } 

  // Looks up a class by name, reporting a missing class as NoClassDefFoundError.
  static Class classForName(String name) {
    Class cl;
    try {
      cl = Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Rethrown as an Error so callers need not declare ClassNotFoundException.
      throw new NoClassDefFoundError(e.getMessage());
    }
    return cl;
  }
  /**
   * These three are filled lazily by the setters the first time each is needed.
   */
  static Class dataProviderClass;
  static Class dataObjectClass;
  static Class booleanClass;

}
