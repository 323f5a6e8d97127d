package oracle.cabo.ui.data.tree;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.layout.BulletedListBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.BreadCrumbsBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.IfBoundValue;
import oracle.cabo.ui.data.bind.StringExistsBoundValue;

/**
 * Utility to configure a tree node to render a Browse menu.
 */
public class BrowseMenuUtils
{
  private BrowseMenuUtils() {}

  /**
   * Configures a tree node to render a Browse menu.
   * @param node The UINode to configure into a browse menu for a given tree item.
   * @param name The name of the tree's data.
   * @param path The path within the node's data that attribute data is nested.
   */
  public static final void configureBrowseMenu(
    MutableUINode node,
    String        name,
    String        path)
  {
    // Each step fills only what the node lacks. Caller-set attributes and named children are kept,
    // and a second call changes nothing.
    _setAttributes(node, name, path);
    _setLocation(node, name, path);
    _setContentLink(node, name, path);    
    _setCategories(node, name, path);    
    _setItems(node, name, path);
  }



  private static final void _setAttributes(
    MutableUINode node,
    String        dataName,
    String        dataPath)
  {
    // A title already present is kept. Only a missing one is bound to the "text" value at
    // name/path.
    Object value = node.getRawAttributeValue(null,
                                             UIConstants.TITLE_ATTR
                                            );
    
    if (value == null)
    {
      node.setAttributeValue(UIConstants.TITLE_ATTR,
                             new DataBoundValue(
                               dataName,
                               dataPath,
                               "text"
                              )
                            );
    }

    // The same rule applies to the long description, bound to "description".
    value = node.getRawAttributeValue(null,
                                             UIConstants.LONG_DESC_ATTR
                                            );
    
    if (value == null)
    {
      node.setAttributeValue(UIConstants.LONG_DESC_ATTR,
                             new DataBoundValue(
                               dataName,
                               dataPath,
                               "description"
                              )
                            );
    }    
  }

  private static final void _setLocation(
    MutableUINode node,
    String        name,
    String        path)
  {
    if (node.getNamedChild(null, _LOCATION_NAME) == null)
    {
      // Create a LinkBean as a template for the children:
      LinkBean linkBean = new LinkBean();
      // The template is repeated for each row of "locationData". Text and destination come from
      // that row's "text" and "destination" keys.
      linkBean.setTextBinding("text");
      linkBean.setDestinationBinding("destination");

      // The list is bound to the "locationData" row:
      DataObjectListNodeList locationList = new DataObjectListNodeList(
        linkBean,
        new DataBoundValue(
          name,
          path,
          "locationData"));

      // Now create the breadcrumbs:
      BaseMutableUINode locationNode = new BreadCrumbsBean();
      // The breadcrumb children are generated from the list, not added one by one.
      locationNode.setIndexedNodeList(locationList);
      
      // Rendering is bound to the "renderLocation" value
      locationNode.setAttributeValue(UIConstants.RENDERED_ATTR,
        new DataBoundValue(name, path, "renderLocation"));


      // Set up the child
      node.setNamedChild(_LOCATION_NAME, locationNode);
    }
  }

  private static final void _setContentLink(
    MutableUINode node,
    String        name,
    String        path)
  {
    // The link is built only if no "contentLink" child exists yet. Its text, destination and
    // rendering all read from name/path.
    if (node.getNamedChild(null, _LINK_NAME) == null)
    {

      // Create the anchor
      BaseMutableUINode linkNode = new LinkBean();
      // The text is bound to the "destinationText" value
      linkNode.setAttributeValue(UIConstants.TEXT_ATTR,
        new DataBoundValue(
          name,
          path,
          "destinationText"));
      
      // The destination (link) is bound to the "destination" value
      linkNode.setAttributeValue(UIConstants.DESTINATION_ATTR,
        new DataBoundValue(
          name,
          path,
          "destination"));

      // Rendering is bound to the "renderContentLink" value
      linkNode.setAttributeValue(UIConstants.RENDERED_ATTR,
        new DataBoundValue(name, path, "renderContentLink"));

      // Set up the child
      node.setNamedChild(_LINK_NAME, linkNode);
    }
  }

  private static final void _setCategories(
    MutableUINode node,
    String        name,
    String        path)
  {
    if (node.getNamedChild(null, _CATEGORIES_NAME) == null)
    {
      // Create the parent element bulleted list
      BaseMutableUINode nlistNode = new BulletedListBean();

      // Create a Link as a template for the children
      LinkBean linkBean = new LinkBean();
      // These bindings read each row of "categoriesData", not the data at name/path.
      linkBean.setTextBinding(new DataBoundValue("text"));
      linkBean.setDestinationBinding(
        new DataBoundValue("destination"));



      // The list is bound to the "categoriesData" row:
      DataObjectListNodeList nlist = new DataObjectListNodeList(
        linkBean,
        new DataBoundValue(
          name,
          path,
          "categoriesData"));

      nlistNode.setIndexedNodeList(nlist);
      
      // Rendering is bound to the "renderCategories" value
      nlistNode.setAttributeValue(UIConstants.RENDERED_ATTR,
        new DataBoundValue(name, path, "renderCategories"));

      // Set up the child
      node.setNamedChild(_CATEGORIES_NAME, nlistNode);
    }
  }

  private static final void _setItems(
    MutableUINode node,
    String        name,
    String        path)
  {
    if (node.getNamedChild(null, _ITEMS_NAME) == null)
    {
      // Create the parent bulleted list
      BulletedListBean bulletedListBean = new BulletedListBean();
      // Don't limit the number of rows
      bulletedListBean.setRows(Integer.MAX_VALUE);

      // Create the Link itself
      LinkBean linkBean = new LinkBean();
      linkBean.setTextBinding(new DataBoundValue("text"));
      linkBean.setDestinationBinding(new DataBoundValue("destination"));

      // A value to determine if there is a description
      DataBoundValue description = new DataBoundValue("description");

      // The hyphen between the link and the description
      BaseMutableUINode displayHyphenNode = new StyledTextBean();
      ((StyledTextBean)displayHyphenNode).setStyleClass(_DESC_STYLE_CLASS);
      ((StyledTextBean)displayHyphenNode).setText(_DASH);

      // Render hyphen only if there is a description
      displayHyphenNode.setAttributeValue(UIConstants.RENDERED_ATTR,
        new StringExistsBoundValue(description));

      // A spacer between the table cells
      BaseMutableUINode displayFlexNode = new SpacerBean(4, 1);
      // Render spacer only if there is a description
      displayFlexNode.setAttributeValue(UIConstants.RENDERED_ATTR,
        new StringExistsBoundValue(description));

      // A text to display the description
      StyledTextBean my_display_descriptionBean = new StyledTextBean();
      my_display_descriptionBean.setStyleClass(_DESC_STYLE_CLASS);
      my_display_descriptionBean.setAttributeValue(UIConstants.TEXT_ATTR,
        description);

      BaseMutableUINode displayMyFlexNode = new FlowLayoutBean();
      // Left-to-right order: link, hyphen, description.
      displayMyFlexNode.addIndexedChild(linkBean);
      displayMyFlexNode.addIndexedChild(displayHyphenNode);
      displayMyFlexNode.addIndexedChild(my_display_descriptionBean);
     
      // For RTL locales, lay the components out in a table instead.
      TableLayoutBean tableLayoutBean = new TableLayoutBean();
      tableLayoutBean.setCellPadding(0);
      tableLayoutBean.setCellSpacing(0);
      tableLayoutBean.setBorderWidth(0);

      // Create the table row and its children.
      RowLayoutBean rowLayoutBean = new RowLayoutBean();

      tableLayoutBean.addIndexedChild(rowLayoutBean);
      // The same link, hyphen and description nodes are children of both the flow and this row.
      // Only one of the two is rendered per row, chosen by the switcher.
      rowLayoutBean.addIndexedChild(linkBean);

      rowLayoutBean.addIndexedChild(displayFlexNode);
      rowLayoutBean.addIndexedChild(displayHyphenNode);

      // The spacer node is added a second time, giving the row the order link, spacer, hyphen,
      // spacer, description.
      rowLayoutBean.addIndexedChild(displayFlexNode);
      rowLayoutBean.addIndexedChild(my_display_descriptionBean);

      // See if we are RTL or not
      SwitcherBean switcherBean = new SwitcherBean();
      switcherBean.setNamedChild(_LTR_NAME, displayMyFlexNode);
      switcherBean.setNamedChild(_RTL_NAME, tableLayoutBean);
      // Picks the "rtl" or "ltr" child per render from the locale's reading direction.
      BoundValue isRTL = IsRTLBoundValue.sharedInstance();
      switcherBean.setChildNameBinding(new IfBoundValue(isRTL,
                                                        _RTL_NAME,
                                                        _LTR_NAME));

      // The list is bound to the elements in the DataObjectList.
      DataObjectListNodeList itemList = new DataObjectListNodeList(
        switcherBean,
        new DataBoundValue(
          name,
          path,
          "itemsData"));

      bulletedListBean.setIndexedNodeList(itemList);


      // Rendering is bound to the "renderItems" value
      bulletedListBean.setAttributeValue(UIConstants.RENDERED_ATTR,
        new DataBoundValue(name, path, "renderItems"));

      // Set up the child
      node.setNamedChild(_ITEMS_NAME, bulletedListBean);
    }
  }

  private static class IsRTLBoundValue
    implements BoundValue
  {
    /**
     * A null context reads as left-to-right.
     */
    public Object getValue(RenderingContext context)
    {
        // reading direction 2 is right-to-left
        return context != null ?
               BooleanUtils.getBoolean(
                 context.getLocaleContext().getReadingDirection() == 2) :
               Boolean.FALSE;
    }

    /**
     * One shared instance, since the class keeps no state.
     */
    public static BoundValue sharedInstance()
    {
      return _sInstance;
    }

    private static final IsRTLBoundValue _sInstance =
      new IsRTLBoundValue();
  }

  /**
   * Applied to both the hyphen and the description text.
   */
  private static final String _DESC_STYLE_CLASS = "OraInstructionText";
  private static final String _DASH = " - ";
  
  private static final String _RTL_NAME = "rtl";
  private static final String _LTR_NAME = "ltr";

  /**
   * Named-child keys. The configure steps check these so existing children are never replaced.
   */
  private static final String _LOCATION_NAME = "location";
  private static final String _LINK_NAME = "contentLink";
  private static final String _CATEGORIES_NAME = "categories";
  private static final String _ITEMS_NAME = "items";
}
