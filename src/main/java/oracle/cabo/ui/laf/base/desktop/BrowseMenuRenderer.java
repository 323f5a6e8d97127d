package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;
import oracle.cabo.ui.data.bind.StringExistsBoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.base.xhtml.FormValueRenderer;

/**
 * Renderer for BrowseMenu. 
 */
public class BrowseMenuRenderer extends UINodeRenderer 
  implements UIConstants
{
  @Override
  protected UINode getRenderingUINode(
    RenderingContext context,
    UINode            node)
  {
    // Every BrowseMenu shares this one prebuilt tree; per-node values come from bound values that
    // read the root node's attributes when rendering.
    return _INSTANCE;
  }
  
  /**
   * Built once at class load. Shape: stack(location, flow(script, header(inner flow with
   * description and content link, category header, item header))).
   */
  private static UINode _createCompositeUINode()
  {
    //i18n-start
    final String txt_0 = "BROWSE_MENU_TITLE";
    final String txt_1 = "BROWSE_MENU_CATEGORY_TITLE";
    final String txt_2 = "BROWSE_MENU_ITEM_TITLE";
    //i18n-end

    // Create a stack layout for the browse menu control
    BaseMutableUINode stack = new StackLayoutBean();
    ((StackLayoutBean) stack).setSeparator(new SpacerBean(1, 20));

    // Copy the ID of the browse menu to the outer div
    stack.setAttributeValue(ID_ATTR, 
                            RootAttributeBoundValue.getBoundValue(ID_ATTR));

    // Add 'location'
    stack.addIndexedChild(ContextPoppingUINode.getUINode("location"));

    // And now a flow layout
    BaseMutableUINode flow = new FlowLayoutBean();
    stack.addIndexedChild(flow);

    // Create the header that contains the title (still within flow)
    BaseMutableUINode header = new HeaderBean();

    // Get our title value
    DefaultingBoundValue titleValue = 
      new DefaultingBoundValue(RootAttributeBoundValue.getBoundValue(TITLE_ATTR),
                               new LafTranslatedBoundValue(txt_0));

    header.setAttributeValue(TEXT_ATTR, titleValue);

    // Create the script that does the event handling
    BaseMutableUINode submit = new ScriptBean();
    submit.setAttributeValue(TEXT_ATTR, new ScriptBoundValue());

    // Only write the script if there isn't a submitted form
    BoundValue submitValue = 
      RootAttributeBoundValue.getBoundValue(FORM_SUBMITTED_ATTR);
    // An absent formSubmitted value counts as false, so the script is then left out; it is
    // rendered only when the value is true.
    submitValue = new DefaultingBoundValue(submitValue, Boolean.FALSE);
    submit.setAttributeValue(RENDERED_ATTR, submitValue);

    // And actually add the submit script to the flow layout and header
    // to the flow layout
    flow.addIndexedChild(submit);
    flow.addIndexedChild(header);

    // stick another flow in the header
    BaseMutableUINode innerFlow = new FlowLayoutBean();
    // Filled below and put into innerFlow only after the description, link and spacer are added.
    BaseMutableUINode innerStack = new StackLayoutBean();
    header.addIndexedChild(innerFlow);

    // Add the description to the header
    BoundValue descValue = RootAttributeBoundValue.getBoundValue(LONG_DESC_ATTR);
    // Hides the description when longDesc resolves to no string.
    BoundValue exists = new StringExistsBoundValue(descValue);
    BoundValue link = BaseLafUtils.createIsRenderedBoundValue("contentLink");
    BaseMutableUINode desc = new StyledTextBean();
    ((StyledTextBean) desc).setStyleClass("OraInstructionText");
    desc.setAttributeValue(TEXT_ATTR, descValue);
    desc.setAttributeValue(RENDERED_ATTR, exists);
    innerStack.addIndexedChild(desc);

    // And the description link to the header, if present
    innerStack.addIndexedChild(ContextPoppingUINode.getUINode("contentLink"));

    // add a spacer to separate the description and content link from
    // the heading text
    innerStack.addIndexedChild(new SpacerBean(1, 1));

    // Stuff the stack in the inner flow layout
    innerFlow.addIndexedChild(innerStack);

    // Now add categories
    BaseMutableUINode cat = new HeaderBean();
    header.addIndexedChild(cat);

    // The value for the category title depends on whether there is one
    BoundValue temp =
      RootAttributeBoundValue.getBoundValue(CATEGORY_TITLE_ATTR);
    // Reassigning titleValue does not change the outer header, which keeps the earlier bound
    // value.
    titleValue = 
      new DefaultingBoundValue(temp, 
                               new LafTranslatedBoundValue(txt_1));

    // A missing category title falls back to the translated BROWSE_MENU_CATEGORY_TITLE.
    cat.setAttributeValue(TEXT_ATTR, titleValue);

    // only show the category if the child is present
    cat.setAttributeValue(RENDERED_ATTR, 
                          BaseLafUtils.createIsRenderedBoundValue("categories"));

    // And add the list of categories
    cat.addIndexedChild(ContextPoppingUINode.getUINode("categories"));

    // Now the item header  
    BaseMutableUINode item = new HeaderBean();
    header.addIndexedChild(item);

    // The value for the item title depends on whether there is one
    temp = RootAttributeBoundValue.getBoundValue(ITEM_TITLE_ATTR); 
    // A missing item title falls back to the translated BROWSE_MENU_ITEM_TITLE.
    titleValue = new DefaultingBoundValue(temp, new LafTranslatedBoundValue(txt_2));

    item.setAttributeValue(TEXT_ATTR, titleValue);

    // only show the items if the child is present
    item.setAttributeValue(RENDERED_ATTR, BaseLafUtils.createIsRenderedBoundValue("items"));

    // And add the list of items
    item.addIndexedChild(ContextPoppingUINode.getUINode("items"));

    return stack;
  }

  /**
   * BoundValue to retrieve the script string
   */
  static private class ScriptBoundValue
    implements BoundValue
  {
    public ScriptBoundValue()
    {
    };

    public Object getValue(RenderingContext context)
    {
      // Evaluated inside the composite, so the browse menu's own context is the parent; if there
      // is none, the script is empty.
      context = context.getParentContext();
      if (context == null)
        return "";

      URLEncoder encoder = context.getURLEncoder();
      // Ancestor 0 of the parent context is the BrowseMenu node that supplies the form and
      // unvalidated attributes.
      UINode node = context.getAncestorNode(0);

      if (node == null)
        return "";

      String eventString = encoder.encodeParameter("event");
      String sourceString = encoder.encodeParameter("source");
      String locString = encoder.encodeParameter("location");

      // Get the form name (which may be null)
      String form = BaseLafUtils.getSubmitFormName(context, node);

      // Without a form there is nothing to submit, so no script and no hidden values are added.
      if (form == null)
        return "";

      // See whether we are validating
      boolean disabled = Boolean.TRUE.equals(
                            node.getAttributeValue(context, UNVALIDATED_ATTR));

      // Create the submit function that the link will call
      String js = new StringBuffer(250)
        .append("function _submitBrowseMenu(formName, eventValue, sourceValue, ")
        .append("stateValue) {")
        .append("return submitForm(formName, ").append(disabled ? '0' : '1')
        .append(", {")
        .append(eventString).append(":eventValue,")
        .append(sourceString).append(":sourceValue,")
        .append(locString).append(":stateValue}")
        .append(");}")
        .toString();

      // Add the form with the event and source variables as needed
      FormValueRenderer.addNeededValue(context, form, 
                                       eventString, sourceString, locString, null);

      // The parameter names in the script are encoded with the same encoder as the form's needed
      // values.
      return js;
    }
  }

  // Create a single instance and share it
  private static final UINode _INSTANCE = _createCompositeUINode();
}
