/*
 * Describes a "browseMenu" node through two kinds of state. Four UINode parts are held as named
 * children under the fixed keys "location", "contentLink", "items" and "categories". String and
 * boolean settings are held as attributes: title, category title, item title, long description,
 * form name, and the form-submitted and unvalidated flags. Instance accessors act on this bean,
 * while static ones take any MutableUINode and use the same keys, so both paths see the same data.
 * Each title-like attribute holds either a plain string or a BundleBoundValue, depending on which
 * setter ran last.
 */
package oracle.cabo.ui.beans.nav;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * A "browseMenu" node.  This component is a navigation component
 * which leads users to particular URIs. It contains a location, a link to
 * lead users to a particular page, a list of items, and a list of categories.
 */
public class BrowseMenuBean extends MarlinBean
{
  public BrowseMenuBean()
  {
    // Fixes the node type to "browseMenu". Subclasses supply their own type through the protected
    // constructor.
    this(false, "browseMenu");
  }
  
  public BrowseMenuBean(
    UINode location, UINode contentLink, 
    UINode items, UINode categories)
  {
    // Runs the default constructor first so the type is in place. It then fills the four named
    // children in the order location, content link, items, categories, each call storing its
    // argument under its own key.
    this();
    setLocation(location);
    setContentLink(contentLink);
    setItems(items);
    setCategories(categories);
  }
    
  public final UINode getContentLink()
  {
    // Children are looked up by string key, so this key must match the one in setContentLink and
    // in the static pair; a different spelling would read a slot that no setter writes.
    return getNamedChild(null, "contentLink");
  }
  
  public final void setContentLink(UINode contentLink)
  {
    setNamedChild("contentLink", contentLink);    
  }
  
  public final UINode getItems()
  {
    return getNamedChild(null, "items");
  }
  
  public final void setItems(UINode items)
  {
    setNamedChild("items", items);    
  }
  
  public final UINode getCategories()
  {
    return getNamedChild(null, "categories");
  }
  
  public final void setCategories(UINode categories)
  {
    setNamedChild("categories", categories);
  }
  
  public final UINode getLocation()
  {
    return getNamedChild(null, "location");
  }
  
  public final void setLocation(UINode location)
  {
    setNamedChild("location", location);
  }
  
  public final String getTitle()
  {
    return resolveString(getAttributeValue(UIConstants.TITLE_ATTR));
  }
  
  public final void setTitle(String title)
  {
    setAttributeValue(UIConstants.TITLE_ATTR, title);
  }
    
  
  public final void setTranslatableTitle(String key, String bundleName)
  {
    // Stores a BundleBoundValue built from the key and bundle name in TITLE_ATTR, replacing any
    // plain string from setTitle, and setTitle in turn replaces it.
    setAttributeValue(UIConstants.TITLE_ATTR,
                        new BundleBoundValue(key, bundleName));
  }
    
  
  public final String getCategoryTitle()
  {
    return resolveString(getAttributeValue(UIConstants.CATEGORY_TITLE_ATTR));
  }
  
  public final void setCategoryTitle(String title)
  {
    setAttributeValue(UIConstants.CATEGORY_TITLE_ATTR, title);
  }
    
  
  public final void setTranslatableCategoryTitle(String key, String bundleName)
  {
    // The category title follows the same pattern: CATEGORY_TITLE_ATTR holds either the string
    // from setCategoryTitle or this bundle-bound value.
    setAttributeValue(UIConstants.CATEGORY_TITLE_ATTR,
                        new BundleBoundValue(key, bundleName));
  }  

  
  public final String getItemTitle()
  {
    return resolveString(getAttributeValue(UIConstants.ITEM_TITLE_ATTR));
  }
  
  public final void setItemTitle(String title)
  {
    setAttributeValue(UIConstants.ITEM_TITLE_ATTR, title);
  }
    
  
  public final void setTranslatableItemTitle(String key, String bundleName)
  {
    // The item title follows the same pattern in ITEM_TITLE_ATTR.
    setAttributeValue(UIConstants.ITEM_TITLE_ATTR,
                        new BundleBoundValue(key, bundleName));
  } 
  
  public final String getLongDesc()
  {
    return resolveString(getAttributeValue(
                            UIConstants.LONG_DESC_ATTR));
  }
  
  public final void setLongDesc(String longDesc)
  {
    setAttributeValue(
      UIConstants.LONG_DESC_ATTR, longDesc);
  }
  
  public final boolean isFormSubmitted()
  {
    // Passes false as the fallback, so an unset form-submitted attribute reads as false. The
    // unvalidated flag below uses the same fallback.
    return resolveBoolean(getAttributeValue(UIConstants.FORM_SUBMITTED_ATTR),
                          false);
  }
  
  public final void setFormSubmitted(boolean formSubmitted)
  {
    // The primitive flag is stored as an object from BooleanUtils.getBoolean, and isFormSubmitted
    // resolves it back to a boolean.
    setAttributeValue(
      UIConstants.FORM_SUBMITTED_ATTR, BooleanUtils.getBoolean(formSubmitted));
  }    
  
  public final String getFormName()
  {
    return resolveString(getAttributeValue(UIConstants.FORM_NAME_ATTR));
  }
  
  public final void setFormName(String name)
  {
    setAttributeValue(UIConstants.FORM_NAME_ATTR, name);
  } 

  public final boolean isUnvalidated()
  {
    return resolveBoolean(getAttributeValue(UIConstants.UNVALIDATED_ATTR),
                          false);
  }
  
  public final void setUnvalidated(boolean unvalidated)
  {
    setAttributeValue(
      UIConstants.UNVALIDATED_ATTR, BooleanUtils.getBoolean(unvalidated));
  } 

  //
  // Static methods
  //
  
  public static UINode getContentLink(MutableUINode node)
  {
    // The static accessors call getNamedChild and getAttributeValue on the supplied node with null
    // as the first argument, so they reach the same slots the instance methods read on this bean.
    return node.getNamedChild(null, "contentLink");
  }
  
  public static void setContentLink(MutableUINode node, UINode contentLink)
  {
    node.setNamedChild("contentLink", contentLink);    
  }
  
  public static UINode getItems(MutableUINode node)
  {
    return node.getNamedChild(null, "items");
  }
  
  public static void setItems(MutableUINode node, UINode items)
  {
    node.setNamedChild("items", items);    
  }
  
  public static UINode getCategories(MutableUINode node)
  {
    return node.getNamedChild(null, "categories");
  }
  
  public static void setCategories(MutableUINode node, UINode categories)
  {
    node.setNamedChild("categories", categories);
  }
  
  public static UINode getLocation(MutableUINode node)
  {
    return node.getNamedChild(null, "location");
  }
  
  public static void setLocation(MutableUINode node, UINode location)
  {
    node.setNamedChild("location", location);
  }
    
  public static String getTitle(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.TITLE_ATTR));
  }
  
  public static void setTitle(MutableUINode node, String title)
  {
    node.setAttributeValue(UIConstants.TITLE_ATTR, title);
  }
    
  
  public static void setTranslatableTitle(MutableUINode node, String key, String bundleName)
  {
    node.setAttributeValue(UIConstants.TITLE_ATTR,
                        new BundleBoundValue(key, bundleName));
  }
    
  
  public static String getCategoryTitle(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.CATEGORY_TITLE_ATTR));
  }
  
  public static void setCategoryTitle(MutableUINode node, String title)
  {
    node.setAttributeValue(UIConstants.CATEGORY_TITLE_ATTR, title);
  }
    
  
  public static void setTranslatableCategoryTitle(MutableUINode node, String key, String bundleName)
  {
    node.setAttributeValue(UIConstants.CATEGORY_TITLE_ATTR,
                        new BundleBoundValue(key, bundleName));
  }
  
  
  public static String getItemTitle(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.ITEM_TITLE_ATTR));
  }
  
  public static void setItemTitle(MutableUINode node, String title)
  {
    node.setAttributeValue(UIConstants.ITEM_TITLE_ATTR, title);
  }
    
  
  public static void setTranslatableItemTitle(MutableUINode node, String key, String bundleName)
  {
    node.setAttributeValue(UIConstants.ITEM_TITLE_ATTR,
                        new BundleBoundValue(key, bundleName));
  } 
  
  public static String getLongDesc(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.LONG_DESC_ATTR));
  }
  
  public static void setLongDesc(MutableUINode node, String longDesc)
  {
    node.setAttributeValue(
      UIConstants.LONG_DESC_ATTR, longDesc);
  }  

  public static boolean isFormSubmitted(MutableUINode node)
  {
    // Keeps the same false fallback as the instance isFormSubmitted, so both paths give the same
    // answer on an unset node.
    return resolveBoolean(node.getAttributeValue(null, UIConstants.FORM_SUBMITTED_ATTR),
                          false);
  }
  
  public static void setFormSubmitted(MutableUINode node, boolean formSubmitted)
  {
    node.setAttributeValue(
      UIConstants.FORM_SUBMITTED_ATTR, BooleanUtils.getBoolean(formSubmitted));
  }  
  
  public static String getFormName(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.FORM_NAME_ATTR));
  }
  
  public static void setFormName(MutableUINode node, String name)
  {
    node.setAttributeValue(UIConstants.FORM_NAME_ATTR, name);
  }

  public static boolean isUnvalidated(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null, UIConstants.UNVALIDATED_ATTR),
                          false);
  }
  
  public static void setUnvalidated(MutableUINode node, boolean unvalidated)
  {
    node.setAttributeValue(
      UIConstants.UNVALIDATED_ATTR, BooleanUtils.getBoolean(unvalidated));
  }   
  //
  // Protected methods
  //
  protected BrowseMenuBean(
    boolean immutable, String type)
  {
    // Hands only the type string to the MarlinBean constructor; the public constructors reach this
    // point with "browseMenu".
    super(type);
  }
}
