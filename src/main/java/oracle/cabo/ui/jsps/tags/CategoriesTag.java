/*
 * Names its child node "categories" by supplying that name to the BaseNamedChildTag hook.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * Hands its child node to the enclosing UINode tag as the named child "categories".
 */
public class CategoriesTag extends BaseNamedChildTag
{
  protected String getChildName()
  { return("categories"); }
}
