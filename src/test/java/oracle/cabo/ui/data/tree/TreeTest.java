/*
 * Drives the tree page and the hGrid page through several requests, carrying the expansion state
 * from one response into the next the way the client script would. _getState pulls the state
 * string out of each response's proxy script with a regex and URL-encodes it. The next request
 * sends it back with the index of the node to toggle, and the static handlers expandTree and
 * expandGrid build the new proxy from those parameters. Indexes count the nodes shown in the given
 * state, so an index shifts when a node above it expands.
 */
package oracle.cabo.ui.data.tree;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.TestServer;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;

import org.junit.ClassRule;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Expands and collapses the nodes of a tree and of an hGrid through the
 * "expand" event that their client-state proxies send: tree.uix shows a
 * tree of two collapsed nodes, "Fruit" (Apple, Pear) and "Nuts" (Almond),
 * and hgrid.uix an hGrid of the same nodes below a root, "Food".
 */
public class TreeTest
{
  @ClassRule
  public static final TestServer SERVER =
    new TestServer(TreeTest.class);

  @Test
  public void testExpandAndCollapseTree() throws IOException
  {
    // The first request carries no state, so both nodes show collapsed.
    String page = SERVER.getPage("/test/tree.uix?event=expand");
    assertTrue(page, page.contains("Fruit"));
    assertTrue(page, page.contains("Nuts"));
    assertFalse(page, page.contains("Apple"));

    // "Fruit", the first node, has the index 1 in the state
    page = SERVER.getPage("/test/tree.uix?event=expand&source=t&state=" +
                _getState(page, _TREE_STATE) + "&node=1");
    assertTrue(page, page.contains("Apple"));
    assertTrue(page, page.contains("Pear"));
    assertTrue(page, page.contains("Nuts"));
    assertFalse(page, page.contains("Almond"));

    // The state kept by the client keeps "Fruit" expanded while "Nuts",
    // now 4, is expanded too
    String state = _getState(page, _TREE_STATE);
    // Fruit 1, Apple 2, Pear 3 put Nuts at 4 in this state.
    page = SERVER.getPage("/test/tree.uix?event=expand&source=t&state=" + state +
                "&node=4");
    assertTrue(page, page.contains("Apple"));
    assertTrue(page, page.contains("Almond"));

    // and the same request for "Fruit" again collapses it
    page = SERVER.getPage("/test/tree.uix?event=expand&source=t&state=" + state +
                "&node=1");
    assertFalse(page, page.contains("Apple"));
    assertFalse(page, page.contains("Almond"));
  }

  @Test
  public void testExpandAndCollapseHGrid() throws IOException
  {
    String page = SERVER.getPage("/test/hgrid.uix?event=expand");
    assertTrue(page, page.contains("Food"));
    assertTrue(page, page.contains("Nuts"));
    assertFalse(page, page.contains("Apple"));

    // The root has the index 0 and "Fruit" 1
    page = SERVER.getPage("/test/hgrid.uix?event=expand&source=g&root=0&state=" +
                _getState(page, _HGRID_STATE) + "&node=1");
    assertTrue(page, page.contains("Apple"));
    assertTrue(page, page.contains("Pear"));
    assertFalse(page, page.contains("Almond"));

    // "Nuts" is now 4
    String state = _getState(page, _HGRID_STATE);
    page = SERVER.getPage("/test/hgrid.uix?event=expand&source=g&root=0&state=" +
                state + "&node=4");
    assertTrue(page, page.contains("Apple"));
    assertTrue(page, page.contains("Almond"));

    // Again from the second response's state: Fruit closes, and Nuts is still listed but not
    // expanded.
    page = SERVER.getPage("/test/hgrid.uix?event=expand&source=g&root=0&state=" +
                state + "&node=1");
    assertFalse(page, page.contains("Apple"));
    assertTrue(page, page.contains("Nuts"));
  }

  /**
   * The HTML output method writes the text of a script as it is: the URL
   * that the tree's proxy script builds joins its parameters with "&amp;",
   * not with "&amp;amp;", which a browser would send as it stands.
   */
  @Test
  public void testProxyScriptText() throws IOException
  {
    String page = SERVER.getPage("/test/tree.uix?event=expand");
    assertTrue(page, page.contains(
      "'event=' + event + '&source=' + source + '&state=' + this.state;"));
    assertTrue(page, page.contains("url += '&node=' + node;"));
  }

  /**
   * The handler of the "expand" event of tree.uix: the proxy of the tree, with the
   * state and the node to toggle that the client sent.
   */
  public static EventResult expandTree(
    BajaContext context,
    Page        page,
    PageEvent   event)
  {
    EventResult result = new EventResult(page);
    // The result carries the new proxy under the property name proxy.
    result.setProperty("proxy",
                       new ClientStateTreeDataProxy(
                         null,
                         event.getParameter("state"),
                         event.getParameter("node")));
    return result;
  }

  /**
   * The handler of the "expand" event of hgrid.uix: the proxy of the hGrid,
   * with the state, the focus root and the node to toggle that the client
   * sent.
   */
  public static EventResult expandGrid(
    BajaContext context,
    Page        page,
    PageEvent   event)
  {
    // Like the tree handler, but the hGrid proxy also takes the focus root.
    EventResult result = new EventResult(page);
    result.setProperty("proxy",
                       new ClientStateHGridDataProxy(
                         event.getParameter("state"),
                         event.getParameter("root"),
                         event.getParameter("node")));
    return result;
  }

  // The state written into the script of the proxy, URL-encoded
  private static String _getState(String page, Pattern pattern)
    throws IOException
  {
    Matcher matcher = pattern.matcher(page);
    // Fails with the whole page as message when no proxy script is found.
    assertTrue(page, matcher.find());
    // Encoded so that the state goes back as one query parameter when it is joined into the next
    // URL.
    return java.net.URLEncoder.encode(matcher.group(1), "UTF-8");
  }

  /**
   * Captures the second argument of the TreeProxy constructor after the source id t, up to the
   * next single quote.
   */
  private static final Pattern _TREE_STATE =
    Pattern.compile("new TreeProxy\\('t','([^']*)'");

  private static final Pattern _HGRID_STATE =
    Pattern.compile("new HGridProxy\\('g','([^']*)'");
}
