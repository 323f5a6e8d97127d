/*
 * Renders the node's indexed children inside a data scope. If the provider attribute holds a
 * DataProvider, it is added to the rendering context. If currentData holds a DataObject, that
 * object becomes the current data object while the children render, and the previous one is put
 * back afterwards.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 * Renders a data scope: its indexed children, with its data provider added
 * while they render and its currentData as the current data object.
 */
public class DataScopeRenderer extends XhtmlLafRenderer
{
  /**
   * Renders the children within the scope.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object provider = node.getAttributeValue(context, PROVIDER_ATTR);
    // Any other provider value, including null, is ignored.
    if (provider instanceof DataProvider)
      context.addDataProvider((DataProvider)provider);

    Object current = node.getAttributeValue(context, CURRENT_DATA_ATTR);
    // Without a DataObject the children render with whatever current data object the context
    // already has.
    if (!(current instanceof DataObject))
    {
      super.renderContent(context, node);
      return;
    }

    // setCurrentDataObject returns the previous object. The finally block restores it even when a
    // child throws, so siblings rendered after this scope see the outer data again.
    DataObject old = context.setCurrentDataObject((DataObject)current);
    try
    {
      super.renderContent(context, node);
    }
    finally
    {
      context.setCurrentDataObject(old);
    }
  }
}
