/*
 * In-memory table of rows, each row an Object[], read by row number and column. campos maps
 * upper-case column names to array positions. Named reads resolve the position through
 * getColunaIndex and then delegate to the positional overload, which converts or casts the stored
 * value. getObject picks the overload from a MultiSQLType.
 */
package sam.types;

import java.sql.Time;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ListResultSet{
    private List<Object[]> results;
    /**
     * Keys must be upper-case, because getColunaIndex upper-cases the requested name before the
     * lookup.
     */
    private Map<String, Integer> campos;

    public ListResultSet(List<Object[]> results, Map<String, Integer> campos) {
        this.results = results;
        this.campos = campos;
    }

    public int size() {
       return results.size();
    }

    /**
     * Column count, taken from the name map rather than from the length of any row.
     */
    public int length() {
       return campos.size();
    }

    /**
     * Throws RuntimeException for an unknown column, so callers never receive -1.
     */
    private int getColunaIndex(String coluna){
        int index = -1;
        Integer indiceColuna = campos.get(coluna.toUpperCase());
        if(indiceColuna != null){
            index = indiceColuna;
        }
        if(index == -1){
            throw new RuntimeException("Coluna "+coluna+" não existe neste ResultSet");
        }
        return index;
    }

    /**
     * Returns the live list, not a copy, and getCampos does the same for the map.
     */
    public List<Object[]> getList() {
        return this.results;
    }

    public Map<String, Integer> getCampos() {
        return this.campos;
    }

    public String getString(int index, String coluna) {
        return getString(index, getColunaIndex(coluna));
    }

    public String getString(int index, int indiceColuna) {
        return (String) results.get(index)[indiceColuna];
    }

    public Integer getInteger(int index, String coluna) {
        return getInteger(index, getColunaIndex(coluna));
    }

    /**
     * Any Number is narrowed with intValue, so a stored 12.7 yields 12. Null stays null.
     */
    public Integer getInteger(int index, int indiceColuna) {
        Object valor = results.get(index)[indiceColuna];
        if(valor == null){
            return null;
        }
        if(valor instanceof Number){
            return ((Number) valor).intValue();
        }
        return (Integer) valor;
    }

    public Long getLong(int index, String coluna) {
        return getLong(index, getColunaIndex(coluna));
    }

    /**
     * Same conversion as getInteger, but with longValue.
     */
    public Long getLong(int index, int indiceColuna) {
        Object valor = results.get(index)[indiceColuna];
        if(valor == null){
            return null;
        }
        if(valor instanceof Number){
            return ((Number) valor).longValue();
        }
        return (Long) valor;
    }

    public Decimal getDecimal(int index, String coluna) {
        return getDecimal(index, getColunaIndex(coluna));
    }

    /**
     * Unlike the other getters, null becomes Decimal(0). Any other value is passed through
     * toString into the Decimal constructor.
     */
    public Decimal getDecimal(int index, int indiceColuna) {
        Object valor = results.get(index)[indiceColuna];
        if(valor == null){
            return new Decimal(0);
        }
        return new Decimal(valor.toString());
    }

    public Time getTime(int index, String coluna) {
        return getTime(index, getColunaIndex(coluna));
    }

    public Time getTime(int index, int indiceColuna) {
        return (Time) results.get(index)[indiceColuna];
    }

    public Date getDate(int index, String coluna) {
        return getDate(index, getColunaIndex(coluna));
    }

    /**
     * A java.sql.Date becomes a plain java.util.Date with the same millisecond value. Other values
     * are cast.
     */
    public Date getDate(int index, int indiceColuna) {
        Object valor = results.get(index)[indiceColuna];
        if(valor == null){
            return null;
        }
        if(valor instanceof java.sql.Date){
            return new Date(((java.sql.Date) valor).getTime());
        }
        return (Date)results.get(index)[indiceColuna];
    }

    /**
     * ARRAY returns the whole row and ignores the column. ENTIDADE, ENTIDADE_LAZY and NO_TYPED
     * fall to default and return null.
     */
    public Object getObject(int index, String coluna, MultiSQLType type) {
        switch (type){
            case INTEGER:
                return getInteger(index, coluna);
            case LONG:
                return getLong(index, coluna);
            case DECIMAL:
                return getDecimal(index, coluna);
            case STRING:
                return getString(index, coluna);
            case DATE:
                return getDate(index, coluna);
            case TIME:
                return getTime(index, coluna);
            case ARRAY:
                return getArray(index);
            default:
                return null;
        }
    }

    /**
     * Same dispatch as the name-based overload, without the name lookup.
     */
    public Object getObject(int index, int indiceColuna, MultiSQLType type) {
        switch (type){
            case INTEGER:
                return getInteger(index, indiceColuna);
            case LONG:
                return getLong(index, indiceColuna);
            case DECIMAL:
                return getDecimal(index, indiceColuna);
            case STRING:
                return getString(index, indiceColuna);
            case DATE:
                return getDate(index, indiceColuna);
            case TIME:
                return getTime(index, indiceColuna);
            case ARRAY:
                return getArray(index);
            default:
                return null;
        }
    }

    public Object[] getArray(int index) {
        return results.get(index);
    }

    public Object getNoTypeObject(int index, String coluna) {
        return getNoTypeObject(index, getColunaIndex(coluna));
    }

    public Object getNoTypeObject(int index, int indiceColuna) {
        return results.get(index)[indiceColuna];
    }
}
