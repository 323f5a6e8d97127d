/*
 * Supplies the English texts as a fixed table of key and text pairs, which ListResourceBundle
 * loads and then looks up by key. The texts are used in three ways: as plain labels, as formats
 * with numbered arguments, and as validation formats whose named placeholders are filled by the
 * code that reads them. The placeholder style of an entry must match that code. A key and its text
 * may not be null, because ListResourceBundle rejects null entries when it loads the table.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

/**
 * The English texts of the renderers of the looks and feels: labels, alternate
 * texts, titles and message formats, by the keys the renderers read; the
 * bundles with a language suffix translate them.
 */
public class BLAFBundle extends ListResourceBundle
{
  /**
   * Returns the keys and their texts.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so a caller that changed its rows would
    // change the texts for every later lookup.
    return _CONTENTS;
  }

  // Keys and texts. In a format, {0}, {1}... stand for the arguments the
  // renderer gives; a & marks the character that becomes the access key.
  private static final Object[][] _CONTENTS =
  {
    // go command button label
    { "GO_BUTTON_TEXT",                              "Go" },

    // application switcher
    { "APPLICATION_SWITCHER_TITLE",                  "Switch Application" },
    { "APPLICATION_SWITCHER_ALT_GOTO",               "Go to the chosen application" },

    // browse menu
    { "BROWSE_MENU_TITLE",                           "Browse" },
    { "BROWSE_MENU_CATEGORY_TITLE",                  "Categories" },
    { "BROWSE_MENU_ITEM_TITLE",                      "Items" },

    // tip
    { "TIP_LABEL",                                   "TIP" },

    // headers of the table columns that the table adds
    { "TABLE_SELECT_COLUMN",                         "Select" },
    { "TABLE_DETAIL_COLUMN",                         "Details" },
    { "TABLE_FOCUS_COLUMN",                          "Focus" },
    { "SORTED_ASCENDING",                            "Sorted in ascending order" },
    { "SORTED_DESCENDING",                           "Sorted in descending order" },

    // single step navigation bar (& marks the access key)
    { "NAVBAR_SINGLE_BACK_TEXT",                     "&Back" },
    { "NAVBAR_SINGLE_NEXT_TEXT",                     "Ne&xt" },
    { "NAVBAR_SINGLE_CONTINUE_TEXT",                 "&Continue" },

    // record navigation bar
    { "NAVBAR_MULTI_BACK_TEXT",                      "Previous {0}" },
    { "NAVBAR_MULTI_NEXT_TEXT",                      "Next {0}" },
    { "NAVBAR_MULTI_DISABLED_NEXT_TEXT",             "Next" },
    { "NAVBAR_MULTI_DISABLED_BACK_TEXT",             "Previous" },
    { "NAVBAR_PREVIOUS_TEXT",                        "Select to see the previous set" },
    { "NAVBAR_NEXT_TEXT",                            "Select to see the next set" },
    { "NAVBAR_PREVIOUS_DISABLED_TEXT",               "Previous is not available" },
    { "NAVBAR_NEXT_DISABLED_TEXT",                   "Next is not available" },

    // record set choice of the navigation bar
    { "NAVBAR_CHOICE_TEXT",                          "Select a set of records" },
    { "NAVBAR_EARLIER_ROWS_TEXT",                    "Earlier than {0}" },
    { "NAVBAR_LATER_ROWS_TEXT_TEXT",                 "Later than {0}" },
    { "NAVBAR_PREVIOUS_ROWS_TEXT",                   "Previous..." },
    { "NAVBAR_MORE_ROWS_TEXT",                       "More..." },
    { "NAVBAR_SHOW_ALL",                             "Show All {0}" },

    // range formats of the navigation bar
    { "NAVBAR_SINGLE_FORMAT",                        "{0} {1}{2}{3}" },
    { "NAVBAR_MULTI_FORMAT",                         "{0}-{1}{2}{3}" },
    { "NAVBAR_STRING_RANGE_FORMAT",                  "{0} - {1}" },
    { "NAVBAR_STEP_TEXT",                            "Step" },
    { "NAVBAR_OF_TEXT",                              " of " },

    // table buttons
    { "TABLE_ADD_ROW_SINGLE_TEXT",                   "Add Another Row" },
    { "TABLE_ADD_ROW_MULTI_TEXT",                    "Add {0} Rows" },
    { "TABLE_TOTAL_ROW_BUTTON_TEXT",                 "Recalculate" },
    { "TABLE_TOTAL_ROW_TEXT",                        "Total" },

    // texts of icons
    { "ERROR_ICON_TEXT",                             "Error" },
    { "WARNING_ICON_TEXT",                           "Warning" },
    { "INFO_ICON_TEXT",                              "Information" },
    { "REQUIRED_ICON_TEXT",                          "Required" },
    { "FOLDER_ICON_TEXT",                            "Folder" },
    { "REQUIRED_KEY",                                "Indicates a required field" },

    // calendar
    { "CALENDAR_PREVIOUS_MONTH_TIP",                 "Previous Month" },
    { "CALENDAR_NEXT_MONTH_TIP",                     "Next Month" },
    { "CALENDAR_MONTH_CHOICE",                       "Select Month" },
    { "CALENDAR_YEAR_CHOICE",                        "Select Year" },
    { "CALENDAR_TITLE_FORMAT",                       "{0} {1}" },
    { "CANCEL_BUTTON_LABEL",                         "&Cancel" },
    { "APPLY_BUTTON_LABEL",                          "&Apply" },
    { "CALENDAR_DIALOG_TITLE",                       "Pick a Date" },
    { "CALENDAR_DIALOG_EARLIER",                     "Earlier than {0}" },
    { "CALENDAR_DIALOG_LATER",                       "Later than {0}" },
    { "DATE_BUTTON_TIP",                             "Select to pick a date" },
    { "DATE_BUTTON_TEXT",                            "Pick" },
    { "HD_HIJRAH_CALENDAR",                          "Hijrah Calendar" },
    { "HD_GREGORIAN_CALENDAR",                       "Gregorian Calendar" },

    // color picker
    { "COLOR_DIALOG_TITLE",                          "Pick a Color" },
    { "COLOR_FORMAT_TRANSPARENT",                    "Transparent" },
    { "COLOR_DIALOG_PROMPT",                         "Color" },
    { "COLOR_BUTTON_TIP",                            "Select to pick a color" },

    // validation errors: %value%, %label% and %pattern% stand for the value, the label and the format
    { "COLOR_VALIDATION_FORMAT",                     "The value \"%value%\" in \"%label%\" is not a color." },
    { "DEFAULT_VALIDATION_FORMAT",                   "Invalid value \"%value%\" in \"%label%\"." },
    { "NONEMPTY_VALIDATION_FORMAT",                  "A value must be entered for \"%label%\"." },
    { "DECIMAL_VALIDATION_FORMAT",                   "The value \"%value%\" in \"%label%\" is not a number." },
    { "DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS",   "The value \"{value}\" in \"{label}\" has too many digits before the decimal point." },
    { "DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS", "The value \"{value}\" in \"{label}\" has too many digits after the decimal point." },
    { "DECIMAL_VALIDATION_FORMAT_LESS_VALUE",        "The value \"{value}\" in \"{label}\" is too large." },
    { "DECIMAL_VALIDATION_FORMAT_MORE_VALUE",        "The value \"{value}\" in \"{label}\" is too small." },
    { "DATE_VALIDATION_FORMAT",                      "The value \"%value%\" in \"%label%\" is not a date in the format \"%pattern%\"." },
    { "TIME_VALIDATION_FORMAT",                      "The value \"%value%\" in \"%label%\" is not a time in the format \"%pattern%\"." },
    { "DATE_TIME_VALIDATION_FORMAT",                 "The value \"%value%\" in \"%label%\" is not a date and time in the format \"%pattern%\"." },
    { "UTF8_VALIDATION_FORMAT",                      "The value \"%value%\" in \"%label%\" is too long." },
    { "FORM_SUBMIT_ERRORS",                          "Errors in the form:" },

    // hide and show
    { "HIDE_SHOW_DISCLOSED",                         "Hide" },
    { "HIDE_SHOW_UNDISCLOSED",                       "Show" },
    { "HIDE_SHOW_DISCLOSED_ALT",                     "Select to hide the information" },
    { "HIDE_SHOW_UNDISCLOSED_ALT",                   "Select to show the information" },

    // message box: {0} is the description of a message
    { "MESSAGE_BOX_LIST_FORMAT",                     " - {0}" },

    // row selection status
    { "STATUS_SELECTED",                             "Selected" },

    // titles of the message boxes
    { "ERROR_MESSAGE_TEXT",                          "Error" },
    { "WARNING_MESSAGE_TEXT",                        "Warning" },
    { "INFORMATION_MESSAGE_TEXT",                    "Information" },
    { "CONFIRMATION_MESSAGE_TEXT",                   "Confirmation" },
    { "PROCESSING_MESSAGE_TEXT",                     "Processing" },

    // shuttle
    { "SHUTTLE_NO_ITEMS_FEEDBACK",                   "There are no items to move." },
    { "SHUTTLE_NO_ITEM_SELECTED_FEEDBACK",           "Select the items to move first." },
    { "SHUTTLE_DESCRIPTION_LABEL",                   "Description" },
    { "SHUTTLE_MOVE_ALL_ALT",                        "Move all items to the other list" },
    { "SHUTTLE_MOVE_ALT",                            "Move the selected items to the other list" },
    { "SHUTTLE_REMOVE_ALL_ALT",                      "Remove all items from the list" },
    { "SHUTTLE_REMOVE_ALT",                          "Remove the selected items from the list" },
    { "SHUTTLE_MOVE_ALL_TXT",                        "Move All" },
    { "SHUTTLE_MOVE_TXT",                            "Move" },
    { "SHUTTLE_REMOVE_ALL_TXT",                      "Remove All" },
    { "SHUTTLE_REMOVE_TXT",                          "Remove" },
    { "SHUTTLE_REORDER_UP_ALL_ALT",                  "Move the selected items to the top of the list" },
    { "SHUTTLE_REORDER_UP_ALT",                      "Move the selected items up one place in the list" },
    { "SHUTTLE_REORDER_DOWN_ALL_ALT",                "Move the selected items to the bottom of the list" },
    { "SHUTTLE_REORDER_DOWN_ALT",                    "Move the selected items down one place in the list" },
    { "SHUTTLE_REORDER_UP_ALL",                      "Top" },
    { "SHUTTLE_REORDER_UP",                          "Up" },
    { "SHUTTLE_REORDER_DOWN_ALL",                    "Bottom" },
    { "SHUTTLE_REORDER_DOWN",                        "Down" },

    // links that skip navigation
    { "SKIP_PAST_NAVIGATION_TXT",                    "Skip the navigation and go to the page contents" },
    { "SKIP_CURRENT_NAVIGATION_BLOCK_TEXT",          "Skip {0}" },

    // titles of the blocks of navigation
    { "GLOBAL_BUTTON_BAR_BLOCK_TITLE",               "Global Buttons" },
    { "TAB_BAR_BLOCK_TITLE",                         "First Level Navigation" },
    { "GLOBAL_HEADER_BLOCK_TITLE",                   "Second Level Navigation" },
    { "SIDE_NAV_BAR_BLOCK_TITLE",                    "Third Level Navigation" },
    { "SUB_TAB_BAR_BLOCK_TITLE",                     "Fourth Level Navigation" },

    // processing
    { "PROCESSING_ICON_FORMAT",                      "{0}% complete" },
    { "PROCESSING_CHECK_TXT",                        "Check the progress" },

    // quick links
    { "QUICK_LINKS_RETURN_TOP_ALT",                  "Select to go to the top of the page" },
    { "QUICK_LINKS_RETURN_TOP_TXT",                  "Return to Top" },
    { "QUICK_LINKS_ALT_FORMAT",                      "Select to go to \"{0}\" on this page" },

    // train: {0} is the text of the step
    { "TRAIN_VISITED_TEXT",                          "{0}: a step visited before" },
    { "TRAIN_ACTIVE_TEXT",                           "{0}: the current step" },
    { "TRAIN_NEXT_TEXT",                             "{0}: the next step" },
    { "TRAIN_MORE_TEXT",                             "More" },
    { "TRAIN_PREVIOUS_TEXT",                         "Previous" },

    // tab bar: {0} is the text of the tab
    { "TAB_ACTIVE_TEXT",                             "{0}: the selected tab" },
    { "TAB_ENABLED_TEXT",                            "{0}: select to go to this tab" },
    { "TAB_DISABLED_TEXT",                           "{0}: a disabled tab" },

    // table controls
    { "TABLE_SELECT_ALL_TEXT",                       "Select All" },
    { "TABLE_SELECT_NONE_TEXT",                      "Select None" },
    { "TABLE_EXPAND_ALL_TEXT",                       "Expand All" },
    { "TABLE_COLLAPSE_ALL_TEXT",                     "Collapse All" },
    { "TABLE_SHOW_ALL_DETAILS_TEXT",                 "Show All Details" },
    { "TABLE_HIDE_ALL_DETAILS_TEXT",                 "Hide All Details" },

    // hierarchical grid; the navigation formats take the parts that HGridNavCell gives them
    { "HGRID_EXPAND_ALT",                            "Select to expand" },
    { "HGRID_COLLAPSE_ALT",                          "Select to collapse" },
    { "HGRID_DISABLED_COLLAPSE_ALT",                 "Expanded node" },
    { "HGRID_FOCUS_ALT",                             "Select to focus on" },
    { "HGRID_BREADCRUMB_START_ALT",                  "Start of the hierarchy path" },
    { "HGRID_NAV_CELL_FORMAT",                       "{0}{1} {2} {3} of {4}" },
    { "HGRID_NAV_CELL_FORMAT_T_C",                   "{0}: {1} {2} of {3}" },
    { "HGRID_NAV_CELL_FORMAT_NT_C",                  "{0} {1} of {2}" },
    { "HGRID_NAV_CELL_FORMAT_T_NC",                  "{0}: {1} {2}" },
    { "HGRID_NAV_CELL_FORMAT_NT_NC",                 "{0} {1}" },
    { "NODE_LEVEL_TEXT",                             "Level {0}" },

    // search
    { "SEARCH_AND_SELECT_FORMAT",                    "Search and Select: {0}" },
    { "SEARCH_TEXT",                                 "Search" },
    { "SIMPLE_SEARCH_TEXT",                          "Simple Search" },
    { "ADVANCED_SEARCH_TEXT",                        "Advanced Search" },
    { "SEARCH_BY_TEXT",                              "Search By" },
    { "SEARCH_FIELD_SHORT_DESC_TEXT",                "Search terms" },
    { "RESULTS_TEXT",                                "Results" },

    // list of values
    { "LOV_BUTTON_TEXT",                             "Search" },
    { "LOV_SELECT_COLUMN_TEXT",                      "Quick Select" },
    { "LOV_CHOICE_MORE_OPTION",                      "More..." },

    // frames
    { "NO_FRAMES_MESSAGE_TEXT",                      "This page uses frames, which your browser does not show. Use a browser that supports frames." },

    // read-only controls
    { "READONLY_CHECKBOX_CHECKED_ALT",               "Read-only check box, checked" },
    { "READONLY_CHECKBOX_NOT_CHECKED_ALT",           "Read-only check box, not checked" },
    { "READONLY_RADIOBUTTON_CHECKED_ALT",            "Read-only radio button, selected" },
    { "READONLY_RADIOBUTTON_NOT_CHECKED_ALT",        "Read-only radio button, not selected" },
    { "READONLY_TEXT_INPUT_ALERT",                   "This field is read-only. Any changes you make to it are lost when the page closes." },

    // rich text editor
    { "RTE_CUT_BUTTON_TEXT",                         "Cut" },
    { "RTE_COPY_BUTTON_TEXT",                        "Copy" },
    { "RTE_PASTE_BUTTON_TEXT",                       "Paste" },
    { "RTE_BOLD_BUTTON_TEXT",                        "Bold" },
    { "RTE_ITALIC_BUTTON_TEXT",                      "Italic" },
    { "RTE_UNDERLINE_BUTTON_TEXT",                   "Underline" },
    { "RTE_BREAK_BUTTON_TEXT",                       "Line Break" },
    { "RTE_LEFT_ALIGN_BUTTON_TEXT",                  "Align Left" },
    { "RTE_CENTER_ALIGN_BUTTON_TEXT",                "Center" },
    { "RTE_RIGHT_ALIGN_BUTTON_TEXT",                 "Align Right" },
    { "RTE_HR_BUTTON_TEXT",                          "Horizontal Line" },
    { "RTE_NUMBERING_BUTTON_TEXT",                   "Numbered List" },
    { "RTE_BULLETS_BUTTON_TEXT",                     "Bulleted List" },
    { "RTE_DECREASE_INDENT_BUTTON_TEXT",             "Decrease Indent" },
    { "RTE_INCREASE_INDENT_BUTTON_TEXT",             "Increase Indent" },
    { "RTE_CREATE_HYPERLINK_BUTTON_TEXT",            "Create Link" },
    { "RTE_HYPERLINK_POPUP_TEXT",                    "Enter the address of the link (such as http://www.example.com)" },
    { "RTE_CLICK_THRU_URL_BUTTON_TEXT",              "Link Address" },
    { "RTE_UPLOAD_IMAGE_BUTTON_TEXT",                "Upload Image" },
    { "RTE_FONT_CHOICE_TEXT",                        "Font" },
    { "RTE_FONT_SIZE_CHOICE_TEXT",                   "Font Size" },
    { "RTE_FONT_COLOR_CHOICE_TEXT",                  "Font Color" },
    { "RTE_CHANGE_TO_RICH_TEXT_MODE",                "Use rich text" },
    { "RTE_CHANGE_TO_TEXT_MODE",                     "Use plain text" },
    { "RTE_HTML_SOURCE",                             "Show the HTML source" },
    { "RTE_RICH_TEXT_MODE_MAX_LENGTH_ALERT",         "The text is longer than the field allows. Enter a shorter text." },

    // frames and windows
    { "FRAME_CONTENT",                               "Content" },
    { "WINDOW_CREATION_ERROR",                       "A new window could not be opened: a pop-up blocker may be stopping it. Allow pop-up windows for this site and try again." },

    // client side messages
    { "STATUS_DONE",                                 "Done." }
  };
}
