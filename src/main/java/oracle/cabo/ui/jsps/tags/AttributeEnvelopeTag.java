package oracle.cabo.ui.jsps.tags;

/**
 * A tag that needs to expose an attribute value to a child tag. This does
 * not extend UINodeTag because that assumes that children will be adding
 * nodes, not attribute values.
 *
 * Note that BaseAttributeEnvelopeTag provides a default implementation.
 */
public interface AttributeEnvelopeTag extends UIXTag
{
  /**
   * Receives the value built by a child BaseAttributeTag, which calls this from its doEndTag.
   */
  void setAttribute(Object o);
}
