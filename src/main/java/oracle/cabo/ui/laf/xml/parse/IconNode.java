/*
 * Pairs an icon with the namespace and name it is listed under; LookAndFeelUtils registers
 * IconsNode parsing for IconNode[], so an icons element yields an array of these.
 */
package oracle.cabo.ui.laf.xml.parse;

import oracle.cabo.ui.laf.icon.Icon;

public class IconNode 
{
  public IconNode(
    String namespace,
    String name,
    Icon icon)
  {
    _namespace = namespace;
    _name = name;
    _icon = icon;
  }
  
  public String getIconNamespace()
  {
    return _namespace;
  }
  
  public String getIconName()
  {
    return _name;
  }
  
  public Icon getIcon()
  {
    return _icon;
  }
  
  private String _namespace;
  private String _name;
  private Icon _icon;
}
