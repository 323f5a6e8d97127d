package oracle.cabo.servlet.struts.ui;

import java.lang.reflect.InvocationTargetException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * BoundValue implementation that retrieves the value from a Struts 
 * form bean.  The form bean must be configured on the uix:form element
 * by providing the beanName="beanName" attribute, where beanName is the
 * name of the request, session, or application variable that contains
 * the form.  The property is specified as a simple bean JavaBeans property
 * name.
 */
public class FormBeanBoundValue implements BoundValue
{
  /**
   * Returns the property.
   * @return java.lang.String
   */
  public String getProperty()
  {
    return _property;
  }

  /**
   * Sets the property.
   * @param property The property to set
   */
  public void setProperty(String property)
  {
    _property = property;
  }

  /**
   * Sets the property binding.  If this is provided, it can be used to
   * provide a dynamically computed property value.
   * @param propertyBinding The propertyBinding to set
   */
  public void setPropertyBinding(BoundValue propertyBinding)
  {
    _propertyBinding = propertyBinding;
  }

  /**
   * Evaluates a form bean property.
   */
  public Object getValue(RenderingContext context)
  {
    // Without a property name the form bean is never looked up.
    String property = _getTransformedProperty(context);
    if (property == null)
      return null;
    // The bean is the one FormRenderer stored for the enclosing form. It is null when no form set
    // one or the named bean was not found.
    Object formBean = FormRenderer.__getFormBean(context);
    if (formBean == null)
      return null;
    try
    {
      // The name has already been through transformName, so the transformed name is what is looked
      // up on the bean.
      return PropertyUtils.getProperty(formBean, property);
    }
    catch (NoSuchMethodException nsme)
    {
      context.getErrorLog().logError(nsme);
    }
    catch (IllegalAccessException iae)
    {
      context.getErrorLog().logError(iae);
    }
    catch (InvocationTargetException ite)
    {
      // Runtime exceptions from the getter propagate unwrapped. Checked ones are logged and the
      // method yields null.
      Throwable wrappedException = ite.getTargetException();
      if (wrappedException instanceof RuntimeException)
      {
        throw (RuntimeException)wrappedException;
      }
      context.getErrorLog().logError(wrappedException);
    }
    return null;
  }

  private String _getProperty(RenderingContext context)
  {
    // We allow the bound value to be computed from another
    // binding as well as an explicitly provided static value.
    if (_propertyBinding != null)
    {
      // A non-null binding result wins and is used through toString. A null result falls back to
      // the static property.
      Object propertyValue = _propertyBinding.getValue(context);
      if (propertyValue != null)
        return propertyValue.toString();
    }

    return _property;
  }

  private String _getTransformedProperty(RenderingContext context)
  {
    String property = _getProperty(context);
    if (property != null)
    {
      property = context.transformName(property);
    }

    return property;
  }

  private BoundValue _propertyBinding;
  private String _property;
}
