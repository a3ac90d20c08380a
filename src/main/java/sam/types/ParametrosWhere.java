/*
 * Accumulates WHERE clause text together with named parameter values, and can merge other
 * instances. Parameters live in a TreeMap, so they iterate sorted by name and a repeated name
 * keeps only its last value.
 */
package sam.types;

import java.util.Map;
import java.util.TreeMap;

public class ParametrosWhere {

    private String where;
    private Map<String, Object> parametros;

    public ParametrosWhere() {
        // Starts with empty text, so the first addWhere appends without a connector.
        this("");
    }

    public ParametrosWhere(String where) {
        this.where = where;
        this.parametros = new TreeMap<String, Object>();
    }

    public ParametrosWhere(String where, String campo, Object valor) {
        this.where = where;
        this.parametros = new TreeMap<String, Object>();
        this.parametros.put(campo, valor);
    }

    /**
     * Pairs names and values by position, so valores needs at least campos.length entries.
     */
    public ParametrosWhere(String where, String[] campos, Object[] valores) {
        this.where = where;
        this.parametros = new TreeMap<String, Object>();
        for (int i = 0; i < campos.length; i++) {
            this.parametros.put(campos[i], valores[i]);
        }
    }

    public void addParametroToWhere(String campo, Object valor) {
        this.parametros.put(campo, valor);
    }

    /**
     * Adds the connector only when text already exists. From empty, addWhere(AND, a = :a) gives "
     * a = :a"; a second call with b = :b gives " a = :a AND b = :b".
     */
    public void addWhere(String condicao, String where) {
        if (this.where.length() > 0) {
            this.where += " " + condicao + " " + where;
        } else {
            this.where += " " + where;
        }
    }

    public void addWhere(String condicao, String where, String nomeParametro, Object valor) {
        if (this.where.length() > 0) {
            this.where += " " + condicao + " " + where;
        } else {
            this.where += " " + where;
        }
        this.parametros.put(nomeParametro, valor);
    }

    /**
     * Ignores null. Blank text is skipped, but the other instance's parameters are copied either
     * way, overwriting same-named ones.
     */
    public void addWhere(String condicao, ParametrosWhere parametrosWhere){
        if(parametrosWhere != null){
            String outroWhere = parametrosWhere.getWhere();
            if (outroWhere != null && outroWhere.trim().length() > 0) {
                addWhere(condicao, outroWhere);
            }
            for (String parametro : parametrosWhere.getParametros().keySet()) {
                addParametroToWhere(parametro, parametrosWhere.getParametros().get(parametro));
            }
        }
    }

    public static ParametrosWhere createWhere(String where) {
        return new ParametrosWhere(where);
    }

    public static ParametrosWhere createWhere(String where, String campo, Object valor) {
        return new ParametrosWhere(where, campo, valor);
    }

    public static ParametrosWhere createWhere(String where, String[] campos, Object[] valores) {
        return new ParametrosWhere(where, campos, valores);
    }

    public Map<String, Object> getParametros() {
        return parametros;
    }

    public String getWhere() {
        return where;
    }

    /**
     * Null or empty text yields an empty string. Text that already starts with the keyword,
     * ignoring case and surrounding spaces, is returned as is. Otherwise the keyword is prefixed,
     * so " a = :a" with WHERE gives " WHERE  a = :a".
     */
    public String getWhere(String terminoWhere) {
        if (this.where != null && this.where.length() > 0) {
            return (this.where.toUpperCase().trim().startsWith(terminoWhere.toUpperCase().trim())) ? this.where : ' ' + terminoWhere + ' ' + this.where;
        }
        return "";
    }

    @Override
    public String toString() {
        return where;
    }

}
