package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.message.MessageStyledTextBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * Defines the sort settings for a column header.
 * This is a subclass of MessageStyledTextBean, instead of MarlinBean,
 * so that the styled text and message attributes can be set on the header.
 */
public class SortableHeaderBean extends MessageStyledTextBean
{
  /**
   * Creates a SortableHeaderBean with the typical name.
   */
  public SortableHeaderBean()
  {
    // Uses MessageStyledTextBean's name-taking protected constructor, so this bean's own name
    // replaces the parent's.
    super(false, "sortableHeader");
  }


  /**
   * Retrieves sort value.
   */
  public final String getSortable()
  {
    // Returns the literal sort value or the resolved binding, whichever was set last.
    return BaseWebBean.resolveString(getAttributeValue(SORTABLE_ATTR));    
  }

  /**
   * Sets sort value.
   */
  public final void setSortable(String sortable)
  {
    setAttributeValue(SORTABLE_ATTR, sortable);    
  }

 /**
  * Sets sort value binding.
  */
 public final void setSortableBinding(BoundValue inString)
  {
    // Shares SORTABLE_ATTR with setSortable, so the last call wins.
    setAttributeValue(SORTABLE_ATTR, inString);
  }

  /**
   * Sets sort value binding.
   */
  public final void setSortableBinding(Object sortValue)
  {
    // The expression is resolved when the attribute is read.
    setAttributeValue(SORTABLE_ATTR, new DataBoundValue(sortValue));
  }

  /**
   * Sets sort value binding.
   */
  public final void setSortableBinding(String viewName, String path, Object sortValue)
  {
    setAttributeValue(SORTABLE_ATTR, new DataBoundValue(viewName, path, sortValue));
  }


  /**
   * Retrieves the value.
   */
  public final String getValue()
  {
    // Returns the literal value or the resolved binding, whichever was set last.
    return BaseWebBean.resolveString(getAttributeValue(VALUE_ATTR));    
  }

  /**
   * Sets the value.
   */
  public final void setValue(String value)
  {
    setAttributeValue(VALUE_ATTR, value);    
  }

 /**
  * Sets the value binding.
  */
 public final void setValueBinding(BoundValue inString)
  {
    // Shares VALUE_ATTR with setValue, so the last call wins.
    setAttributeValue(VALUE_ATTR, inString);
  }

  /**
   * Sets the value binding.
   */
  public final void setValueBinding(Object value)
  {
    setAttributeValue(VALUE_ATTR, new DataBoundValue(value));
  }

  /**
   * Sets the value binding.
   */
  public final void setValueBinding(String viewName, String path, Object value)
  {
    setAttributeValue(VALUE_ATTR, new DataBoundValue(viewName, path, value));
  }


  /**
   * Retrieves column abbreviation.
   */
  public final String getAbbreviation()
  {
    // No binding setter exists for the abbreviation, but a bound value stored through another path
    // would still be resolved here.
    return BaseWebBean.resolveString(getAttributeValue(ABBREVIATION_ATTR));    
  }

  /**
   * Sets column abbreviation.
   */
  public final void setAbbreviation(String abbreviation)
  {
    setAttributeValue(ABBREVIATION_ATTR, abbreviation);    
  }

  /**
   * Convenience method to retrieve UINode-level value.
   */
  public static String getSortable(MutableUINode bean)
  {
    // A null context is passed because no rendering context is available here.
    return BaseWebBean.resolveString(bean.getAttributeValue(null, SORTABLE_ATTR));    
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSortable(MutableUINode bean, String sortable)
  {
    bean.setAttributeValue(SORTABLE_ATTR, sortable);    
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSortableBinding(MutableUINode bean, BoundValue inString)
  {
    bean.setAttributeValue(SORTABLE_ATTR, inString);
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSortableBinding(MutableUINode bean, Object sortValue)
  {
    bean.setAttributeValue(SORTABLE_ATTR, new DataBoundValue(sortValue));
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setSortableBinding(MutableUINode bean, String viewName, String path, Object sortValue)
  {
    bean.setAttributeValue(SORTABLE_ATTR, new DataBoundValue(viewName, path, sortValue));
  }

  /**
   * Convenience method to retrieve UINode-level value.
   */
  public static String getValue(MutableUINode bean)
  {
    // Same resolution as the instance getter, with a null context.
    return BaseWebBean.resolveString(bean.getAttributeValue(null, VALUE_ATTR));    
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setValue(MutableUINode bean, String value)
  {
    bean.setAttributeValue(VALUE_ATTR, value);    
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setValueBinding(MutableUINode bean, BoundValue inString)
  {
    bean.setAttributeValue(VALUE_ATTR, inString);
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setValueBinding(MutableUINode bean, Object value)
  {
    bean.setAttributeValue(VALUE_ATTR, new DataBoundValue(value));
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setValueBinding(MutableUINode bean, String viewName, String path, Object value)
  {
    bean.setAttributeValue(VALUE_ATTR, new DataBoundValue(viewName, path, value));
  }

  /**
   * Convenience method to retrieve UINode-level value.
   */
  public static String getAbbreviation(MutableUINode bean)
  {
    // Same resolution as the instance getter, with a null context.
    return BaseWebBean.resolveString(bean.getAttributeValue(null, ABBREVIATION_ATTR));    
  }

  /**
   * Convenience method to set UINode-level value.
   */
  public static void setAbbreviation(MutableUINode bean, String abbreviation)
  {
    bean.setAttributeValue(ABBREVIATION_ATTR, abbreviation);    
  }

  /**
   * Constructor for subclasses that supply their own bean name.
   */
  protected SortableHeaderBean (
    boolean unuzed, 
    String name 
    )
  {
    // The boolean is ignored. False is passed up so the parent's name-taking constructor is used.
    super (false, name);
  }
}
