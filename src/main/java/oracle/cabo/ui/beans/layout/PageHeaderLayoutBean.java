package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * PageHeaderLayoutBean is a component that renders a chrome which
 * renders a corporate branding component, cobranding component, tabs,
 * global buttons, advertisements, page header and quick search elements.
 */
public class PageHeaderLayoutBean extends MarlinBean
{
  /**
   * Creates a PageHeaderLayout bean.
   */
  public PageHeaderLayoutBean()
  {
    // This node type is passed to MarlinBean. Subclasses supply their own through the protected
    // constructor.
    super("pageHeaderLayout");
  }

  /**
   * Returns the tabs for the page.
   */
  public final UINode getTabs()
  {
    // Each region is a named child keyed by a string literal. This getter, its setter and the two
    // static forms repeat the same literal, so a renamed key must change in all four places.
    return getNamedChild(null, "tabs");
  }
  
  /**
   * Sets the tabs for the page.
   */
  public final void setTabs(UINode tabs)
  {
    setNamedChild("tabs", tabs);
  }
  
  /**
   * Returns the page's main header.
   */
  public final UINode getPageHeader()
  {
    return getNamedChild(null, "pageHeader");
  }
  
  /**
   * Sets the page's main header.
   */
  public final void setPageHeader(UINode pageHeader)
  {
    setNamedChild("pageHeader", pageHeader);
  }
  
  /**
   * Returns the page's global buttons.
   */
  public final UINode getGlobalButtons()
  {
    return getNamedChild(null, "globalButtons");
  }

  /**
   * Sets the page's global buttons.
   */
  public final void setGlobalButtons(UINode buttons)
  {
    setNamedChild("globalButtons", buttons);
  }
 
  /**
   * Returns the page's large advertisement component.
   */
  public final UINode getLargeAdvertisement()
  {
    // The large and medium advertisements are separate children under distinct keys. Setting one
    // does not affect the other.
    return getNamedChild(null, "largeAdvertisement");
  }

  /**
   * Sets the page's large advertisement component.
   */
  public final void setLargeAdvertisement(UINode adComponent)
  {
    setNamedChild("largeAdvertisement", adComponent);
  }
  
  /**
   * Returns the page's medium advertisement component.
   */
  public final UINode getMediumAdvertisement()
  {
    return getNamedChild(null, "mediumAdvertisement");
  }

  /**
   * Sets the page's medium advertisement component.
   */
  public final void setMediumAdvertisement(UINode adComponent)
  {
    setNamedChild("mediumAdvertisement", adComponent);
  }
  
  /**
   * Returns the page's corporate branding component.
   */
  public final UINode getCorporateBranding()
  {
    // Corporate, cobranding, product and in-context branding are four distinct named children.
    // Each has its own key and is set independently.
    return getNamedChild(null, "corporateBranding");
  }
  
  /**
   * Sets the page's corporate branding component.
   */
  public final void setCorporateBranding(UINode corporateBrandingComponent)
  {
    setNamedChild("corporateBranding",
                  corporateBrandingComponent);
  }
 
  /**
   * Returns the page's cobranding component.
   */
  public final UINode getCobranding()
  {
    return getNamedChild(null, "cobranding");
  }
  
  /**
   * Sets the page's cobranding component.
   */
  public final void setCobranding(UINode cobrandignComponent)
  {
    setNamedChild("cobranding",
                  cobrandignComponent);
  }
     
  /**
   * Returns the page's product branding component.
   */
  public final UINode getProductBranding()
  {
    return getNamedChild(null, "productBranding");
  }
  
  /**
   * Sets the page's product branding component.
   */
  public final void setProductBranding(UINode productBrandignComponent)
  {
    setNamedChild("productBranding",
                  productBrandignComponent);
  }
  
  /**
   * Returns the page's in context branding component.
   */
  public final UINode getInContextBranding()
  {
    return getNamedChild(null, "inContextBranding");
  }
  
  /**
   * Sets the page's in context branding component.
   */
  public final void setInContextBranding(UINode inContextBrandignComponent)
  {
    setNamedChild("inContextBranding",
                  inContextBrandignComponent);
  }
   
  /**
   * Returns the page's quick search component.
   */
  public final UINode getQuickSearch()
  {
    return getNamedChild(null, "quickSearch");
  }
  
  /**
   * Sets the page's quick search component.
   */
  public final void setQuickSearch(UINode quickSearchComponent)
  {
    setNamedChild("quickSearch",
                  quickSearchComponent);
  }
    
  /**
   * Returns the chrome type. Defaults to compact.
   */
  public final String getChromeType()
  {
    // An unset chrome type reads as "compact". The static getChromeType passes the same default,
    // and the two must agree.
    return resolveString(getAttributeValue(UIConstants.CHROME_TYPE_ATTR),
                         "compact");
  }
  
  /**
   * Sets the chrome type.
   */
  public final void setChromeType(String chromeType)
  {
    // Any string is stored as given under CHROME_TYPE_ATTR, and nothing here checks it against
    // known chrome types.
    setAttributeValue(UIConstants.CHROME_TYPE_ATTR, chromeType);
  }
  
  
  /**
   * Returns the tabs for the page.
   */
  public static UINode getTabs(MutableUINode node)
  {
    // The static accessors work on any MutableUINode and repeat the instance accessors' keys
    // literally. Keep each literal identical between the two forms.
    return node.getNamedChild(null, "tabs");
  }
  
  /**
   * Sets the tabs for the page.
   */
  public static void setTabs(MutableUINode node, UINode tabs)
  {
    node.setNamedChild("tabs", tabs);
  }
  
  /**
   * Returns the page's main header.
   */
  public static UINode getPageHeader(MutableUINode node)
  {
    return node.getNamedChild(null, "pageHeader");
  }
  
  /**
   * Sets the page's main header.
   */
  public static void setPageHeader(MutableUINode node, UINode pageHeader)
  {
    node.setNamedChild("pageHeader", pageHeader);
  }
  
  /**
   * Returns the page's global buttons.
   */
  public static UINode getGlobalButtons(MutableUINode node)
  {
    return node.getNamedChild(null, "globalButtons");
  }

  /**
   * Sets the page's global buttons.
   */
  public static void setGlobalButtons(MutableUINode node, UINode buttons)
  {
    node.setNamedChild("globalButtons", buttons);
  }
 
  /**
   * Returns the page's large advertisement component.
   */
  public static UINode getLargeAdvertisement(MutableUINode node)
  {
    return node.getNamedChild(null, "largeAdvertisement");
  }

  /**
   * Sets the page's large advertisement component.
   */
  public static void setLargeAdvertisement(MutableUINode node, UINode adComponent)
  {
    node.setNamedChild("largeAdvertisement", adComponent);
  }
  
  /**
   * Returns the page's medium advertisement component.
   */
  public static UINode getMediumAdvertisement(MutableUINode node)
  {
    return node.getNamedChild(null, "mediumAdvertisement");
  }

  /**
   * Sets the page's medium advertisement component.
   */
  public static void setMediumAdvertisement(MutableUINode node, UINode adComponent)
  {
    node.setNamedChild("mediumAdvertisement", adComponent);
  }
  
  /**
   * Returns the page's corporate branding component.
   */
  public static UINode getCorporateBranding(MutableUINode node)
  {
    return node.getNamedChild(null, "corporateBranding");
  }
  
  /**
   * Sets the page's corporate branding component.
   */
  public static void setCorporateBranding(MutableUINode node, UINode corporateBrandingComponent)
  {
    node.setNamedChild("corporateBranding",
                  corporateBrandingComponent);
  }
 
  /**
   * Returns the page's cobranding component.
   */
  public static UINode getCobranding(MutableUINode node)
  {
    return node.getNamedChild(null, "cobranding");
  }
  
  /**
   * Sets the page's cobranding component.
   */
  public static void setCobranding(MutableUINode node, UINode cobrandignComponent)
  {
    node.setNamedChild("cobranding",
                  cobrandignComponent);
  }
     
  /**
   * Returns the page's product branding component.
   */
  public static UINode getProductBranding(MutableUINode node)
  {
    return node.getNamedChild(null, "productBranding");
  }
  
  /**
   * Sets the page's product branding component.
   */
  public static void setProductBranding(MutableUINode node, UINode productBrandignComponent)
  {
    node.setNamedChild("productBranding",
                  productBrandignComponent);
  }
  
  /**
   * Returns the page's in context branding component.
   */
  public static UINode getInContextBranding(MutableUINode node)
  {
    return node.getNamedChild(null, "inContextBranding");
  }
  
  /**
   * Sets the page's in context branding component.
   */
  public static void setInContextBranding(MutableUINode node, UINode inContextBrandignComponent)
  {
    node.setNamedChild("inContextBranding",
                  inContextBrandignComponent);
  }
   
  /**
   * Returns the page's quick search component.
   */
  public static UINode getQuickSearch(MutableUINode node)
  {
    return node.getNamedChild(null, "quickSearch");
  }
  
  /**
   * Sets the page's quick search component.
   */
  public static void setQuickSearch(MutableUINode node, UINode quickSearchComponent)
  {
    node.setNamedChild("quickSearch",
                  quickSearchComponent);
  }
    
  /**
   * Returns the chrome type. Defaults to compact.
   */
  public static String getChromeType(MutableUINode node)
  {
    // This default must stay "compact" to match the instance getChromeType.
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.CHROME_TYPE_ATTR),
                         "compact");
  }
  
  /**
   * Sets the chrome type.
   */
  public static void setChromeType(MutableUINode node, String chromeType)
  {
    node.setAttributeValue(UIConstants.CHROME_TYPE_ATTR, chromeType);
  }

  /**
   * Subclass constructor.
   */
  protected PageHeaderLayoutBean(boolean ignored, String nodeType)
  {
    // The flag is never used, and MarlinBean receives only nodeType.
    super(nodeType);
  }
}
