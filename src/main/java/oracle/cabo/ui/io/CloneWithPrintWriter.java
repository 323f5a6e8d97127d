package oracle.cabo.ui.io;

import java.io.PrintWriter;

/**
 * Interface implemented by OutputMethods that can clone themselves 
 * with a new PrintWriter.
 *
 */
public interface CloneWithPrintWriter
{
  /**
   * @return <code>true</code>  if <code>cloneWithPrintWriter()</code> is 
   * supported.
   */
  public boolean supportsCloneWithPrintWriter();

  /**
   * Clones the OutputMethod with a new PrintWriter.  This OutputMethod
   * should be reset during the <code>startDocument()</code> call.
   */
  public OutputMethod cloneWithPrintWriter(PrintWriter writer);
}
