package oracle.cabo.share.data;

/**
 * A list of DataObjects that is itself a DataObject.
 */
public interface DataSet extends DataObject, DataObjectList
{
}
