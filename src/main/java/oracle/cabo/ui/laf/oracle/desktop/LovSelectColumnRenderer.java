/*
 * Renders the select column of a list of values as one shared link holding an image. The image
 * source is resolved at render time from the disabled attribute of the root node being rendered.
 * Both icon URIs are looked up once per rendering context and stored as a rendering property for
 * reuse.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * Renderer for the LOV select column
 */
public class LovSelectColumnRenderer 
  extends oracle.cabo.ui.laf.base.desktop.LovSelectColumnRenderer
  implements OracleIconKeyConstants
{

  
  
  protected UINode _getRenderingUINode(RenderingContext arc,
                                       UINode        node
                                       ) 
  {
    // The composite node is built once and kept in a static, so every row shares it. Per-row
    // differences come only from its bound values.
    if ( _INSTANCE == null )
      _INSTANCE = _createCompositeUINode();

    return _INSTANCE;
  }

  private UINode _createCompositeUINode() 
  {
    MutableUINode linkNode = this.createLink();
    ImageBean imgBean = new ImageBean();
    imgBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, 
                              new LafTranslatedBoundValue("LOV_SELECT_COLUMN_TEXT"));
    imgBean.setSourceBinding(new ImageSourceBoundValue());

    linkNode.addIndexedChild(imgBean);

    return linkNode;
  }


  
  private static class ImageSourceBoundValue implements BoundValue
  {
    public Object getValue(RenderingContext arc)
    {
      // The disabled flag is read through a root attribute binding, so it reflects whichever node
      // is being rendered at that moment.
      BoundValue disabledBoundValue = RootAttributeBoundValue.getBoundValue(UIConstants.DISABLED_ATTR);
      Boolean isDisabled = (Boolean)disabledBoundValue.getValue(arc);
      return _sGetIconURI(arc, isDisabled);
    }
  }

  private static String _sGetIconURI(
    RenderingContext arc,
    Boolean          isDisabled
    )
  {
    StoredIconURI stored = null;
    // The first call in a rendering context computes both URIs and stores them under the marker
    // key; later calls read the stored pair back.
    if (!XhtmlLafRenderer.isPreviouslyRendered(arc, _ICON_RENDERED))
    {
      stored = new StoredIconURI();
      stored.disabledIconURI =
        BaseLafRenderer.getIconURI(arc, OracleIconKeyConstants.LOV_SELECT_COLUMN_DISABLED_ICON_KEY);
      stored.enabledIconURI =
        BaseLafRenderer.getIconURI(arc, OracleIconKeyConstants.LOV_SELECT_COLUMN_ICON_KEY);
      BaseLafRenderer.setRenderingProperty(arc, _ICON_RENDERED, stored);
    }
    else
    {
      stored = (StoredIconURI)BaseLafRenderer.getRenderingProperty(arc, _ICON_RENDERED);
    }
    // Only Boolean.TRUE selects the disabled URI; null and FALSE both give the enabled icon.
    return Boolean.TRUE.equals(isDisabled) ? stored.disabledIconURI : stored.enabledIconURI;
  }


  
  private static class StoredIconURI
  {
    public String disabledIconURI;
    public String enabledIconURI;
  }


  // ---------------
  // Static Variables ----------------------------------------------------
  // ---------------

  private static UINode _INSTANCE;

  // Flag used to indicate that the icon has been cached
  private static final Object _ICON_RENDERED = new Object();



  

  
}
