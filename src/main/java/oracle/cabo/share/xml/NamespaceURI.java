/*
 * Pairs a namespace with a local tag name as a value object for equality and hashing. It also
 * resolves prefixed qualified names through an expression context's prefix mapper. The
 * ParseContext variant wraps that resolution and logs failures instead of throwing.
 */
package oracle.cabo.share.xml;

import oracle.cabo.share.expl.ExpressionContext;
import oracle.cabo.share.expl.PrefixMapper;

/**
   A uniform way to represent a tag name in combination with its namespace.
*/
public final class NamespaceURI
{
  public NamespaceURI(String namespace, String name)
  {
    // The namespace must be non-null because intern() is called on it; a null name fails later, in
    // equals or hashCode.
    _ns = namespace.intern();
    _name = name;
  }

  public String getNamespace()
  {
    return _ns;
  }

  public String getName()
  {
    return _name;
  }

  public boolean equals(Object obj)
  {
    if (obj instanceof NamespaceURI)
    {
      NamespaceURI that = (NamespaceURI) obj;
      return that._ns.equals(this._ns) && that._name.equals(this._name);
    }
    else
    {
      return false;
    }
  }

  public int hashCode()
  {
    return _ns.hashCode() + _name.hashCode();
  }

  public static NamespaceURI create(ExpressionContext context,
                                    String            qname,
                                    String            defaultNamespace)
  {
    String ns;
    String name;
    PrefixMapper prefixMapper = context.getPrefixMapper();

    int colon = qname.indexOf(':');
    // Only a colon after at least one character marks a prefix. For example, "ui:button" looks up
    // "ui" and yields the name "button", while ":x" or "x" use the default namespace with the
    // whole string as the name.
    if (colon > 0)
    {
      String prefix = qname.substring(0, colon);
      ns = prefixMapper.getNamespaceURI(prefix);
      if (ns == null)
      {
        throw new IllegalArgumentException("Undeclared prefix: " + prefix);
      }
      name  = qname.substring(colon + 1);
    }
    else
    {
      name = qname;
      ns = defaultNamespace;
    }

    return new NamespaceURI(ns, name);
  }


  public static NamespaceURI create(ParseContext context,
                                    String       qname,
                                    String       defaultNamespace)
  {
    NamespaceURI ns = null;

    try
    {
      ns = NamespaceURI.create(context.getExpressionContext(), qname, defaultNamespace);
    }
    catch (RuntimeException e)
    {
      // Any runtime failure, such as an undeclared prefix or a null namespace, is logged and null
      // is returned, so callers must check for null.
      context.getErrorLog().logError(e);
    }

    return ns;
  }


  private final String _ns;
  private final String _name;
}
