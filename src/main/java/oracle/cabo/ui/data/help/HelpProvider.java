package oracle.cabo.ui.data.help;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 * Base class implementing the virtual help system objects. This class can be used as an
 * non-contextual help replacement for HELP_SYSTEM and HELP_TOPICS virtual data objects
 * accessed by
 * <namespace>helpSystem or <namespace>helpTopics selection segment.
 **/
public abstract class HelpProvider implements DataProvider
{
  /**
   * Returns the helpSystem or the helpTopics data, null if reference is
   * for unknown help namespace or name.
   **/
  public DataObject getDataObject(RenderingContext context,
                                  String           namespace,
                                  String           name)
  {
    // Only this one hard-coded namespace is served. Any other namespace yields null, even when the
    // name is helpTopics or helpSystem.
    if ("http://xmlns.oracle.com/uix/ui".equals(namespace))
    {
      // Names are compared exactly and are case-sensitive. A name other than the two constants
      // also falls through to null.
      if (HELP_TOPICS_NAME.equals(name))
        return _topicsData;
      if (HELP_SYSTEM_NAME.equals(name))
        return _systemData;
    }

    return null;
  }


  /**
   * Noop.
   **/
  public void init(RenderingContext context)
  {
  }

  /**
   * Noop.
   **/
  public void cleanup(RenderingContext context)
  {
  }



  /**
   * Name of the help topics data object.
   **/
  public static final String HELP_TOPICS_NAME = "helpTopics";

  /**
   * Name of the help system data object.
   **/
  public static final String HELP_SYSTEM_NAME = "helpSystem";

  /**
   * Key for the front page.
   **/
  public static final String FRONT_PAGE_KEY   = "frontPage";


  /**
   * Each provider creates one object of each kind and returns the same instance on every lookup.
   * Every value is resolved later, when the subclass's select methods are called.
   */
  private HelpTopicsDataObject _topicsData = new HelpTopicsDataObject();
  private HelpSystemDataObject _systemData = new HelpSystemDataObject();



  /**
   * Override to get the value selected from the helpTopics data object.
   **/
  protected abstract Object selectHelpTopicsValue(RenderingContext context,
                                                  Object           segment);

  /**
   * Override to get the value selected from the helpSystem data object.
   **/
  protected abstract Object selectHelpSystemValue(RenderingContext context,
                                                  Object           segment);




  /**
   * Non-static inner class, so selectValue can reach the enclosing provider's abstract
   * selectHelpTopicsValue.
   */
  private class HelpTopicsDataObject implements DataObject
  {
    public Object selectValue(RenderingContext context,
                              Object           segment)
    {
      return selectHelpTopicsValue(context, segment);
    }    
  }

  /**
   * Same pattern as the topics object, forwarding to selectHelpSystemValue.
   */
  private class HelpSystemDataObject implements DataObject
  {
    public Object selectValue(RenderingContext context,
                              Object           segment)
    {
      return selectHelpSystemValue(context, segment);
    }
  }
}
