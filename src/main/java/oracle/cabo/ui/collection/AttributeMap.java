package oracle.cabo.ui.collection;

import java.util.Enumeration;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;

/**
 * A map from AttributeKeys to the raw attribute values of a node; the values
 * may depend on the RenderingContext they are read with.
 */
public interface AttributeMap
{
  /**
   * Returns the raw value of the attribute, or null if the map has none.
   */
  public Object getAttribute(RenderingContext context, AttributeKey key);

  /**
   * Sets the value of the attribute; a null value removes it.
   */
  public void setAttribute(AttributeKey key, Object value);

  /**
   * Returns the AttributeKeys of the attributes in the map.
   */
  public Enumeration attributeKeys(RenderingContext context);
}
