/*
 * Names its child node "catch" by supplying that name to the BaseNamedChildTag hook.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * Hands its child node to the enclosing UINode tag as the named child "catch".
 */
public class CatchTag extends BaseNamedChildTag
{
  protected String getChildName()
  { return("catch"); }
}
