// Stand-in for the application-module data layer, not available from a registry:
// writing a row's values as XML and reading them back.
package oracle.jbo;

import com.sun.java.util.collections.HashMap;

import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes an object's attribute values as an XML element and reads them back.
 */
public interface XMLInterface
{
  /**
   * Writes the first nAttrCount attributes (all if negative) as an element.
   */
  public Node writeXML(int nAttrCount, long lFlags);

  /**
   * Writes the first nAttrCount attributes as an element, for the given stylesheet.
   */
  public Node writeXML(int nAttrCount, long lFlags, XSLStylesheet xsl);

  /**
   * Sets the first nAttrCount attributes (all if negative) from the child elements of the element.
   */
  public void readXML(Element element, int nAttrCount);

  /**
   * Sets attributes from the element, for the given stylesheet.
   */
  public void readXML(Element element, int nAttrCount, XSLStylesheet xsl);

  /**
   * Writes the attributes that commandParams names for the object's structure (all if none).
   */
  public Node writeXML(long lFlags, HashMap commandParams);

  /**
   * Writes the attributes that commandParams names, for the given stylesheet.
   */
  public Node writeXML(long lFlags, HashMap commandParams, XSLStylesheet xsl);
}
