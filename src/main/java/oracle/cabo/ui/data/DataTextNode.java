package oracle.cabo.ui.data;

/**
 * TextNode that uses a DataObject for its text.
 */
public class DataTextNode extends BoundTextNode
{
  /**
   * Creates a DataTextNode.
   */
  public DataTextNode(BoundValue value)
  {
    this(value, null);
  }

  /**
   * Creates a DataTextNode.
   */
  public DataTextNode(Object value)
  {
    // A plain Object is wrapped in a DataBoundValue; a BoundValue argument picks the BoundValue
    // overload instead, since Java chooses the more specific parameter type.
    this(new DataBoundValue(value), null);
  }

  /**
   * Creates a DataTextNode.
   */
  public DataTextNode(String namespace, String name, Object value)
  {
    this(new DataBoundValue(namespace, name, value), null);
  }

  /**
   * Creates a DataTextNode.
   */
  public DataTextNode(BoundValue value, String spcn)
  {
    super(value, spcn);
  }

  /**
   * Creates a DataTextNode.
   */
  public DataTextNode(Object value, String spcn)
  {
    this(new DataBoundValue(value), spcn);
  }

  /**
   * Creates a DataTextNode.
   */
  public DataTextNode(String namespace, String name, Object value, String spcn)
  {
    this(new DataBoundValue(namespace, name, value), spcn);
  }

}
