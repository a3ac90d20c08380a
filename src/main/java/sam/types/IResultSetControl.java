/*
 * Cursor-style contract over query results. Movement methods position the cursor, and typed
 * getters take a column name or index with no row argument. getObject chooses the value type
 * through MultiSQLType. EntidadeMultitec.ormQueryCreate receives one of these together with a
 * starting column offset.
 */
package sam.types;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.util.Date;

public interface IResultSetControl{

    boolean next();
    boolean previous();
    boolean first();
    boolean last();
    void beforeFirst();
    void afterLast();
    long size();
    boolean goToRow(int row);
    int getRow();
    int length();
    void close();

    ResultSetMetaData getResultSetMetadata() throws SQLException;

    String getString(String coluna);
    String getString(int index);

    Integer getInteger(String coluna);
    Integer getInteger(int index);

    Long getLong(String coluna);
    Long getLong(int index);

    Decimal getDecimal(String coluna);
    Decimal getDecimal(int index);

    Time getTime(String coluna);
    Time getTime(int index);

    Date getDate(String coluna);
    Date getDate(int index);

    Object[] getArray();

    Object getNoTypeObject(String coluna);
    Object getNoTypeObject(int index);

    Object getObject(String coluna, MultiSQLType type);
    Object getObject(int index, MultiSQLType type);
}
