package oracle.cabo.ui.laf.oracle.pda;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;

/**
 * Renderer for NavigationBar on Oracle PDA.
 */
public class NavigationBarRenderer 
  extends oracle.cabo.ui.laf.base.pda.NavigationBarRenderer     
{  

  /**
   * No links on PDAs
   */
  protected boolean showLinks()
  {
    // Applies to every context, whatever the agent, and overrides the base renderer.
    return false;
  }

  /**
   * Gets the Image URI for a navigation bar icon.
   */
  protected String getIconURI(RenderingContext     context,
                                  boolean                   isPrevious,
                                  boolean               isEnabled)
  {
      // Only isPrevious picks the icon. isEnabled has no effect here, so enabled and disabled
      // buttons share one image.
      IconKey key = (isPrevious) ? BaseIconKeyConstants.NAVIGATION_BAR_PREV_ICON_KEY : 
                             BaseIconKeyConstants.NAVIGATION_BAR_NEXT_ICON_KEY;
      return BaseLafRenderer.getIconURI(context, key);    
  }

  /**
   * Create a single item URL button as an image.
   * @param context Current Rendering context
   * @param isNext This is for the "next" button
   * @param altText The alternate text (for accessibility)
   * @param destination Image Destination
   */
  protected MutableUINode createSingleItemURLButton (
    RenderingContext     context,
    boolean              isNext,
    Object               altText,
    String               destination) 
  {
    // Allocate image element
    ImageBean image = new ImageBean();
  
    // Add attributes with values.
    image.setAttributeValue(UIConstants.SHORT_DESC_ATTR, altText);
        
    // Destination is where the image goes when clicked. 
    image.setDestination(destination);

    // Source specifies the relative URI of the image.
    image.setSource(getIconURI(context, !isNext, true));

    // A new bean is created per call, so callers may change it freely. The image source always
    // uses the enabled form.
    return image;
  }      
}
