package oracle.cabo.ui.beans;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BaseWebBeanTest
{
  @Test
  public void testResolveConvertsValuesAndFallsBackToDefaults()
  {
    assertTrue(BaseWebBean.resolveBoolean(Boolean.TRUE, false));
    assertTrue(BaseWebBean.resolveBoolean(" True "));
    assertFalse(BaseWebBean.resolveBoolean("false", true));
    assertTrue(BaseWebBean.resolveBoolean(null, true));

    assertEquals(12, BaseWebBean.resolveInteger(" 12 ", -1));
    assertEquals(5, BaseWebBean.resolveInteger(Long.valueOf(5L), -1));
    assertEquals(-1, BaseWebBean.resolveInteger("wide", -1));
    assertEquals(0, BaseWebBean.resolveInteger(null));

    assertEquals("no", BaseWebBean.resolveString(null, "no"));
    assertEquals("3", BaseWebBean.resolveString(Integer.valueOf(3), "no"));
    assertNull(BaseWebBean.resolveString(null));
    assertEquals('\0', BaseWebBean.resolveCharacter(null));
  }
}
