/*
 * Builds the desktop shuttle's two button columns as UI node trees. The move column has four icon
 * buttons, each followed by a translated text link. The reorder column has four icon-only buttons.
 * getRenderingUINode returns one composite node, kept in a static field and built on its first
 * call, so every shuttle renders through the same tree. Each icon button comes from _getButton,
 * which wraps an embedded icon in a link inside a flow layout, and the layout is shown only when
 * the look and feel supplies that icon. Every link's disabled state is bound to the root's
 * disabled attribute. Destinations and rendered states come from the caller's bound values.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.IconBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;

/**
 * Renderer for a shuttle.
 **/
public class ShuttleRenderer
  extends oracle.cabo.ui.laf.base.desktop.ShuttleRenderer
  implements BlafConstants
{
  /**
   * Returns a single shared composite node, created lazily.
   */
  @Override
  protected UINode getRenderingUINode(
    RenderingContext arc,
    UINode           node
    )
  {
    // The node argument is never consulted. The composite is created once, cached in _INSTANCE,
    // and returned for every shuttle, so any per-shuttle data must reach it through bound values.
    if (_INSTANCE == null)
      _INSTANCE = createCompositeUINode();

    return _INSTANCE;
  }

  @Override
  protected UINode getMoveButtons(
    BoundValue renderedValue,
    BoundValue moveValue,
    BoundValue moveAllValue,
    BoundValue removeValue,
    BoundValue removeAllValue
    )
  {
    // The cell centres the move column horizontally and vertically.
    CellFormatBean buttonLayout = new CellFormatBean(
      "center",
      "middle");
    // With wrapping disabled and 5px of padding, each icon and its text link keep their lines
    // inside the cell.
    buttonLayout.setWrappingDisabled(true);

    CSSStyle alignment = new CSSStyle();
    alignment.setProperty("padding", "5px");
    buttonLayout.setInlineStyle(alignment);

    UINode move = _getButton(_MOVE_ICON_SIZE,
                             "shuttleMove",
                             "SHUTTLE_MOVE_ALT",
                             moveValue);

    // The text link shares moveValue as its destination with the icon button, so clicking either
    // one leads to the same place. Like the icon, it is disabled whenever the root is disabled.
    BoundValue moveText =
                new LafTranslatedBoundValue("SHUTTLE_MOVE_TXT");
    BaseMutableUINode moveLink = new LinkBean();
    moveLink.setAttributeValue(UIConstants.TEXT_ATTR, moveText);
    moveLink.setAttributeValue(UIConstants.DESTINATION_ATTR, moveValue);
    moveLink.setAttributeValue(UIConstants.DISABLED_ATTR,
                               RootAttributeBoundValue.getBoundValue(
                                  UIConstants.DISABLED_ATTR));

    UINode moveAll = _getButton(_MOVE_ICON_SIZE,
                              "shuttleMoveAll",
                              "SHUTTLE_MOVE_ALL_ALT",
                              moveAllValue);

    BoundValue moveAllText =
                new LafTranslatedBoundValue("SHUTTLE_MOVE_ALL_TXT");
    BaseMutableUINode moveAllLink = new LinkBean();
    moveAllLink.setAttributeValue(UIConstants.TEXT_ATTR, moveAllText);
    moveAllLink.setAttributeValue(UIConstants.DESTINATION_ATTR, moveAllValue);
    moveAllLink.setAttributeValue(UIConstants.DISABLED_ATTR,
                                  RootAttributeBoundValue.getBoundValue(
                                    UIConstants.DISABLED_ATTR));

    UINode remove = _getButton(_MOVE_ICON_SIZE,
                              "shuttleRemove",
                              "SHUTTLE_REMOVE_ALT",
                              removeValue);

    BoundValue removeText =
               new LafTranslatedBoundValue("SHUTTLE_REMOVE_TXT");
    BaseMutableUINode removeLink = new LinkBean();
    removeLink.setAttributeValue(UIConstants.TEXT_ATTR, removeText);
    removeLink.setAttributeValue(UIConstants.DESTINATION_ATTR, removeValue);
    removeLink.setAttributeValue(UIConstants.DISABLED_ATTR,
                                 RootAttributeBoundValue.getBoundValue(
                                   UIConstants.DISABLED_ATTR));

    UINode removeAll = _getButton(_MOVE_ICON_SIZE,
                                  "shuttleRemoveAll",
                                  "SHUTTLE_REMOVE_ALL_ALT",
                                  removeAllValue);

    BoundValue removeAllText =
                new LafTranslatedBoundValue("SHUTTLE_REMOVE_ALL_TXT");
    BaseMutableUINode removeAllLink = new LinkBean();
    removeAllLink.setAttributeValue(UIConstants.TEXT_ATTR, removeAllText);
    removeAllLink.setAttributeValue(UIConstants.DESTINATION_ATTR,
                                    removeAllValue);
    removeAllLink.setAttributeValue(UIConstants.DISABLED_ATTR,
                                    RootAttributeBoundValue.getBoundValue(
                                      UIConstants.DISABLED_ATTR));

    // This single 60 by 5 spacer node is added three times below, once between each pair of button
    // groups.
    SpacerBean spacer = new SpacerBean(60, 5);

    // Each group is an icon button, then its text link and a break. Because each _getButton result
    // already ends with its own break, the text link lands on the line below its icon. Groups are
    // separated by the shared spacer with a break after it.
    buttonLayout.addIndexedChild(move);
    buttonLayout.addIndexedChild(moveLink);
    buttonLayout.addIndexedChild(_BR);
    buttonLayout.addIndexedChild(spacer);
    buttonLayout.addIndexedChild(_BR);
    buttonLayout.addIndexedChild(moveAll);
    buttonLayout.addIndexedChild(moveAllLink);
    buttonLayout.addIndexedChild(_BR);
    buttonLayout.addIndexedChild(spacer);
    buttonLayout.addIndexedChild(_BR);
    buttonLayout.addIndexedChild(remove);
    buttonLayout.addIndexedChild(removeLink);
    buttonLayout.addIndexedChild(_BR);
    buttonLayout.addIndexedChild(spacer);
    buttonLayout.addIndexedChild(_BR);
    buttonLayout.addIndexedChild(removeAll);
    buttonLayout.addIndexedChild(removeAllLink);
    // renderedValue shows or hides the whole move column at once.
    buttonLayout.setAttributeValue(UIConstants.RENDERED_ATTR, renderedValue);

    return buttonLayout;
  }

  @Override
  protected UINode getReorderButtons(
    BoundValue renderedValue,
    BoundValue topValue,
    BoundValue upValue,
    BoundValue downValue,
    BoundValue bottomValue
    )
  {
    // Unlike the move column, this cell gets no padding and keeps wrapping enabled.
    BaseMutableUINode buttonLayout = new CellFormatBean(
      "center",
      "middle");

    // The top and bottom buttons use the UP_ALL and DOWN_ALL alt keys, because they move the
    // selection all the way to one end.
    UINode top = _getButton(_REORDER_ICON_SIZE,
                            "shuttleReorderTop",
                            "SHUTTLE_REORDER_UP_ALL_ALT",
                            topValue);

    UINode up = _getButton(_REORDER_ICON_SIZE,
                           "shuttleReorderUp",
                           "SHUTTLE_REORDER_UP_ALT",
                           upValue);

    UINode down = _getButton(_REORDER_ICON_SIZE,
                             "shuttleReorderDown",
                             "SHUTTLE_REORDER_DOWN_ALT",
                             downValue);

    UINode bottom = _getButton(
                       _REORDER_ICON_SIZE,
                       "shuttleReorderBottom",
                       "SHUTTLE_REORDER_DOWN_ALL_ALT",
                       bottomValue);

    // Each button already ends with a break, so the vertical gaps come out as 5 pixels after top,
    // 15 after up and 5 after down. This sets the up and down pair apart from the outer buttons.
    SpacerBean bigSpacer = new SpacerBean(30, 15);
    SpacerBean smlSpacer = new SpacerBean(1, 5);

    buttonLayout.addIndexedChild(top);
    buttonLayout.addIndexedChild(smlSpacer);
    buttonLayout.addIndexedChild(_BR);
    buttonLayout.addIndexedChild(up);
    buttonLayout.addIndexedChild(bigSpacer);
    buttonLayout.addIndexedChild(_BR);
    buttonLayout.addIndexedChild(down);
    buttonLayout.addIndexedChild(smlSpacer);
    buttonLayout.addIndexedChild(_BR);
    buttonLayout.addIndexedChild(bottom);
    buttonLayout.setAttributeValue(UIConstants.RENDERED_ATTR, renderedValue);

    return buttonLayout;
  }


  /**
   * Builds an icon from the UIX namespace and iconName, with a translated short description, and
   * places it inside a link to destination. The link is followed by a break in a flow layout. The
   * layout's rendered state is computed per render, so the button vanishes when the look and feel
   * has no such icon.
   */
  private static UINode _getButton(
    int       iconSize,
    String    iconName,
    String    shortDescKey,
    BoundValue destination)
  {
    NamespaceURI iconUri = new NamespaceURI("http://xmlns.oracle.com/uix/ui",
                                            iconName);
    BaseMutableUINode icon =  new IconBean(iconUri);

    BoundValue shortDescription =
                new LafTranslatedBoundValue(shortDescKey);
    icon.setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDescription);
    icon.setAttributeValue(UIConstants.EMBEDDED_ATTR, Boolean.TRUE);

    BaseMutableUINode link = new LinkBean();
    link.setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
    link.setAttributeValue(UIConstants.DISABLED_ATTR,
                           RootAttributeBoundValue.getBoundValue(
                            UIConstants.DISABLED_ATTR));
    link.addIndexedChild(icon);

    BaseMutableUINode buttonLayout = new FlowLayoutBean();

    buttonLayout.addIndexedChild(link);
    buttonLayout.addIndexedChild(_BR);
    // The rendered state is evaluated at render time, so the same cached tree adapts to whichever
    // look and feel is active.
    buttonLayout.setAttributeValue(UIConstants.RENDERED_ATTR,
                                   new CheckIconBoundValue(iconName));

    return buttonLayout;
  }

  /**
   * Evaluates to TRUE only if the look and feel provides the named icon.
   */
  private static class CheckIconBoundValue implements BoundValue
  {
    private CheckIconBoundValue(String iconName)
    {
      _iconName = iconName;
    }

    public Object getValue(RenderingContext context)
    {
      // getIcon is looked up in the same UIX namespace that _getButton used to build the icon. A
      // null result yields FALSE. For example, a look and feel without "shuttleReorderTop" hides
      // the top button and its trailing break.
      return (context.getLookAndFeel().
                getIcon("http://xmlns.oracle.com/uix/ui", _iconName) == null)
                 ? Boolean.FALSE
                 : Boolean.TRUE;
    }

    private String _iconName;
  }


  /**
   * Holds the shared composite that getRenderingUINode creates on its first call.
   */
  private static UINode _INSTANCE;

  // reorder icon dimensions
  private static final int _REORDER_ICON_SIZE = 12;

  // move icon dimension
  private static final int _MOVE_ICON_SIZE = 18;

  /**
   * One shared br element node, reused at every line break in both button columns and in each
   * button layout.
   */
  private static final HTMLWebBean _BR = new HTMLWebBean("br");

}
