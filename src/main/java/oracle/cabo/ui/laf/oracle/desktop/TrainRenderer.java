package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.LafIconProvider;
import oracle.cabo.ui.laf.base.xhtml.LinkDataObject;
import oracle.cabo.ui.laf.base.xhtml.LinkUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.oracle.html.OracleHtmlUtils;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

public class TrainRenderer
  extends oracle.cabo.ui.laf.base.desktop.TrainRenderer
 implements OracleIconKeyConstants
{
  /**
   * The same list and TrainState feed two rows: buttons first, then labels.
   */
  protected void renderContent(
    RenderingContext context,
    UINode ui
    ) throws IOException
  {

    // turn off underlines for disabled links in outer <table>:
    LinkUtils.startDefaultStyleClassDisabled(context);
    // FOR DISABLED STATES
    
    // get the link data list once
    DataObjectList list = LinkDataObject.getLinkDataList(context, ui);

    // Figure out some state:
    TrainState state = getTrainState(context, ui, list);
    
    //hidden fields
    renderHiddenFields(context, ui, state);
    
    // render the buttons
    renderContent(context, ui, true, state, list);
    // Now the labels and vertical spacers
    renderContent(context, ui, false, state, list);

    // set back
    LinkUtils.endDefaultStyleClassDisabled(context);
  }



  //The real work of the train...renders the entire table including
  //the buttons /labels ect
  protected void renderContent(
    RenderingContext context,
    UINode ui,
    boolean buttons,
    TrainState state,
    DataObjectList list) throws IOException
  {
    // Get the number of links
    int size = list.getLength();
    // With no links, no row is written at all, not even the spacers.
    if(size == 0)
     return; // No links to display
    
    OutputMethod out = context.getOutputMethod();
    context.getLocaleContext();
    boolean r2l = BaseLafRenderer.isRightToLeft(context);

    // Create the row
    out.startElement("tr");
    
    if (buttons)
    {
      // Put in a spacer
      _renderEndSpacer(context);
    }
    else
    {
      // Put in an empty cell
      _renderEmptyCell(out);
    }
    

    // join following the previous station; none before the first
    IconKey rightJoin = null;  
    // True only for the first station rendered in a sub-train. It is cleared after that station's
    // buttons, so only the button pass uses it.
    boolean isFirstSubTrain = false;
    int leftIndex = 0;
    if(state.subTrain)
     isFirstSubTrain = true;
    
    // Now loop through the rest, rendering graphics and reading values
    // as we go
    int maxCount = state.startIndex+ getMaxLinks(context, ui);
    // Example: startIndex 2 and getMaxLinks 5 give maxCount 7. With size 10, endIndex becomes 8,
    // so one station beyond the window is rendered. With start = max(0, 2-1) = 1, indices 1 to 7
    // are visited.
    int endIndex = size;
    if ( size > maxCount )
    {
      //we have more links the max, 
      // so make end be one beyond size
      // we will show the first max,
      endIndex = maxCount + 1;
    }

    // Start at the beginning and go to the end
    int start = Math.max(0, state.startIndex-1);

    for(int i=start; i<endIndex; i++)
    {
      
      // index of the previous link, or -1
      int currentIndex = i == 0 ? -1 : i -1;
      // index of the next link, or -1
      int nextIndex = i == (size - 1) ? -1 : i +1;
      
      DataObject link = list.getItem(i);
      Object text = link.selectValue(context, 
                                     UIConstants.TEXT_ATTR);
      
      Object id = link.selectValue(context, 
                                            UIConstants.ID_ATTR);
      
      // get the index to assign to this link
      int index =  ((Integer) link.selectValue(context, 
                                               UIConstants.CURRENT_INDEX_ATTR)
                    ).intValue();
      
      // Determine if we have a previous index, we use this to determine if
      // a row for this spot is a link or forward/backward button
      int prevChildIndex = getChildIndex(context, list, currentIndex);
      int nextChildIndex = getChildIndex(context, list, nextIndex);

      // One StationState object is reinitialised for every link, so its values hold only for the
      // current iteration.
      StationState station = state.station;

      // Find out the state of our individual station
      initializeStationState(context, 
                 state, station, ui, link, list, i, index, currentIndex,
                 prevChildIndex, nextIndex, nextChildIndex);

      Object accessKey = null; 
      Object linkText = null;
      String shortDesc = getTextForStation(context, station, text);
      String theId = getIDForStation(context, station, id);
      String alt = getAltText(context, station, shortDesc);
    
      if (buttons)
      {
        // render the join left over from the previous station
        // at the front /beginning of each station cell
        if(rightJoin != null)
        {
          out.startElement("td");
          if(state.subTrain)
            out.writeAttribute("valign", "bottom");
          ImageProviderResponse join = OracleHtmlUtils.getColorizedIcon(context, rightJoin);
          // When the colorized join icon cannot be produced, the join cell is left empty.
          if(join != null)
          {
            String src = LafIconProvider.getCacheImageURI(context) 
                           + join.getImageURI();
            int height = join.getHeight();
            XhtmlLafRenderer.renderLayoutTableHeader(context, BaseLafConstants.ZERO, "100%");
            // The join image tiles as the table background, so it stretches across the cell. The
            // spacer fixes a minimum of 20 by 1.
            out.writeAttribute("background", src);
            out.writeAttribute("height", IntegerUtils.getInteger(height));
            out.startElement("tr");
            out.startElement("td");
            // I don't really understand why I have to call  with "1"
            // here.  It would appear that this vertical, but I am told
            // it's really horizontal.
            renderSpacer(context, _MIN_SPACER_WIDTH_INTEGER, _ONE);
            out.endElement("td");
            out.endElement("tr");      
            out.endElement("table");
          }
          out.endElement("td");
        }
        //// END JOINZZ PROCESS
        
        // get the proper image keys for each part of the button and replcae
        // whats there if needed
        IconKey leftButtonKey = _getLeftIcon(station);
        // The left join passes prevChildIndex as the link index too, so its visited test uses the
        // neighbour's child index. The right join uses this link's own index.
        IconKey leftJoin = _getJoinImage(context, state, station, prevChildIndex, 
                                 prevChildIndex, station.isPrevDisabled);
        rightJoin = _getJoinImage(context, state, station, index, 
                                  nextChildIndex, station.isNextDisabled);
       
        IconKey rightButtonKey = _getRightIcon(station);
        
        // See if if this a subtrain
        // and where we close
        boolean closeSubText = state.subTrain &&
          ((i+1 == endIndex) || (station.isMoreLink)); 

        _renderHalfStation(context, out, leftJoin, leftButtonKey, 
                           r2l,
                           alt, station.isPreviousLink, 
                           station.isMoreLink,
                           state.subTrain,
                           isFirstSubTrain,
                           closeSubText);
        // The right half gets empty alt text, so the station's description is written once. The
        // flags are passed swapped: here isMoreLink fills isPrevDisabled and isPreviousLink fills
        // isMoreDisabled.
        _renderHalfStation(context, out, rightJoin, rightButtonKey,
                           ! r2l,
                           "",
                           station.isMoreLink,
                           station.isPreviousLink, 
                           state.subTrain,
                           isFirstSubTrain,
                           closeSubText);
        if(isFirstSubTrain)
          isFirstSubTrain = false;
       }
       else
       {
        //Label
        renderLink(context, ui, 
                    out, state, shortDesc, theId, station);
        // put in an empty cell
        _renderEmptyCell(out);
       } // end label
      
    } // end for 
    
    if (buttons)
    {
      // Put in a spacer to complete our end
      _renderEndSpacer(context);
    }

    out.endElement("tr");
  }
  
  
  private void _renderHalfStation (
                  RenderingContext context,
                   OutputMethod out, 
                   IconKey prevIcon,
                   IconKey leftRightIcon,
                   boolean isRendingRightHalfOnRTL,//is this the right half and is RLT
                   String text,
                   boolean isPrevDisabled,
                   boolean isMoreDisabled,
                   boolean isSubTrain,
                   boolean isFirstSubCell,
                   boolean closeSubText
    ) 
     throws IOException
  {
    out.startElement("td");
    if(isSubTrain)
        out.writeAttribute("valign", "bottom");
    
    // Three layouts. A join with neither flag draws a repeating image. The first flag alone gives
    // a bare 20-wide cell with no icon. Otherwise the icon is aligned by the second flag and the
    // RTL half.
    if(prevIcon != null && ( ! isPrevDisabled) && ( ! isMoreDisabled))
    {
      BlafRenderer.renderRepeatingColorizedImage(context, prevIcon,
                               leftRightIcon, 
                               isRendingRightHalfOnRTL  ? "left": "right",
                               text); 
    }else if(isPrevDisabled)
    {
      out.writeAttribute("width", "20");
    }else{
      if(isMoreDisabled)
      {
        // The second flag flips alignment relative to the normal case.
        out.writeAttribute("align", 
                           isRendingRightHalfOnRTL ? "right" : "left" );
      }else{
        out.writeAttribute("align", 
                           isRendingRightHalfOnRTL ? "left" : "right" );
      }
        
      if(isFirstSubCell)
        BlafRenderer.renderColorizedIcon(context, 
                TRAIN_SUB_LEFT_ICON_KEY, null,null,null,null);
      
      BlafRenderer.renderColorizedIcon(context, leftRightIcon, 
             null, null, text,null);
    
      if(closeSubText)
        BlafRenderer.renderColorizedIcon(context, 
                TRAIN_SUB_RIGHT_ICON_KEY, null,null,null,null);
    } //end else
  
    out.endElement("td");  
  }
  

  private static IconKey _getJoinImage( RenderingContext context,
                                        TrainState state,
                                        StationState station,
                                        int indexOfLink,
                                        int aChildIndex,
                                        boolean previousButtonDisabled)
  {
    IconKey join = null;
    // A neighbour child index of -1 means no join is drawn.
    if(aChildIndex != -1)
    {
     // The station may be disabled or the link before,
     // the previous link may be disabled    
     if(station.isDisabled || previousButtonDisabled)
     {
      join = TRAIN_JOIN_DISABLED_ICON_KEY;
     }else{
      // Links below maxVisitedIndex join in the visited style. The index equal to it and those
      // above join in the plain style.
      if ( indexOfLink < state.maxVisitedIndex)
      {
        join = TRAIN_JOIN_VISITED_ICON_KEY;
      }else
       join = TRAIN_JOIN_ICON_KEY;
     }
    }      
    return join;
  }
  
  private static final Integer _MIN_SPACER_WIDTH_INTEGER = new Integer( 20 );
  private static final Integer _ONE = new Integer(1);
  
  
  
  /**
   * Fixed 20-wide cell at each end of the button row. The placeholder keeps the cell from being
   * empty.
   */
  private void _renderEndSpacer(
    RenderingContext context
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    out.writeAttribute("width", _MIN_SPACER_WIDTH_INTEGER);
    // Put in a placeholder to keep the end cell open
    super.renderPlaceHolder(context);
    out.endElement("td");
  }
  
  private static void _renderEmptyCell(
    OutputMethod out
    ) throws IOException
  {
    out.startElement("td");     
    out.endElement("td");
  }

  private IconKey _getLeftIcon(StationState state)
  {
    // Order matters, because each test assumes the earlier ones failed. Selected wins over
    // everything else. The final fallback is a more link that is neither visited nor disabled.
    return state.isSelected ?
        TRAIN_STATION_ACTIVE_START_ICON_KEY :
       !state.isMoreLink && state.isDisabled ?
        TRAIN_STATION_DISABLED_START_ICON_KEY :
      (!state .isMoreLink && state.isVisited) ? 
        TRAIN_STATION_VISITED_START_ICON_KEY : 
       !state.isMoreLink && !state.isVisited ?
        TRAIN_STATION_START_ICON_KEY:
       state.isMoreLink && state.isVisited && state.isPrevDisabled ?
        TRAIN_STATION_MORE_VIS_DISBLD_ICON_KEY :
       state.isMoreLink && state.isVisited && ! state.isPrevDisabled ?
        TRAIN_STATION_MORE_VISITED_ICON_KEY :
       state.isMoreLink && !state.isVisited && (state.isPrevDisabled || state.isDisabled) ?
        TRAIN_STATION_MORE_DISABLED_ICON_KEY :
        TRAIN_STATION_MORE_ICON_KEY;
  }

  private IconKey _getRightIcon(StationState state)
  {
    // Selected wins. A previous link outranks the plain disabled and visited end icons.
    return state.isSelected ?
      TRAIN_STATION_ACTIVE_END_ICON_KEY:
      state.isPreviousLink && (state.isDisabled || state.isNextDisabled) ? 
        TRAIN_STATION_PREVIOUS_DISBLD_ICON_KEY :
      state.isPreviousLink ?
        TRAIN_STATION_PREVIOUS_ICON_KEY :
      (state.isDisabled) ? 
        TRAIN_STATION_DISABLED_END_ICON_KEY :
      (state.isVisited) ?
        TRAIN_STATION_VISITED_END_ICON_KEY :
             TRAIN_STATION_END_ICON_KEY;
  }

}
