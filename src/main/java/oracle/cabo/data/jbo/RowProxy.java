/*
 * Implements Row by forwarding each of its methods to whatever Row the subclass returns from
 * getRow, asking for it again on every call so the target can change between calls. When getRow
 * yields null, void methods do nothing and the others return a neutral value: null for objects,
 * false for isAttributeUpdateable, 0 for getAttributeCount and -1 for getAttributeIndexOf.
 */
package oracle.cabo.data.jbo;

import com.sun.java.util.collections.HashMap;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.StructureDef;
import oracle.jbo.XMLInterface;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class for a Proxy class of a Row. Delegates all of its methods
 * to any Row that is returned from getRow().
 */
public abstract class RowProxy implements Row
{
    public Key getKey()
    {
        Key key = null;
    
        // Reading getRow once into a local keeps the null check and the forwarded call on the same
        // object, even if a second getRow call would return a different row.
        Row row = getRow();
        if (row != null)
        {
            key = row.getKey();
        }
        
        return key;
    }
    
    public StructureDef getStructureDef()
    {
        StructureDef structDef = null;
        
        Row row = getRow();
        if (row != null)
        {
            structDef = row.getStructureDef();
        }
        
        return structDef;
    }

    /**
     * With no row there is nothing to validate and no exception is raised, so an empty proxy
     * passes validation silently.
     */
    public void validate()
    {
        Row row = getRow();
        if (row != null)
        {
            row.validate();
        }
    }

    public void lock()
    {
        Row row = getRow();
        if (row != null)
        {
            row.lock();
        }
    }
    
    public void refresh(int refreshType)
    {
        Row row = getRow();
        if (row != null)
        {
            row.refresh(refreshType);
        }
    }

    /**
     * Remove, like lock and refresh, is a silent no-op on an empty proxy and reports nothing.
     */
    public void remove()
    {
        Row row = getRow();
        if (row != null)
        {
            row.remove();
        }
    }

    public boolean isAttributeUpdateable(int index)
    {
        // Defaults to false, so an empty proxy reports every attribute as not updateable.
        boolean ret = false;
    
        Row row = getRow();
        if (row != null)
        {
            ret = row.isAttributeUpdateable(index);
        }
        
        return ret;    
    }

    public Object getAttribute(int index)
    {
        Object ret = null;
    
        // The Row is held as an AttributeList because only attribute access is needed; the direct
        // assignment works because Row is an AttributeList.
        AttributeList row = getRow();
        if (row != null)
        {
            ret = row.getAttribute(index);
        }
        
        return ret;
    }

    public Object getAttribute(String name)
    {
        Object ret = null;
    
        AttributeList row = getRow();
        if (row != null)
        {
            ret = row.getAttribute(name);
        }
        
        return ret;
    }

    /**
     * Writes made while getRow returns null are dropped, not kept for later.
     */
    public void setAttribute(int index, Object value)
    {
        AttributeList row = getRow();
        if (row != null)
        {
            row.setAttribute(index, value);
        }
    }
    public void setAttribute(String name, Object value)
    {
        AttributeList row = getRow();
        if (row != null)
        {
            row.setAttribute(name, value);
        }
    }

    public int getAttributeCount()
    {
        int ret = 0;
    
        AttributeList row = getRow();
        if (row != null)
        {
            ret = row.getAttributeCount();
        }
        
        return ret;
    }

    public int getAttributeIndexOf(String name)
    {
        // -1 signals that the name has no index, since there is no row to look it up in.
        int ret = -1;
    
        AttributeList row = getRow();
        if (row != null)
        {
            ret = row.getAttributeIndexOf(name);
        }
        
        return ret;
    }

    public Node writeXML(int nAttrCount, long lFlags)
    {
        Node node = null;
        
        // XML calls go through XMLInterface, which Row also is; with no row, writes return null
        // and reads ignore the element.
        XMLInterface row = getRow();
        if (row != null)
        {
            node = row.writeXML(nAttrCount, lFlags);
        }
        
        return node;
    }
    
    public Node writeXML(int nAttrCount, long lFlags, XSLStylesheet xsl)
    {
        Node node = null;
        
        XMLInterface row = getRow();
        if (row != null)
        {
            node = row.writeXML(nAttrCount, lFlags, xsl);
        }
        
        return node;
    }
        
    public void readXML(Element element, int nAttrCount)
    {
        XMLInterface row = getRow();
        if (row != null)
        {
            row.readXML(element, nAttrCount);
        }
    }
    
    public void readXML(Element element, int nAttrCount, XSLStylesheet xsl)
    {
        XMLInterface row = getRow();
        if (row != null)
        {
            row.readXML(element, nAttrCount, xsl);
        }
    }
            
    public Node writeXML(long lFlags, HashMap commandParams)
    { 
        Node node = null;
        
        XMLInterface row = getRow();
        if (row != null)
        {
            node = row.writeXML(lFlags, commandParams);
        }
        
        return node;
    }
        
    public Node writeXML(long lFlags, HashMap commandParams, 
                           XSLStylesheet xsl)
    {
        Node node = null;
        
        XMLInterface row = getRow();
        if (row != null)
        {
            node = row.writeXML(lFlags, commandParams, xsl);
        }
        
        return node;
    }
    
    /**
     * Supplies the delegate and may return null; it is called once per forwarded operation, so a
     * subclass can switch rows at any time.
     */
    protected abstract Row getRow();
}
