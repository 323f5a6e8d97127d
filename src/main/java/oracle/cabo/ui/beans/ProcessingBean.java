package oracle.cabo.ui.beans;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

/**
 * The <b>Processing bean</b> renders the <code>processing</code> element,
 * used while taking a user through a long process.
 *
 * <p><b>Attributes:</b></p>
 *
 * <table border="1">
 *   <tr>
 *     <td><b>Attribute Name</b></td>
 *     <td><b>Type</b></td>
 *     <td><b>Description</b></td>
 *   </tr>
 *   <tr>
 *     <td><code>destination</code></td>
 *     <td><code>String</code></td>
 *     <td>
 *       The destination URI of the long process that is being monitored.
 *     </td>
 *   </tr>
 *   <tr>
 *     <td><code>percentComplete</code></td>
 *     <td><code>int</code></td>
 *     <td>
 *       The percentage completed of the long process that is being
 *       monitored.
 *     </td>
 *   </tr>
 *   <tr>
 *     <td><code>timeInterval</code></td>
 *     <td><code>int</code></td>
 *     <td>
 *       The time interval between refreshes; defaults to 5000.
 *     </td>
 *   </tr>
 *   <tr>
 *     <td><code>iconHidden</code></td>
 *     <td><code>boolean</code></td>
 *     <td>
 *       Whether the standard processing icon is hidden; defaults to
 *       <code>false</code>.
 *     </td>
 *   </tr>
 * </table>
 *
 */
public class ProcessingBean extends MarlinBean
{
  /**
   * Constructs a empty <code>ProcessingBean</code>
   */
  public ProcessingBean()
  {
    // Element name handed to MarlinBean for every accessor below.
    super("processing");
  }

  /**
   * Constructs a <code>ProcessingBean</code> and sets its percent
   * complete and time interval attributes.
   * @param percentComplete  The value of the percent complete attribute
   * @param timeInterval     The value of the time interval attribute
   * @see #setPercentComplete
   * @see #setTimeInterval
   */
  public ProcessingBean(int percentComplete, int timeInterval)
  {
    // this() must run first so the element name is set before any attribute. The two setters write
    // separate keys, so their order does not matter.
    this();
    setPercentComplete(percentComplete);
    setTimeInterval(timeInterval);
  }

  /**
   * Constructs a <code>ProcessingBean</code> and sets its time
   * interval attribute.
   * @param timeInterval     The value of the time interval attribute
   * @see #setTimeInterval
   */
  public ProcessingBean(int timeInterval)
  {
    // percentComplete is left unset here, so its getter gets no value from this constructor.
    this();
    setTimeInterval(timeInterval);
  }
  
  /////////////// Convenience API ///////////////

  // DESTINATION attribute value
  // See ProcessingBean.setDestination(MutableUINode,String) for
  // information on this attributeDescription
  public final String getDestination()
  {
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.DESTINATION_ATTR)));
  }

  public final void setDestination(String destination)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }


  // PERCENTCOMPLETE attribute value
  // See ProcessingBean.setPercentComplete(MutableUINode,int) for
  // information on this attributeDescription
  public final int getPercentComplete()
  {
    // No default is passed to resolveInteger, unlike the time interval.
    return (BaseWebBean.resolveInteger(
      getAttributeValue(UIConstants.PERCENT_COMPLETE_ATTR)));
  }

  public final void setPercentComplete(int percentComplete)
  {
    // There is no range check, so values below 0 or above 100 are stored unchanged.
    setAttributeValue(UIConstants.PERCENT_COMPLETE_ATTR,
                      IntegerUtils.getInteger(percentComplete));
  }

  // TIMEINTERVAL attribute value
  // See ProcessingBean.setTimeInterval(MutableUINode,int) for
  // information on this attributeDescription
  public final int getTimeInterval()
  {
    // 5000 is the fallback passed to resolveInteger for an unset attribute.
    return (BaseWebBean.resolveInteger(
      getAttributeValue(UIConstants.TIME_INTERVAL_ATTR), 5000));
  }

  public final void setTimeInterval(int timeInterval)
  {
    // Any int is stored, zero and negative intervals included. Nothing here limits the refresh
    // rate.
    setAttributeValue(UIConstants.TIME_INTERVAL_ATTR,
                      IntegerUtils.getInteger(timeInterval));
  }

  // ICONHIDDEN attribute value
  // See ProcessingBean.isIconHidden(MutableUINode) for
  // information on this attributeDescription
  public final boolean isIconHidden()
  {
    // false is the fallback handed to resolveBoolean.
    return (BaseWebBean.resolveBoolean(
      getAttributeValue(UIConstants.ICON_HIDDEN_ATTR), false));
  }

  public final void setIconHidden(boolean iconHidden)
  {
    // The value is stored as a Boolean object, so false is kept as an explicit value.
    setAttributeValue(UIConstants.ICON_HIDDEN_ATTR,
                      BooleanUtils.getBoolean(iconHidden));
  }

  ////////// UINode API ///////////

  /**
   * Gets the destination URI of the long process that is being monitored.
   *
   * @see #setDestination(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   */
  static public String getDestination(MutableUINode node)
  {
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.DESTINATION_ATTR)));
  }

  /**
   * Sets the destination URI of the long process that is being monitored.
   *
   * @see #getDestination(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setDestination(MutableUINode node,
                                    String destination)
  {
    node.setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  /**
   * Gets the percentage completeness of the long process that is being
   * monitored.
   *
   * @see #setPercentComplete(MutableUINode,int)
   * @see MutableUINode#getAttributeValue
   */
  static public int getPercentComplete(MutableUINode node)
  {
    return (BaseWebBean.resolveInteger(
      node.getAttributeValue(null, UIConstants.PERCENT_COMPLETE_ATTR)));
  }

  /**
   * Sets the percentage completeness of the long process that is being
   * monitored.
   *
   * @see #getPercentComplete(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setPercentComplete(MutableUINode node,
                                        int percentComplete)
  {
    node.setAttributeValue(UIConstants.PERCENT_COMPLETE_ATTR,
                           IntegerUtils.getInteger(percentComplete));
  }

  /**
   * Gets the time interval between refreshes; defaults to 5000.
   *
   * @see #setTimeInterval(MutableUINode,int)
   * @see MutableUINode#getAttributeValue
   */
  static public int getTimeInterval(MutableUINode node)
  {
    // Keep this fallback equal to the 5000 used by the instance getTimeInterval.
    return (BaseWebBean.resolveInteger(
      node.getAttributeValue(null, UIConstants.TIME_INTERVAL_ATTR), 5000));
  }

  /**
   * Sets the time interval between refreshes.
   *
   * @see #getTimeInterval(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setTimeInterval(MutableUINode node,
                                     int timeInterval)
  {
    node.setAttributeValue(UIConstants.TIME_INTERVAL_ATTR,
                           IntegerUtils.getInteger(timeInterval));
  }

  /**
   * Gets an indication of whether the standard icon used on the
   * "processing" page should be hidden; defaults to <code>false</code>.
   *
   * @see #setIconHidden(MutableUINode,boolean)
   * @see MutableUINode#getAttributeValue
   */
  static public boolean isIconHidden(MutableUINode node)
  {
    return (BaseWebBean.resolveBoolean(
      node.getAttributeValue(null, UIConstants.ICON_HIDDEN_ATTR), false));
  }

  /**
   * Sets an indication of whether the standard icon used on the
   * "processing" page should be displayed or hidden.
   *
   * @see #isIconHidden(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setIconHidden(MutableUINode node,
                                   boolean iconHidden)
  {
    node.setAttributeValue(UIConstants.ICON_HIDDEN_ATTR,
                           BooleanUtils.getBoolean(iconHidden));
  }

  /**
   * Constructor for subclasses that use another element name.
   */
  protected ProcessingBean(boolean initialize, String elementName)
  {
    // Passes elementName through in place of "processing", so subclasses keep these accessors.
    super(elementName);
  }

}
