/*
 * Writes a train as a one-row layout table, one cell per station, taken from the link data list
 * built for the node. renderContent first computes a TrainState with getTrainState: the selected
 * position, the furthest visited child index and the first position of the window. Then, for each
 * position from one before the window to one past it, initializeStationState fills the shared
 * state.station and renderLink writes its cell. initializeStationState also stores the current
 * link as a rendering property that renderLink reads back, so the two must be called in that order
 * for each station.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.FormValueRenderer;
import oracle.cabo.ui.laf.base.xhtml.LinkDataObject;
import oracle.cabo.ui.laf.oracle.desktop.StationState;
import oracle.cabo.ui.laf.oracle.desktop.TrainState;

/**
 * Renders a train, the steps of a process: a layout table of one row with
 * a cell for each station (an indexed child) of the visible window, the
 * visited ones and the next one linked to their destinations, the current
 * one marked.  When the train has more stations than fit, a "Previous"
 * station leads back before the window and a "More" station on past it.
 */
public class TrainRenderer extends HtmlLafRenderer
{
  /**
   * Returns "table".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "table";
  }

  /**
   * Writes the attributes of a layout table, then those of the train.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Layout table attributes with a zero border first, then the node's own attributes.
    renderLayoutTableAttributes(context, ZERO, null);
    super.renderAttributes(context, node);
  }

  /**
   * Returns the style class of the node, or else "OraTrain".
   */
  @Override
  protected Object getStyleClass(
    RenderingContext context,
    UINode           node)
  {
    Object styleClass = super.getStyleClass(context, node);
    // A style class the node sets replaces the default entirely.
    return (styleClass != null) ? styleClass : _TRAIN_STYLE_CLASS;
  }

  /**
   * Writes the row of stations.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Positions in this list may differ from child indices; getChildIndex maps one to the other.
    DataObjectList list = LinkDataObject.getLinkDataList(context, node);
    TrainState state = getTrainState(context, node, list);
    // The hidden fields are declared before the empty check, so a train with no stations still
    // registers them.
    renderHiddenFields(context, node, state);

    int size = list.getLength();
    // An empty list leaves the table without any row.
    if (size == 0)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("tr");

    // One past the window makes room for More. Example: size 10, startIndex 3, window 5 gives end
    // 9, and the loop from 2 writes Previous at 2, stations 3 to 7 and More at 8. With startIndex
    // 0 there is no Previous; when the window reaches the last station, end clamps to size and
    // there is no More.
    int end = Math.min(size, state.startIndex + getMaxLinks(context, node) + 1);
    for (int i = Math.max(0, state.startIndex - 1); i < end; i++)
    {
      int previous = i - 1;
      // The last station has no next (-1). The first has previous -1, which getChildIndex also
      // maps to -1.
      int next = (i == size - 1) ? -1 : i + 1;
      DataObject link = list.getItem(i);
      int index = getChildIndex(context, list, i);

      // The same StationState object serves every station; initializeStationState reassigns each
      // flag before the station is written.
      StationState station = state.station;
      initializeStationState(context, state, station, node, link, list, i,
                             index, previous,
                             getChildIndex(context, list, previous),
                             next, getChildIndex(context, list, next));

      String text = getTextForStation(context, station,
                                      link.selectValue(context, TEXT_ATTR));
      String id = getIDForStation(context, station,
                                  link.selectValue(context, ID_ATTR));
      renderLink(context, node, out, state, text, id, station);
    }

    out.endElement("tr");
  }

  /**
   * Returns the state of the train: its selected station (selectedIndex,
   * or else the first station whose selected attribute is true, or else
   * the first), the furthest station visited (maxVisited, or else the
   * selected one), and the first station of the window of getMaxLinks()
   * stations, chosen so that the selected station comes second.
   */
  protected TrainState getTrainState(
    RenderingContext context,
    UINode           node,
    DataObjectList   list)
  {
    TrainState state = new TrainState();
    int size = list.getLength();

    int selected = -1;
    int selectedIndex = getIntAttributeValue(context, node, SELECTED_INDEX_ATTR,
                                             -1);
    // A non-negative selectedIndex matches a child index, not a position. The selected attribute
    // is consulted only when there is no selectedIndex. The loop stops at the first match.
    for (int i = 0; (i < size) && (selected < 0); i++)
    {
      DataObject link = list.getItem(i);
      if ((getChildIndex(context, list, i) == selectedIndex) ||
          ((selectedIndex < 0) &&
           Boolean.TRUE.equals(link.selectValue(context, SELECTED_ATTR))))
        selected = i;
    }

    // Falls back to the first station. The value stays -1 only for an empty list.
    if ((selected < 0) && (size > 0))
      selected = 0;

    state.selectedIndex = selected;
    // The furthest visited is never behind the selected station. Example: selected child 3 with
    // maxVisited 1 gives 3.
    state.maxVisitedIndex = Math.max(
      getChildIndex(context, list, selected),
      getIntAttributeValue(context, node, MAX_VISITED_ATTR, -1));
    // The window starts one before the selected station, but no later than size minus the window.
    // Size 10, selected 4 gives 3; selected 9 gives 5, a window of 5 to 9. Size 3 gives max(0, -2)
    // = 0.
    state.startIndex = Math.max(0, Math.min(selected - 1,
                                            size - getMaxLinks(context, node)));
    state.subTrain = getBooleanAttributeValue(context, node, SUB_TRAIN_ATTR,
                                              Boolean.FALSE);
    return state;
  }

  /**
   * Returns the number of stations shown at once, besides the "Previous"
   * and "More" stations: 5.
   */
  protected int getMaxLinks(
    RenderingContext context,
    UINode           node)
  {
    return _MAX_LINKS;
  }

  /**
   * Returns the index among the train's children of the station at the
   * index of the list, or -1 for the index -1.
   */
  protected int getChildIndex(
    RenderingContext context,
    DataObjectList   list,
    int              index)
  {
    // Positions out of range, including -1 for a missing neighbour, give -1.
    if ((index < 0) || (index >= list.getLength()))
      return -1;

    Object childIndex = list.getItem(index).selectValue(context,
                                                        CURRENT_INDEX_ATTR);
    // Without a current index value, the position itself serves as the child index.
    return (childIndex == null) ? index : ((Integer)childIndex).intValue();
  }

  /**
   * Fills in the state of the station at position i of the list, whose
   * child index is index; the stations before and after it are at the
   * positions currentIndex and nextIndex (-1 if none), with the child
   * indices prevChildIndex and nextChildIndex.
   */
  protected void initializeStationState(
    RenderingContext context,
    TrainState       state,
    StationState     station,
    UINode           node,
    DataObject       link,
    DataObjectList   list,
    int              i,
    int              index,
    int              currentIndex,
    int              prevChildIndex,
    int              nextIndex,
    int              nextChildIndex)
  {
    station.isSelected = (i == state.selectedIndex);
    // The selected station is never counted as visited, even though its index is at or below
    // maxVisitedIndex.
    station.isVisited = !station.isSelected && (index <= state.maxVisitedIndex);
    station.isDisabled = _isDisabled(context, link, index, state);
    // The neighbour flags stay false when there is no neighbour at that side.
    station.isPrevDisabled = (currentIndex >= 0) &&
      _isDisabled(context, list.getItem(currentIndex), prevChildIndex, state);
    station.isNextDisabled = (nextIndex >= 0) &&
      _isDisabled(context, list.getItem(nextIndex), nextChildIndex, state);
    // Previous is the position just before the window, and More the one just past it. Both still
    // carry their own link's destination.
    station.isPreviousLink = (i == state.startIndex - 1);
    station.isMoreLink = (i == state.startIndex + getMaxLinks(context, node));

    // Read back by renderLink for this same station.
    setRenderingProperty(context, _CURRENT_LINK_PROPERTY, link);
  }

  /**
   * Returns the text of the station: the translated "Previous" or "More"
   * for those stations, else the text of the link.
   */
  protected String getTextForStation(
    RenderingContext context,
    StationState     station,
    Object           text)
  {
    // Previous and More replace the link's own text with the translated label.
    if (station.isPreviousLink)
      return getTranslatedString(context, _PREVIOUS_KEY);
    if (station.isMoreLink)
      return getTranslatedString(context, _MORE_KEY);

    return (text == null) ? null : text.toString();
  }

  /**
   * Returns the ID of the station as the client sees it, or null.
   */
  protected String getIDForStation(
    RenderingContext context,
    StationState     station,
    Object           id)
  {
    return (id == null) ? null : context.transformName(id.toString());
  }

  /**
   * Returns the description of the station: its text, said to be the
   * current, a visited or the next step.
   */
  protected String getAltText(
    RenderingContext context,
    StationState     station,
    String           text)
  {
    String key = null;
    // The priority is selected, then visited, then next. Disabled stations, Previous and More get
    // no key and keep their plain text.
    if (station.isSelected)
      key = _ACTIVE_KEY;
    else if (station.isVisited)
      key = _VISITED_KEY;
    else if (!station.isDisabled && !station.isPreviousLink &&
             !station.isMoreLink)
      key = _NEXT_KEY;

    String pattern = (key == null) ? null : getTranslatedString(context, key);
    // A missing translation or a missing text returns the text unchanged.
    if ((pattern == null) || (text == null))
      return text;

    return formatString(context, pattern, new String[]{text});
  }

  /**
   * Declares the hidden fields that a train submitting its form needs:
   * "event", "source" and "value".
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderHiddenFields(
    RenderingContext context,
    UINode           node,
    TrainState       state
    ) throws IOException
  {
    // Hidden fields are needed only when the train submits its form.
    if (!Boolean.TRUE.equals(node.getAttributeValue(context,
                                                    FORM_SUBMITTED_ATTR)))
      return;

    // An explicit form name wins over the enclosing form. With neither, nothing is declared.
    Object formName = node.getAttributeValue(context, FORM_NAME_ATTR);
    if (formName == null)
      formName = getParentFormName(context);
    if (formName != null)
      FormValueRenderer.addNeededValue(context, formName.toString(), "event",
                                       "source", "value", null);
  }

  /**
   * Writes the cell of the station last passed to initializeStationState():
   * its text, linked to its destination unless it is the selected or a
   * disabled station, with its description as the title.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderLink(
    RenderingContext context,
    UINode           node,
    OutputMethod     out,
    TrainState       state,
    String           text,
    String           id,
    StationState     station
    ) throws IOException
  {
    DataObject link = (DataObject)getRenderingProperty(context,
                                                       _CURRENT_LINK_PROPERTY);
    Object destination = (link == null)
      ? null : link.selectValue(context, DESTINATION_ATTR);
    // Only a station that has a destination, is not selected and is not disabled becomes a link.
    boolean linked = (destination != null) && !station.isSelected &&
                     !station.isDisabled;

    out.startElement("td");
    renderStyleClassAttribute(context, _getStationStyleClass(station));
    // The same condition picks the end tag, so the element always closes as the one that was
    // opened.
    out.startElement(linked ? "a" : "span");
    renderAttribute(context, "id", id);
    if (linked)
      renderEncodedURIAttribute(context, "href", destination);
    // The title gives the description from getAltText, such as the station's state, beside its
    // text.
    renderAttribute(context, "title", getAltText(context, station, text));
    if (text != null)
      out.writeText(text);
    out.endElement(linked ? "a" : "span");
    out.endElement("td");
  }

  // A station is disabled if it says so, or if it comes after the one that
  // follows the furthest visited
  private static boolean _isDisabled(
    RenderingContext context,
    DataObject       link,
    int              index,
    TrainState       state)
  {
    // Example: with maxVisited 2, station 3 stays enabled as the next step and station 4 onwards
    // is disabled.
    return Boolean.TRUE.equals(link.selectValue(context, DISABLED_ATTR)) ||
           (index > state.maxVisitedIndex + 1);
  }

  private static String _getStationStyleClass(StationState station)
  {
    // The order matters: a station that is both visited and disabled is styled as visited.
    if (station.isSelected)
      return "OraTrainSelected";
    if (station.isVisited)
      return "OraTrainVisited";
    if (station.isDisabled)
      return "OraTrainDisabled";

    return "OraTrainUnvisited";
  }

  /**
   * The number of stations in the window, not counting Previous and More.
   */
  private static final int _MAX_LINKS = 5;

  private static final String _TRAIN_STYLE_CLASS = "OraTrain";
  private static final String _PREVIOUS_KEY = "TRAIN_PREVIOUS_TEXT";
  private static final String _MORE_KEY = "TRAIN_MORE_TEXT";
  private static final String _ACTIVE_KEY = "TRAIN_ACTIVE_TEXT";
  private static final String _VISITED_KEY = "TRAIN_VISITED_TEXT";
  private static final String _NEXT_KEY = "TRAIN_NEXT_TEXT";

  // The link of the station last initialized
  private static final Object _CURRENT_LINK_PROPERTY = new Object();
}
