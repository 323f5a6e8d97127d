/*
 * Evaluates the value key of one attribute by running an AttrDataProvider around an
 * AttrPropertyBoundValue lookup. The name setters configure the provider, which chooses the
 * attribute.
 */
package oracle.cabo.data.jbo.ui.data.bind;

import oracle.cabo.data.jbo.ui.JboUIConstants;
import oracle.cabo.data.jbo.ui.data.AttrDataProvider;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue for the current attribute's value. This is equivalent to
 * "attr.value".
 */
public class AttrValueBoundValue implements BoundValue, JboUIConstants
{
  public String getName()
  {
    return _provider.getName();
  }

  public void setName(String name)
  {
    _provider.setName(name);
  }

  public void setNameBinding(BoundValue name)
  {
    _provider.setNameBinding(name);
  }

  public Object getValue(RenderingContext context)
  {
    Object value = null;
    // init must come first so that attrData is in the context for the lookup; cleanup then undoes
    // init before the value is returned.
    _provider.init(context);
    value = _binding.getValue(context);
    _provider.cleanup(context);

    return value;
  }

  public AttrValueBoundValue()
  {
    _provider = new AttrDataProvider();
    _binding = new AttrPropertyBoundValue();
    _binding.setName("value");
  }

  private AttrDataProvider _provider;
  private AttrPropertyBoundValue _binding;
}
