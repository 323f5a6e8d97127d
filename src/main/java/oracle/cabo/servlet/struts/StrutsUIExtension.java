/*
 * Registers the Struts-namespace extensions with UIX. On a parser manager, both the template
 * extension and the event-handler parser factory register; on a look and feel, only the template
 * extension does.
 */
package oracle.cabo.servlet.struts;

import oracle.cabo.servlet.struts.ui.StrutsTemplateUIExtension;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * UIExtension that registers the UIX Struts parsers and renderers.
 */
public class StrutsUIExtension implements UIExtension
{
  /**
   * {@inheritDoc}
   */
  public void registerSelf(ParserManager parserManager)
  {
    StrutsTemplateUIExtension.sharedInstance().registerSelf(parserManager);
    EventHandlerParserFactory.sharedInstance().registerSelf(parserManager);
  }

  /**
   * {@inheritDoc}
   */
  public void registerSelf(LookAndFeel laf)
  {
    StrutsTemplateUIExtension.sharedInstance().registerSelf(laf);
  }
  
  /**
   * Namespace URI shared by this package's parser factories, its event handler element and the
   * rendering-context properties the Struts UI classes set and read.
   */
  public static final String UIX_STRUTS_NAMESPACE = 
                               "http://xmlns.oracle.com/uix/struts";
}
