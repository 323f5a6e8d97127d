/*
 * Picks the message icon for a PDA header by mapping the node's icon name to one of four shared
 * icon keys, then resolves that key to a URI through BaseLafRenderer. A null name, or a name not
 * in the map, yields null, so no icon is drawn.
 */
package oracle.cabo.ui.laf.oracle.pda;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

public class HeaderRenderer
  extends oracle.cabo.ui.laf.base.pda.HeaderRenderer    
  implements OracleIconKeyConstants, UIConstants 
{
  protected Object getIconURI(RenderingContext context,
                              UINode           node,
                              String           iconName)
  {
    if (iconName == null)
      return null;

    // Lookup is exact and case-sensitive, so "Error" finds no key and returns null.
    IconKey key = (IconKey)_ICON_KEYS.get(iconName);
    if (key == null)
      return null;

    return BaseLafRenderer.getIconURI(context, key);
  }

  /**
   * Built once when the class loads and only read afterwards.
   */
  private static final Map _ICON_KEYS = _getIconKeyMap();

  private static final Map _getIconKeyMap()
  {
    Map map = new HashMap(4);
    
    map.put("error", 
            BaseIconKeyConstants.ERROR_ICON_KEY);
    map.put("warning", 
            BaseIconKeyConstants.WARNING_ICON_KEY);
    map.put("info", 
            BaseIconKeyConstants.INFO_ICON_KEY);
    map.put("confirmation", 
            BaseIconKeyConstants.CONFIRMATION_ICON_KEY);

    return map;
  }
}
