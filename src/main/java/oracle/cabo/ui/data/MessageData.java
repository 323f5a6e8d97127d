package oracle.cabo.ui.data;

import oracle.bali.share.collection.ArrayMap;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.bind.NestedBoundValue;
import oracle.cabo.ui.data.bind.RowMessageBoundValue;
import oracle.cabo.ui.data.provider.FixedDataProvider;

/** 
 * Manages a list of messages in a rendering context. You may subclass this
 * class in order to provide custom methods/behaviors for messages.
 */
public class MessageData extends DictionaryData 
  implements UIConstants, DataObjectList
{
  /**
   * Convenience routine for setting up a node which shows the current message
   * value, traversing all "message data" objects in the given rendering context.
   * This is identical to calling:
   *  MessageData.bindNode(node, data, "http://xmlns.oracle.com/uix/ui",
   *                       MESSAGE_DATA_OBJECT_NAME)
   */
  public static void bindNode(
    MutableUINode node,
    Object        data)
  {
    // The data object is passed as the value of a DataBoundValue, resolved under the ui namespace
    // and "messageData", the same names toDataProvider() registers.
    bindNode(node, data, "http://xmlns.oracle.com/uix/ui", MESSAGE_DATA_OBJECT_NAME); 
  }
  
  /**
   * Convenience routine for setting up a node which shows the current message
   * value, traversing all "message data" objects in the given rendering context.
   */
  public static void bindNode(
    MutableUINode node,
    Object        data, 
    String        namespaceURI, 
    String        localName)
  {
    bindNode(node, new DataBoundValue(namespaceURI, localName, data));
  }
  
  /**
   * Convenience routine for setting up a node which shows the current message
   * value given a message BoundValue.
   */
  public static void bindNode(
    MutableUINode node,
    BoundValue    data)
  {
    // One node serves as both panel and group, so it receives the type, long description URL,
    // anchor and message bindings.
    bindNodes(node, node, data);
  }
  
  /**
   * Convenience routine for setting up a node representation of message data
   * for a message box. 
   */
  public static void bindNodes(
    MutableUINode panel, 
    MutableUINode group,
    Object        data)
  {
    bindNodes(panel, group, data, "http://xmlns.oracle.com/uix/ui", MESSAGE_DATA_OBJECT_NAME);
  }

  /**
   * Convenience routine for setting up a node representation of message data
   * for a message box. 
   */
  public static void bindNodes(
    MutableUINode panel, 
    MutableUINode group,
    Object        data, 
    String        namespaceURI, 
    String        localName)
  {
    bindNodes(panel, group, new DataBoundValue(namespaceURI, localName, data));
  }

  /**
   * Convenience routine for setting up a node representation of message data
   * for a message box. 
   */
  public static void bindNodes(
    MutableUINode panel, 
    MutableUINode group,
    BoundValue    data)
  {
    // Each NestedBoundValue selects by attribute name from whatever data resolves to, matching the
    // keys addMessage() stores; the type value is shared by panel and group.
    NestedBoundValue typeValue = new NestedBoundValue(
      UIConstants.MESSAGE_TYPE_ATTR.getAttributeName(), data);
      
    panel.setAttributeValue(
      UIConstants.MESSAGE_TYPE_ATTR, typeValue);
    
    // We only need to set the attributes below on the panel
    panel.setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, 
      new NestedBoundValue(UIConstants.LONG_DESC_URL_ATTR.getAttributeName(), data));
    panel.setAttributeValue(UIConstants.ANCHOR_ATTR, 
      new NestedBoundValue(UIConstants.ANCHOR_ATTR.getAttributeName(), data));

    // When panel and group are the same node, the type binding is already set and is not set
    // again.
    if (panel != group)
      group.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, typeValue);
    group.setAttributeValue(UIConstants.MESSAGE_ATTR, 
      new NestedBoundValue(UIConstants.MESSAGE_ATTR.getAttributeName(), data));
  }

  /**
   * Convenience routine for setting up a node which shows the message
   * of the given row.
   */
  public static void bindRowNode(MutableUINode node, Object row)
  {  
    // The row binding feeds the same panel and group wiring as a single message.
    bindNode(node, new RowMessageBoundValue(row));
  }

  /**
   * Convenience routine for setting up a node representation of message data
   * for a row message. 
   */
  public static void bindRowNodes(MutableUINode node, 
                                  MutableUINode row,
                                  Object        data)
  {  
    bindNodes(node, row, new RowMessageBoundValue(data));
  }

  /**
   * Creates an empty set of messages.
   */
  public MessageData() 
  { 
  }

  /**
   * Set the message.
   */
  public void setMessage(String message)
  {
    // The message shares this dictionary with anchored messages, so an anchor equal to
    // MESSAGE_DATA_MESSAGE would replace it.
    this.put(MESSAGE_DATA_MESSAGE , message);
  }

  /**
   * Get the message.
   */
  public String getMessage()
  {
    // A null context is accepted because neither this selectValue nor DictionaryData's reads it; a
    // value that is not a String throws ClassCastException.
    return (String) selectValue(null, MESSAGE_DATA_MESSAGE);
  }

  /**
   * Move to a provider for the rendering context.
   */
  public DataProvider toDataProvider()
  {
    // Registers this object under the same namespace and name that bindNode() and bindNodes() use
    // by default, so the bound nodes resolve to it.
    return new FixedDataProvider("http://xmlns.oracle.com/uix/ui", MESSAGE_DATA_OBJECT_NAME, this);
  }

  /**
   * Add to a rendering context.
   */
  public void addToRenderingContext(RenderingContext rc)
  {
    rc.addDataProvider(toDataProvider());
  }

  /**
   * Adds an error for the given anchor. Equivalent
   * to: addMessage(anchor, message, longDescURL, "error");
   */
  public final void addError(
    Object anchor, 
    String message, 
    String longDescURL)
  {
    addMessage(anchor, message, longDescURL, "error", null, null);  
  }

  /**
   * Adds an error for the given anchor.
   */
  public final void addError(
    Object anchor,
    String message, 
    String longDescURL, 
    String text, 
    String shortDesc)
  {
    addMessage(anchor, message, longDescURL, "error", text, shortDesc);  
  }

  /**
   * Adds a warning for the given anchor. Equivalent
   * to: addMessage(anchor, message, longDescURL, "warning");
   */
  public final void addWarning(
    Object anchor, 
    String message, 
    String longDescURL)
  {
    addMessage(anchor, message, longDescURL, "warning", null, null);  
  }

  /**
   * Adds a warning for the given anchor.
   */
  public final void addWarning(
    Object anchor,
    String message, 
    String longDescURL, 
    String text, 
    String shortDesc)
  {
    addMessage(anchor, message, longDescURL, "warning", text, shortDesc);  
  }

  /**
   * Adds an info for the given anchor. Equivalent
   * to: addMessage(anchor, message, longDescURL, "info");
   */
  public final void addInfo(
    Object anchor, 
    String message, 
    String longDescURL)
  {
    addMessage(anchor, message, longDescURL, "info", null, null);  
  }

  /**
   * Adds an info for the given anchor.
   */
  public final void addInfo(
    Object anchor,
    String message, 
    String longDescURL, 
    String text, 
    String shortDesc)
  {
    addMessage(anchor, message, longDescURL, "info", text, shortDesc);  
  }

  /**
   * Adds a message for the given anchor. Equivalent
   * to: addMessage(anchor, message, longDescURL, messageType, null, null);
   */
  public final void addMessage(
    Object anchor, 
    String message, 
    String longDescURL,
    String messageType)
  {
    addMessage(anchor, message, longDescURL, messageType, null, null);  
  }
  
  /**
   * Adds a message for the given anchor. 
   */
  public void addMessage(
    Object anchor, 
    String message, 
    String longDescURL,
    String messageType,
    String text, 
    String shortDesc)
  {
    //Add the message values to the dictionary    
    ArrayMap dict = new ArrayMap(3);
    // Keys are attribute names because the NestedBoundValues made in bindNodes() select by those
    // names; the map grows past 3 entries as needed.
    dict.put(MESSAGE_TYPE_ATTR.getAttributeName(), messageType); 
    dict.put(MESSAGE_ATTR.getAttributeName(), message); 
    dict.put(LONG_DESC_URL_ATTR.getAttributeName(), longDescURL); 
    
    /*
     * Add the anchor, if there is no text specified
     * then default in the value of the anchor. Do 
     * the same for shortDesc if none specified, default
     * it to the message attribute
     */ 
    dict.put(TEXT_ATTR.getAttributeName(), (text == null) ? anchor : text); 
    // Missing text defaults to the anchor and a missing short description defaults to the message.
    dict.put(SHORT_DESC_ATTR.getAttributeName(), (shortDesc == null) ? message : shortDesc );
    
    //Now, create the dictionary itself and add it to the list
    DictionaryData dd = new DictionaryData(dict);
    // Registration must come before the anchor is put into this dictionary, so that
    // _registerMessage() still finds the earlier message for the same anchor and replaces it in
    // place instead of appending.
    _registerMessage(dd, anchor);
    
    if (anchor != null)
    {
      // A message without an anchor appears only in the list and cannot be looked up by anchor.
      dict.put(ANCHOR_ATTR.getAttributeName(), anchor); 
      // A later message with an equal anchor replaces this one both here and in the list, so the
      // count does not grow.
      this.put(anchor, dd);
    }
       
    // The overall type is updated after every add; types other than error, warning, confirmation
    // and info leave it unchanged.
    setMessageType(messageType);
  }

  /**
   * Returns the overal message type for this MessageData. If no messages are
   * registered, "none" is returned.
   */
  public String getMessageType()
  {
    // "none" comes only from this getter; selecting MESSAGE_DATA_TYPE_SELECT returns null instead.
    if (_messageType == null)
      return "none";
    return _messageType;  
  }

  /**
   * Set the message type on this set of messages. Note, the message type
   * is overriden if there are multiple types of messages set. 
   */
  public void setMessageType(String messageType)
  {
    // Precedence is error, then warning or confirmation, then info. Info, warning and error in any
    // order end as "error"; warning then confirmation ends as "confirmation", because equal ranks
    // let the later type win. A null type changes nothing.
    if ("error".equals(messageType))
    {
      //Errors always get registered
      _messageType = messageType;
    }
    else if (_isWarningOrConfirmation(messageType))
    {
      //Warnings/confirmations only get registered if there
      //isn't already an error set.
      if ("error".equals(_messageType))
        return;
      _messageType = messageType;
    }
    else if ("info".equals(messageType))
    {
      //Info messages only get registered if there is no error or warning
      //or confirmation set. (an info is a catch all type)
      if (("error".equals(_messageType)) || 
          _isWarningOrConfirmation(_messageType))
        return;
      _messageType = messageType;
    }
  }

  //-----------------------------------------------------------------------------
  // DictionaryData Implementation 
  //-----------------------------------------------------------------------------

  /**
   * Implementation of DataObject.selectValue()
   */
  public Object selectValue(
    RenderingContext arc, 
    Object           reference)
  {
    // The three selectors are checked before the dictionary, so an anchor equal to one of them
    // cannot be read back through selectValue().
    if (MESSAGE_DATA_COUNT_SELECT.equals(reference))
    {
      // Get the message count
      return IntegerUtils.getInteger(_messageCount);
    }
    else if (MESSAGE_DATA_TYPE_SELECT.equals(reference))
    {
      // Get the message type
      return _messageType;
    }
    else if (MESSAGE_DATA_MESSAGES_SELECT.equals(reference))
    {
      // Return this list! 
      return this;
    }
    else
    {
      // Access the internal dictionary data
      return super.selectValue(arc, reference);
    }
  }

  //-----------------------------------------------------------------------------
  // DataObjectList Implementation 
  //-----------------------------------------------------------------------------

  // DataObjectList.getLength()
  public int getLength()
  {
    // The array may be longer than the count; indexes must stay below getLength(), and getItem()
    // before any message has been added throws NullPointerException.
    return _messageCount;  
  }

  // DataObjectList.getItem()
  public DataObject getItem(int index)
  {
    return _messages[index];  
  }

  //Registers a message with the internal dataObject list
  private void _registerMessage(DataObject dd, Object anchor)
  {
    // First, we get a hold of copies of the messages
    // array and the messageCount, to allow us an (almost)
    // optimal ability to update the messages array if an 
    // old message with the same anchor is already being tracked.
    DataObject[] messages = _messages;
    // The work is done on local copies, and both fields are written together only at the end.
    int messageCount = _messageCount;
    
    // Allocate the array if we have to
    if (messages == null)
    {
      // For the first message there is nothing to replace, so the anchor lookup is skipped.
      messages = new DataObject[_MESSAGE_GROWTH_SIZE];
    }
    else if (anchor != null)
    {
      // Check to see if a message exists for this anchor, and
      // if so, simply update the DataObject
      Object prev = selectValue(null, anchor);
      // The earlier message is found through the anchor key in this dictionary, and the scan
      // compares by identity, so only the object stored by an earlier addMessage() matches.
      if (prev != null)
      {
        for(int i = 0; i < messages.length; i++)
        {
          if (messages[i] == prev)
          {
            // Update it!
            messages[i] = dd;
            // Replacing in place leaves the count and the array field unchanged, so there is
            // nothing to publish.
            return;
          }
        }
      }    
    }
    
    // Otherwise, expand the messages array if necessary
    if (messageCount >= messages.length)
    {
      // Capacity grows by 10 slots at a time, 10, 20, 30: the 11th message copies 10 entries into
      // a 20-slot array.
      DataObject[] newArray = new DataObject[messages.length + _MESSAGE_GROWTH_SIZE];
      System.arraycopy(messages, 0, newArray, 0, messages.length);
      messages = newArray;
    }
    
    // And append the new dictionary data object
    messages[_messageCount] = dd;
    messageCount++;
      
    // Finally, update the real data members in one chunk
    _messages = messages;
    // After a successful append the count is exactly one more than before.
    _messageCount = messageCount;  
  }

  //Used by the setMessageType method.
  private static boolean _isWarningOrConfirmation(String type)
  {
    return ("warning".equals(type) ||
            "confirmation".equals(type));
  }


  //-----------------------------------------------------------------------------
  // INSTANCE MEMBERS
  //-----------------------------------------------------------------------------
   
  //Keep track of the message count and array of messages 
  private int    _messageCount;  
  /**
   * Null until the first message; its capacity can exceed _messageCount.
   */
  private DataObject[] _messages;  
  /**
   * Null until an error, warning, confirmation or info message is added.
   */
  private String _messageType;
  
  //Used as the amount of space to allocate every time we need space
  private static final int _MESSAGE_GROWTH_SIZE = 10; 
  
  //-----------------------------------------------------------------------------
  // API CONSTANTS 
  //-----------------------------------------------------------------------------
   
  /** The local name of the messages data object. */   
  public static final String MESSAGE_DATA_OBJECT_NAME = "messageData";
  
  /** The message count selector */   
  public static final String MESSAGE_DATA_COUNT_SELECT = "messageDataCount"; 
 
  /** The message list selector */   
  public static final String MESSAGE_DATA_MESSAGES_SELECT = "messageDataMessages"; 
 
  /** The message type selector */   
  public static final String MESSAGE_DATA_TYPE_SELECT = "messageDataType"; 
 
  /** The message selector */   
  public static final String MESSAGE_DATA_MESSAGE = "messageDataMessage"; 
  
}
