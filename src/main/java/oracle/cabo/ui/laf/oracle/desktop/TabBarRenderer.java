/*
 * Renders a tab bar as a single generated image, with a client-side image map over it. First, the
 * rendered indexed children are turned into Tab objects, and the position of the selected one
 * among them is found. Next, an image is requested for that list and selection. The map areas
 * returned with the image become an image map, which is written before the img element that refers
 * to it. If there are no tabs, or no image comes back, rendering falls back to the link bar of the
 * superclass.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.image.cache.TabBarKey;
import oracle.cabo.image.util.DestinationTab;
import oracle.cabo.image.util.MapArea;
import oracle.cabo.image.util.MapUtils;
import oracle.cabo.image.util.Tab;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.LinkBarRenderer;
import oracle.cabo.ui.laf.oracle.icon.ImageProviderUtils;

/**
 * Renders a tab bar as one image of its tabs, generated into the images
 * cache directory, with an image map whose areas lead to the destinations
 * of the tabs.  The tabs are the links among its children; the selected one
 * is that of its selectedIndex, or else the first selected link.  If the
 * image cannot be made, the links are rendered as a bar.
 */
public class TabBarRenderer extends LinkBarRenderer
{
  /**
   * Writes the image map and the image of the tab bar.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // This index counts all indexed children, including those that are not rendered; -1 means no
    // index was given.
    int selectedIndex = getIntAttributeValue(context, node,
                                             SELECTED_INDEX_ATTR, -1);
    // This is a position in the tabs vector, not a child index, because skipped children do not
    // add a tab.
    int selectedTab = -1;
    Vector tabs = new Vector();
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      if ((child == null) ||
          Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
        continue;

      // Suppose child 0 is not rendered, children 1 and 2 are, and selectedIndex is 2: the loop
      // gives tab position 1. If selectedIndex names a child that is not rendered, no tab is
      // selected. The isSelected fallback runs only when no index was given, and only the first
      // selected link wins.
      if ((i == selectedIndex) ||
          ((selectedIndex < 0) && (selectedTab < 0) && isSelected(context, child)))
        selectedTab = tabs.size();

      tabs.addElement(_createTab(context, child));
    }

    Tab[] tabArray = new Tab[tabs.size()];
    tabs.copyInto(tabArray);
    // The image is not requested for an empty bar, so the superclass renders it instead.
    ImageProviderResponse response =
      (tabArray.length == 0) ? null : _getImage(context, tabArray, selectedTab);
    if (response == null)
    {
      super.renderContent(context, node);
      return;
    }

    OutputMethod out = context.getOutputMethod();
    String mapName = null;
    MapArea[] areas = response.getMapAreas();
    // The map is written only when there is exactly one area per tab, because areas and tabs are
    // paired by position. Otherwise the image is written without a usemap.
    if ((areas != null) && (areas.length == tabArray.length))
    {
      mapName = BaseLafUtils.generateUniqueID(context);
      StringWriter map = new StringWriter();
      MapUtils.writeTabBarImageMap(areas, tabArray, mapName,
                                   new PrintWriter(map));
      // The map was collected in a StringWriter, because MapUtils writes to a PrintWriter; it is
      // written raw so that its markup is not escaped.
      out.writeRawText(map.toString());
    }

    out.startElement("img");
    BlafRenderer.writeCacheImageURI(context, "src", response.getImageURI());
    renderAltAndTooltipForImage(context, null);
    // A value of -1 means the size is not known, so the attribute is left out.
    if (response.getWidth() != -1)
      out.writeAttribute("width", IntegerUtils.getString(response.getWidth()));
    if (response.getHeight() != -1)
      out.writeAttribute("height", IntegerUtils.getString(response.getHeight()));
    out.writeAttribute("border", ZERO);
    if (mapName != null)
      out.writeAttribute("usemap", "#" + mapName);
    out.endElement("img");
  }

  // The tab of a link: its text, disabled state, access key and encoded
  // destination
  private static Tab _createTab(
    RenderingContext context,
    UINode           link)
  {
    Object text = link.getAttributeValue(context, TEXT_ATTR);
    Object accessKey = link.getAttributeValue(context, ACCESS_KEY_ATTR);
    // A Character is used as it is; any other value gives the first character of its string form.
    // A null value or an empty string leaves the key undefined.
    char key = Tab.ACCESS_KEY_UNDEFINED;
    if (accessKey instanceof Character)
      key = ((Character)accessKey).charValue();
    else if ((accessKey != null) && (accessKey.toString().length() > 0))
      key = accessKey.toString().charAt(0);

    Object destination = link.getAttributeValue(context, DESTINATION_ATTR);
    // A null text becomes an empty label, and a null destination stays null instead of being
    // encoded.
    return new DestinationTab((text == null) ? "" : text.toString(),
                              isDisabled(context, link),
                              key,
                              (destination == null)
                                ? null : encodeURL(context, destination.toString()));
  }

  // The generated image of the tabs, or null if it could not be made
  private static ImageProviderResponse _getImage(
    RenderingContext context,
    Tab[]            tabs,
    int              selectedIndex)
  {
    // Both the tab array and the selected position go into the key, so bars that differ in either
    // get different images.
    Hashtable properties = new Hashtable(3);
    properties.put(ImageConstants.TABS_KEY, tabs);
    properties.put(ImageConstants.SELECTED_INDEX_KEY,
                   IntegerUtils.getInteger(selectedIndex));

    return ImageProviderUtils.getImage(
             context, new TabBarKey(context.getImageContext(), properties));
  }
}
