/*
 * Gives the browseMenu element the catalogue's browseMenu type as its base and node factory, and
 * adds a custom parser for each element. The parser records treeData at the start tag, lets the
 * usual parsing build the menu and the children it gives, then at the end tag resolves treeData as
 * a qualified name and has BrowseMenuUtils fill in the rest. An unresolvable value only logs a
 * warning and leaves the node as parsed.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.tree.BrowseMenuUtils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * UINodeType of the browseMenu element: the attributes and named children
 * of the browse menu bean, and a "treeData" attribute naming (as a
 * qualified name) the data of a tree from which the named children the
 * element does not give are built.
 */
class BrowseMenuUINodeType extends BaseUINodeType
{
  /**
   * Returns the shared instance.
   */
  public static UINodeType sharedInstance()
  {
    return _sInstance;
  }

  private BrowseMenuUINodeType()
  {
    // The catalogue type is the base type, so this type passes no named children or attribute
    // types of its own.
    super(UIConstants.MARLIN_NAMESPACE, null, null,
          MarlinTypes.getType("browseMenu"));
  }

  /**
   * Creates the node as the catalogue's browseMenu type does.
   */
  public BaseMutableUINode createUINode(String namespaceURI, String localName)
    throws InstantiationException, IllegalAccessException
  {
    // Creating the node through the catalogue type makes this element yield the same node class as
    // the catalogue entry; the superclass is used only when the catalogue has no browseMenu type.
    UINodeType menuType = MarlinTypes.getType("browseMenu");
    if (menuType != null)
      return menuType.createUINode(namespaceURI, localName);

    return super.createUINode(namespaceURI, localName);
  }

  /**
   * Returns a parser that configures the menu from its tree data.
   */
  public NodeParser getCustomNodeParser(
    ParseContext context,
    String       namespaceURI,
    String       localName)
  {
    // A new parser for each element keeps each element's treeData value apart, since the parser
    // holds it in a field.
    return new Parser();
  }

  // Parses the element, then builds the missing named children
  private static final class Parser extends UINodeParser
  {
    /**
     * Creates a parser of the browseMenu type.
     */
    public Parser()
    {
      super(_sInstance);
    }

    /**
     * Notes the "treeData" attribute, then starts the node.
     */
    public void startElement(
      ParseContext context,
      String       namespaceURI,
      String       localName,
      Attributes   attrs) throws SAXParseException
    {
      // Null when the attribute is absent, which skips the tree setup at the end tag.
      _treeData = attrs.getValue(_TREE_DATA);
      super.startElement(context, namespaceURI, localName, attrs);
    }

    /**
     * Ends the node and builds the named children it lacks from the tree
     * data, if the element names any.
     */
    public Object endElement(
      ParseContext context,
      String       namespaceURI,
      String       localName)
    {
      // Configuring after the node has ended means the children the element gave are already in
      // place.
      Object node = super.endElement(context, namespaceURI, localName);

      // A node that is not a MutableUINode is returned unchanged, with no warning.
      if ((_treeData != null) && (node instanceof MutableUINode))
      {
        NamespaceURI data =
          NamespaceUtils.createNamespaceURI(context, _treeData);
        if (data == null)
        {
          logWarning(context, "Could not parse \"" + _TREE_DATA +
                     "\" value \"" + _treeData + "\" into a QName.");
        }
        else
        {
          BrowseMenuUtils.configureBrowseMenu((MutableUINode)node,
                                              data.getNamespace(),
                                              data.getName());
        }
      }

      return node;
    }

    private String _treeData;
  }

  private static final String _TREE_DATA = "treeData";

  private static final UINodeType _sInstance = new BrowseMenuUINodeType();
}
