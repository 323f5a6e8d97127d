/*
 * Reads one look-and-feel extension from an XML document supplied by an InputStreamProvider and
 * registers it with a LookAndFeelManager. registerLookAndFeel opens the stream, labels it with the
 * provider's display name and parses it through LookAndFeelUtils. A successfully loaded extension
 * is registered with a NameOnlyScorer built from its family and the scorer of its base look and
 * feel.
 */
package oracle.cabo.ui.laf.config;

import java.io.IOException;
import java.io.InputStream;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.xml.XMLProvider;
import oracle.cabo.ui.laf.LookAndFeelExtension;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.LookAndFeelScorer;
import oracle.cabo.ui.laf.NameOnlyScorer;
import oracle.cabo.ui.laf.xml.LookAndFeelUtils;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Registers from a config file.
 *
 */
public class ConfigLookAndFeelProvider implements LookAndFeelProvider
{
  /**
   * Passes in a provider of XMLReaders, and the InputStreamProvider which
   * represents the XML document.
   */
  public ConfigLookAndFeelProvider(
    XMLProvider                 xmlProvider,
    InputStreamProvider         isProvider)
  {
    _xmlProvider = xmlProvider;
    _isProvider = isProvider;
  }
  
  /**
   * Loads a single LookAndFeelExtension from the given config file.
   */
  public void registerLookAndFeel(
    LookAndFeelManager      manager,
    NameResolver            resolver,
    ErrorLog                log)
  {
    LookAndFeelExtension    extension = null;
    
    try
    {
      InputStream  inStream  = _isProvider.openInputStream();
      InputSource  inSource  = new InputSource(inStream);
      // The system id lets the SAX parser report errors against the document's display name and
      // resolve relative references from it.
      inSource.setSystemId(_isProvider.getDisplayName());

      extension = LookAndFeelUtils.createLookAndFeelExtension(
                        manager, _xmlProvider, resolver, log, inSource);

      inStream.close();
    }
    catch (IOException e)
    {
      // I/O and parse failures are only logged, so the extension stays null and nothing is
      // registered.
      log.logError(e);
    }
    catch (SAXException e)
    {
      log.logError(e);
    }

    if (extension != null)
      manager.registerLookAndFeel(_createScorer(manager, extension), extension);
  }


  /**
   * Gets a scorer for the loaded look and feel definition
   */
  private static LookAndFeelScorer _createScorer(
    LookAndFeelManager   manager, 
    LookAndFeelExtension         extension)
  {
    // The base scorer is looked up by the extension's base look and feel name.
    LookAndFeelScorer baseScorer =
      manager.getLookAndFeelScorer(extension.getBaseLookAndFeel());

    return new NameOnlyScorer(extension.getFamily(), baseScorer);
  }
  
  /**
   * LookAndFeelsConfigParser constructs this provider with a null XMLProvider, and the value is
   * passed on unchanged to LookAndFeelUtils.
   */
  private XMLProvider         _xmlProvider;
  private InputStreamProvider _isProvider;
}
