package oracle.cabo.ui.data.tree;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;

/**
 * Simple DataObject implementation for tree nodes.
 */
public class SimpleTreeData implements DataObject
{
  public SimpleTreeData()
  {
  }
  
  /**
   * Sets the target frame property of the UI Node.
   * 
   * @param target
   */
  public void setTargetFrame(String target)
  {
    _targetFrame = target;
  }

  /**
   * Gets the target frame property of the UI Node.
   */
  public String getTargetFrame()
  {
    return _targetFrame;
  }
  
  /**
   * Sets the text property of the UI Node.
   * 
   * @param text
   */
  public void setText(String text)
  {
    _text = text;
  }

  /**
   * Gets the text property of the UI Node.
   */
  public String getText()
  {
    return _text;
  }
  
  /**
   * Sets the icon property of the UI Node.
   * 
   * @param icon
   */
  public void setIcon(String icon)
  {
    _icon = icon;
  }

  /**
   * Gets the icon property of the UI Node.
   */
  public String getIcon()
  {
    return _icon;
  }
  
  /**
   * Sets the selected property of the UI Node.
   * 
   * @param selection
   */
  public void setSelected(boolean selection)
  {
    // Stored as a Boolean object, so getSelected returns null until a selection is set.
    _selected = BooleanUtils.getBoolean(selection);
  }

  /**
   * Gets the selected property of the UI Node.
   */
  public Boolean getSelected()
  {
    return _selected;
  }
  
  /**
   * Sets the destination property of the UI Node.
   * 
   * @param destination
   */
  public void setDestination(String destination)
  {
    _destination = destination;
  }

  /**
   * Gets the destination property if the UI Node.
   */
  public String getDestination()
  {
    return _destination;
  }
  
  /**
   * Sets the destinationText property of the UI Node.
   * 
   * @param destinationText
   */
  public void setDestinationText(String destinationText)
  {
    _destinationText = destinationText;
  }

  /**
   * Gets the destinationText property of the UI Node.
   */
  public String getDestinationText()
  {
    return _destinationText;
  }  
  
  // Advanced features, allows customization of expand/collapse
  
  /**
   * Sets the expandable property of the UI Node. This determines whether
   * to render expand/collapse icons for this node.
   * @param expandable
   */
  public void setExpandable(String expandable)
  {
    _expandable = expandable;
  }

  /**
   * Gets the expandable property of this node.  This determines whether
   * to render expand/collapse icons for this node.
   */
  public String getExpandable()
  {
    return _expandable;
  }  
  
  /**
   * Sets the expandDestination property of the UI node.  This determines 
   * expand behavior when a node is clicked on.
   */
  public void setExpandDestination(String expandDestination)
  {
    _expandDestination = expandDestination;
  }

  /**
   * Gets the expandDestination property of the UI node.  This determines 
   * expand behavior when a node is clicked on.
   */
  public String getExpandDestination()
  {
    return _expandDestination;
  }  
  
  /**
   * Sets the collapseDestination property of the UI node.  This determines
   * collapse behavior when a node is clicked on.
   */
  public void setCollapseDestination(String collapseDestination)
  {
    _collapseDestination = collapseDestination;
  }

  /**
   * Gets the collapseDestination property of the UI node.  This determines
   * collapse behavior when a node is clicked on.
   */
  public String getCollapseDestination()
  {
    return _collapseDestination;
  }
     
  /**
   * Sets the value used as the description of the UINode. 
   * @param description
   */
  public void setDescription(String description)
  {
    _description = description;
  }

  /**
   * Gets the value used as the description of the UI Node.
   */
  public String getDescription()
  {
    return _description;
  }
  
  
    /**
    * Returns the indexed attribute values in the given context.
    */
  public Object selectValue(RenderingContext arc, Object key) 
  {
    // Keys are compared with equals against fixed names, so a null key throws
    // NullPointerException. The names must stay in step with put.
    if (key.equals("collapseDestination"))
    {
      return _collapseDestination;
    }  
    
    if (key.equals("description"))
    {
      return _description;
    }  
    
    // Attributes
    if (key.equals("destination"))
    {
      return _destination;
    }
    
    if (key.equals("destinationText"))
    {
      return _destinationText;
    }



    

    if (key.equals("expandable"))
    {
      return _expandable;
    }

    if (key.equals("expandDestination"))
    {
      return _expandDestination;
    }
    
    
    
    if (key.equals("icon"))
    {
      return _icon;
    }
    
    if (key.equals("targetFrame"))
      return _targetFrame;
      
    if (key.equals("text"))
    {
      return _text;
    }
    
    // Returns null while the node has no children.
    if (key.equals("nodes"))
    {
      return _childData;
    }
    
    if (key.equals("selected"))
    {
      return _selected;
    }
    
    // Keys that are not known are looked up in the extra values. The result is null if none have
    // been put.
    if (_nodeData != null)
      return _nodeData.selectValue(arc, key);
              
    return null;
  }


    /**
    * Set value associated with an index.
    */
  public void put(Object key, Object value) 
  {
    // Each known key is cast to its field's type. A value of the wrong type throws
    // ClassCastException, and the field keeps its old value.
    if (key.equals("collapseDestination"))
    {
      _collapseDestination = (String)value;
    }  
    else      
    if (key.equals("description"))
    {
      _description = (String)value;
    }  
    else    
    if (key.equals("destination"))
    {
      _destination = (String)value;
    }
    else
    if (key.equals("destinationText"))
    {
      _destinationText = (String)value;
    }
    else

    if (key.equals("expandable"))
    {
      _expandable = (String)value;
    }  
    else
    if (key.equals("expandDestination"))
    {
      _expandDestination = (String)value;
    }
    else
    // Specific attributes
    if (key.equals("icon"))
    {
      _icon = (String)value;
    }
    else
    if (key.equals("targetFrame"))
    {
      _targetFrame = (String)value;
    }
    else
    if (key.equals("text"))
    {
      _text = (String)value;
    }
    else
    if (key.equals("selected"))
    {
      _selected = (Boolean)value;
    }
    else
    if (key.equals("nodes"))
    {
      // "nodes" appends to any existing children rather than replacing them. A null value or a
      // value of any other type is silently ignored.
      if (value instanceof DataObjectList)
        addChildren((DataObjectList)value);
      else 
      if (value instanceof DataObject[])
        addChildren((DataObject[])value);
      else
      if (value instanceof DataObject)
        addChild((DataObject)value);
    }
    else
    {
      // The dictionary is created only when the first unknown key is put.
      if (_nodeData == null)
        _nodeData = new DictionaryData();
      
      _nodeData.put(key, value);
    }
  }

  public DataObject getChild(int index)
  {
    // With no children this returns null rather than throwing. Other indices are handled by the
    // list.
    if (_childData == null)
      return null;
      
    return _childData.getItem(index);
  }
  
  public void  addChild(DataObject child)
  {
    // The child list is created on the first add, so getChildren stays null until then.
    if (_childData == null)
      _childData = new ListDataObjectList();

    _childData.addItem(child);
  }
  
  public void addChildren(DataObjectList childList)
  {
    // getLength is read on every pass, so items added to this list during the loop are also
    // copied.
    for (int i = 0; i < childList.getLength(); i++)
      addChild(childList.getItem(i));    
  }
  
  public void addChildren(DataObject[] childList)
  {
    for (int i = 0; i < childList.length; i++)
      addChild(childList[i]);    
  }

  public DataObjectList getChildren()
  {  
    return _childData;
  }




  // Variables

  /** The destination to be performed by the UINode. */
  private String _destination;

  /** Description to be used for accessibility */
  private String _description;
  
  /** Secondary navigation text */
  private String _destinationText;
  
  /** Expandable for the node */
  private String _expandable;
  
  /** ExpandDestination for the node */
  private String _expandDestination;
  
  /** CollapseDestination for the node */
  private String _collapseDestination;
  
  /** The icon associated with the cell. */
  private String _icon;

  /** Selection state for the node. */
  private Boolean _selected;  
  
  /** The target frame to be used upon navigation */
  private String _targetFrame;  
  
  /** The text shown by the UINode. */
  private String _text;
  
  // Child nodes
  private ListDataObjectList _childData;

  // Any other values put on this node
  private DictionaryData _nodeData;
}
