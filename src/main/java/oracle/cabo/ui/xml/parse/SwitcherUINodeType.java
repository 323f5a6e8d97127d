/*
 * Parses a switcher element whose children are named case elements plus an optional default
 * element. The inner Parser names each child itself. When a child starts, it records the case's
 * "name" attribute in _caseName, or a fixed internal name for the default child.
 * getCurrentChildName returns that recorded name while the child is open, and endChildElement
 * clears it. When the default child is stored, setNamedChild also records that internal name as
 * the node's default case.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.SwitcherBean;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

class SwitcherUINodeType extends BaseUINodeType
{

  public static UINodeType sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Declares the UI namespace, the two child element names "case" and "default", and
   * MarlinTypes._sDEFAULT_TYPE as the type this one extends.
   */
  public SwitcherUINodeType()
  {
    super("http://xmlns.oracle.com/uix/ui",
          new String[]{"case", "default"}, null, MarlinTypes._sDEFAULT_TYPE);
  }

  public NodeParser getCustomNodeParser(ParseContext context,
                                        String namespace,
                                        String localName)
  {
    // A new Parser is built per call because each one holds _caseName for the child currently
    // being parsed.
    return new Parser();
  }

  @Override
  protected boolean isIndexedChildElement(String namespace)
  {
    return false;
  }

  static private class Parser extends UINodeParser
  {
    public Parser()
    {
      super(sharedInstance());
    }

    @Override
    protected void setNamedChild(
      ParseContext context,
      BaseMutableUINode node,
      String        childName,
      UINode        child)
    {
      super.setNamedChild(context, node, childName, child);

      // Only the default child triggers this step; a case child is stored under its name attribute
      // with nothing more to do.
      if (_MAGIC_DEFAULT_SWITCH_CASE.equals(childName))
      {
        SwitcherBean.setDefaultCase(node, _MAGIC_DEFAULT_SWITCH_CASE);
      }
    }


    @Override
    public NodeParser startChildElement(
      ParseContext context,
      String        namespaceURI,
      String        localName,
      Attributes    attrs) throws
      SAXParseException
    {
      NodeParser returnValue = super.startChildElement(
          context,
          namespaceURI,
          localName,
          attrs);

      if ("default".equals(getCurrentChildName()) != true)
      {
        // a <case> child is named by its required "name" attribute
        if (_caseName == null && getCurrentChildType() == 2)
        {
          // The attribute is read only when no name is recorded yet and the parent reports child
          // type 2; for example, <case name="edit"> makes "edit" the child name.
          _caseName = getRequiredAttribute(context, attrs, "name");

          if (_caseName == null)
          {
            // Without a name the case cannot be stored, so its whole subtree is skipped.
            return BaseNodeParser.getIgnoreParser();
          }
        }
      }
      else
      {
        // The default child gets the internal name, which starts with a newline and so differs
        // from a case whose name attribute is "default".
        _caseName = _MAGIC_DEFAULT_SWITCH_CASE;
      }

      return returnValue;
    }


    @Override
    public void endChildElement(
      ParseContext context,
      String        namespaceURI,
      String        localName)
    {
      super.endChildElement(context, namespaceURI, localName);

      // The name is cleared only after the superclass has finished, so any getCurrentChildName
      // call made during that step still sees the case name.
      _caseName = null;
    }

    @Override
    protected String getCurrentChildName()
    {
      if (_caseName != null)
          return _caseName;

      return super.getCurrentChildName();
    }

    private String _caseName;
  }


  private static final UINodeType _sInstance = new SwitcherUINodeType();

  // child name used for the <default> case
  private static final String _MAGIC_DEFAULT_SWITCH_CASE = "\ndefault";

}
