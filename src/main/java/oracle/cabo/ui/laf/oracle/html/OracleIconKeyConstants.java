/*
 * Declares this look and feel's icon keys as shared constants, each created once by the
 * no-argument IconKey constructor when the interface's fields are first accessed. The keys are
 * grouped by the widget they decorate: content container edges, global header pieces, LOV select
 * column, message box, a processing series, quick links, separator, side nav, table curves, train
 * stations and joins, detail markers, hide/show, sub tabs, the required marker and shuttle
 * buttons. Because the interface extends BaseIconKeyConstants, a class implementing it sees these
 * keys alongside the base set.
 */
package oracle.cabo.ui.laf.oracle.html;

import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;

/**
 * Shared base interface defining icon keys that this laf uses
 */
public interface OracleIconKeyConstants extends BaseIconKeyConstants
{
  /**
   * The light tone is the first of four tone families (light, medium, dark, transparent) that
   * share one layout: top start, middle and end; center start and end; bottom start, middle and
   * end. The center row has no middle key, so each family holds 8 keys and the four together hold
   * 4 × 8 = 32.
   */
  static final public IconKey CONTENT_CONTAINER_LIGHT_TOP_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_LIGHT_TOP_MIDDLE_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_LIGHT_TOP_END_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_LIGHT_CENTER_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_LIGHT_CENTER_END_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_LIGHT_BOTTOM_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_LIGHT_BOTTOM_MIDDLE_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_LIGHT_BOTTOM_END_ICON_KEY =
    new IconKey();
  
  /**
   * The medium family repeats the light layout in the same order, so the keys for one position
   * line up across tones.
   */
  static final public IconKey CONTENT_CONTAINER_MEDIUM_TOP_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_MEDIUM_TOP_MIDDLE_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_MEDIUM_TOP_END_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_MEDIUM_CENTER_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_MEDIUM_CENTER_END_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_MEDIUM_BOTTOM_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_MEDIUM_BOTTOM_MIDDLE_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_MEDIUM_BOTTOM_END_ICON_KEY =
    new IconKey();
  
  /**
   * The dark family has the same eight positions as the light and medium families.
   */
  static final public IconKey CONTENT_CONTAINER_DARK_TOP_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_DARK_TOP_MIDDLE_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_DARK_TOP_END_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_DARK_CENTER_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_DARK_CENTER_END_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_DARK_BOTTOM_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_DARK_BOTTOM_MIDDLE_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_DARK_BOTTOM_END_ICON_KEY =
    new IconKey();
  
  /**
   * The transparent family is the last of the four, and its eight keys close the 32 container
   * keys.
   */
  static final public IconKey CONTENT_CONTAINER_TRANSPARENT_TOP_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_TRANSPARENT_TOP_MIDDLE_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_TRANSPARENT_TOP_END_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_TRANSPARENT_CENTER_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_TRANSPARENT_CENTER_END_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_TRANSPARENT_BOTTOM_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_TRANSPARENT_BOTTOM_MIDDLE_ICON_KEY =
    new IconKey();
  
  static final public IconKey CONTENT_CONTAINER_TRANSPARENT_BOTTOM_END_ICON_KEY =
    new IconKey();
  
  /**
   * These two NETSCAPE-suffixed keys are separate constants from the plain GLOBAL_HEADER_START and
   * GLOBAL_HEADER_END keys declared further down.
   */
  static final public IconKey GLOBAL_HEADER_START_NETSCAPE_ICON_KEY =
    new IconKey();
  
  static final public IconKey GLOBAL_HEADER_END_NETSCAPE_ICON_KEY =
    new IconKey();
  
  /**
   * The top and bottom rows each have start, unsuffixed middle and end keys, and the center, start
   * and end keys follow them.
   */
  static final public IconKey GLOBAL_HEADER_TOP_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey GLOBAL_HEADER_TOP_ICON_KEY =
    new IconKey();
  
  static final public IconKey GLOBAL_HEADER_TOP_END_ICON_KEY =
    new IconKey();
  
  static final public IconKey GLOBAL_HEADER_BOTTOM_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey GLOBAL_HEADER_BOTTOM_ICON_KEY =
    new IconKey();
  
  static final public IconKey GLOBAL_HEADER_BOTTOM_END_ICON_KEY =
    new IconKey();
  
  static final public IconKey GLOBAL_HEADER_CENTER_ICON_KEY =
    new IconKey();
  
  static final public IconKey GLOBAL_HEADER_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey GLOBAL_HEADER_END_ICON_KEY =
    new IconKey();
  
  /**
   * The LOV select column has one key for the normal state and a separate key for the disabled
   * state.
   */
  static final public IconKey LOV_SELECT_COLUMN_ICON_KEY =
    new IconKey();
  
  static final public IconKey LOV_SELECT_COLUMN_DISABLED_ICON_KEY =
    new IconKey();
  
  /**
   * The message box has two top corner keys and a single bottom key, with no bottom corner keys.
   */
  static final public IconKey MESSAGE_BOX_TOP_START_ICON_KEY =
    new IconKey();
  
  static final public IconKey MESSAGE_BOX_TOP_END_ICON_KEY =
    new IconKey();
  
  static final public IconKey MESSAGE_BOX_BOTTOM_ICON_KEY =
    new IconKey();

  /**
   * PROCESS_CHECK is a standalone key, apart from the PROCESSING series that follows.
   */
  static final public IconKey PROCESS_CHECK_ICON_KEY =
    new IconKey();

  /**
   * The processing series has one key for each step of five from ZERO to ONE_HUNDRED, giving 100 /
   * 5 + 1 = 21 keys. A value between steps, such as 37, has no key of its own here.
   */
  static final public IconKey PROCESSING_ZERO_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_FIVE_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_TEN_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_FIFTEEN_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_TWENTY_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_TWENTY_FIVE_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_THIRTY_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_THIRTY_FIVE_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_FORTY_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_FORTY_FIVE_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_FIFTY_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_FIFTY_FIVE_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_SIXTY_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_SIXTY_FIVE_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_SEVENTY_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_SEVENTY_FIVE_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_EIGHTY_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_EIGHTY_FIVE_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_NINETY_ICON_KEY =
    new IconKey();

  static final public IconKey PROCESSING_NINETY_FIVE_ICON_KEY =
    new IconKey();

  /**
   * ONE_HUNDRED is the top of the series, and no key above it is declared.
   */
  static final public IconKey PROCESSING_ONE_HUNDRED_ICON_KEY =
    new IconKey();

  /**
   * DOWN and UP form the quick links pair.
   */
  static final public IconKey QUICK_LINKS_DOWN_ICON_KEY =
    new IconKey();

  static final public IconKey QUICK_LINKS_UP_ICON_KEY =
    new IconKey();

  /**
   * The separator is a single key that belongs to no group.
   */
  static final public IconKey SEPARATOR_ICON_KEY =
    new IconKey();

  /**
   * These are the side nav bottom row keys (middle, start, end), followed by NETSCAPE-suffixed
   * middle-row start and end keys. A DEV variant of the bottom start key is declared further down.
   */
  static final public IconKey SIDE_NAV_BOTTOM_ICON_KEY =
    new IconKey();

  static final public IconKey SIDE_NAV_BOTTOM_START_ICON_KEY =
    new IconKey();

  static final public IconKey SIDE_NAV_BOTTOM_END_ICON_KEY =
    new IconKey();

  static final public IconKey SIDE_NAV_MIDDLE_START_NETSCAPE_ICON_KEY =
    new IconKey();

  static final public IconKey SIDE_NAV_MIDDLE_END_NETSCAPE_ICON_KEY =
    new IconKey();

  /**
   * The table curves have one bottom key and one top key.
   */
  static final public IconKey TABLE_CURVE_BOTTOM_ICON_KEY =
    new IconKey();

  static final public IconKey TABLE_CURVE_TOP_ICON_KEY =
    new IconKey();

  /**
   * The train keys come in state sets: active station start/end, then plain join and station
   * start/end, then visited join and station start/end, then previous, more and disabled variants.
   * The ACTIVE set has no join key of its own.
   */
  static final public IconKey TRAIN_STATION_ACTIVE_START_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_STATION_ACTIVE_END_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_JOIN_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_STATION_START_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_STATION_END_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_JOIN_VISITED_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_STATION_VISITED_START_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_STATION_VISITED_END_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_STATION_PREVIOUS_ICON_KEY =
    new IconKey();

  /**
   * The names use both the DISBLD and DISABLED spellings, and each constant must be referenced by
   * its exact name.
   */
  static final public IconKey TRAIN_STATION_PREVIOUS_DISBLD_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_STATION_MORE_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_STATION_MORE_DISABLED_ICON_KEY =
    new IconKey();

  /**
   * The more station has four states: plain, DISABLED, VISITED and VIS_DISBLD.
   */
  static final public IconKey TRAIN_STATION_MORE_VIS_DISBLD_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_STATION_MORE_VISITED_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_STATION_DISABLED_START_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_STATION_DISABLED_END_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_JOIN_DISABLED_ICON_KEY =
    new IconKey();

  /**
   * The sub-train keys give the RIGHT and LEFT directions.
   */
  static final public IconKey TRAIN_SUB_RIGHT_ICON_KEY =
    new IconKey();

  static final public IconKey TRAIN_SUB_LEFT_ICON_KEY =
    new IconKey();

  /**
   * The detail markers are the CURRENT and SELECT keys.
   */
  static final public IconKey CURRENT_DETAIL_ICON_KEY =
    new IconKey();

  static final public IconKey SELECT_DETAIL_ICON_KEY =
    new IconKey();

  /**
   * The hide/show pair has one key for the HIDE state and one for the SHOW state.
   */
  static final public IconKey HIDE_SHOW_HIDE_ICON_KEY =
    new IconKey();

  static final public IconKey HIDE_SHOW_SHOW_ICON_KEY =
    new IconKey();

  /**
   * The sub tab corners are left and right, each in UPPER and LOWER positions, four keys in all.
   */
  static final public IconKey SUB_TAB_LEFT_UPPER_ICON_KEY =
    new IconKey();

  static final public IconKey SUB_TAB_RIGHT_UPPER_ICON_KEY =
    new IconKey();

  static final public IconKey SUB_TAB_LEFT_LOWER_ICON_KEY =
    new IconKey();

  static final public IconKey SUB_TAB_RIGHT_LOWER_ICON_KEY =
    new IconKey();

  /**
   * This is the DEV variant of SIDE_NAV_BOTTOM_START, declared apart from the other side nav keys.
   */
  static final public IconKey SIDE_NAV_BOTTOM_START_DEV_ICON_KEY =
    new IconKey();

  /**
   * The required marker is a single standalone key.
   */
  static final public IconKey REQUIRED_ICON_KEY =
    new IconKey();

  /**
   * The shuttle has four transfer keys (move, move all, remove, remove all) followed by four
   * reorder keys, eight in all.
   */
  static final public IconKey SHUTTLE_MOVE_ICON_KEY =
    new IconKey();

  static final public IconKey SHUTTLE_MOVE_ALL_ICON_KEY =
    new IconKey();

  static final public IconKey SHUTTLE_REMOVE_ICON_KEY =
    new IconKey();

  static final public IconKey SHUTTLE_REMOVE_ALL_ICON_KEY =
    new IconKey();

  /**
   * The reorder keys are declared in vertical order: TOP, UP, DOWN, BOTTOM.
   */
  static final public IconKey SHUTTLE_REORDER_TOP_ICON_KEY =
    new IconKey();

  static final public IconKey SHUTTLE_REORDER_UP_ICON_KEY =
    new IconKey();

  static final public IconKey SHUTTLE_REORDER_DOWN_ICON_KEY =
    new IconKey();

  /**
   * This is the last key declared; any key added after it is initialized together with the others
   * on first access.
   */
  static final public IconKey SHUTTLE_REORDER_BOTTOM_ICON_KEY =
    new IconKey();

}
