package oracle.cabo.ui.data;

import java.util.Enumeration;

import oracle.cabo.ui.RenderingContext;

/**
 * A DataObject which supports keys.
 */
public interface KeyedDataObject extends DataObject
{
  /**
   * Return the list of (named) keys.
   */
  public Enumeration keys(RenderingContext arc);
}
