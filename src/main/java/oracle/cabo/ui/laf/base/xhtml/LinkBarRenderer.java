/*
 * Writes a bar by walking the node's indexed children once and skipping null or unrendered ones.
 * In a vertical bar each child is wrapped in a div; in a horizontal bar the separator goes before
 * every rendered child but the first. _getSelectedIndex picks the selected index before the loop.
 * The choice reaches each link through the shared LinkUtils selected property, which the loop sets
 * for every child and restores once the loop ends.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a bar of links or buttons (tabBar, globalHeader, globalButtonBar,
 * pageButtonBar, footer, sideNav, sideBar): a "div" element of the style
 * class named after the component, holding its indexed children in a row
 * separated by " | ", or, for sideNav and sideBar, one below the other after
 * their filter child.  The selected child (selectedIndex, or else the first
 * child whose selected attribute is true) is rendered selected, in a "span"
 * element of the style class "OraSelected".  A footer ends with its about,
 * privacy and copyright children.
 */
public class LinkBarRenderer extends StyledDivRenderer
{
  /**
   * Returns "Ora" and the name of the component: "OraTabBar" for a tabBar.
   */
  @Override
  protected Object getDefaultStyleClass(
    RenderingContext context,
    UINode           node)
  {
    String name = node.getLocalName();
    // Only the first character is upper-cased, so "globalHeader" gives "OraGlobalHeader" and
    // "sideNav" gives "OraSideNav".
    return "Ora" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
  }

  /**
   * Renders the filter, the indexed children and, for a footer, its other
   * named children.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    boolean vertical = _isVertical(node);
    if (vertical)
      renderNamedChildInDiv(context, node, "filter");

    int selectedIndex = _getSelectedIndex(context, node);
    // The caller's selected state is saved because the loop overwrites it for every child. It is
    // put back after the loop, so links rendered after the bar see the state they had before it.
    boolean wasSelected = LinkUtils.isSelected(context);
    OutputMethod out = context.getOutputMethod();
    int count = node.getIndexedChildCount(context);
    // first counts rendered children, not indices, so a skipped child 0 does not leave a leading "
    // | " before child 1.
    boolean first = true;
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      if ((child == null) ||
          Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
        continue;

      if (vertical)
      {
        out.startElement("div");
      }
      else if (first)
      {
        first = false;
      }
      else
      {
        out.writeText(_SEPARATOR);
      }

      // When selectedIndex is -1, no index matches and every child is rendered with the selected
      // property cleared. An index that points at a skipped child selects nothing that is visible.
      boolean selected = (i == selectedIndex);
      // The property is set before the child renders, so LinkRenderer.getStyleClass, which reads
      // LinkUtils.isSelected, gives the selected child "OraLinkSelected" and the others their
      // normal class.
      LinkUtils.setSelected(context, selected);
      if (selected)
      {
        out.startElement("span");
        renderStyleClassAttribute(context, _SELECTED_STYLE_CLASS);
      }

      renderIndexedChild(context, node, i);

      if (selected)
        out.endElement("span");
      if (vertical)
        out.endElement("div");
    }

    LinkUtils.setSelected(context, wasSelected);

    if (isEqualMarlinName(node, "footer"))
    {
      renderNamedChildInDiv(context, node, "about");
      renderNamedChildInDiv(context, node, "privacy");
      renderNamedChildInDiv(context, node, "copyright");
    }
  }

  // The index of the selected child, or -1
  private static int _getSelectedIndex(
    RenderingContext context,
    UINode           node)
  {
    // A non-negative selectedIndex is returned as it stands, even if it is past the child count.
    // Any negative value falls through to the scan of the children's selected attributes.
    int selectedIndex = getIntAttributeValue(context, node,
                                             SELECTED_INDEX_ATTR, -1);
    if (selectedIndex >= 0)
      return selectedIndex;

    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      // Null children are skipped here, but unrendered ones are not, so the first child whose
      // selected attribute is true claims the index even if the loop in renderContent will skip
      // it.
      if ((child != null) && isSelected(context, child))
        return i;
    }

    return -1;
  }

  private static boolean _isVertical(UINode node)
  {
    return isEqualMarlinName(node, "sideNav") ||
           isEqualMarlinName(node, "sideBar");
  }

  private static final String _SEPARATOR = " | ";
  private static final String _SELECTED_STYLE_CLASS = "OraSelected";
}
