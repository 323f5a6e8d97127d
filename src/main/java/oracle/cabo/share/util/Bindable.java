package oracle.cabo.share.util;

/**
 * An object that implements this interface must provide the means for the user of the object to be
 * notified immediately after an object is added to a map (this interface is used in conjunction with
 * the {@link oracle.cabo.share.util.BindableNamespaceMap BindableNamespaceMap} map implementation) and immediately
 * after an object is removed from a map or the map is cleared.
 */
public interface Bindable
{
  /**
   * BindableNamespaceMap.get and its value enumerations return this result in place of the
   * Bindable. It may be the Bindable itself.
   */
  public Object getValue();

  /**
   * This method is called immediately after the Bindable instance is placed into a Map;
   */
  public void bindValue();

  /**
   * This method is called immediate after the Bindable instance is removed from the Map.
   */
  public void unbindValue();
}
