/*
 * Holds the namespace and name of one bundle, built by BundleNodeParser from a bundle element.
 */
package oracle.cabo.ui.laf.xml.parse;

public class BundleNode 
{
  public BundleNode(
    String namespace,
    String name)
  {
    _namespace = namespace;
    _name = name;
  }
  
  public String getBundleNamespace()
  {
    return _namespace;  
  }
  
  public String getBundleName()
  {
    return _name;
  }
  
  private String _namespace;
  private String _name;
}
