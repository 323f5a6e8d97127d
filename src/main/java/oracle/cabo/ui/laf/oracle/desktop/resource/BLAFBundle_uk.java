/*
 * Supplies Ukrainian display strings for the desktop look and feel as a standard Java resource
 * bundle, one value per string key. Keys cover navigation bars, tables, calendars, color and date
 * dialogs, validation messages, shuttles, trains, tabs, search, list of values, read-only controls
 * and the rich text editor. Entries whose text has numbered placeholders such as {0} are stored as
 * plain Strings. Every other entry is wrapped by EscapedTextFactory.createEscapedText with the
 * "text/html" content type. The validation formats mark their slots with %value%, %label% and
 * %pattern%, or with {value} and {label}. No numbered placeholder appears in any wrapped value.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

import oracle.cabo.ui.io.EscapedTextFactory;

/**
 * Because the class name ends in the suffix _uk, ResourceBundle.getBundle chooses it for locales
 * whose language is "uk". The base name it is looked up under is the same name without that
 * suffix. Extending ListResourceBundle means the class only has to supply the key and value table.
 * The inherited class builds the lookup table from getContents, answers getObject and getKeys, and
 * falls back to a parent bundle for any key missing here.
 */
public class BLAFBundle_uk extends ListResourceBundle
{
  /**
   * Each call returns the same static array, not a copy. ListResourceBundle calls this method to
   * fill its key map the first time a lookup is made. Because of that, any change made to the
   * array before that first lookup, or to one of its rows, would change what the bundle serves.
   * Each row must hold exactly a key at index 0 and a value at index 1. A null key or null value
   * makes ListResourceBundle fail while it builds its table.
   */
  public Object [][] getContents()
  { return _sContents;}

  /**
   * The table is built once, when the class is initialized, so every createEscapedText call here
   * runs at class load rather than at lookup. The final modifier fixes only the array reference;
   * the rows themselves can still be changed. Values with numbered slots are left as raw Strings
   * so a formatter can fill them. For example, "{0} {1}{2}{3}" with arguments 1, "з", " ", "10"
   * gives "1 з 10". Values whose text has no numbered slot are escaped here instead. The separate
   * slot styles, %value% and {value}, are filled by whatever code reads those keys, not by this
   * class.
   */
  final static Object _sContents[][]=
  {
    // ResourceKey,                             Value
    // go command button label
    { "GO_BUTTON_TEXT",                   EscapedTextFactory.createEscapedText("text/html","Виконати")},

   // Application Switcher Label
   { "APPLICATION_SWITCHER_TITLE",         EscapedTextFactory.createEscapedText("text/html","Змінення прикладних програм")},
                                             { "APPLICATION_SWITCHER_ALT_GOTO",                         EscapedTextFactory.createEscapedText("text/html","Перейти до вибраної прикладної програми")},
                                             { "BROWSE_MENU_TITLE",                         EscapedTextFactory.createEscapedText("text/html","Огляд")},
                                              { "BROWSE_MENU_CATEGORY_TITLE",                          EscapedTextFactory.createEscapedText("text/html","Категорії")},
                                               { "BROWSE_MENU_ITEM_TITLE",                          EscapedTextFactory.createEscapedText("text/html","Елементи")},
                                                   { "TIP_LABEL",                             EscapedTextFactory.createEscapedText("text/html","ПІДКАЗКА")},


      // Decorating Table Column Text
      { "TABLE_SELECT_COLUMN",          EscapedTextFactory.createEscapedText("text/html","Вибір")},
    { "TABLE_DETAIL_COLUMN",                       EscapedTextFactory.createEscapedText("text/html","Докладно")},
    { "TABLE_FOCUS_COLUMN",                    EscapedTextFactory.createEscapedText("text/html","Фокус")},
    { "SORTED_ASCENDING",                       EscapedTextFactory.createEscapedText("text/html","Відсортовано за зростанням")},
    { "SORTED_DESCENDING",                       EscapedTextFactory.createEscapedText("text/html","Відсортовано за спаданням")},

      // singlestep regions
    { "NAVBAR_SINGLE_BACK_TEXT",                      EscapedTextFactory.createEscapedText("text/html","Наза&д")},
      { "NAVBAR_SINGLE_NEXT_TEXT",                       EscapedTextFactory.createEscapedText("text/html","Да&лі")},
    { "NAVBAR_SINGLE_CONTINUE_TEXT",                            EscapedTextFactory.createEscapedText("text/html","&Продовжити")},

      // navigation bar
    { "NAVBAR_MULTI_BACK_TEXT",                     "Назад {0}"},
    { "NAVBAR_MULTI_NEXT_TEXT",                     "Далі {0}"},

      { "NAVBAR_MULTI_DISABLED_NEXT_TEXT",          EscapedTextFactory.createEscapedText("text/html","Далі")},
    { "NAVBAR_MULTI_DISABLED_BACK_TEXT",          EscapedTextFactory.createEscapedText("text/html","Назад")},
    { "NAVBAR_PREVIOUS_TEXT",                       EscapedTextFactory.createEscapedText("text/html","Виберіть, щоб переглянути попередній набір")},
    { "NAVBAR_NEXT_TEXT",                           EscapedTextFactory.createEscapedText("text/html","Виберіть, щоб переглянути наступний набір")},
    { "NAVBAR_PREVIOUS_DISABLED_TEXT",              EscapedTextFactory.createEscapedText("text/html","Попередню функцію деактивовано")},
    { "NAVBAR_NEXT_DISABLED_TEXT",                  EscapedTextFactory.createEscapedText("text/html","Наступну функцію деактивовано")},

      // choice box
    { "NAVBAR_CHOICE_TEXT",                         EscapedTextFactory.createEscapedText("text/html","Виберіть набір записів")},
    { "NAVBAR_EARLIER_ROWS_TEXT",                  "Перед {0}"},
    { "NAVBAR_LATER_ROWS_TEXT_TEXT",                  "Після {0}"},

    { "NAVBAR_PREVIOUS_ROWS_TEXT",                      EscapedTextFactory.createEscapedText("text/html","Назад...")},
    { "NAVBAR_MORE_ROWS_TEXT",                           EscapedTextFactory.createEscapedText("text/html","Більше...")},

      { "NAVBAR_SHOW_ALL",                    "Показати всі {0}"},

      // range formats
      { "NAVBAR_SINGLE_FORMAT",                       "{0} {1}{2}{3}"},

    { "NAVBAR_MULTI_FORMAT",                        "{0}-{1}{2}{3}"},

    { "NAVBAR_STRING_RANGE_FORMAT",                                    "{0} - {1}"},

      { "NAVBAR_STEP_TEXT",                      EscapedTextFactory.createEscapedText("text/html","Крок")} ,
      { "NAVBAR_OF_TEXT",                      EscapedTextFactory.createEscapedText("text/html"," з ")} ,

      // table navigation bar toolbar command button
    { "TABLE_ADD_ROW_SINGLE_TEXT",                   EscapedTextFactory.createEscapedText("text/html","Додати рядок")},

      { "TABLE_ADD_ROW_MULTI_TEXT",                      "Додати рядків: {0} "},
    { "TABLE_TOTAL_ROW_BUTTON_TEXT",                   EscapedTextFactory.createEscapedText("text/html","Повторно обчислити")},
    { "TABLE_TOTAL_ROW_TEXT",                         EscapedTextFactory.createEscapedText("text/html","Підсумок")},

      // icon text
    { "ERROR_ICON_TEXT",                        EscapedTextFactory.createEscapedText("text/html","Помилка")},
    { "WARNING_ICON_TEXT",                       EscapedTextFactory.createEscapedText("text/html","Попередження")},
    { "INFO_ICON_TEXT",                        EscapedTextFactory.createEscapedText("text/html","Дані")},
    { "REQUIRED_ICON_TEXT",                       EscapedTextFactory.createEscapedText("text/html","Обов'язково")},
    { "FOLDER_ICON_TEXT",                          EscapedTextFactory.createEscapedText("text/html","Папка")},

      { "REQUIRED_KEY",                    EscapedTextFactory.createEscapedText("text/html","Позначає обов'язкове поле")},

      // calendar bundle keys
      { "CALENDAR_PREVIOUS_MONTH_TIP",                  EscapedTextFactory.createEscapedText("text/html","Попередній місяць")},
    { "CALENDAR_NEXT_MONTH_TIP",                    EscapedTextFactory.createEscapedText("text/html","Наступний місяць")},
    { "CALENDAR_MONTH_CHOICE",                   EscapedTextFactory.createEscapedText("text/html","Вибрати місяць")},
    { "CALENDAR_YEAR_CHOICE",                    EscapedTextFactory.createEscapedText("text/html","Вибрати рік")},

    { "CALENDAR_TITLE_FORMAT",                      "{0} {1}"},

    { "CANCEL_BUTTON_LABEL",                            EscapedTextFactory.createEscapedText("text/html","Скасуват&и")},
    { "APPLY_BUTTON_LABEL",                             EscapedTextFactory.createEscapedText("text/html","З&астосувати")},

      { "CALENDAR_DIALOG_TITLE",                   EscapedTextFactory.createEscapedText("text/html","Вибрати дату")},

      { "CALENDAR_DIALOG_EARLIER",                     "Перед {0}"},
    { "CALENDAR_DIALOG_LATER",                     "Після {0}"},

      // calendar dialog button tooltip
      { "DATE_BUTTON_TIP",                       EscapedTextFactory.createEscapedText("text/html","Виберіть, щоб визначити дату")},

    // calendar dialog button label text
      { "DATE_BUTTON_TEXT",                       EscapedTextFactory.createEscapedText("text/html","Вибрати")},

    // color chooser dialog strings
      { "COLOR_DIALOG_TITLE",                        EscapedTextFactory.createEscapedText("text/html","Вибрати колір")},
      { "COLOR_FORMAT_TRANSPARENT",                                EscapedTextFactory.createEscapedText("text/html","Прозорий")},

      { "COLOR_DIALOG_PROMPT",                   EscapedTextFactory.createEscapedText("text/html","Колір")},
    // color dialog button tooltip
    { "COLOR_BUTTON_TIP",                       EscapedTextFactory.createEscapedText("text/html","Виберіть, щоб визначити колір")},

      // validation error formats
    { "COLOR_VALIDATION_FORMAT",                     EscapedTextFactory.createEscapedText("text/html","Значення \"%value%\" в \"%label%\" не є кольором.")},

      { "DEFAULT_VALIDATION_FORMAT",                   EscapedTextFactory.createEscapedText("text/html","Неприпустиме значення:\"%value%\" в \"%label%\".")},

      { "NONEMPTY_VALIDATION_FORMAT",                   EscapedTextFactory.createEscapedText("text/html","Для \"%label%\" має бути введено значення.")},

    { "DECIMAL_VALIDATION_FORMAT",                   EscapedTextFactory.createEscapedText("text/html","Значення \"%value%\" в \"%label%\" не є числом.")},

      { "DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS",                   EscapedTextFactory.createEscapedText("text/html","Значення \"{value}\" в \"{label}\" містить забагато цілих чисел.")},

      { "DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS",                   EscapedTextFactory.createEscapedText("text/html","Значення \"{value}\" в \"{label}\" містить забагато дробових чисел.")},

      { "DECIMAL_VALIDATION_FORMAT_LESS_VALUE",                   EscapedTextFactory.createEscapedText("text/html","Значення \"{value}\" в \"{label}\" завелике.")},

      { "DECIMAL_VALIDATION_FORMAT_MORE_VALUE",                   EscapedTextFactory.createEscapedText("text/html","Значення \"{value}\" в \"{label}\" замале.")},

      { "DATE_VALIDATION_FORMAT",                   EscapedTextFactory.createEscapedText("text/html","Значення \"%value%\" в \"%label%\" не є датою у форматі \"%pattern%\".")},

      { "TIME_VALIDATION_FORMAT",                   EscapedTextFactory.createEscapedText("text/html","Значення \"%value%\" в \"%label%\" не є часом у форматі \"%pattern%\".")},

      { "DATE_TIME_VALIDATION_FORMAT",                   EscapedTextFactory.createEscapedText("text/html","Значення \"%value%\" в \"%label%\" не є датою та часом у форматі \"%pattern%\".")},

      { "UTF8_VALIDATION_FORMAT",                   EscapedTextFactory.createEscapedText("text/html","Значення \"%value%\" в \"%label%\" задовге.")},


      { "FORM_SUBMIT_ERRORS",                   EscapedTextFactory.createEscapedText("text/html","Помилки перевірки форми:")},
    { "HIDE_SHOW_DISCLOSED",                        EscapedTextFactory.createEscapedText("text/html","Приховати")},
    { "HIDE_SHOW_UNDISCLOSED",                       EscapedTextFactory.createEscapedText("text/html","Показати")},
    { "HIDE_SHOW_DISCLOSED_ALT",                        EscapedTextFactory.createEscapedText("text/html","Виберіть, щоб приховати інформацію")},
    { "HIDE_SHOW_UNDISCLOSED_ALT",                       EscapedTextFactory.createEscapedText("text/html","Виберіть, щоб показати інформацію")},

      // for validation errors message box
    { "MESSAGE_BOX_LIST_FORMAT",                    " - {0}"},

      // row selection status
      { "STATUS_SELECTED",                        EscapedTextFactory.createEscapedText("text/html","Вибрано")},

      // message box
    { "ERROR_MESSAGE_TEXT",                         EscapedTextFactory.createEscapedText("text/html","Помилка")},
    { "WARNING_MESSAGE_TEXT",                       EscapedTextFactory.createEscapedText("text/html","Попередження")},
    { "INFORMATION_MESSAGE_TEXT",                   EscapedTextFactory.createEscapedText("text/html","Інформація")},
    { "CONFIRMATION_MESSAGE_TEXT",                  EscapedTextFactory.createEscapedText("text/html","Підтвердження")},
    { "PROCESSING_MESSAGE_TEXT",                   EscapedTextFactory.createEscapedText("text/html","Обробка")},

      // Shuttle Strings
      { "SHUTTLE_NO_ITEMS_FEEDBACK",                             EscapedTextFactory.createEscapedText("text/html","Елементи для переміщення відсутні.")},

    { "SHUTTLE_NO_ITEM_SELECTED_FEEDBACK",    EscapedTextFactory.createEscapedText("text/html","Виберіть елементи, які слід перемістити першими.")},

      { "SHUTTLE_DESCRIPTION_LABEL",                         EscapedTextFactory.createEscapedText("text/html","Опис")},

      { "SHUTTLE_MOVE_ALL_ALT",                 EscapedTextFactory.createEscapedText("text/html","Перемістити всі елементи до іншого списку")},
    { "SHUTTLE_MOVE_ALT",                 EscapedTextFactory.createEscapedText("text/html","Перемістити вибрані елементи до іншого списку")},
    { "SHUTTLE_REMOVE_ALL_ALT",                 EscapedTextFactory.createEscapedText("text/html","Вилучити всі елементи зі списку")},
    { "SHUTTLE_REMOVE_ALT",                 EscapedTextFactory.createEscapedText("text/html","Вилучити вибрані елементи зі списку")},

    { "SHUTTLE_MOVE_ALL_TXT",                 EscapedTextFactory.createEscapedText("text/html","Перемістити все")},
    { "SHUTTLE_MOVE_TXT",                 EscapedTextFactory.createEscapedText("text/html","Перемістити")},
    { "SHUTTLE_REMOVE_ALL_TXT",                 EscapedTextFactory.createEscapedText("text/html","Вилучити все")},
    { "SHUTTLE_REMOVE_TXT",                 EscapedTextFactory.createEscapedText("text/html","Вилучити")},

      { "SHUTTLE_REORDER_UP_ALL_ALT",                                         EscapedTextFactory.createEscapedText("text/html","Перемістити вибрані елементи вгору у списку")},

      { "SHUTTLE_REORDER_UP_ALT",                                         EscapedTextFactory.createEscapedText("text/html","Перемістити вибрані елементи на одну позицію вище у списку")},

      { "SHUTTLE_REORDER_DOWN_ALL_ALT",                                         EscapedTextFactory.createEscapedText("text/html","Перемістити вибрані елементи вниз у списку")},

      { "SHUTTLE_REORDER_DOWN_ALT",                                         EscapedTextFactory.createEscapedText("text/html","Перемістити вибрані елементи на одну позицію нижче у списку")},

      { "SHUTTLE_REORDER_UP_ALL",                                         EscapedTextFactory.createEscapedText("text/html","Вгорі")},

      { "SHUTTLE_REORDER_UP",                                         EscapedTextFactory.createEscapedText("text/html","Вгору")},

      { "SHUTTLE_REORDER_DOWN_ALL",                                         EscapedTextFactory.createEscapedText("text/html","Внизу")},

      { "SHUTTLE_REORDER_DOWN",                                         EscapedTextFactory.createEscapedText("text/html","Вниз")},

      // Skip To Links
    { "SKIP_PAST_NAVIGATION_TXT",                     EscapedTextFactory.createEscapedText("text/html","Пропустити елементи навігації до вмісту сторінки")},
    { "SKIP_CURRENT_NAVIGATION_BLOCK_TEXT",                   "Пропустити все {0}"},


      // Block title strings
    { "GLOBAL_BUTTON_BAR_BLOCK_TITLE",            EscapedTextFactory.createEscapedText("text/html","Глобальні кнопки")},
    { "TAB_BAR_BLOCK_TITLE",                       EscapedTextFactory.createEscapedText("text/html","Елементи навігації першого рівня")},
    { "GLOBAL_HEADER_BLOCK_TITLE",                 EscapedTextFactory.createEscapedText("text/html","Елементи навігації другого рівня")},
    { "SIDE_NAV_BAR_BLOCK_TITLE",                 EscapedTextFactory.createEscapedText("text/html","Елементи навігації третього рівня")},
    { "SUB_TAB_BAR_BLOCK_TITLE",                 EscapedTextFactory.createEscapedText("text/html","Елементи навігації четвертого рівня")},

      { "PROCESSING_ICON_FORMAT",              "{0}% виконано"},
    { "PROCESSING_CHECK_TXT",              EscapedTextFactory.createEscapedText("text/html","Оновити стан виконання")},

      // quick links
      { "QUICK_LINKS_RETURN_TOP_ALT",                                         EscapedTextFactory.createEscapedText("text/html","Виберіть, щоб перейти на початок сторінки")},

      { "QUICK_LINKS_RETURN_TOP_TXT",                                         EscapedTextFactory.createEscapedText("text/html","Повернутися на початок")},

      { "QUICK_LINKS_ALT_FORMAT",                     "Виберіть, щоб перейти до \"{0}\" на сторінці"},

      { "TRAIN_VISITED_TEXT",                    "{0}: попередній виконаний крок"},
    { "TRAIN_ACTIVE_TEXT",                   "{0}: активний крок"},
    { "TRAIN_NEXT_TEXT",                   "{0}: наступний крок"},
      { "TRAIN_MORE_TEXT",                       EscapedTextFactory.createEscapedText("text/html","Більше")},
    { "TRAIN_PREVIOUS_TEXT",                       EscapedTextFactory.createEscapedText("text/html","Назад")},

      { "TAB_ACTIVE_TEXT",                   "{0}: наразі вибрана вкладка"},
    { "TAB_ENABLED_TEXT",                   "{0}: виберіть, щоб перейти на вкладку"},
    { "TAB_DISABLED_TEXT",                   "{0}: неактивна вкладка"},

      { "TABLE_SELECT_ALL_TEXT",                                         EscapedTextFactory.createEscapedText("text/html","Виділити все")},
    { "TABLE_SELECT_NONE_TEXT",                                         EscapedTextFactory.createEscapedText("text/html","Не виділяти")},
      { "TABLE_EXPAND_ALL_TEXT",                         EscapedTextFactory.createEscapedText("text/html","Розгорнути все")},
    { "TABLE_COLLAPSE_ALL_TEXT",                         EscapedTextFactory.createEscapedText("text/html","Згорнути все")},
    { "TABLE_SHOW_ALL_DETAILS_TEXT",                         EscapedTextFactory.createEscapedText("text/html","Показати всі відомості")},
    { "TABLE_HIDE_ALL_DETAILS_TEXT",                         EscapedTextFactory.createEscapedText("text/html","Приховати всі відомості")},

      // HGrid
      { "HGRID_EXPAND_ALT",                                         EscapedTextFactory.createEscapedText("text/html","Виберіть, щоб розгорнути")},

      { "HGRID_COLLAPSE_ALT",                                         EscapedTextFactory.createEscapedText("text/html","Виберіть, щоб згорнути")},

      { "HGRID_DISABLED_COLLAPSE_ALT",                                         EscapedTextFactory.createEscapedText("text/html","Вузол розгорнуто")},

      { "HGRID_FOCUS_ALT",                                         EscapedTextFactory.createEscapedText("text/html","Виберіть, що перейти до")},


    { "HGRID_BREADCRUMB_START_ALT",                 EscapedTextFactory.createEscapedText("text/html","Початок ієрархічного шляху")},

      { "HGRID_NAV_CELL_FORMAT",                     "{0}{1} {2} {3} з {4}"},
    { "HGRID_NAV_CELL_FORMAT_T_C",                   "{0}: {1} {2} з {3}"},
    { "HGRID_NAV_CELL_FORMAT_NT_C",                     "{0} {1} з {2}"},
    { "HGRID_NAV_CELL_FORMAT_T_NC",                   "{0}: {1} {2}"},
    { "HGRID_NAV_CELL_FORMAT_NT_NC",                     "{0} {1}"},
    { "NODE_LEVEL_TEXT",                     "Рівень {0}"},



    // search
    { "SEARCH_AND_SELECT_FORMAT",  "Пошук і вибір: {0}" },
    { "SEARCH_TEXT", EscapedTextFactory.createEscapedText("text/html","Пошук")},
    { "SIMPLE_SEARCH_TEXT", EscapedTextFactory.createEscapedText("text/html","Простий пошук")},
    { "ADVANCED_SEARCH_TEXT", EscapedTextFactory.createEscapedText("text/html","Розширений пошук")},
    { "SEARCH_BY_TEXT", EscapedTextFactory.createEscapedText("text/html","Критерії пошуку")},
    { "SEARCH_FIELD_SHORT_DESC_TEXT", EscapedTextFactory.createEscapedText("text/html","Умови пошуку")},
    { "RESULTS_TEXT", EscapedTextFactory.createEscapedText("text/html","Результати")},


    // list of values
    { "LOV_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Знайти")},
    { "LOV_SELECT_COLUMN_TEXT", EscapedTextFactory.createEscapedText("text/html","Швидке виділення")},
    { "LOV_CHOICE_MORE_OPTION", EscapedTextFactory.createEscapedText("text/html","Більше...")},

      // no frames
      { "NO_FRAMES_MESSAGE_TEXT",                      EscapedTextFactory.createEscapedText("text/html","Браузер не підтримує фрейми. Для виконання цієї функції браузер має підтримувати фрейми")},

      // read-only controls
      { "READONLY_CHECKBOX_CHECKED_ALT",                      EscapedTextFactory.createEscapedText("text/html","Прапорець \"Лише для читання\" встановлено")},

      { "READONLY_CHECKBOX_NOT_CHECKED_ALT",                      EscapedTextFactory.createEscapedText("text/html","Прапорець \"Лише для читання\" не встановлено")},
      { "READONLY_RADIOBUTTON_CHECKED_ALT",                      EscapedTextFactory.createEscapedText("text/html","Прапорець \"Лише для читання\" встановлено")},
      { "READONLY_RADIOBUTTON_NOT_CHECKED_ALT",                      EscapedTextFactory.createEscapedText("text/html","Прапорець \"Лише для читання\" не встановлено")},
      { "READONLY_TEXT_INPUT_ALERT",                      EscapedTextFactory.createEscapedText("text/html","Це поле призначене лише для читання. Будь-які зміни буде видалено після закриття сторінки.")},

      //RTE
      {"RTE_CUT_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Вирізати")},
      {"RTE_COPY_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Копіювати")},
      {"RTE_PASTE_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Вставити")},
      {"RTE_BOLD_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Жирний")},
      {"RTE_ITALIC_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Курсив")},
      {"RTE_UNDERLINE_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Підкреслений")},
      {"RTE_BREAK_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Розрив")},
      {"RTE_LEFT_ALIGN_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Ліворуч")},
      {"RTE_CENTER_ALIGN_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","По центру")},
      {"RTE_RIGHT_ALIGN_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Праворуч")},
      {"RTE_HR_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Горизонтальна лінійка")},
      {"RTE_NUMBERING_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Нумерація елементів списку")},
      {"RTE_BULLETS_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Маркірований список")},
      {"RTE_DECREASE_INDENT_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Зменшити відступ")},
      {"RTE_INCREASE_INDENT_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Збільшити відступ")},
      {"RTE_CREATE_HYPERLINK_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Створити посилання")},
      {"RTE_HYPERLINK_POPUP_TEXT", EscapedTextFactory.createEscapedText("text/html","Ввести посилання (наприклад, http://www.site.example)")},
      {"RTE_CLICK_THRU_URL_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","URL-адреса сайту за посиланням")},
      {"RTE_UPLOAD_IMAGE_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html","Передати зображення")},
      {"RTE_FONT_CHOICE_TEXT", EscapedTextFactory.createEscapedText("text/html","Шрифт")},
      {"RTE_FONT_SIZE_CHOICE_TEXT", EscapedTextFactory.createEscapedText("text/html","Розмір шрифту")},
      {"RTE_FONT_COLOR_CHOICE_TEXT", EscapedTextFactory.createEscapedText("text/html","Колір шрифту")},
      {"RTE_CHANGE_TO_RICH_TEXT_MODE", EscapedTextFactory.createEscapedText("text/html","Використовувати текст у форматі RTF")},
      {"RTE_CHANGE_TO_TEXT_MODE", EscapedTextFactory.createEscapedText("text/html","Використовувати простий текст")},
      {"RTE_HTML_SOURCE", EscapedTextFactory.createEscapedText("text/html","Переглянути вихідний текст HTML")},
      {"RTE_RICH_TEXT_MODE_MAX_LENGTH_ALERT", EscapedTextFactory.createEscapedText("text/html","Перевищено максимальну довжину поля. Введіть коротше значення.")},

      // frames and windows
      {"FRAME_CONTENT", EscapedTextFactory.createEscapedText("text/html","Вміст")},
      {"WINDOW_CREATION_ERROR", EscapedTextFactory.createEscapedText("text/html","У браузері використовується засіб для блокування спливних елементів. Такий засіб перешкоджає роботі прикладної програми. Вимкніть засіб блокування спливних елементів або ввімкніть відображення спливних елементів для цього сайту.")},

      // Client side messages
      {"STATUS_DONE", EscapedTextFactory.createEscapedText("text/html","Виконано.")},

      // Calendar
     { "HD_HIJRAH_CALENDAR", EscapedTextFactory.createEscapedText("text/html","Мусульманський календар")},
      { "HD_GREGORIAN_CALENDAR", EscapedTextFactory.createEscapedText("text/html","Григоріанський календар")},
};
}
