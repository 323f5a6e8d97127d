package oracle.cabo.ui;

import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.laf.LookAndFeel;

/////////////////////////////////////////////////////////////////////////////
/**
 * Interface for a UIExtension that registers its components.
 */
public interface UIExtension
{
  /**
   * Two registration hooks: one for a ParserManager, one for a LookAndFeel.
   */
  void registerSelf(ParserManager pm);
  void registerSelf(LookAndFeel laf);
}
