/*
 * Holds shared string constants in an interface, so any class can read them as static final
 * fields. UIXServlet reads PAGE_BROKER_KEY as an init parameter, ignoring case, and uses
 * oracle.cabo.servlet.xml.UIXPageBroker when that parameter is absent.
 */
package oracle.cabo.servlet;

/**
 * Constants used by our servlet model.
 */
public interface ServletConstants
{

    /**
     * The namespace of the controller XML dialect.
     */
    public static final String BAJA_NAMESPACE   =
        "http://xmlns.oracle.com/uix/controller";

    /**
     * The servlet init parameter naming the PageBroker class.
     */
  public static final String PAGE_BROKER_KEY =
      "oracle.cabo.servlet.pageBroker";

    public static final String USE_CHARACTER_STREAM =
      "use-character-stream";

    /**
     * Each name is kept once here so all users share one spelling; NULL_NAME holds the four-letter
     * word "null", not a null reference, so it can be compared with equals().
     */
    public static final String CONTENT_NAME = "content";
    public static final String EVENT_NAME   = "event";
    public static final String HANDLERS_NAME= "handlers";
    public static final String HEAD_NAME    = "head";
    public static final String INSTANCE_NAME= "instance";
    public static final String METHOD_NAME  = "method";
    public static final String NULL_NAME    = "null";
    public static final String PAGE_NAME    = "page";
    public static final String JAVA_CLASS_NAME = "javaClass";
    public static final String PROPERTY_NAME= "property";
    public static final String COMPOUND_NAME = "compound";
    public static final String GO_NAME      = "go";
    public static final String NAVIGATE_NAME = "navigate";
    public static final String PARAMETER_NAME = "parameter";
    public static final String SELECTION_NAME = "selection";
    public static final String SET_NAME     = "set";
    public static final String INVOKE_NAME = "invoke";
    public static final String SHOW_FACET_NAME = "showFacet";
    public static final String WHEN_NAME = "when";
}
