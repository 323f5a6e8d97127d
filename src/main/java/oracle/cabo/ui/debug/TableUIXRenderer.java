package oracle.cabo.ui.debug;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

class TableUIXRenderer extends UIXRenderer
{
  public static Renderer sharedInstance()
  {
    return _sInstance;
  }

  /**
   * These data attributes are not written in the usual way, because _renderStampChild writes each
   * one itself as a gathered list.
   */
  protected boolean skipComplexAttribute(
    RenderingContext renderingContext,
    AttributeKey     key )
  {
    return key == UIConstants.TABLE_DATA_ATTR
      || key == UIConstants.COLUMN_HEADER_DATA_ATTR
      || key == UIConstants.ROW_HEADER_DATA_ATTR;
  }
  
  protected void writeNamedChild(
    RenderingContext context,
    UINode           renderer,
    UINode           children,
    String           childrenName,
    String           specifiedName) 
    throws IOException
  {
    // Header stamps gather their rows from the matching header data attribute. Any other named
    // child is written normally.
    if ("columnHeaderStamp".equals(childrenName))
    {
      _renderStampChild(context,
                        renderer,
                        children,
                        childrenName,
                        specifiedName, 
                        UIConstants.COLUMN_HEADER_DATA_ATTR);
    }
    else if ("rowHeaderStamp".equals(childrenName))
    {
      _renderStampChild(context,
                        renderer,
                        children,
                        childrenName,
                        specifiedName, 
                        UIConstants.ROW_HEADER_DATA_ATTR);
    }
    else
    {
      super.writeNamedChild(context, renderer, children, 
                            childrenName, specifiedName);
    }
  }
  
  /**
   * Renders stamped contents in three passes: create bindings, gather one collector per data row,
   * then write the gathered list as the attribute. A null children name means the indexed children
   * are stamped.
   */
  private void _renderStampChild(
    RenderingContext  context, 
    UINode            renderer, 
    UINode            contents, 
    String            children, 
    String            specifiedChildName,
    AttributeKey      attrKey) 
    throws IOException                      
  {
    // Determine to what rows this is being stamped.

    Object dataObj = renderer.getAttributeValue(context, attrKey);
    DataObjectList list = BeanAdapterUtils.getAdapterList(context, dataObj);
    
    // With no rows, the contents are written once as usual and no data attribute is written.
    if ((list == null) || (list.getLength() == 0))
    {
      if (children == null)
        super.writeIndexedChildren(context, renderer, specifiedChildName);                       
      else
        super.writeNamedChild(context, renderer, contents, children, specifiedChildName);
      
      return;
    }

    int length = list.getLength();
    // The new list of dataObjects passed to the table
    ListDataObjectList newList = new ListDataObjectList();
    
    // Phase 1: Establish all pushed dependencies
    setRenderingMode(context, CREATE_BINDINGS_MODE);

    // Render the table cell contents while in the dep context mode to 
    // establish all pushed dependencies.
    if (children == null)
      super.writeIndexedChildren(context, renderer, specifiedChildName);                       
    else
      super.writeNamedChild(context, renderer, contents, children, specifiedChildName);

    // Phase 2: Gather selected values for each table row.
    setRenderingMode(context, GATHER_DATA_MODE);

    // we use a special RenderingContext that throws away any output written
    // to it. To prevent from actually writing anything out
    RenderingContext wrapped = new NoOutputRenderingContext(context);

    // Saved for each row and restored afterwards, so one row's data object doesn't leak into the
    // next or out of the loop.
    DataObject dataObjParent; // Following pair used for the save and restore
    // newList gets one collector per source row, in the same order as the source list.
    for (int i = 0; i < length; i++)
    {

      // for each row, create a new collector DataObject (ie, a DictionaryData)
      DictionaryData nextData = new DictionaryData();

      // and set this collector DataObject as the context in which we are 
      // currently in gather mode: 
      setGatheredDataTarget(context, nextData);
      dataObjParent = context.getCurrentDataObject();
      // The cell contents select their values from row i while its values are gathered.
      context.setCurrentDataObject(list.getItem(i));

      // add the new current collector DataObject to newList
      newList.addItem(nextData);
      
      // render the table's cell contents again, with respect to the new, selected
      // nested DataObject, so that the values selected within that data object
      // context are collected into the collector DataObject.
      if (children == null)
        super.writeIndexedChildren(wrapped, renderer, specifiedChildName);                       
      else
        super.writeNamedChild(wrapped, renderer, contents, children, specifiedChildName);
    
      // Restore the DataObject state of the context
      context.setCurrentDataObject(dataObjParent);
    }


    // Phase 3: Write out the child contents with the specified selected data

    // Turn off data gathering, clear collection target:
    setGatheredDataTarget(context, null);
    // Gathering is turned off and the mode reset before the attribute is written.
    setRenderingMode(context, DEFAULT_MODE);

    // Write out the array for the given attribute.
    writeComplexAttribute(context, 
                          attrKey.getAttributeName(), 
                          newList);
  }

  /**
   * Indexed children are stamped over the table data attribute.
   */
  protected void writeIndexedChildren(
    RenderingContext context,
    UINode           renderer,
    String           childName) 
    throws IOException
  {
    _renderStampChild(context,
                      renderer,
                      null,
                      null,
                      childName,
                      UIConstants.TABLE_DATA_ATTR);
  }

  static private final Renderer _sInstance = new TableUIXRenderer();
}
