/*
 * Collects static helpers that XHTML renderers call while writing a page. Script text passes
 * through escapeJS before it is quoted, both in event objects built from form-encoded parameters
 * and in partial-change handlers built around an encoded URL. Partial targets come from the node's
 * partialTargets attribute, read as an array or as a delimited string, and are returned either as
 * an array or as one space-separated string. Icons render through a read-only attribute map that
 * answers only the short description, alignment and embedded keys. Script libraries are handed to
 * Scriptlet, which writes each at most once per rendering.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.jsLibs.Scriptlet;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * Helpers of the renderers that write XHTML: script libraries, escaping
 * for scripts, chained event handlers, form-encoded event parameters,
 * partial targets and icons.
 */
public class XhtmlLafUtils extends BaseLafUtils
{
  /**
   * For subclasses holding more helpers.
   */
  protected XhtmlLafUtils()
  {
  }

  /**
   * Makes sure the page loads the script library, or the scriptlet,
   * registered under the key, writing it the first time it is asked for in
   * a rendering: see Scriptlet.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void addLib(
    RenderingContext context,
    Object           libKey
    ) throws IOException
  {
    // Delegates entirely, so both the once-per-rendering check and the choice between a registered
    // scriptlet and a library file are made in Scriptlet.
    Scriptlet.addScriptlet(context, libKey);
  }

  /**
   * Returns the text escaped for a script string in single or double
   * quotes, within an element or an attribute; a null text gives null.
   */
  public static String escapeJS(String text)
  {
    if (text == null)
      return null;

    // The buffer stays null until the first character that needs an escape, so a text with none is
    // returned as the same instance without copying; "ab" returns itself, while "a'b" creates the
    // buffer at i = 1, copies "a", then appends \' and b.
    StringBuffer buffer = null;
    int length = text.length();
    for (int i = 0; i < length; i++)
    {
      char c = text.charAt(i);
      String escape = null;
      switch (c)
      {
        case '\\': escape = "\\\\"; break;
        case '\'': escape = "\\'";  break;
        case '"':  escape = "\\\""; break;
        case '\n': escape = "\\n";  break;
        case '\r': escape = "\\r";  break;
        case '\t': escape = "\\t";  break;
        // Keeps "</script>" from ending the script element
        case '<':  escape = "\\x3C"; break;
        default: break;
      }

      if (escape == null)
      {
        if (buffer != null)
          buffer.append(c);
      }
      else
      {
        if (buffer == null)
        {
          // The sixteen spare chars leave room for a few escapes, each adding one to three
          // characters, before the buffer has to grow.
          buffer = new StringBuffer(length + 16);
          // Copies the unescaped prefix before position i in one step, because earlier characters
          // were not appended while buffer was null.
          buffer.append(text, 0, i);
        }
        buffer.append(escape);
      }
    }

    return (buffer == null) ? text : buffer.toString();
  }

  /**
   * Returns the name under which the page knows the style class: the look
   * and feels' style sheets give no shorter names, so it is the style class
   * itself.
   */
  public static Object getShortStyleClass(
    RenderingContext context,
    Object           styleClass)
  {
    return styleClass;
  }

  /**
   * Returns the value as the form encoder encodes it for the client as a
   * parameter of the form, or null.
   */
  public static String getFormEncodedParameter(
    FormEncoder encoder,
    Object      formName,
    Object      name,
    Object      value)
  {
    // The encoder receives both the name and the value, but only the encoded value is kept, so
    // encodeJSEventObject writes the raw key.
    Object encoded = encoder.encodeClientParameter(formName, name, value);
    return (encoded == null) ? null : encoded.toString();
  }

  /**
   * Returns a script object literal of the keys and values, given in turn,
   * whose values are encoded for the client as parameters of the form, as
   * the script function submitForm() takes them: {'key':'value',...}.
   */
  public static String encodeJSEventObject(
    RenderingContext context,
    String           formName,
    String[]         keysAndValues)
  {
    if (keysAndValues == null)
      return null;

    FormEncoder encoder = context.getFormEncoder();
    // Sixteen chars per array element is only a starting capacity; the buffer grows as needed.
    StringBuffer buffer = new StringBuffer(16 * keysAndValues.length);
    buffer.append('{');
    boolean first = true;
    // Walks the array in pairs; the i + 1 < length test drops a trailing key that has no value, so
    // {"a","1","b"} yields {'a':'1'} and an empty array yields {}.
    for (int i = 0; i + 1 < keysAndValues.length; i += 2)
    {
      String key = keysAndValues[i];
      // A null key skips its whole pair, comma included, so first records whether any pair has
      // been written yet rather than whether i is 0.
      if (key == null)
        continue;

      if (first)
        first = false;
      else
        buffer.append(',');

      String value = getFormEncodedParameter(encoder, formName, key,
                                             keysAndValues[i + 1]);
      buffer.append('\'').append(escapeJS(key)).append("':");
      // A value the encoder maps to null is written as the bare script null, not as the quoted
      // string 'null'.
      if (value == null)
        buffer.append("null");
      else
        buffer.append('\'').append(escapeJS(value)).append('\'');
    }

    buffer.append('}');
    return buffer.toString();
  }

  /**
   * Returns one event handler that runs two handlers in turn, or the one
   * that is not null.  The chained handler returns false if either does;
   * with shortCircuit, the second does not run if the first returns false.
   */
  public static String getChainedJS(
    Object  firstJS,
    Object  secondJS,
    boolean shortCircuit)
  {
    if (firstJS == null)
      return (secondJS == null) ? null : secondJS.toString();
    if (secondJS == null)
      return firstJS.toString();

    // Each handler is wrapped in a function called with the element as this and with the same
    // event, so a return inside it returns from the wrapper and yields a testable value instead of
    // ending the chained handler early.
    String first = "(function(event){" + firstJS + "}).call(this,event)";
    String second = "(function(event){" + secondJS + "}).call(this,event)";

    // If first returns false, second never runs and the handler returns false; otherwise the
    // handler returns whatever second returns.
    if (shortCircuit)
      return "if(" + first + "==false)return false;return " + second + ";";

    // Here both handlers always run, first before second; the result is false if either one
    // returned exactly false, and true otherwise, including when one returned undefined, since
    // undefined != false is true in script.
    return "var r=" + first + ";return (" + second + "!=false)&&(r!=false);";
  }

  /**
   * Returns the onclick handler that loads the URL, in a hidden frame, to
   * update parts of the page, instead of following a link.
   */
  public static String getFirePartialChangeHandler(String url)
  {
    // The URL is escaped for the single-quoted string, and return false keeps the browser from
    // following the link's href.
    return "_firePartialChange('" + escapeJS(url) + "');return false;";
  }

  /**
   * Returns the onclick handler that, instead of following a link to the
   * URL, loads it as a partial page request rendering again the targets,
   * their IDs separated by spaces.
   */
  public static String getFirePartialChangeHandler(
    RenderingContext context,
    String           url,
    String           targets)
  {
    URLEncoder encoder = context.getURLEncoder();
    // Adds partialTargets and partial=true to the URL, with the parameter names passed through the
    // URL encoder and the targets encoded as a query parameter; the whole URL is then encoded for
    // the page and escaped for script.
    String partialURL = BaseLafRenderer.appendURLArguments(url, new String[]
      {
        encoder.encodeParameter("partialTargets"),
          EncoderUtils.encodeUIXQueryParameter(targets),
        encoder.encodeParameter("partial"), "true"
      });
    return getFirePartialChangeHandler(encoder.encodeURL(partialURL));
  }

  /**
   * Returns the partial targets of the node, or null if it has none.
   */
  public static String[] getPartialTargets(
    RenderingContext context,
    UINode           node)
  {
    Vector targets = _getPartialTargets(context, node);
    // Turns the empty Vector from the helper into null, so callers test for null instead of a
    // zero-length array.
    if (targets.isEmpty())
      return null;

    String[] result = new String[targets.size()];
    targets.copyInto(result);
    return result;
  }

  /**
   * Returns the partial targets of the node, with the ID added if it is not
   * null, as one String separated by spaces, or null if there are none.
   */
  public static String getPartialTargets(
    RenderingContext context,
    UINode           node,
    Object           id)
  {
    Vector targets = _getPartialTargets(context, node);
    // The ID is added last and only if it is not already a target, so it never appears twice; with
    // attribute "a b", id "b" gives "a b" and id "c" gives "a b c".
    if ((id != null) && !targets.contains(id.toString()))
      targets.addElement(id.toString());

    if (targets.isEmpty())
      return null;

    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < targets.size(); i++)
    {
      if (i > 0)
        buffer.append(' ');
      buffer.append(targets.elementAt(i));
    }

    return buffer.toString();
  }

  /**
   * Returns true if the agent shows transparent images: all but phones do.
   */
  public static boolean supportsTransparentImages(RenderingContext context)
  {
    Agent agent = context.getAgent();
    // A context without an agent is treated as showing transparent images.
    return (agent == null) || (agent.getAgentType() != Agent.TYPE_PHONE);
  }

  /**
   * Writes the icon with the short description as its text and the
   * alignment, if not null.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderIcon(
    RenderingContext context,
    Icon             icon,
    Object           shortDesc,
    String           align
    ) throws IOException
  {
    renderIcon(context, icon, shortDesc, align, false);
  }

  /**
   * Writes the icon with the short description as its text and the
   * alignment, if not null; an embedded icon is one inside a link, which
   * gives it its text.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderIcon(
    RenderingContext context,
    Icon             icon,
    Object           shortDesc,
    String           align,
    boolean          embedded
    ) throws IOException
  {
    // The icon reads the description, alignment and embedded flag through the map's attribute
    // keys, not through method arguments.
    icon.renderIcon(context, new IconAttributes(shortDesc, align, embedded));
  }

  // Returns the partialTargets attribute of the node: an array of
  // targets, or a String of targets separated by white space or commas
  private static Vector _getPartialTargets(
    RenderingContext context,
    UINode           node)
  {
    Vector targets = new Vector();
    // A null node, or a node without the attribute, gives an empty Vector and never null, which
    // both public callers rely on.
    Object value = (node == null)
                     ? null
                     : node.getAttributeValue(context, PARTIAL_TARGETS_ATTR);
    // Array entries are taken whole through toString, with null entries skipped; they are not
    // split further.
    if (value instanceof Object[])
    {
      Object[] array = (Object[])value;
      for (int i = 0; i < array.length; i++)
      {
        if (array[i] != null)
          targets.addElement(array[i].toString());
      }
    }
    else if (value != null)
    {
      // Trimming removes outer white space, and the length check drops the empty tokens split
      // still yields, so " a, b ,,c" gives a, b, c, while ",a" gives only a and a blank string
      // gives nothing.
      String[] list = value.toString().trim().split("[\\s,]+");
      for (int i = 0; i < list.length; i++)
      {
        if (list[i].length() > 0)
          targets.addElement(list[i]);
      }
    }

    return targets;
  }

  /**
   * The attributes of an icon: its short description, alignment and
   * whether it is embedded.
   */
  private static final class IconAttributes implements AttributeMap
  {
    public IconAttributes(
      Object  shortDesc,
      Object  align,
      boolean embedded)
    {
      _shortDesc = shortDesc;
      _align = align;
      // Stores null for false, so getAttribute returns null instead of FALSE, and attributeKeys
      // lists the embedded key only for an embedded icon.
      _embedded = embedded ? Boolean.TRUE : null;
    }

    public Object getAttribute(
      RenderingContext context,
      AttributeKey     key)
    {
      // Keys are compared with ==, so only these exact key instances match; any other key gives
      // null.
      if (key == SHORT_DESC_ATTR)
        return _shortDesc;
      if (key == _ALIGN_ATTR)
        return _align;
      if (key == EMBEDDED_ATTR)
        return _embedded;
      return null;
    }

    public void setAttribute(
      AttributeKey key,
      Object       value)
    {
      // The map is read-only, so every attempt to set an attribute throws.
      throw new UnsupportedOperationException();
    }

    public Enumeration attributeKeys(RenderingContext context)
    {
      // Lists only the keys whose value is not null, so every listed key gives a non-null value
      // from getAttribute.
      Vector keys = new Vector(2);
      if (_shortDesc != null)
        keys.addElement(SHORT_DESC_ATTR);
      if (_align != null)
        keys.addElement(_ALIGN_ATTR);
      if (_embedded != null)
        keys.addElement(EMBEDDED_ATTR);
      return keys.elements();
    }

    private final Object _shortDesc;
    private final Object _align;
    private final Object _embedded;
  }

  /**
   * Serves IconAttributes both when answering a key and when listing the keys.
   */
  private static final AttributeKey _ALIGN_ATTR =
    AttributeKey.getAttributeKey("align");
}
