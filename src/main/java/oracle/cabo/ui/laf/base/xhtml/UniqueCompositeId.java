/*
 * Derives an element ID from a component ID by appending a fixed suffix, unless the ID already
 * ends with it, so applying it to its own result changes nothing. getId and firstId always return
 * the same string.
 */
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;

/**
 * The ID that a composite component gives to the element wrapping what it
 * is rendered as, made from the component's own ID so that the two differ:
 * a partial page update that targets the component replaces that element.
 */
public class UniqueCompositeId
{
  /**
   * Creates the composite ID of the component ID.
   */
  public UniqueCompositeId(
    RenderingContext context,
    String           id)
  {
    _id = id;
  }

  /**
   * Returns the composite ID: the component ID with the suffix "__xc_".
   */
  public String getId()
  {
    // Example: "foo" gives "foo__xc_", while "foo__xc_" is returned as is rather than becoming
    // "foo__xc___xc_".
    if (isDuplicate())
      return _id;

    return _id + _SUFFIX;
  }

  /**
   * Returns the composite ID of the first element the component renders,
   * which is the composite ID.
   */
  public String firstId()
  {
    return getId();
  }

  /**
   * Returns true if the component ID already is a composite ID, so that no
   * new one is made from it.
   */
  public boolean isDuplicate()
  {
    return _id.endsWith(_SUFFIX);
  }

  private final String _id;

  private static final String _SUFFIX = "__xc_";
}
