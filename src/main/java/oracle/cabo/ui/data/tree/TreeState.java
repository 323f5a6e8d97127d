package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

// Class representing a collapsed or expanded tree.  TreeState knows how to
// traverse a data tree structure, and also knows how to serialize and
// deserialize its tree state.
//
class TreeState
{
  // Create an empty tree state
  public TreeState()
  {
    // Methods that fetch children go through _proxy, so they cannot be used on a state built this
    // way.
    _proxy = null;
  }
  
  /**
   * Rebuilds the entries from a string in the form written by getEncodedState, such as "(1(2)1)".
   * An empty string gives no entries.
   */
  public TreeState(
    String       stateString,
    TreeDataProxy proxy
    )
  {
    _proxy  = proxy;
    _buildInternalRep(stateString);
  }
  
  /**
   * Entries come only from each node's expandable value, with rootData at index 0.
   */
  public TreeState(
    RenderingContext context,
    DataObject       rootData,
    TreeDataProxy    proxy)
  {
    _proxy  = proxy;
    // Expand the tree consisting of the single root node (the rootData object)
    _buildInternalRep(context,
                      rootData,
                      null,  // no existing state
                      -1,    // no existing state index
                      _internalRep,
                      false  // don't force expansion
                      );
  }
    
  /**
   * Each path element is a child position at the next level. For path {1}, the root is expanded
   * and only its second child is built further. Its siblings stay collapsed. An empty path leaves
   * the root to its own expandable value.
   */
  public TreeState(
    RenderingContext context,
    DataObject       rootData, // Root node
    TreeDataProxy    proxy,       
    int[]            path)    // Indicates the path to be expanded
  {
    _proxy  = proxy;
    _buildInternalRep(context,
                      rootData,
                      _internalRep,
                      path, 
                      0); // Start at the head of the path
  }

  // Toggle the state of a node - expanded or not.  If the node is currently
  // expanded, this collapses the node (and all of its children).  Otherwise,
  // this expands the node.
  public void toggleNode(
    RenderingContext context,
    DataObject       node,
    int              treeIndex)
  {
    // A positive entry means expanded. 0 means collapsed.
    if (_internalRep.get(treeIndex) > 0)
    {
      collapseAll(context, node, treeIndex);
    } else {
      _expandNode(context, node, treeIndex);
    }
  }
  
  // Expands a node that should be expandable.
  private void _expandNode(
    RenderingContext context,
    DataObject       node,
    int              treeIndex)
  {
    // Expanding adds one collapsed entry per child right after the node. For 3 children the entry
    // becomes 4, three 0 entries are inserted and every parent grows by 3.
    DataObjectList children = _proxy.getChildren(context, node);
    int childLength = children.getLength();
    
    // Expand this node.
    _internalRep.set(treeIndex, childLength + 1);

    _internalRep.add(treeIndex + 1, 0, childLength);
    // Must follow the set above, because _adjustParents reads the new size from treeIndex. An old
    // size of 0 counts as the one entry the collapsed node already had.
    _adjustParents(treeIndex, 0);

    treeIndex++; // Move to child index.
    
    // This node is now expanded, loop through all its children and expand
    // the ones that are always expandable
    for (int i = 0; i < childLength; i++)
    {
      DataObject  child = children.getItem(i);
      Object expandableValue = child.selectValue(context,
          "expandable");
      
      if ("always".equals(expandableValue))
      {
        _expandNode(context, child, treeIndex);
      }      
      
      // Computed after the recursive expansion, so treeIndex skips any entries that expansion
      // inserted under this child.
      treeIndex = _getNextSiblingIndex(_internalRep, treeIndex);
    }

  }

  // Return true if the node specified by treeIndex is expanded, or false
  // if the node is not expanded.
  public boolean isExpanded(
    int              treeIndex)
  {
    return _internalRep.get(treeIndex) > 0;
  }
  
  // Expands all the nodes underneath "node".
  public void expandAll(
    RenderingContext context,
    DataObject       node,
    int              treeIndex)
  {
    // treeIndex corresponds to node.  For the purposes of this method,
    // we're interested in making sure that "node" and all of its children
    // are expanded.
    int oldSize = _internalRep.get(treeIndex);
    // The subtree is rebuilt apart from the array and then spliced in over the old span. Nodes
    // already expanded are kept, and "collapsed" nodes are forced open unless their expandAll
    // value is false.
    IntPlusViewArray newRep = new IntPlusViewArray(10);
    _buildInternalRep(context,
                      node, 
                      _internalRep,
                      treeIndex,
                      newRep,
                      true);  // expandAll
    // A collapsed node still occupies one entry
    if (oldSize == 0)
    {
      oldSize = 1;
    }
    // Replaces entries [treeIndex, treeIndex + oldSize), the node's old span, with the rebuilt
    // subtree.
    _internalRep.replaceRange(treeIndex, treeIndex+oldSize, newRep, 0, newRep.size());
    // oldSize is the span before the rebuild. The new span is read from treeIndex.
    _adjustParents(treeIndex, oldSize);
  }
  
  // Collapse the node at treeIndex.
  public void collapseAll(
    RenderingContext context,
    DataObject       node,
    int              treeIndex)
  {
    // A node marked "always" stays expanded and only its descendants are collapsed. Any other node
    // loses its whole subtree.
    Object expandableValue = node.selectValue(context,
                                              "expandable");

    
    if ("always".equals(expandableValue))
    {
      // Collapse any of the children that are expandable
      int childTreeIndex = treeIndex + 1;
      DataObjectList children = _proxy.getChildren(context, node);
      int length = children.getLength();
      
      for (int i = 0; i < length; i++)
      {
        DataObject childNode = children.getItem(i); 
        collapseAll(context, childNode, childTreeIndex);
        // Read after the child's collapse, so the index reflects its shrunk span.
        childTreeIndex = _getNextSiblingIndex(_internalRep, childTreeIndex);
      }
    } else {
      int            oldSize = _internalRep.get(treeIndex);
      _internalRep.set(treeIndex, 0);
      // An expanded node with no children has span 1 and has no child entries to remove.
      if (oldSize > 1)
      { 
        // Removes [treeIndex + 1, treeIndex + oldSize). For example, a span of 4 drops three
        // entries.
        _internalRep.removeRange(treeIndex + 1, treeIndex + oldSize);
      }
  
      _adjustParents(treeIndex, oldSize);
    }
  }
  
  // Result of getChildIndex: the child index and the tree index of that child.
  public static final class Index
  {
    public int childIndex = 0;
    public int treeIndex  = 0;
  }
    
  // Finds the index of the child of the given row that contains, or is the
  // same as, the item indicated by idx.
  public void getChildIndex(
    int row,
    int idx,
    Index result)
  {
    // idx must lie after row inside row's span. If idx is at or before row, result is left
    // unchanged. With [6,0,3,0,0,0], row 0 and idx 3, this gives childIndex 1 and treeIndex 2.
    int childIndex = 0;
    int sibling = row + 1;

    while(sibling <= idx)
    {
      // Look at next child, determine if idx is between sibling and
      // nextSibling.  
      int nextCandidate = _getNextSiblingIndex(_internalRep, sibling);
      if (nextCandidate > idx)
      {
        // found it.
        result.childIndex = childIndex;
        result.treeIndex = sibling;
        break;
      } // if
      sibling = nextCandidate;
      childIndex++;
    } // while
  }
  
  // Returns the tree state encoded as a string.
  public String getEncodedState()
  {
    // An empty state encodes as an empty string.
    StringBuffer buf = new StringBuffer(20);
    
    _sGetEncodedState(_internalRep, 0, _internalRep.size(), buf);

    return buf.toString();
  }

  // Adds the change in size of the node at treeIndex to all of its parents.
  private void _adjustParents(
    int treeIndex,
    int oldSize)
  {
    // Walks from index 0 down to treeIndex, adding delta to each ancestor. treeIndex itself is not
    // changed. treeIndex must lie within the subtree rooted at index 0.
    int newSize = _internalRep.get(treeIndex);
    // A collapsed node occupies one entry
    int delta = ((newSize == 0) ? 1 : newSize) - ((oldSize == 0) ? 1 : oldSize);
    if (delta != 0)
    {
      Index result = new Index();
      for (int parent = 0; parent < treeIndex; parent = result.treeIndex)
      {
        int parentSize = _internalRep.get(parent);
        _internalRep.set(parent, parentSize + delta);
        // Moves to the child of parent that contains treeIndex. The loop ends once that child is
        // treeIndex itself.
        getChildIndex(parent, treeIndex, result);
      }
    }
  }
  
  /**
   * node is the data object at row, and idx must be at or after row. Returns the data object at
   * idx, or null when idx lies outside row's subtree.
   */
  public DataObject getNode(
    RenderingContext context, 
    DataObject node,
    int              row,
    int              idx)
  {
    // If next sibling index <= index, then the item specified by "index" isn't
    // visible
    if (_getNextSiblingIndex(_internalRep, row) <= idx)
    {
      return null;
    }
    
    // Walk down from row towards idx.
    Index result = new Index();
    int curIdx = row;
    DataObject curNode = node;
    while(curIdx != idx)
    {
      // Get the child index and tree index of the child that contains
      // the item indicated by idx (after row curIdx)
      getChildIndex(curIdx, idx, result);
      // Get the child indicated by the child index
      DataObjectList children = _proxy.getChildren(context, curNode);

      // Children occupy consecutive spans in data order, so the child position found in the
      // entries is also the position in the data list.
      curNode = children.getItem(result.childIndex);
      // Continue from the child's tree index
      curIdx = result.treeIndex;
    }

    return curNode;
  }
  
  // Returns the view number stored at treeIndex.
  public int getViewNumber(int treeIndex)
  {
    return _internalRep.getView(treeIndex);
  }
  
  // Moves the view that's positioned at treeIndex to the next (or previous)
  // view.  Does not affect any parent node's "view" state.
  public void scrollView(
    int  treeIndex,
    boolean backwards)
  {
    int view = _internalRep.getView(treeIndex);
    if (backwards)
    {
      // The view never goes below 0. No upper bound is applied here.
      if (view > 0)
      {
        view--;
      }
    } else {
      view++;
    }
    _internalRep.setView(treeIndex, view);
  }
    
  // Recursively builds up the state based upon the info specified in localRoot and existingState.
  private int _buildInternalRep(
    RenderingContext context,
    DataObject       localRoot,
    IntPlusViewArray existingState,
    int              existingStateIndex,
    IntPlusViewArray builder,
    boolean          shouldIgnoreDirection
    )
  {
    // Odd recursive function.  Does the following:
    // 1) Add a position for the current node's value
    // 2) if existingState is specified, check if the current selected peer
    //    node's value is an expanded entry.  If it is, then expand.
    // 3) if expandable attribute says to expand (or existingState says to
    //    expand), then recur.  Otherwise, skip recur.
    // 4) return how far we jump.
    
    // Don't fill in the value of this node yet, because you don't know its
    // value exactly at this point - must check children's expanded state
    // first.
    int    treeSpaceValueIndex = builder.add(0);
    int    treeSpaceSpan       = 1;   // One entry for my index
    boolean pathExpand         = false;
    
    if (existingState != null)
    {
      // Use what was in existingState to determine if this node was expanded.
      pathExpand = existingState.get(existingStateIndex++) > 0;
    }

    // If the existing state didn't expand the node, use the node's value to
    // determine if it should be expanded or not
    Object expandableValue = pathExpand
                               ? null
                               : localRoot.selectValue(context, "expandable");
      
    // If the item is expanded, or if I'm expanding all nodes and I haven't
    // explicitly said to never expand, then do the recursion.
    // If I'm expanding all nodes, then I want my collapsed children to be expanded
    // too.
    boolean neverExpand = Boolean.FALSE.equals(localRoot.selectValue(context,
      "expandAll"));
    // Because shouldExpandAll is what the children receive, an expandAll value of false stops the
    // forcing for this node and its whole subtree.
    boolean shouldExpandAll = shouldIgnoreDirection && !neverExpand;
    // Without an expanded existing entry, only "expanded" and "always" expand a node. "collapsed"
    // expands only while forcing. A missing value or "no" stays collapsed.
    if (!pathExpand &&
        !"expanded".equals(expandableValue) &&
        !"always".equals(expandableValue) &&
        !(shouldExpandAll && "collapsed".equals(expandableValue))
      )
    {
      // Only check for errors if debug is on.
      if (context.getConfiguration().isDebug() &&
          (expandableValue != null) &&
          (!"collapsed".equals(expandableValue)) &&
          (!"no".equals(expandableValue))
        )
      {
        context.getErrorLog().logMessage("tree node has illegal value for " +
            "EXPANDABLE_KEY:" + expandableValue);
      }

      // Not expanded: the entry stays 0
      return 1;
    }
    
    // My children should be expanded (Recursive!), loop through children.
    DataObjectList children     = _proxy.getChildren(context, localRoot);
    int           childLength   = children.getLength();
    // existingStateIndex was already moved past this node's own entry, so it points at the first
    // child's entry.
    int childStateIndex = existingStateIndex;
      
    for (int i = 0; i < childLength; i++)
    {
      DataObject child = children.getItem(i);
        
      int delta;
      if (pathExpand)
      {
        // Pass the new child the part of the parent state it should see
        delta = _buildInternalRep(context,
                                  child,
                                  existingState,
                                  childStateIndex,
                                  builder,
                                  shouldExpandAll);
        // Advance the state past the child
        childStateIndex = _getNextSiblingIndex(existingState, 
            childStateIndex); 
      } else {
        // We don't want the child to see any of the previous state
        delta = _buildInternalRep(context,
                                  child,
                                  null, // state
                                  -1, // position
                                  builder,
                                  shouldExpandAll);
      }
        
      // To get to the next child, move past the treespacespan of the current child
      treeSpaceSpan += delta;
    }
    
    // Now we know how far we've jumped in treespace, fill in the info
    builder.set(treeSpaceValueIndex, treeSpaceSpan);
    // An expanded node with two collapsed children returns 3.
    return treeSpaceSpan;
  }    
  
  // Recursively builds up the state based upon the info specified in localRoot
  // and the path.
  private int _buildInternalRep(
    RenderingContext context,            
    DataObject       localRoot,
    IntPlusViewArray builder,
    int[]         path,
    int           pathOffset
    )
  {
    // Every node on the path is expanded; only the child that is next on the
    // path is recursed into.  Past the end of the path, the node's own
    // expandable value decides.
    if (pathOffset < path.length)
    {
      // Placeholder, overwritten with the span once the children are built.
      int    treeSpaceValueIndex = builder.add(0);
      
      // My children should be expanded (Recursive!), loop through children.
      DataObjectList children       = _proxy.getChildren(context, localRoot);
      // A pathTarget outside 0 to childLength - 1 leaves every child collapsed.
      int            pathTarget = path[pathOffset];
      int            childLength= children.getLength();
      // One entry for this node and one per child; the child on the path adds the rest of its span
      int            treeSpaceSpan = childLength + 1;
      
      for (int i = 0; i < childLength; i++)
      {
        // Only the child on the path is expanded; the others stay collapsed.
        if (i == pathTarget)
        {
          DataObject child = children.getItem(pathTarget);            
          int delta = _buildInternalRep(context,
                                        child,
                                        builder,
                                        path,
                                        pathOffset + 1);
          treeSpaceSpan += delta - 1;
        } 
        else
        {
          // A child off the path gets one collapsed entry without consulting its expandable value.
          builder.add(0);
        } // else
      } // For
      
      builder.set(treeSpaceValueIndex, treeSpaceSpan);
      return (treeSpaceSpan);
    } else {
      // Past the end of the path, only the node's own value and its descendants' values decide.
      return _buildInternalRep(context,
                               localRoot,
                               null,  // no existing state
                               -1,    // index
                               builder,
                               false
                               );
    }
  }
  
  /**
   * A collapsed entry (0) spans one entry. An expanded entry spans its value, so entry 3 at index
   * 2 gives 5.
   */
  private static int _getNextSiblingIndex(
    IntPlusViewArray array,
    int              curIndex)
  {
    int childCount = array.get(curIndex);
    return (curIndex + ((childCount >0) ?
        childCount : 1));
  }
  
  // Appends the encoded state of the entries in [index, maxIndex) to buf.
  private static void _sGetEncodedState(
    IntPlusViewArray internalRep,
    int index,
    int maxIndex,
    StringBuffer     buf)
  {
    // skippedCount tells us how many unexpanded nodes in a row we've seen
    // without writing them out yet.  Runs are written as a single count.
    int skippedCount = 0;
    
    int viewSize = internalRep.viewSize();
    // For example, [6,0,3,0,0,0] encodes as "(1(2)1)". Runs of collapsed siblings become counts,
    // and each expanded node becomes a parenthesized group.
    while(index < maxIndex) 
    {
      int subCount = internalRep.get(index);
      // If there are 0 subnodes, this is an unexpanded node.
      if (subCount > 0)
      {
        // "next" is my next sibling (or one past the last entry in the subtree).
        int next = index + subCount;

        int childViewCount = 0;
        
        // The view of my children is stored on my first child's entry.
        int firstChild = index + 1;
        // The view array can be shorter than the entries. A first child beyond it is treated as
        // view 0.
        if (firstChild < viewSize)
        {
          childViewCount = internalRep.getView(firstChild);
        }
        
        // Write out any pending run of unexpanded nodes
        if (skippedCount > 0)
        {      
          buf.append(skippedCount);
          skippedCount = 0;
        }
         
        // An expanded node is written as "(", an optional "view,", its
        // children and ")".
        buf.append('(');

        // A view of 0 is left out, which matches the decoder's default of 0.
        if (childViewCount != 0)
        {
          buf.append(childViewCount);
          buf.append(',');
        }
           
        // Skip to child and recurse
        _sGetEncodedState(internalRep, index+1, next, buf);  
        buf.append(')');
        // Skip past this subtree
        index = next;
      } else {
        // There are no sub children.  Don't write yet, since we still haven't
        // found the end of the run yet.
        skippedCount++;
        // Proceed to examine subsequent sibling
        index++;
      }
    }        
    
    // We ended with skippedCount pending.
    if (skippedCount > 0)
    {
      buf.append(skippedCount);
      skippedCount = 0;
    }
  }
  
  private int _buildInternalRep(
    String state)
  {
    StateTokenizer tokenizer = new StateTokenizer(state);
    return (_buildInternalRep(tokenizer));
  }
  
  /**
   * Reads tokens up to the matching ")" or the end of input. Returns how many entries this level
   * appended, with nested subtrees counted in full. "(1(2)1)" yields [6,0,3,0,0,0].
   */
  private int _buildInternalRep(
    StateTokenizer tokenizer)
  {
    int   localNodeCount     = 0;
    int  view = 0;
    int  originalIndex;
    
    originalIndex = _internalRep.size();
          
    while(true)
    {
      // Types of input:
      // int:  count of unexpanded nodes.
      // int followed by comma: view count for the next node added.
      // (:  an expanded node, followed by its subtree.
      // ):  end of the current subtree.
      tokenizer.nextParse();
      int type = tokenizer.getType();
      
      switch(type)
      {
        case StateTokenizer.TYPE_OPEN_PAREN:
        {
          // "recur" down to go one level deeper.  Also, before it returns,
          // its already moved the internalRep to after its children.
          int newNode = _internalRep.add(-1); // Set when I return.
          // How long is my subrange of the free space?
          int subcount = _buildInternalRep(tokenizer);
          // For "(2)", the recursion returns 2 and the new entry becomes 3.
          subcount++; // must count myself
          _internalRep.set(newNode, subcount);
          localNodeCount += subcount; 
            
          // If there was a pending view, then apply it to the node I just
          // added.
          if (view > 0)
          {
            // A view read just before "(" lands on this new entry, which is its parent's first
            // child. That is where getEncodedState reads it back.
            _internalRep.setView(newNode, view);
            view = 0;
          }
            
          // Later counts at this level are appended after the subtree just built.
          originalIndex = _internalRep.size();
          break;
        }
          
        case StateTokenizer.TYPE_CLOSE_PAREN:
        {
          return (localNodeCount);
        }
          
        case StateTokenizer.TYPE_NODE_COUNT:
        {
          // Number found.  Simply going to add this many entries    
          int size = tokenizer.getValue();
          localNodeCount += size;
          // At the start of a call, and after each subtree, originalIndex is the end of the array,
          // so the run of 0 entries is appended there.
          _internalRep.add(originalIndex, 0, size); 
          
          if (view > 0)
          {
            // A pending view goes on the first entry of the run.
            _internalRep.setView(originalIndex, view);
            view = 0;
          }
            
          break;  
        } 
        
        case StateTokenizer.TYPE_VIEW_COUNT:
        {
          // View field was present.  
          view = tokenizer.getValue();
          break;
        }
        
        case StateTokenizer.TYPE_STRING_END:
        default:
        {
          // At the end of input, every level that is still open returns its count so far. Missing
          // ")" are therefore treated as closed.
          return (localNodeCount);
        }
      } // switch
    }   // while
  }
  
  private class StateTokenizer
  {
    public StateTokenizer(
      String state)
    { 
      _tokenString = state;
      _len = _tokenString.length();
    }
    
    /**
     * "2,(" gives VIEW_COUNT 2 and then OPEN_PAREN. "3)" gives NODE_COUNT 3 and then, from the
     * deferred slot, CLOSE_PAREN.
     */
    public void nextParse()
    {
      // A number is only known to be a node count once the following
      // character is seen, so that following token is deferred and returned
      // by the next call.
      _value = _VALUE_INVALID;
      // A deferred token carries no value, so getValue returns -1 for it.
      if (_deferred == _TYPE_INVALID)
      {
        _state = _STATE_NONE;
        _type = _TYPE_INVALID;
        
        // Cycle on state
        while(_state != _STATE_DONE)
        {
          if (_pos >= _len)
          {
            // End of input
            if (_state == _STATE_NONE)
            {
              // All previous parses are exhausted and we're at the end of 
              // the string.
              _type = TYPE_STRING_END;
            } else {
              // Return the pending number now and the end of the string
              // at the next call.
              _type = TYPE_NODE_COUNT;
              // A number at the very end is returned now, and STRING_END on the next call.
              _deferred = TYPE_STRING_END;
            }
            return;
          }
          char c = _tokenString.charAt(_pos++);       
          if (c == '(')        
          {
            if (_state == _STATE_NONE)
            {
              // Found paren, no data pending.
              _type = TYPE_OPEN_PAREN;
              _state = _STATE_DONE;
            } else {
              _type = TYPE_NODE_COUNT;
              _state = _STATE_DONE;
              _deferred = TYPE_OPEN_PAREN;
            }
          } else if (c == ')')
          {
            if (_state == _STATE_NONE)
            {
              _type = TYPE_CLOSE_PAREN;
              _state = _STATE_DONE;
            } else {
              _type = TYPE_NODE_COUNT;
              _state = _STATE_DONE;
              _deferred = TYPE_CLOSE_PAREN;
            }
          } else if (c == ',') 
          {
            // Could only find one of these while parsing a number.
            if (_state == _STATE_PARSING_NUM)
            {  
              _type = TYPE_VIEW_COUNT;
              _state = _STATE_DONE;
            } else {
              // A comma that does not follow digits, as in "(,", is rejected.
              throw new IllegalStateException("comma with no view number in " +
                  "state string: " + _tokenString);
            }
          } else if (c >= '0' && c <= '9')
          {
            // if no number in progress, then start a new one.  Otherwise,
            // Put new digit on the existing one.
            if (_state != _STATE_PARSING_NUM)
            {
              _value = 0;
              _state = _STATE_PARSING_NUM;
            } else {
              // Digits build the value left to right: "12" is 1 * 10 + 2.
              _value *= 10;
            }
            _value += c - '0';
          } else {
            // Only digits, "(", ")" and "," are accepted. Whitespace also throws.
            throw new IllegalStateException("Illegal state character: " + c +
                " in state string " + _tokenString);
          }
        }
      } else {
        // Returning the value I had deferred returning.  By deferring and
        // returning at the next call, I've avoided a two-step lookahead
        _type = _deferred;
        _deferred = _TYPE_INVALID;
      } // end of deferring
    } // end of nextParse()
  
  public int getType()
  {
    return (_type);
  }
  
  public int getValue()
  { 
    return (_value);
  }
    
  public static final int TYPE_OPEN_PAREN  = 0;
  public static final int TYPE_CLOSE_PAREN = 1;
  public static final int TYPE_NODE_COUNT  = 2;
  public static final int TYPE_VIEW_COUNT  = 3;
  public static final int TYPE_STRING_END  = 4;
  private static final int _STATE_NONE      = 10;
  private static final int _STATE_PARSING_NUM = 11;
  private static final int _STATE_DONE = 12;
  
  private static final int _VALUE_INVALID   = -1;
  private static final int _TYPE_INVALID    = -2;
  private int _state;
  private int _value;
  private int _type;
  private int _len;
  private int _pos           = 0;
  private int _deferred      = _TYPE_INVALID;
  private String _tokenString;
  }  
  
  // The internal representation of the tree state.  Contains one entry for
  // every visible node, in depth-first order.
  //
  // An expanded node's entry holds the number of entries its subtree spans,
  // including itself, so its next sibling is found at index + value.
  // An unexpanded node's entry is 0 and it spans just its own entry.
  private final IntPlusViewArray _internalRep = new IntPlusViewArray(10);
    
  // Object used to get the children of a node.
  private final TreeDataProxy _proxy; 
}
