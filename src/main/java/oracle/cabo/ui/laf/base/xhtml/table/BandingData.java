package oracle.cabo.ui.laf.base.xhtml.table;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

/**
 * Summary information about banding.
 */
public final class BandingData
{
  static public BandingData create (
    TableRenderingContext arc)
  {
    int type = NO_BANDING;
    int interval = 1;

    // First, check for explicit column banding. If we have that, that trumps
    // anything else
    if (arc.getColumnData().hasExplicitBanding())
    {
      // Explicit banding ignores tableFormat entirely, so the interval stays 1.
      type = COLUMN_EXPLICIT;
    }
    else
    {
      // OK, now look for tableBanding. This requires that we have a
      // tableFormat.
      DataObject tableFormat = arc.getTableFormat();
      if (tableFormat != null)
      {
        Object tableBanding = tableFormat.selectValue(arc, "tableBanding");
        // Calling equals() on the literal makes a null or non-string tableBanding fall through to
        // NO_BANDING.
        if ("rowBanding".equals(tableBanding))
          type = ROW_BANDING;
        else if ("columnBanding".equals(tableBanding))
          type = COLUMN_BANDING;

        // If we got something for banding, then get the interval
        if (type != NO_BANDING)
        {
          // A value that is not an Integer throws ClassCastException; a missing one keeps the
          // interval at 1.
          Integer intervalValue = (Integer)
            tableFormat.selectValue(arc, "bandingInterval");
          if (intervalValue != null)
          {
            interval = intervalValue.intValue();
            // Protect against bad interval values
            if (interval < 1)
              interval = 1;
          }
        }
      }
    }

    return new BandingData(type, interval);
  }

  /** No banding is in use */
  public static final int NO_BANDING       = 0;
  /** Table banding was requested with row banding */
  public static final int ROW_BANDING      = 1;
  /** Table banding was requested with column banding */
  public static final int COLUMN_BANDING   = 2;
  /** Explicit column banding was found */
  public static final int COLUMN_EXPLICIT  = 3;


  /**
   * Returns the type of banding used by this table. Can be one of
   * NO_BANDING, ROW_BANDING, COLUMN_BANDING, or COLUMN_EXPLICIT
   */
  public int getType()
  {
    return _type;
  }

  /**
   * Returns the interval used for banding
   */
  public int getInterval()
  {
    return _interval;
  }

  /**
   * Given a row index and column index, returns whether the band which
   * covers that cell is odd or even. Column and row indexes are the "absolute"
   * ones.
   */
  public boolean getBand(TableRenderingContext arc,
                         int                   rowIndex,
                         int                   columnIndex,
                         int                   bandingCount)
  {
    boolean band = false;

    switch(_type)
    {
      case NO_BANDING:
        break;

      case ROW_BANDING:
      case COLUMN_BANDING:
        // Get the relevant index. For either kind of banding, this is
        // the same math
        int index = (_type == ROW_BANDING)
                      ? rowIndex
                      : columnIndex;

        // The interval is never below 1 here, so the division is safe. With an interval of 2,
        // indexes 0-1 give false, 2-3 give true, 4-5 false again.
        band = (((index / _interval) % 2) == 1);
        break;

      case COLUMN_EXPLICIT:
        // The interval is not used here; the column data decides each band.
        band = arc.getColumnData().getBand(columnIndex);
        break;
    }

    return band;
  }

  /**
   * Private constructor: instances are only created through create().
   */
  private BandingData(int type, int interval)
  {
    _type = type;
    _interval = interval;
  }

  private final int _type;
  private final int _interval;
}
