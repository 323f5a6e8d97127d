// Stand-in for the application-module data layer, not available from a registry:
// reading the settings file of an application module.
package oracle.jbo;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The settings of an application module definition, read once from the class path resource
 * named by the definition with dots turned to slashes and ".data.xml" added: for "demo.EmpModule",
 * demo/EmpModule.data.xml. The deployment provides the file; its form is
 * <pre>
 * &lt;appModule defFullName="demo.EmpModule"&gt;
 *   &lt;viewObject name="EmpView" defFullName="demo.EmpView" where="Deptno = 10"
 *               orderBy="Empno" rangeSize="10"&gt;
 *     &lt;attribute name="Empno" type="INTEGER" key="true" mandatory="true" label="Number"
 *                label_fr="Num&amp;#233;ro"/&gt;
 *     &lt;attribute name="Ename" type="VARCHAR" column="ENAME" updateable="true"/&gt;
 *     &lt;row Empno="7369" Ename="SMITH"/&gt;
 *   &lt;/viewObject&gt;
 *   &lt;appModule name="Nested" defFullName="demo.OtherModule"/&gt;
 * &lt;/appModule&gt;
 * </pre>
 * Every attribute is optional but a view object's and an attribute's name. The root's
 * defFullName defaults to the name the file was found by, a view object's to the root's package
 * and its name; rangeSize defaults to -1 (all rows). The types are VARCHAR, CHAR, LONGVARCHAR,
 * INTEGER, SMALLINT, TINYINT, BIGINT, NUMERIC, DECIMAL, DOUBLE, FLOAT, REAL, BIT, BOOLEAN, DATE
 * (yyyy-mm-dd), TIMESTAMP (yyyy-mm-dd hh:mm:ss), TIME (hh:mm:ss), ORDIMAGE and ORDVIDEO (media,
 * which rows cannot preset). Each view object is an instance of the module under its name, and
 * each nested appModule a nested module.
 */
final class ModuleSettings
{
  /**
   * Returns the settings of the named definition, reading them on first use; throws a
   * JboException if the file is missing or cannot be read.
   */
  static ModuleSettings load(String name)
  {
    synchronized (_LOADED)
    {
      ModuleSettings settings = (ModuleSettings)_LOADED.get(name);
      if (settings == null)
      {
        settings = new ModuleSettings(name);
        _LOADED.put(name, settings);
      }
      return settings;
    }
  }

  String getDefFullName()
  {
    return _defFullName;
  }

  /**
   * Returns the view definitions, in file order.
   */
  List getViewDefinitions()
  {
    return _viewDefinitions;
  }

  /**
   * Returns the nested modules to create, as { name, defFullName } pairs.
   */
  List getNestedModules()
  {
    return _nestedModules;
  }

  /**
   * Returns the view definition of the given full name, or if that is null or unknown, the one
   * named like the last part of it or like the instance name.
   */
  ViewDefinition findViewDefinition(String defFullName, String instanceName)
  {
    String shortName = instanceName;
    if (defFullName != null)
    {
      for (int i = 0; i < _viewDefinitions.size(); i++)
      {
        ViewDefinition def = (ViewDefinition)_viewDefinitions.get(i);
        if (defFullName.equals(def.getDefFullName()))
          return def;
      }
      shortName = defFullName.substring(defFullName.lastIndexOf('.') + 1);
    }

    for (int i = 0; i < _viewDefinitions.size(); i++)
    {
      ViewDefinition def = (ViewDefinition)_viewDefinitions.get(i);
      if (def.getName().equals(shortName))
        return def;
    }
    return null;
  }

  private ModuleSettings(String name)
  {
    if (name == null)
      throw new JboException("No application module definition named");

    String resource = name.replace('.', '/') + ".data.xml";
    URL url = _getResource(resource);
    if (url == null)
      throw new JboException("Settings file " + resource + " of " + name +
                             " not found on the class path");

    Element root;
    try
    {
      InputStream in = url.openStream();
      try
      {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Document document = factory.newDocumentBuilder().parse(in, url.toString());
        root = document.getDocumentElement();
      }
      finally
      {
        in.close();
      }
    }
    catch (Exception e)
    {
      throw new JboException("Cannot read settings file " + resource + ": " + e.getMessage());
    }

    String defFullName = _attribute(root, "defFullName");
    _defFullName = (defFullName != null) ? defFullName : name;
    int dot = _defFullName.lastIndexOf('.');
    String prefix = (dot >= 0) ? _defFullName.substring(0, dot + 1) : "";

    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element))
        continue;

      Element e = (Element)n;
      if ("viewObject".equals(e.getTagName()))
        _viewDefinitions.add(_readViewDefinition(e, prefix, resource));
      else if ("appModule".equals(e.getTagName()))
        _nestedModules.add(new String[] { _required(e, "name", resource),
                                          _required(e, "defFullName", resource) });
    }
  }

  private static ViewDefinition _readViewDefinition(
    Element element,
    String  prefix,
    String  resource)
  {
    String name = _required(element, "name", resource);
    String defFullName = _attribute(element, "defFullName");
    if (defFullName == null)
      defFullName = prefix + name;

    List attributes = new ArrayList();
    List rowElements = new ArrayList();
    NodeList children = element.getChildNodes();
    for (int i = 0; i < children.getLength(); i++)
    {
      if (!(children.item(i) instanceof Element))
        continue;

      Element child = (Element)children.item(i);
      if ("attribute".equals(child.getTagName()))
      {
        Hashtable labels = new Hashtable();
        NamedNodeMap attrs = child.getAttributes();
        for (int j = 0; j < attrs.getLength(); j++)
        {
          Attr attr = (Attr)attrs.item(j);
          if (attr.getName().startsWith("label"))
            labels.put(attr.getName(), attr.getValue());
        }

        attributes.add(new InMemoryAttributeDef(attributes.size(),
                                                _required(child, "name", resource),
                                                _required(child, "type", resource),
                                                _attribute(child, "column"),
                                                "true".equals(_attribute(child, "key")),
                                                "true".equals(_attribute(child, "mandatory")),
                                                !"false".equals(_attribute(child, "updateable")),
                                                labels));
      }
      else if ("row".equals(child.getTagName()))
      {
        rowElements.add(child);
      }
    }

    InMemoryAttributeDef[] defs = (InMemoryAttributeDef[])
      attributes.toArray(new InMemoryAttributeDef[attributes.size()]);

    List rows = new ArrayList();
    for (int i = 0; i < rowElements.size(); i++)
    {
      Element row = (Element)rowElements.get(i);
      NamedNodeMap attrs = row.getAttributes();
      for (int j = 0; j < attrs.getLength(); j++)
      {
        String attrName = ((Attr)attrs.item(j)).getName();
        boolean known = false;
        for (int k = 0; k < defs.length; k++)
          known |= defs[k].getName().equals(attrName);
        if (!known)
          throw new JboException("Unknown attribute " + attrName + " in a row of " + name +
                                 " in " + resource);
      }

      Object[] values = new Object[defs.length];
      for (int k = 0; k < defs.length; k++)
      {
        if (row.hasAttribute(defs[k].getName()))
          values[k] = Values.parse(row.getAttribute(defs[k].getName()), defs[k].getJavaType());
      }
      rows.add(values);
    }

    String rangeSize = _attribute(element, "rangeSize");
    int size;
    try
    {
      size = (rangeSize == null) ? -1 : Integer.parseInt(rangeSize.trim());
    }
    catch (NumberFormatException e)
    {
      throw new JboException("Invalid rangeSize " + rangeSize + " of " + name + " in " + resource);
    }

    return new ViewDefinition(name, defFullName, defs, _attribute(element, "where"),
                              _attribute(element, "orderBy"), size, rows);
  }

  private static URL _getResource(String resource)
  {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    URL url = (loader != null) ? loader.getResource(resource) : null;
    if (url == null)
    {
      loader = ModuleSettings.class.getClassLoader();
      url = (loader != null)
              ? loader.getResource(resource)
              : ClassLoader.getSystemResource(resource);
    }
    return url;
  }

  // Returns the attribute's value, or null if it is absent
  private static String _attribute(Element element, String name)
  {
    return element.hasAttribute(name) ? element.getAttribute(name) : null;
  }

  private static String _required(Element element, String name, String resource)
  {
    String value = _attribute(element, name);
    if (value == null)
      throw new JboException("A " + element.getTagName() + " element in " + resource +
                             " has no " + name);
    return value;
  }

  private static final Hashtable _LOADED = new Hashtable();

  private final String _defFullName;
  private final List   _viewDefinitions = new ArrayList();
  private final List   _nestedModules = new ArrayList();
}
