// Stand-in for the application-module data layer, not available from a registry:
// one row of a view object, held in memory.
package oracle.jbo;

import java.sql.Types;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import com.sun.java.util.collections.HashMap;

import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A row of a view object. It is new until committed, and is dead once removed.
 */
final class InMemoryRow implements Row
{
  /**
   * Creates a row of the given view object, number and values.
   */
  InMemoryRow(InMemoryViewObject viewObject, Long rowId, Object[] values, boolean isNew)
  {
    _viewObject = viewObject;
    _rowId = rowId;
    _values = values;
    _new = isNew;
  }

  public Key getKey()
  {
    AttributeDef[] keys = _viewObject.getKeyAttributeDefs();
    if (keys.length == 0)
      return new Key(new Object[0], _rowId);

    Object[] values = new Object[keys.length];
    boolean complete = true;
    for (int i = 0; i < keys.length; i++)
    {
      values[i] = _values[keys[i].getIndex()];
      complete &= (values[i] != null);
    }

    // Until its key values are set, a new row is told apart by its number
    return new Key(values, complete ? null : _rowId);
  }

  public StructureDef getStructureDef()
  {
    return _viewObject;
  }

  public void validate()
  {
    // Only mandatory attributes are checked, whereas the library's Row.validate also runs the
    // validation rules defined for the row and its attributes.
    AttributeDef[] defs = _viewObject.getAttributeDefs();
    for (int i = 0; i < defs.length; i++)
    {
      if (defs[i].isMandatory() && (_values[i] == null))
        throw new JboException("Attribute " + defs[i].getName() + " of " +
                               _viewObject.getName() + " needs a value");
    }
  }

  public void lock()
  {
    // Only checks that the committed row still exists; unlike the library's Row.lock, no lock is
    // taken on a database row.
    _checkAlive();
    if (!_new && (_viewObject.getDefinition().committedValues(_rowId) == null))
      throw new JboException("The row of " + _viewObject.getName() +
                             " has been removed by another transaction");
  }

  /**
   * Puts back the committed values; a new row has none and keeps its values.
   */
  public void refresh(int refreshType)
  {
    // refreshType is ignored, so every call on a committed row puts back its committed values,
    // whereas the library's Row.refresh lets these flags choose what happens to changes and new
    // rows.
    _checkAlive();
    if (_new)
      return;

    Object[] committed = _viewObject.getDefinition().committedValues(_rowId);
    if (committed == null)
      throw new JboException("The row of " + _viewObject.getName() +
                             " has been removed by another transaction");
    _values = committed;
    _modified = false;
  }

  public void remove()
  {
    _viewObject.removeRow(this);
  }

  public boolean isAttributeUpdateable(int index)
  {
    return !_dead && _attribute(index).isUpdateable();
  }

  public Object getAttribute(int index)
  {
    _attribute(index);
    return _values[index];
  }

  public Object getAttribute(String name)
  {
    return getAttribute(_indexOf(name));
  }

  public void setAttribute(int index, Object value)
  {
    _checkAlive();
    InMemoryAttributeDef def = _attribute(index);
    if (!def.isUpdateable())
      throw new JboException("Attribute " + def.getName() + " of " + _viewObject.getName() +
                             " cannot be changed");

    Object converted;
    try
    {
      // Only the type is converted and no validation rules run, unlike the library, where setting
      // an attribute runs the rules defined for it.
      converted = Values.coerce(value, def.getJavaType());
    }
    catch (JboException e)
    {
      throw new JboException("Attribute " + def.getName() + ": " + e.getMessage());
    }

    _values[index] = converted;
    if (!_new)
      _modified = true;
  }

  public void setAttribute(String name, Object value)
  {
    setAttribute(_indexOf(name), value);
  }

  public int getAttributeCount()
  {
    return _values.length;
  }

  public int getAttributeIndexOf(String name)
  {
    AttributeDef def = _viewObject.findAttributeDef(name);
    return (def == null) ? -1 : def.getIndex();
  }

  public Node writeXML(int nAttrCount, long lFlags)
  {
    int count = ((nAttrCount < 0) || (nAttrCount > _values.length))
                  ? _values.length : nAttrCount;
    boolean[] written = new boolean[_values.length];
    for (int i = 0; i < count; i++)
      written[i] = true;
    return _writeXML(written, lFlags);
  }

  /**
   * Writes as writeXML(int, long): the stand-in stylesheet holds no transformation to apply.
   */
  public Node writeXML(int nAttrCount, long lFlags, XSLStylesheet xsl)
  {
    return writeXML(nAttrCount, lFlags);
  }

  public void readXML(Element element, int nAttrCount)
  {
    int count = ((nAttrCount < 0) || (nAttrCount > _values.length))
                  ? _values.length : nAttrCount;
    AttributeDef[] defs = _viewObject.getAttributeDefs();
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element))
        continue;

      AttributeDef def = _viewObject.findAttributeDef(((Element)n).getTagName());
      if ((def == null) || (def.getIndex() >= count) ||
          (def.getSQLType() == Types.STRUCT) || !isAttributeUpdateable(def.getIndex()))
        continue;

      String text = n.getTextContent();
      setAttribute(def.getIndex(), ((text == null) || (text.length() == 0)) ? null : text);
    }
  }

  /**
   * Reads as readXML(Element, int): the stand-in stylesheet holds no transformation to apply.
   */
  public void readXML(Element element, int nAttrCount, XSLStylesheet xsl)
  {
    readXML(element, nAttrCount);
  }

  public Node writeXML(long lFlags, HashMap commandParams)
  {
    boolean[] written = new boolean[_values.length];
    Object names = (commandParams != null)
                     ? commandParams.get(_viewObject.getDefinition().getName())
                     : null;
    if (names == null)
    {
      for (int i = 0; i < written.length; i++)
        written[i] = true;
    }
    else
    {
      Iterator i;
      if (names instanceof Object[])
        i = java.util.Arrays.asList((Object[])names).iterator();
      else if (names instanceof Collection)
        i = ((Collection)names).iterator();
      else
        i = java.util.Collections.list(new StringTokenizer(names.toString(), ", ")).iterator();

      while (i.hasNext())
      {
        AttributeDef def = _viewObject.findAttributeDef(i.next().toString());
        if (def != null)
          written[def.getIndex()] = true;
      }
    }
    return _writeXML(written, lFlags);
  }

  /**
   * Writes as writeXML(long, HashMap): the stand-in stylesheet holds no transformation to apply.
   */
  public Node writeXML(long lFlags, HashMap commandParams, XSLStylesheet xsl)
  {
    return writeXML(lFlags, commandParams);
  }

  /**
   * Returns the row's number.
   */
  Long getRowId()
  {
    return _rowId;
  }

  /**
   * Returns the row's values, not copied.
   */
  Object[] getValues()
  {
    return _values;
  }

  /**
   * Returns true until the row is committed.
   */
  boolean isNew()
  {
    return _new;
  }

  /**
   * Returns true if the row has changed since it was last committed.
   */
  boolean isModified()
  {
    return _modified;
  }

  /**
   * Returns true once the row has been removed.
   */
  boolean isDead()
  {
    return _dead;
  }

  /**
   * Records that the row's values are committed.
   */
  void markCommitted()
  {
    _new = false;
    _modified = false;
  }

  /**
   * Records that the row has been removed.
   */
  void markDead()
  {
    _dead = true;
  }

  // Writes an element named by the view definition, with one child element per written
  // attribute holding its text; null values are left out unless bit 1 of the flags is set, and
  // media, which have no text form, always
  private Node _writeXML(boolean[] written, long flags)
  {
    Document document;
    try
    {
      document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }
    catch (ParserConfigurationException e)
    {
      throw new JboException("Cannot create an XML document: " + e.getMessage());
    }

    Element element = document.createElement(_viewObject.getDefinition().getName());
    document.appendChild(element);
    AttributeDef[] defs = _viewObject.getAttributeDefs();
    for (int i = 0; i < defs.length; i++)
    {
      if (!written[i] || (defs[i].getSQLType() == Types.STRUCT))
        continue;
      if ((_values[i] == null) && ((flags & 1) == 0))
        continue;

      Element child = document.createElement(defs[i].getName());
      if (_values[i] != null)
        child.appendChild(document.createTextNode(Values.format(_values[i])));
      element.appendChild(child);
    }
    return element;
  }

  private InMemoryAttributeDef _attribute(int index)
  {
    InMemoryAttributeDef[] defs = _viewObject.getDefinition().getAttributes();
    if ((index < 0) || (index >= defs.length))
      throw new JboException("No attribute at index " + index + " of " + _viewObject.getName());
    return defs[index];
  }

  private int _indexOf(String name)
  {
    int index = getAttributeIndexOf(name);
    if (index < 0)
      throw new JboException("No attribute " + name + " in " + _viewObject.getName());
    return index;
  }

  private void _checkAlive()
  {
    if (_dead)
      throw new JboException("The row of " + _viewObject.getName() + " has been removed");
  }

  private final InMemoryViewObject _viewObject;
  private final Long               _rowId;
  private Object[]                 _values;
  private boolean                  _new;
  private boolean                  _modified;
  private boolean                  _dead;
}
