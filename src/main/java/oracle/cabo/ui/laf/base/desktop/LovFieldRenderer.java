package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;

public class LovFieldRenderer
  extends oracle.cabo.ui.laf.base.xhtml.LovFieldRenderer
  implements HtmlLafConstants
{
  // Creates the LOV button node used as the icon
  protected MutableUINode createIconUINode()
  {
    // Destination and onClick follow the root lovField attributes, and the search description
    // becomes the button's short description.
    BaseMutableUINode buttonBean = new MarlinBean("lovButton");

    // Set the bound values
    BaseLafUtils.setRootBoundValue(buttonBean, UIConstants.DESTINATION_ATTR);
    BaseLafUtils.setRootBoundValue(buttonBean, UIConstants.ON_CLICK_ATTR);

    // Set the short description for accessibility
    buttonBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
      RootAttributeBoundValue.getBoundValue(UIConstants.SEARCH_DESC_ATTR));

    return buttonBean;
  }

}
