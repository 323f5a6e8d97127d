/*
 * Builds a LookAndFeelExtension from one XML element during SAX parsing. startElement reads the
 * attributes. startChildElement passes renderers, icons and bundles children in the same namespace
 * to parsers from the ParseContext. addCompletedChild gathers their results into lists. endElement
 * then creates the extension and registers everything gathered. All of this state sits in instance
 * fields, so startElement must run before the child calls and endElement.
 */
package oracle.cabo.ui.laf.xml.parse;

import java.util.ArrayList;
import java.util.Enumeration;

import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelExtension;
import oracle.cabo.ui.laf.xml.LookAndFeelUtils;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * NodeParser to manage parsing of a look and feel extension element
 */
public class LookAndFeelExtensionParser
  extends BaseNodeParser
  implements XMLConstants
{
  /**
   * Keeps the namespace so that later children from other namespaces can be skipped. A missing id
   * or family goes through getRequiredAttribute, while style-sheet-name and extends stay null when
   * absent.
   */
  public void startElement(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs) throws SAXParseException
  {
    _namespace = namespace;
    _id        = getRequiredAttribute(context, attrs, "id");
    _family    = getRequiredAttribute(context, attrs, "family");
    _styleSheetName = attrs.getValue("style-sheet-name");

    String extendsAttribute = attrs.getValue("extends");
    if (extendsAttribute != null)
    {
      // The extends value is resolved through the context. When nothing is found, an error is
      // logged and _baseLAF stays null for the constructor in endElement.
      _baseLAF = LookAndFeelUtils.getLookAndFeel(context, extendsAttribute);

      if (_baseLAF == null)
      {
        logError(context,
                 _UNKNOWN_BASE_LAF_ERROR + extendsAttribute,
                 null);
      }
    }
  }

  public Object endElement(
    ParseContext context,
    String       namespace,
    String       localName) throws SAXParseException
  {
    // The extension is built only after every child has completed. Renderers are registered first,
    // then icons, then bundles, each in document order.
    LookAndFeelExtension laf = new LookAndFeelExtension(_baseLAF, _id, _family);
    if (_styleSheetName != null)
      laf.setStyleSheetName(_styleSheetName);

    // Register the Renderers.
    for (int i = 0; i < _renderersNodes.size(); i++)
      _registerRenderers(laf, (RenderersNode) _renderersNodes.get(i));

    // Register the icons
    for (int i = 0; i < _icons.size(); i++)
    {
      IconNode node = (IconNode)_icons.get(i);
      laf.registerIcon(node.getIconNamespace(), node.getIconName(), node.getIcon());
    }

    // Register the bundles
    for (int i = 0; i < _bundles.size(); i++)
    {
      BundleNode node = (BundleNode)_bundles.get(i);
      laf.registerBundle(node.getBundleNamespace(), node.getBundleName());
    }

    // Return the registered LookAndFeel
    return laf;
  }

  public NodeParser startChildElement(
    ParseContext context,
    String       namespace,
    String       childName,
    Attributes   attrs) throws SAXParseException
  {
    //
    // ignore child elements in a different namespace
    //
    if (!namespace.equals(_namespace))
    {
      return null;
    }

    // Only renderers, icons and bundles get a parser; any other name yields null. Icons and
    // bundles are requested by array class, matching the IconNode[] and BundleNode[] checks in
    // addCompletedChild.
    Class nodeParserClass = null;

    if ("renderers".equals(childName))
    {
      nodeParserClass = RenderersNode.class;
    }
    else if ("icons".equals(childName))
    {
      nodeParserClass = IconNode[].class;
    }
    else if ("bundles".equals(childName))
    {
      nodeParserClass = BundleNode[].class;
    }

    if (nodeParserClass != null)
    {
      return context.getParser(
        nodeParserClass,
        namespace,
        childName);
    }

    return null;
  }

  public void addCompletedChild(
    ParseContext context,
    String       namespace,
    String       localName,
    Object       child) throws SAXParseException
  {
    // Dispatches on the child's runtime type. A RenderersNode is kept whole, icon and bundle
    // arrays are flattened, and any other value, null included, is dropped.
    if (child instanceof RenderersNode)
    {
      _renderersNodes.add(child);
    }
    else if (child instanceof IconNode[])
    {
      _addToArrayList(_icons, (Object[])child);
    }
    else if (child instanceof BundleNode[])
    {
      _addToArrayList(_bundles, (Object[])child);
    }
  }

  /**
   * Registers each renderer once per facet, so two facets and three renderers give six
   * registerRenderer calls.
   */
  private static void _registerRenderers(LookAndFeelExtension laf,
                                         RenderersNode rn)
  {
    Enumeration facets = rn.getFacets();

    // Handle case of global facet registration
    if (facets == null)
    {
      // A renderers element without a facet list applies to every facet the extension supports.
      facets = laf.getSupportedFacets();
    }

    while (facets.hasMoreElements())
    {
      String facet = (String) facets.nextElement();
      // A fresh enumeration is taken for each facet, because an Enumeration can be walked only
      // once.
      Enumeration rendererNodes = rn.getRendererNodes();
      while (rendererNodes.hasMoreElements())
      {
        RendererNode renderer = (RendererNode) rendererNodes.nextElement();
        laf.registerRenderer(renderer.getRendererNamespace(),
                             renderer.getRendererName(),
                             facet,
                             renderer.getRenderer());
      }
    }
  }

  /**
   * Appends the elements in order; a null array adds nothing.
   */
  private static void _addToArrayList(ArrayList list, Object[] array)
  {
    if (array != null)
    {
      for (int i = 0; i < array.length; i++)
        list.add(array[i]);
    }
  }

  private String      _namespace;
  private String      _id;
  private String      _family;
  private String      _styleSheetName;
  private LookAndFeel _baseLAF;
  private ArrayList   _renderersNodes = new ArrayList();
  private ArrayList   _icons = new ArrayList();
  private ArrayList   _bundles = new ArrayList();
  private static final String _UNKNOWN_BASE_LAF_ERROR =
    "Unable to locate base look and feel: ";
}
