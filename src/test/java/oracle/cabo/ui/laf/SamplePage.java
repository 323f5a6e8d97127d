/*
 * Builds one fixed tree of UI beans and renders it to a string without a servlet container.
 * createPage nests a head and a body in a document. The body holds a form whose children come from
 * the _create helpers in this order: tab bar, bread crumbs, side navigation, train, header with
 * the form fields, then table. render gives a configuration a new default look-and-feel manager
 * and the family name, and builds a rendering context over a proxy request. It pushes the page as
 * root, renders it and returns what was written. The public constants are the texts on the page,
 * so tests can look for them in the output.
 */
package oracle.cabo.ui.laf;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.nls.LocaleContext;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.HeadBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.DateFieldBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.RadioSetBean;
import oracle.cabo.ui.beans.form.ResetButtonBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.nav.BreadCrumbsBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.SideNavBean;
import oracle.cabo.ui.beans.nav.TabBarBean;
import oracle.cabo.ui.beans.nav.TrainBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * A page of beans built in code for the tests of the looks and feels: a
 * form with a text input, a choice, a check box, radio buttons, a date field
 * and buttons; a table of orders with a selection column, a sortable
 * header and record navigation; a tab bar, a train, bread crumbs, a side
 * navigation, and a header holding a message box.  The texts the page shows
 * are the constants below.
 */
public final class SamplePage
{
  public static final String TITLE = "Order Entry";
  public static final String FORM_NAME = "orderForm";

  public static final String TAB_HOME = "Home";
  public static final String TAB_ORDERS = "Orders";
  /**
   * The destination of the Orders tab, kept public so its link can be checked.
   */
  public static final String TAB_ORDERS_DESTINATION = "orders.html";

  public static final String CRUMB_HOME = "Start";
  public static final String CRUMB_ORDER = "Order 42";

  public static final String NAV_SUMMARY = "Summary";
  public static final String NAV_DETAILS = "Details";

  /**
   * Step i links to "step" + i + ".html"; the train selects index 1, "Shipping".
   */
  public static final String[] TRAIN_STEPS =
    {"Customer", "Shipping", "Payment", "Review"};

  public static final String HEADER_TEXT = "Order Details";
  public static final String MESSAGE = "The order could not be saved.";
  public static final String MESSAGE_ITEM = "Quantity is too large.";

  public static final String CUSTOMER_NAME = "customer";
  public static final String CUSTOMER = "Ann Smith";
  public static final String STATUS_NAME = "status";
  public static final String STATUS_OPEN = "Open";
  public static final String STATUS_CLOSED = "Closed";
  public static final String RUSH_NAME = "rush";
  public static final String RUSH_TEXT = "Rush order";
  public static final String SHIP_NAME = "ship";
  public static final String SHIP_GROUND = "Ground";
  public static final String SHIP_AIR = "Air";
  public static final String DUE_NAME = "due";
  public static final String SAVE_TEXT = "Save";
  public static final String SAVE_EVENT = "save";
  public static final String RESET_TEXT = "Reset";
  public static final String CANCEL_TEXT = "Cancel";

  public static final String TABLE_NAME = "orders";
  public static final String ITEM_HEADER = "Item";
  /**
   * One table row per item, each a map with key "item".
   */
  public static final String[] ITEMS = {"Apples", "Pears", "Plums"};
  /**
   * Equals the number of items, so the three rows fill one block.
   */
  public static final int TABLE_BLOCK_SIZE = 3;
  /**
   * The table's maximum value, larger than the three rows it holds.
   */
  public static final int TABLE_ROW_COUNT = 7;

  /**
   * Returns a new document holding the page.
   */
  public static DocumentBean createPage()
  {
    HeadBean head = new HeadBean();
    head.setTitle(TITLE);

    FormBean form = new FormBean();
    form.setAttributeValue(UIConstants.NAME_ATTR, FORM_NAME);
    form.addIndexedChild(_createTabBar());
    form.addIndexedChild(_createBreadCrumbs());
    form.addIndexedChild(_createSideNav());
    form.addIndexedChild(_createTrain());
    form.addIndexedChild(_createHeader());
    form.addIndexedChild(_createTable());

    BodyBean body = new BodyBean();
    body.addIndexedChild(form);

    DocumentBean document = new DocumentBean();
    document.addIndexedChild(head);
    document.addIndexedChild(body);
    return document;
  }

  private static MutableUINode _createTabBar()
  {
    TabBarBean tabBar = new TabBarBean();
    // Index 1 is Orders, the second tab added.
    tabBar.setSelectedIndex(1);
    tabBar.addIndexedChild(_link(TAB_HOME, "home.html"));
    tabBar.addIndexedChild(_link(TAB_ORDERS, TAB_ORDERS_DESTINATION));
    return tabBar;
  }

  private static MutableUINode _createBreadCrumbs()
  {
    BreadCrumbsBean crumbs = new BreadCrumbsBean();
    crumbs.addIndexedChild(_link(CRUMB_HOME, "start.html"));
    crumbs.addIndexedChild(_link(CRUMB_ORDER, "order42.html"));
    return crumbs;
  }

  private static MutableUINode _createSideNav()
  {
    SideNavBean sideNav = new SideNavBean();
    // Index 0 selects Summary.
    sideNav.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR,
                              Integer.valueOf(0));
    sideNav.addIndexedChild(_link(NAV_SUMMARY, "summary.html"));
    sideNav.addIndexedChild(_link(NAV_DETAILS, "details.html"));
    return sideNav;
  }

  private static MutableUINode _createTrain()
  {
    TrainBean train = new TrainBean();
    train.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR,
                            Integer.valueOf(1));
    for (int i = 0; i < TRAIN_STEPS.length; i++)
      train.addIndexedChild(_link(TRAIN_STEPS[i], "step" + i + ".html"));
    return train;
  }

  private static MutableUINode _createHeader()
  {
    HeaderBean header = new HeaderBean();
    header.setText(HEADER_TEXT);

    // A message box built by name, of error type, with the message as an attribute and the item as
    // a child.
    MarlinBean messageBox = new MarlinBean("messageBox");
    messageBox.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, "error");
    messageBox.setAttributeValue(UIConstants.MESSAGE_ATTR, MESSAGE);
    messageBox.addIndexedChild(_text(MESSAGE_ITEM));
    header.addIndexedChild(messageBox);

    TextInputBean customer = new TextInputBean();
    customer.setAttributeValue(UIConstants.NAME_ATTR, CUSTOMER_NAME);
    customer.setText(CUSTOMER);
    header.addIndexedChild(customer);

    ChoiceBean status = new ChoiceBean(STATUS_NAME);
    status.addIndexedChild(new OptionBean(STATUS_OPEN, "open"));
    // Closed gets a true third argument that Open lacks.
    status.addIndexedChild(new OptionBean(STATUS_CLOSED, "closed", true));
    header.addIndexedChild(status);

    CheckBoxBean rush = new CheckBoxBean(RUSH_NAME, RUSH_TEXT, true);
    header.addIndexedChild(rush);

    RadioSetBean ship = new RadioSetBean(SHIP_NAME);
    // Matches the value of the Air radio below, so Air is the one chosen.
    ship.setAttributeValue(UIConstants.SELECTED_VALUE_ATTR, "air");
    ship.addIndexedChild(_radio(SHIP_GROUND, "ground"));
    ship.addIndexedChild(_radio(SHIP_AIR, "air"));
    header.addIndexedChild(ship);

    // A fixed day with no time of day, so the field always shows the same date.
    Calendar due = new GregorianCalendar(2024, Calendar.MARCH, 15);
    DateFieldBean date = new DateFieldBean(DUE_NAME, due.getTime());
    header.addIndexedChild(date);

    SubmitButtonBean save = new SubmitButtonBean();
    save.setAttributeValue(UIConstants.TEXT_ATTR, SAVE_TEXT);
    // The submit button carries the save event; reset has no event, and cancel goes to its
    // destination instead.
    save.setAttributeValue(UIConstants.EVENT_ATTR, SAVE_EVENT);
    header.addIndexedChild(save);

    ResetButtonBean reset = new ResetButtonBean();
    reset.setAttributeValue(UIConstants.TEXT_ATTR, RESET_TEXT);
    header.addIndexedChild(reset);

    ButtonBean cancel = new ButtonBean();
    cancel.setAttributeValue(UIConstants.TEXT_ATTR, CANCEL_TEXT);
    cancel.setAttributeValue(UIConstants.DESTINATION_ATTR, "cancel.html");
    header.addIndexedChild(cancel);

    return header;
  }

  private static MutableUINode _createTable()
  {
    // Table data is an array of maps; the cell's DataBoundValue("item") reads that key from each
    // row.
    Map[] rows = new Map[ITEMS.length];
    for (int i = 0; i < rows.length; i++)
    {
      rows[i] = new HashMap();
      rows[i].put("item", ITEMS[i]);
    }

    MarlinBean table = new MarlinBean("table");
    table.setAttributeValue(UIConstants.NAME_ATTR, TABLE_NAME);
    table.setAttributeValue(UIConstants.TABLE_DATA_ATTR, rows);
    table.setAttributeValue(UIConstants.BLOCK_SIZE_ATTR,
                            Integer.valueOf(TABLE_BLOCK_SIZE));
    // Value 1 with block size 3 and maximum value 7 describes the table's record navigation.
    table.setAttributeValue(UIConstants.VALUE_ATTR, Integer.valueOf(1));
    table.setAttributeValue(UIConstants.MAX_VALUE_ATTR,
                            Integer.valueOf(TABLE_ROW_COUNT));
    table.setAttributeValue(UIConstants.DESTINATION_ATTR, "orders.uix");

    SingleSelectionBean selection = new SingleSelectionBean();
    selection.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR,
                                Integer.valueOf(0));
    // Selection index 0 marks the first row.
    table.setNamedChild("tableSelection", selection);

    ColumnBean column = new ColumnBean();
    SortableHeaderBean sortableHeader = new SortableHeaderBean();
    sortableHeader.setAttributeValue(UIConstants.TEXT_ATTR, ITEM_HEADER);
    sortableHeader.setAttributeValue(UIConstants.VALUE_ATTR, "item");
    // The header shows the column as sorted ascending; its value "item" names the sort key.
    sortableHeader.setAttributeValue(UIConstants.SORTABLE_ATTR, "ascending");
    column.setNamedChild("columnHeader", sortableHeader);

    StyledTextBean cell = new StyledTextBean();
    cell.setAttributeValue(UIConstants.TEXT_ATTR, new DataBoundValue("item"));
    column.addIndexedChild(cell);
    table.addIndexedChild(column);

    return table;
  }

  private static MutableUINode _link(
    String text,
    String destination)
  {
    return new LinkBean(text, destination);
  }

  private static MutableUINode _text(String text)
  {
    StyledTextBean styledText = new StyledTextBean();
    styledText.setAttributeValue(UIConstants.TEXT_ATTR, text);
    return styledText;
  }

  private static MutableUINode _radio(
    String text,
    String value)
  {
    BaseMutableUINode radio = new RadioButtonBean();
    radio.setAttributeValue(UIConstants.TEXT_ATTR, text);
    // The value is what a radio set's selected value is compared with.
    radio.setAttributeValue(UIConstants.VALUE_ATTR, value);
    return radio;
  }

  /**
   * Renders the page that createPage() gives, as render(page, userAgent,
   * family, webAppDirectory) does.
   */
  public static String render(
    String userAgent,
    String family,
    File   webAppDirectory) throws IOException
  {
    // Builds a new page for every call.
    return render(createPage(), userAgent, family, webAppDirectory);
  }

  /**
   * Renders the page (such as createPage() gives) as the browser of the
   * User-Agent header asks for it, with the look and feel that a
   * configuration naming the family gets from a LookAndFeelManager holding
   * the framework's looks and feels; the web application "/app" is in the
   * directory, where the CSS of the look and feel is written.
   */
  public static String render(
    UINode page,
    String userAgent,
    String family,
    File   webAppDirectory) throws IOException
  {
    ConfigurationImpl configuration = new ConfigurationImpl("sample");
    // A new default manager for each render, so renders share no look-and-feel state.
    configuration.putProperty(Configuration.LOOK_AND_FEEL_MANAGER,
                              LookAndFeelManager.createDefaultLookAndFeelManager());
    configuration.putProperty(LookAndFeelManager.LOOK_AND_FEEL_NAME, family);

    StringWriter buffer = new StringWriter();
    PrintWriter out = new PrintWriter(buffer);
    // Only the request, the writer, the locale context and the configuration are given; the other
    // arguments are null.
    ServletRenderingContext context =
      new ServletRenderingContext(_request(userAgent, webAppDirectory), null,
                                  null, out, null, null,
                                  new LocaleContext(Locale.US), configuration,
                                  null, null);
    // The page is pushed as root child and as rendered child before rendering, and both are popped
    // afterwards in reverse order.
    context.pushChild(page, null, -1);
    context.pushRenderedChild(context, page);
    page.render(context);
    context.popRenderedChild(context);
    context.popChild();
    // Ends the response before the buffer is read.
    context.finishResponse();
    return buffer.toString();
  }

  // A GET request of the web application "/app" with the User-Agent header
  private static HttpServletRequest _request(
    final String userAgent,
    File         webAppDirectory)
  {
    final String realPath = webAppDirectory.getAbsolutePath();
    // The servlet context answers only getRealPath, putting the path under the directory, so
    // "/x.css" becomes the directory's own x.css.
    final ServletContext servletContext = (ServletContext)Proxy.newProxyInstance(
      ServletContext.class.getClassLoader(),
      new Class[]{ServletContext.class},
      new InvocationHandler()
      {
        public Object invoke(Object proxy, Method method, Object[] args)
        {
          if ("getRealPath".equals(method.getName()))
            return new File(realPath, (String)args[0]).getAbsolutePath();
          return _default(method);
        }
      });

    return (HttpServletRequest)Proxy.newProxyInstance(
      HttpServletRequest.class.getClassLoader(),
      new Class[]{HttpServletRequest.class},
      new InvocationHandler()
      {
        public Object invoke(Object proxy, Method method, Object[] args)
        {
          String name = method.getName();
          // Only the User-Agent header, matched in any case, has a value; other headers get null.
          if ("getHeader".equals(name) &&
              "User-Agent".equalsIgnoreCase((String)args[0]))
            return userAgent;
          if ("getContextPath".equals(name))
            return "/app";
          if ("getServletContext".equals(name))
            return servletContext;
          if ("getLocale".equals(name))
            return Locale.US;
          if ("getMethod".equals(name))
            return "GET";
          // Every other call gets a default value for its return type.
          return _default(method);
        }
      });
  }

  private static Object _default(Method method)
  {
    // A proxy that returns null for a primitive return type throws NullPointerException, so
    // boolean, int and long get false or zero; every other type gets null.
    Class type = method.getReturnType();
    if (type == Boolean.TYPE)
      return Boolean.FALSE;
    if (type == Integer.TYPE)
      return Integer.valueOf(0);
    if (type == Long.TYPE)
      return Long.valueOf(0);
    return null;
  }

  private SamplePage()
  {
  }
}
