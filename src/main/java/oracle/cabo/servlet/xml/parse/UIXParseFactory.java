package oracle.cabo.servlet.xml.parse;

import javax.servlet.ServletConfig;

/**
 * Default manager/concrete factory for UIX XML parsing.  Works in
 * normal servlet environments.
 * 
 * @see        oracle.cabo.ui.xml.parse.UIXParseFactory
 * @see        oracle.cabo.ui.xml.parse.DefaultPageDescriptionParser
 */
public class UIXParseFactory extends oracle.cabo.ui.xml.parse.UIXParseFactory
{
  /**
   * Both lifecycle hooks do nothing, and no servlet configuration is read.
   */
  public void init(ServletConfig config)
  {
  }

  public void destroy()
  {
  }
}
