package oracle.cabo.ui.data.tree;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
* This interface provides tree and HGrid renderers with access to
* additional data.
*/ 
 
public interface TreeDataProxy
{  
  /**
   * Returns the children of the dataObject passed in
   */
  public DataObjectList getChildren(
    RenderingContext arc,
    DataObject dataObject
    );
 
  public boolean selectionEnabled(
    RenderingContext   arc);
    
  public boolean isSelected(
    RenderingContext   arc,
    DataObject         dataObject,
    String             dataAttribute);
  
    
    
 /**
   * Returns "true", "false", or null as the value of the expandable
   * attribute
   */
  public String getExpandable(
    RenderingContext arc,
    DataObject dataObject, 
    int itemIndex
    );
 
 /**
   * Returns the value for the expand destination.
   */
  public String getExpandDestination(
    RenderingContext arc,
    DataObject dataObject, 
    int itemIndex
    );
 
 /**
   * Returns the value for the collapse destination.
   */
  public String getCollapseDestination(
    RenderingContext arc,
    DataObject dataObject, 
    int itemIndex
    );

  
  public void 
        setFormName(
        RenderingContext arc, 
        String formName
        );
  
  /**
   * Method called after a HGrid or Tree has been rendered.  This allows
   * the data proxy to render any information that needs to be posted after
   * the tree has been rendered.  It will be called with the HGrid/Tree
   * UINode as an argument.
   */
  public void doPostRender(
    RenderingContext arc, 
    UINode node
    ) throws IOException;    

}
