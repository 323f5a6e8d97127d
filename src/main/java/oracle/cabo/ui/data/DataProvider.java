package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A DataProvider provides data objects for a binding-context.  
 */
public interface DataProvider
{
  
  /**
   * Perform all provider initialization with this method, as this is not 
   * called during the constructor.
   */
  public void init(RenderingContext arc);
 
  /**
   * Perform all provider cleanup with this method, as this is not 
   * called during the finalizer.
   */
  public void cleanup(RenderingContext arc);
  
  /**
   * Return the appropriate data object for the given namespace and local name.
   */
   public DataObject getDataObject(RenderingContext arc, 
                                   String namespace,
                                   String name);

}
