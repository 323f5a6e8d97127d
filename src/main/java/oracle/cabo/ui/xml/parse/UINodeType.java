package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * Interface which describes the UINode-specific metadata required
 * to parse a UINode from UIX XML.  This may be re-implemeted by
 * applications.
 *
 */
public interface UINodeType
{
  ///////////////////////////////////////////////////////////////////////
  //
  // Special nested parsing accessor methods
  //
  ///////////////////////////////////////////////////////////////////////

  
  /**
   * Creates the UINode corresponding to the new child of a given UINode
   * which uses special nested element parsing.
   */
  public BaseMutableUINode createUINode(
      String  xmlns,
      String  name
      ) throws InstantiationException, IllegalAccessException;


  /**
   * Returns a custom <code>NodeParser</code> for the given child element.
   */
  public NodeParser getCustomNodeParser(
    ParseContext  parseContext,
    String        xmlns,
    String        name
    );


  ///////////////////////////////////////////////////////////////////////
  //
  // Attribute-related methods
  //
  ///////////////////////////////////////////////////////////////////////
  
  /**
   * Gets the Java Class of an attribute (using a standard attribute key)
   */
  public Class getAttributeClass(ParseContext parseContext, AttributeKey key);


  /**
   * Returns the UINode class that corresponds the type given back
   * by getAttributeClass(ParseContext, AttributeKey).  This may not
   * reflect the UINode subclass returned by createUINode().  Instead,
   * it is meant to reflect the abstract type (i.e. the proxy type) 
   * used by an application.
   * @see #getAttributeClass(ParseContext,AttributeKey)
   * @see #createUINode(String, String)
   */
  public Class getModel();


  /**
   * Converts a String into the correct type for the specified attribute.
   */
  public Object convertAttributeValue(
    ParseContext parseContext, 
    AttributeKey key, 
    String value
    );


  /**
   * Upgrades a BoundValue to the correct type for the specified attribute.
   */
  public BoundValue convertBoundValue(
    ParseContext parseContext, 
    AttributeKey key, 
    BoundValue   value
    );


  /**
   * Returns <code>true</code> if whitespace should be stripped from the
   * element's text, <code>false</code> otherwise.
   */
  public boolean stripWhitespace();


  //
  // Type enumeration for any associated child or attribute.
  // 
  public static final int CHILD_TYPE_UNKNOWN            = -1;
  /**
   * getChildType returns one of these constants. Known kinds are numbered contiguously from 0
   * through 9, and CHILD_TYPE_UNKNOWN is -1, outside that range. Implementations return these
   * exact values, so renumbering a constant changes what every implementation reports.
   */
  public static final int CHILD_TYPE_INDEXED_CHILDREN   = 0;
  public static final int CHILD_TYPE_INDEXED_CHILD_IN_PLACE = 1;
  public static final int CHILD_TYPE_NAMED_CHILD        = 2;
  public static final int CHILD_TYPE_INLINE_ATTRIBUTE   = 3;
  public static final int CHILD_TYPE_ENVELOPE_ATTRIBUTE = 4;
  /**
   * A child whose content is a BoundValue rather than a node.
   */
  public static final int CHILD_TYPE_BOUND_VALUE        = 5;
  public static final int CHILD_TYPE_DATA_PROVIDER      = 6;
  public static final int CHILD_TYPE_NODE_LIST          = 7;
  public static final int CHILD_TYPE_NODE_MAP           = 8;
  /**
   * Highest known value. A new kind needs a new distinct number and must be added to the list in
   * the getChildType documentation.
   */
  public static final int CHILD_TYPE_ATTRIBUTE_MAP      = 9;

  /**
   * Returns the type information for a given child or attribute.
   * This method will return one of the following constants:
   *   <code>[ CHILD_TYPE_INDEXED_CHILDREN,
   *           CHILD_TYPE_INDEXED_CHILD_IN_PLACE,
   *           CHILD_TYPE_NAMED_CHILD,
   *           CHILD_TYPE_INLINE_ATTRIBUTE,
   *           CHILD_TYPE_ENVELOPE_ATTRIBUTE,
   *           CHILD_TYPE_BOUND_VALUE,
   *           CHILD_TYPE_DATA_PROVIDER,
   *           CHILD_TYPE_NODE_LIST,
   *           CHILD_TYPE_NODE_MAP,
   *           CHILD_TYPE_ATTRIBUTE_MAP,
   *           CHILD_TYPE_UNKNOWN ]</code>
   */
  public int getChildType(String xmlns, String localName);
  
}
