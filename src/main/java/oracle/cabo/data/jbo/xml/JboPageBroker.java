/*
 * Page broker that performs the standard UIX XML broker setup and then adds the BC4J UI extension.
 */
package oracle.cabo.data.jbo.xml;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import oracle.cabo.data.jbo.ui.JboUIExtension;
import oracle.cabo.servlet.xml.UIXPageBroker;

/**
 *  Extends the UIX XML Broker with the BC4J UI extension.
 */
public class JboPageBroker extends UIXPageBroker
{
  public void init(Servlet         servlet,
                   ServletConfig   config) 
    throws ServletException
  {
    // Runs the parent setup before registering, so the extension is added to a broker the
    // superclass has already initialized.
    super.init(servlet, config);
    registerUIExtension(new JboUIExtension());
  }
}
