/*
 * Abstract base of a look and feel: subclasses give its identity, family, style sheet, facets and
 * the RendererManager of each facet, while this class keeps two registries shared by all of them.
 * Icons are stored in a two-level Hashtable, from namespace to name to icon, whose inner tables
 * are created on first registration. Translation bundles are kept as a list of base names per
 * namespace, newest first. getTranslatedValue reads only the list of UIConstants.MARLIN_NAMESPACE,
 * and getTranslatedString converts its result to text. Registration locks each registry, while
 * lookups read it without that lock.
 */
package oracle.cabo.ui.laf;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * A look and feel: the Renderers that write pages in one style, for each of
 * the facets (variants, such as a printable one) that it supports, with the
 * icons, translated strings and style sheet that they use.
 */
public abstract class LookAndFeel
{
  /**
   * Creates a look and feel with no icons or bundles.
   */
  protected LookAndFeel()
  {
  }

  /**
   * Returns the identifier of this look and feel, such as "base.desktop".
   */
  public abstract String getId();

  /**
   * Returns the family of this look and feel, such as "minimal": the name
   * that a configuration chooses looks and feels by.
   */
  public abstract String getFamily();

  /**
   * Returns the name of the style sheet (.xss) of this look and feel, or
   * null if it has none.
   */
  public abstract String getStyleSheetName();

  /**
   * Returns the names of the facets this look and feel supports.
   */
  public abstract Enumeration getSupportedFacets();

  /**
   * Returns the RendererManager of the facet; a null or unsupported facet
   * gives the one of the default facet.
   */
  public abstract RendererManager getRendererManager(String facet);

  /**
   * Returns the icon registered under the namespace and name, or null.
   * @param name the name of the icon: a String, or an IconKey of the base
   *   look and feels
   */
  public Icon getIcon(
    String namespace,
    Object name)
  {
    // Null arguments give null here, where registerIcon throws, because Hashtable rejects a null
    // key.
    if ((namespace == null) || (name == null))
      return null;

    Hashtable icons = (Hashtable)_icons.get(namespace);
    // A namespace with no registered icons has no inner table, which also gives null.
    return (icons == null) ? null : (Icon)icons.get(name);
  }

  /**
   * Registers an icon under the namespace and name, in place of any
   * registered before; a null icon unregisters it.
   * @param name the name of the icon: a String, or an IconKey of the base
   *   look and feels
   */
  public void registerIcon(
    String namespace,
    Object name,
    Icon   icon)
  {
    // Rejected up front because Hashtable accepts neither null keys nor null values.
    if ((namespace == null) || (name == null))
      throw new IllegalArgumentException();

    // The lock makes the check and creation of the inner table one step, so two threads
    // registering the first icon of a namespace cannot each create a table and lose one entry.
    synchronized (_icons)
    {
      Hashtable icons = (Hashtable)_icons.get(namespace);
      if (icons == null)
      {
        icons = new Hashtable(13);
        _icons.put(namespace, icons);
      }

      // Removal stands in for a null icon because Hashtable.put rejects a null value.
      if (icon == null)
        icons.remove(name);
      else
        icons.put(name, icon);
    }
  }

  /**
   * Registers the base name of a ResourceBundle holding translations for
   * the renderers of the namespace; bundles registered later are searched
   * first.
   */
  public void registerBundle(
    String namespace,
    String bundleName)
  {
    // Both arguments are required, since they become a Hashtable key and a Vector element.
    if ((namespace == null) || (bundleName == null))
      throw new IllegalArgumentException();

    synchronized (_bundles)
    {
      Vector names = (Vector)_bundles.get(namespace);
      if (names == null)
      {
        names = new Vector();
        _bundles.put(namespace, names);
      }

      // Inserting at index 0 keeps the newest bundle first: registering A then B gives [B, A], so
      // B's translation of a key wins over A's.
      names.insertElementAt(bundleName, 0);
    }
  }

  /**
   * Returns the translation of the key for the locale, from the bundles
   * registered for the UIX namespace.
   * @exception MissingResourceException if no bundle translates the key
   */
  public Object getTranslatedValue(
    LocaleContext localeContext,
    String        key) throws MissingResourceException
  {
    // Only the bundles of this one namespace are read; bundles registered under any other
    // namespace play no part here.
    Vector names = (Vector)_bundles.get(UIConstants.MARLIN_NAMESPACE);
    if (names != null)
    {
      // toArray takes a snapshot, so the loop stays safe while registerBundle inserts into the
      // Vector at the same time.
      Object[] bundleNames = names.toArray();
      for (int i = 0; i < bundleNames.length; i++)
      {
        try
        {
          // getObject throws MissingResourceException for a missing key, and the catch below moves
          // on to the next bundle, so the first bundle that has the key supplies the value.
          ResourceBundle bundle = localeContext.getBundle((String)bundleNames[i]);
          return bundle.getObject(key);
        }
        catch (MissingResourceException e)
        {
          // No such bundle, or no such key in it: try the next
          ;
        }
      }
    }

    // Reached when no bundle is registered for the namespace or none has the key; getId() names
    // the look and feel in the message.
    throw new MissingResourceException("No translation for \"" + key +
                                       "\" in the look and feel " + getId(),
                                       getClass().getName(),
                                       key);
  }

  /**
   * Returns the translation of the key for the locale, as a String.
   * @exception MissingResourceException if no bundle translates the key
   */
  public String getTranslatedString(
    LocaleContext localeContext,
    String        key) throws MissingResourceException
  {
    Object value = getTranslatedValue(localeContext, key);
    // A found value of another type is returned in its toString form.
    return (value == null) ? null : value.toString();
  }

  // namespace -> (name -> Icon)
  private final Hashtable _icons = new Hashtable(7);

  // namespace -> Vector of bundle names, the last registered first
  private final Hashtable _bundles = new Hashtable(7);
}
