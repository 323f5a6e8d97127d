/*
 * Application module definition that also states whether it is created automatically.
 */
package oracle.cabo.data.jbo.def;

public interface NestedAppModuleDef extends AppModuleDef
{        
    public boolean isAutoCreate();
}
