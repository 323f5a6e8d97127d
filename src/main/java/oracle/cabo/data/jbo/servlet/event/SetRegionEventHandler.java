/*
 * Registers a handler that can set every attribute of a structure from a single page event, or
 * else passes the event down the normal chain. handleEventImpl decides which path to take through
 * getAutomatic, which prefers a bound value over the plain flag. On the automatic path it walks
 * the attribute definitions and runs one shared attribute-setting handler once per attribute.
 * Before each run it pushes the attribute's name under a private key, and it pops the name
 * afterwards.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.bind.Binding;
import oracle.cabo.data.jbo.bind.BindingContext;
import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.StructureDef;

public class SetRegionEventHandler extends ChainingEventHandler
  implements JboServletConstants
{
  public SetRegionEventHandler()
  {
    super();
  }

  public boolean getAutomatic()
  {
    return _automatic;
  }

  public void setAutomatic(boolean automatic)
  {
    _automatic = automatic;
  }

  /**
   * When this binding yields a non-null Boolean, that value takes precedence over the flag set
   * through setAutomatic.
   */
  public void setAutomaticBinding(Binding binding)
  {
    _automaticBinding = binding;
  }

  protected EventResult handleEventImpl(BajaContext bajaContext,
                                        Page page,
                                        PageEvent event)
    throws Throwable
  {
    // The binding context is stored under the BindingContext class object itself as the key.
    BindingContext       context = (BindingContext)bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                                                           BindingContext.class);

    // The automatic decision is made once per event, so a binding can switch modes from one
    // request to the next.
    if (getAutomatic(context))
    {
      StructureDef   structDef = (StructureDef)bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                                                       "structDef");
      AttributeList  row       = (AttributeList)bajaContext.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                                                        "row");
      // The structure definition and row are expected to have been placed in the baja context by
      // earlier processing under the bc4j namespace.
      AttributeDef[] attrDefs  = structDef.getAttributeDefs();

      // The pop after each handler call restores whatever name was stored before, so the next
      // attribute, or any enclosing user of the key, never sees a stale name.
      for (int i = 0; i < attrDefs.length; i++)
      {
        int attrIdx = attrDefs[i].getIndex();

        // push the current attribute name
        BajaContextUtils.pushProperty(bajaContext, "http://xmlns.oracle.com/uix/bc4j",
                                      _ATTR_NAME_PROPERTY, attrDefs[i].getName());

        // handle the set attribute
        _sSetAttributeHandler.handleEvent(bajaContext, page, event);

        // pop the current attribute name

        BajaContextUtils.popProperty(bajaContext, "http://xmlns.oracle.com/uix/bc4j",
                                      _ATTR_NAME_PROPERTY);
      }

      // we're done
      return null;
    }
    else
    {
      // With automatic mode off, the event goes through the superclass's chaining behaviour
      // instead of the per-attribute loop.
      return super.handleEventImpl(bajaContext, page, event);
    }
  }

  protected boolean getAutomatic(BindingContext bindingContext)
  {
    Boolean automatic = null;

    if (_automaticBinding != null)
    {
      automatic = (Boolean)_automaticBinding.getValue(bindingContext);
    }

    // For example, with no binding or a binding returning null, the result is _automatic; a
    // binding returning Boolean.FALSE yields false even if _automatic is true.
    return automatic != null ? automatic.booleanValue() : _automatic;
  }

  /**
   * Builds the single static handler shared by all instances; it is forced automatic and gets its
   * attribute name from the pushed property rather than from fixed configuration.
   */
  private static EventHandler _createHandler()
  {
    SetAttributeEventHandler handler = new SetAttributeEventHandler();

    handler.setAutomatic(true);
    handler.setNameBinding(new CurrentAttrNameBinding());

    return handler;
  }

  //-------------------------------------------------------------------------
  //                      = C u r r e n t A t t r N a m e B i n d i n g =
  //-------------------------------------------------------------------------
  private static class CurrentAttrNameBinding implements Binding
  {
    /**
     * Returns the binding context's value under the private attribute-name key, which is the key
     * handleEventImpl pushes before each call to the shared handler.
     */
    public Object getValue(BindingContext context)
    {
      return context.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                 _ATTR_NAME_PROPERTY);
    }
  }

  //-------------------------------------------------------------------------
  //                           = F i e l d s =
  //-------------------------------------------------------------------------

  /**
   * The automatic flag.
   */
  private boolean _automatic;

  /**
   * The automatic binding.
   */
  private Binding _automaticBinding;


  /**
   * The set attribute handler to use.
   */
  private static final EventHandler _sSetAttributeHandler = _createHandler();


  /**
   * The current attribute name.
   */
  private static final Object _ATTR_NAME_PROPERTY = new Object();

}
