package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;

/**
 * Interface for tags that correspond to UINodes.
 * @see UINodeEnvelopeTag
 * @see UIXTag
 */
public interface UINodeTag extends UIXTag
{

  /**
   * Returns the UINode for this tag.
   */
  public MutableUINode getUINode();
}
