package oracle.cabo.ui.data;

/**
 * A DataObject which also is a DataObjectList.
 */
public interface DataSet extends DataObject, DataObjectList
{
}
