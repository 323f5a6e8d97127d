/*
 * Lets rendering read and write a Page's String properties through the DataObject interface,
 * converting keys and values with toString.
 */
package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.Page;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.MutableDataObject;

/**
 * A DataObject over the properties of a page; setting a property of the
 * page an event handler works on makes the handler's result that page.
 */
public class PageDataObject implements MutableDataObject
{
  /**
   * Creates a DataObject over the properties of the page.
   */
  public PageDataObject(Page page)
  {
    if (page == null)
      throw new NullPointerException();

    _page = page;
  }

  /**
   * Returns the page property named by the key, or null.
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    if (key == null)
      return null;

    // Keys are converted with toString, so the Integer 5 and the String "5" name the same
    // property.
    return _page.getProperty(key.toString());
  }

  /**
   * Sets the page property named by the key to the value as a String; null
   * removes it.
   */
  public void updateValue(RenderingContext context, Object key, Object value)
  {
    // Values are stored as their toString, so a later read returns a String whatever type was
    // written.
    _page.setProperty(key.toString(),
                      (value == null) ? null : value.toString());
  }

  private final Page _page;
}
