/*
 * Posts the greet event with a name through the uix page whose handler hands it to GreetAction,
 * then checks the page that follows for the action's message, its error and the form bean's value.
 * A further test asks the bundle-based message resources directly about a key the bundle lacks.
 */
package oracle.cabo.servlet.struts;

import java.io.IOException;
import java.util.Locale;

import oracle.cabo.servlet.struts.util.BundleMessageResourcesFactory;

import oracle.cabo.servlet.TestServer;

import org.apache.struts.util.MessageResources;
import org.junit.ClassRule;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Posts the event "greet" of webapp/greet.uix, whose struts:action handler
 * hands the request to the Struts action GreetAction, which goes on to
 * result.uix; that page shows the action's messages and errors, worded by
 * the Struts message resources, and its form bean.
 */
public class StrutsPageTest
{
  @ClassRule
  public static final TestServer SERVER =
    new TestServer(StrutsPageTest.class);

  @Test
  public void testActionMessages() throws IOException
  {
    // Five letters, so only the greeting shows and no length error.
    String page = _greet("Grace");
    assertTrue(page, page.contains("Hello, Grace."));
    assertFalse(page, page.contains("at least"));

    // The field shows the form bean's property
    assertTrue(page, page.matches("(?s).*<input[^>]*value=\"Grace\".*"));
  }

  @Test
  public void testActionErrors() throws IOException
  {
    String page = _greet("Al");
    // Two letters fall under the limit of three, so the error shows with 3 filled in.
    assertTrue(page, page.contains("A name has at least 3 letters."));
    // The greeting still shows next to the error.
    assertTrue(page, page.contains("Hello, Al."));
  }

  @Test
  public void testMissingMessage()
  {
    // Resources are built from the resource bundle of the given base name.
    MessageResources resources =
      new BundleMessageResourcesFactory().createResources(
        "oracle.cabo.servlet.struts.GreetResources");

    // A key that the bundle lacks is not present
    assertFalse(resources.isPresent(Locale.US, "greet.bye"));
    // A missing key gives null, not placeholder text.
    assertNull(resources.getMessage(Locale.US, "greet.bye"));
  }

  // Posts the event "greet" of greet.uix with the name, returning the page
  private static String _greet(String who) throws IOException
  {
    // The name is appended unencoded, so callers pass plain letters only.
    return SERVER.postForm("/test/greet.uix", "event=greet&who=" + who);
  }
}
