/*
 * Collects name/value pairs from subclass setters. When the tag closes, it wraps them in a
 * DictionaryData and passes that to the subclass's storeDataObject. The pairs are kept in a flat
 * array of alternating keys and values.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;

abstract class BaseDataObjectTag extends BaseTag
{
  // ---------------------------------------------------------------------
  // ---                    Tag methods
  // ---------------------------------------------------------------------
  public int doStartTag()
  {
    return(TagSupport.EVAL_BODY_INCLUDE);
  }

  public int doEndTag()
    throws JspException
  {
    Object[] data = _values;
    // If no attribute was set, _values stays null and storeDataObject is never called.
    if (data != null)
    {
      ArrayMap map = new ArrayMap(data.length/2);
      // The loop steps by two, so [a, 1, b, 2] becomes entries a→1 and b→2, and the map is sized
      // for two pairs (length 4 / 2).
      for(int i = 0; i < data.length; i+=2)
        map.put(data[i], data[i+1]);
      storeDataObject(new DictionaryData(map));
    }
    return(TagSupport.EVAL_PAGE);
  }

  public void release()
  {
    _values = null;
  }

  // ---------------------------------------------------------------------
  // ---                    Protected methods
  // ---------------------------------------------------------------------
  protected abstract void storeDataObject(DataObject dataObject)
    throws JspException;

  protected void setAttributeValue(String name, Object value)
  {
    // The array that ArrayMap.put returns replaces _values, which is null until the first call.
    _values = ArrayMap.put(_values, name, value);
  }

  // ---------------------------------------------------------------------
  // ---                    Instance Data
  // ---------------------------------------------------------------------
  private Object[]  _values;
}
