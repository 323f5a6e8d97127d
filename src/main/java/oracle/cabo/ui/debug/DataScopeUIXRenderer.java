package oracle.cabo.ui.debug;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.data.provider.CachingDataProvider;

class DataScopeUIXRenderer extends UIXRenderer
{
  public static Renderer sharedInstance()
  {
    return (_sInstance);
  }
  
  public void render(RenderingContext context, UINode node) throws IOException
  {
    // Set up an environment for the children by adding the node's provider
    // and setting up its current data object.
    DataProvider provider = (DataProvider) node.getAttributeValue(context, UIConstants.PROVIDER_ATTR);
    // The provider is wrapped for caching before it is added, so the children read it through the
    // cache.
    if (provider != null)
    {
      // Wrap the provider so that its results are cached.
      provider = new CachingDataProvider(provider);
      context.addDataProvider(provider);
    }
    
    // Current data value set on node.
    DataObject object = BeanAdapterUtils.getAdapter(context,
        node.getAttributeValue(context, UIConstants.CURRENT_DATA_ATTR));
    if (object != null)
    {
      // Make it the current data object and recur. 
      DataObject oldCurrent = context.setCurrentDataObject(object);
      super.render(context, node);
      context.setCurrentDataObject(oldCurrent);
    } else {
      // Without current data, the children keep the outer current data object.
      super.render(context, node);
    }
 }
 
 private static final Renderer _sInstance = new DataScopeUIXRenderer();
}
