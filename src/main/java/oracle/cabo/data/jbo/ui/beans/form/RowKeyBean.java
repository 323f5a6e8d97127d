/*
 * Form-parameter bean in the bc4j namespace; its default constructor fixes the render type to
 * "rowKey", while subclasses may pass their own.
 */
package oracle.cabo.data.jbo.ui.beans.form;

import oracle.cabo.ui.beans.form.FormParameterBean;

/**
 * This bean renders a form parameter named rowKey.
 */
public class RowKeyBean
  extends FormParameterBean
{

  public String getNamespaceURI()
  {
    return "http://xmlns.oracle.com/uix/bc4j";
  }


  public RowKeyBean()
  {
    // "rowKey" goes into the superclass's render-type argument.
    super(false, ROW_KEY_NAME);
  }

  protected RowKeyBean(
    boolean unused,
    String renderType
    )
  {
    super(false, renderType);
  }

  public static final String ROW_KEY_NAME = "rowKey";
}
