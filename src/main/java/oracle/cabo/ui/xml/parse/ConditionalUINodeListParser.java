/*
 * Parses a conditional element in two phases. The first child element is parsed as a BoundValue
 * condition, and every later child goes to the grouping superclass. At the end, createUINodeList
 * needs exactly two child lists, taken in order as the success list and then the failure list. The
 * _state field records the phase and is set only in the constructor and after the condition child
 * completes.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;

import org.xml.sax.Attributes;

public class ConditionalUINodeListParser extends GroupingUINodeListParser 
{

  public ConditionalUINodeListParser()
  {    
    // Each parser instance starts by expecting the condition element.
    _state = _CONDITION_STATE;
  }
  

  @Override
  public NodeParser startChildElement(
    ParseContext parseContext, 
    String namespace,
    String localName, 
    Attributes atts
    )
  {
    NodeParser parser = null;
    switch (_state) 
    {
      case _CONDITION_STATE:
      // The condition child is parsed as a BoundValue, whatever its element name.
      Class c = BoundValue.class;
        parser = parseContext.getParser(c, namespace, localName);
        break;
      case _CHILDREN_STATE:
        parser = super.startChildElement(
          parseContext, namespace, localName, atts);
        break;
    }
    return parser;
  }

  @Override
  public void addCompletedChild(
    ParseContext parseContext, 
    String namespace,
    String localName, 
    Object value
    )
  {
    switch (_state) 
    {
      case _CONDITION_STATE:
        // Only the first completed child becomes the condition; the state switch sends all later
        // children to the superclass.
        _condition = (BoundValue) value;
        _state = _CHILDREN_STATE;
        break;
      case _CHILDREN_STATE:
        super.addCompletedChild(
          parseContext, namespace, localName, value);
        break;
    }
  }
  

  /**
   * Override this method to create the parent UINodeList.
   */
  @Override
  protected Object createUINodeList(
    ParseContext context,
    String namespace, 
    String localName,
    UINodeList[] children)
  {
    // Anything other than exactly two lists, for example three children, logs a warning and
    // produces no list.
    if ((children == null) || (children.length != 2)) 
    {
      logWarning(
        context, 
        "<" + localName + "> has incorrent number of children");
      return null;
    }
    else 
    {
      // Order matters: the first list is shown when the condition is TRUE, the second otherwise.
      return new ConditionalUINodeList(_condition, children[0], children[1]);
    }
  }
  
  private static final int _CONDITION_STATE = 0;
  private static final int _CHILDREN_STATE = 1;

  private int _state;

  private BoundValue _condition;
}
