/*
 * Checks that DebugUtils.unwrap follows causes through servlet, SAX and reflection wrappers to the
 * innermost exception.
 */
package oracle.cabo.share.util;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.ServletException;

import org.junit.Test;
import org.xml.sax.SAXException;

import static org.junit.Assert.assertSame;

public class DebugUtilsTest
{
  @Test
  public void testUnwrapFollowsEveryKindOfWrapper()
  {
    IOException root = new IOException("read failed");
    // Three wrappers of different types, each holding the next as its cause.
    Exception wrapped = new ServletException(
      new SAXException(new InvocationTargetException(root)));

    assertSame(root, DebugUtils.unwrap(wrapped));
    // An exception with no wrapper comes back as the same object.
    assertSame(root, DebugUtils.unwrap(root));
  }
}
