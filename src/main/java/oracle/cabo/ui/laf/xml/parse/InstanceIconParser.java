/*
 * Turns a class name into an icon by reflection. The class is loaded through ClassLoaderUtils and
 * instantiated with its no-argument constructor, and the instance is kept only if it is an Icon.
 * Every failure is logged as a warning and yields null instead of ending the parse.
 */
package oracle.cabo.ui.laf.xml.parse;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.laf.icon.Icon;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;

/**
 * Parses an icon given as an instance of an Icon class: its "class"
 * attribute names the class, which is created with its public constructor
 * without arguments.
 */
public class InstanceIconParser extends LeafNodeParser
  implements XMLConstants
{
  /**
   * Returns the icon, or null if the class is missing, cannot be created or
   * is not an Icon (which is logged).
   */
  protected Object getNodeValue(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    String className = getRequiredAttribute(context, attrs, "class");
    if (className == null)
      return null;

    try
    {
      // Loading fails for an unknown class, and newInstance fails for an abstract class or one
      // without an accessible no-argument constructor; both are caught below.
      Object icon = ClassLoaderUtils.loadClass(className).newInstance();
      if (icon instanceof Icon)
        return icon;

      // The instance was created but is discarded, since only an Icon may be returned.
      logWarning(context, className + " is not an Icon");
    }
    catch (Exception e)
    {
      logWarning(context, "Could not create the icon " + className, e);
    }

    return null;
  }
}
