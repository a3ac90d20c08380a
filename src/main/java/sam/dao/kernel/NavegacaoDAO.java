/*
 * Steps through the rows of one table with native SQL for a navigation component: first, previous,
 * next and last row, lookup by value or id, row counts, paged display lists, and loading the
 * current row's entity. setAtributos must run before any row query, because it builds the select
 * list and works out the id column name and its position. Each navigation call opens its own
 * session, builds SQL through getSql with the caller's extra where parameters, and reads at most
 * one row. That row goes through retornaValor, which stores its id in idAtual, so
 * findById(ParametrosWhere) and getObjeto act on whatever row the last navigation call returned.
 */
package sam.dao.kernel;

import java.io.Serializable;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.EntidadeAdapter;
import sam.vo.ListItem;

public class NavegacaoDAO extends RootDAO {

    /**
     * Class that getObjeto loads; when it is EntidadeAdapter, setAtributos adds no id column and
     * campoId stays unset.
     */
    protected Class entidadeClass;
    private String tabela;
    protected String camposSelect;
    protected int posicaoId;
    protected String campoId;
    /**
     * Id of the row last returned through retornaValor; it becomes null after an empty result or
     * resetIdAtual.
     */
    private Object idAtual;
    /**
     * SQL text placed after the table name; when it mentions the table, queries alias the table by
     * its lower-case name and the id column is qualified with that alias.
     */
    private String join;

    /**
     * The table name is the entity's simple class name; a null or empty join is stored as null.
     */
    public NavegacaoDAO(Class entidade, String join) {
        this.entidadeClass = entidade;
        this.tabela = entidade.getSimpleName();
        if (join != null && join.length() > 0) {
            this.join = join;
        }
    }

    /**
     * The table is given by name, and the entity class becomes EntidadeAdapter, so setAtributos
     * adds no idatual column.
     */
    public NavegacaoDAO(String classe, String join) {
        this.entidadeClass = new EntidadeAdapter().getClass();
        this.tabela = classe;
        if (join != null && join.length() > 0) {
            this.join = join;
        }
    }

    @Override
    protected Class getReferenceClass() {
        return entidadeClass;
    }

    /**
     * Orders ascending and keeps one row, so the smallest non-null value of the attribute wins.
     */
    public Object[] primeiro(String atributo, ParametrosWhere parametros) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = getSql(atributo + " IS NOT NULL ", atributo, parametros, session);
            query.setCacheableQuery(true);
            query.setMaxResults(1);
            return retornaValor(query.getUniqueResult(MultiSQLType.ARRAY));
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar primeiro registro no componente de navegação", ex);
        } finally {
            closeSession(session);
        }
    }

    /**
     * String values are compared case-insensitively by upper-casing both the column and the bound
     * value. With values A, B, C and current "b", UPPER(attr) < 'B' ordered descending yields A.
     * With current "a" nothing is smaller, so the call wraps round to ultimo and returns C. A null
     * current value goes straight to ultimo.
     */
    public Object[] anterior(Object atributoAtual, String atributo, ParametrosWhere parametros) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            if (atributoAtual == null) {
                return ultimo(atributo, parametros);
            }
            String campo = atributoAtual instanceof String ? "UPPER(" + atributo + ")" : atributo;
            Query query = getSql(campo + " < :atributo1 AND " + atributo + " IS NOT NULL ", atributo + " desc", parametros, session);
            query.setCacheableQuery(true);
            query.setMaxResults(1);
            query.setParametro("atributo1", atributoAtual instanceof String ? ((String) atributoAtual).toUpperCase() : atributoAtual);
            Object[] result = retornaValor(query.getUniqueResult(MultiSQLType.ARRAY));
            return result != null ? result : ultimo(atributo, parametros);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar registro anterior no componente de navegação", ex);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Mirror of anterior: ascending order with ">" gives the nearest larger value, and when there
     * is none it wraps round to primeiro.
     */
    public Object[] proximo(Object atributoAtual, String atributo, ParametrosWhere parametros) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            if (atributoAtual == null) {
                return primeiro(atributo, parametros);
            }
            String campo = atributoAtual instanceof String ? "UPPER(" + atributo + ")" : atributo;
            Query query = getSql(campo + " > :atributo1 AND " + atributo + " IS NOT NULL ", atributo, parametros, session);
            query.setCacheableQuery(true);
            query.setMaxResults(1);
            query.setParametro("atributo1", atributoAtual instanceof String ? ((String) atributoAtual).toUpperCase() : atributoAtual);
            Object[] result = retornaValor(query.getUniqueResult(MultiSQLType.ARRAY));
            return result != null ? result : primeiro(atributo, parametros);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar próximo registro no componente de navegação", ex);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Descending order with a limit of one row gives the largest non-null value of the attribute.
     */
    public Object[] ultimo(String atributo, ParametrosWhere parametros) throws BancoDadosException {
        Session session = null;
        Object[] retorno = null;
        try {
            session = openSession();
            Query query = getSql(atributo + " IS NOT NULL ", atributo + " desc", parametros, session);
            query.setCacheableQuery(true);
            query.setMaxResults(1);
            return retornaValor(query.getUniqueResult(MultiSQLType.ARRAY));
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar último registro no componente de navegação", ex);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Selects every column of the row whose id equals the stored idAtual and returns it as a
     * lazily loaded entity; it returns null when no row is current.
     */
    public EntidadeMultitec findById(ParametrosWhere parametros) {
        Session session = null;
        if (idAtual == null) {
            return null;
        }
        try {
            session = openSession();
            Query query = getSql("*", campoId + " = :id_atual", "", parametros, session);
            query.setParametro("id_atual", idAtual);
            return (EntidadeMultitec) query.getUniqueResult(MultiSQLType.ENTIDADE_LAZY);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar registro no componente de navegação a partir do ID", ex);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Uses "=" on the id column through findByOperadorIgnoreCase, so a String id is matched
     * lower-cased and idAtual is updated.
     */
    public Object[] findById(Object id, ParametrosWhere parametros) {
        return findByOperadorIgnoreCase(campoId, id, "=", parametros);
    }

    /**
     * The operator is spliced into the SQL text. For "<" the order is descending, so the single
     * row is the nearest value below. String values are matched on lower(column) against the
     * lower-cased value.
     */
    public Object[] findByOperadorIgnoreCase(String atributo, Object valor, String operador, ParametrosWhere parametros) {
        Session session = null;
        try {
            session = openSession();
            Query query;
            if (valor instanceof String) {
                query = getSql("lower(" + atributo + ") " + operador + " :atributo1", atributo + ("<".equals(operador) ? " desc " : ""), parametros, session);
                query.setCacheableQuery(true);
                query.setMaxResults(1);
                query.setParametro("atributo1", valor.toString().toLowerCase());
            } else {
                query = getSql(atributo + operador + " :atributo1", atributo + ("<".equals(operador) ? " desc " : ""), parametros, session);
                query.setCacheableQuery(true);
                query.setMaxResults(1);
                query.setParametro("atributo1", valor);
            }
            return retornaValor(query.getUniqueResult(MultiSQLType.ARRAY));
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar registro no componente de navegação", ex);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Count with no extra where and no order; only the caller's parameters filter it.
     */
    public int getQuatidadeRegistros(ParametrosWhere parametros) {
        Session session = null;
        try {
            session = openSession();
            Query query = getSql("count(*)", "", "", parametros, session);
            return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar Quantidade de Registros na tabela informada para navegação", ex);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Returns one page of display items. With offSet 2 and maxResult 20, reading starts at row 40
     * and takes up to 20 rows. Each item's text joins the non-null columns with " - ", and its key
     * is the idatual column.
     */
    public List<ListItem> getListInicialFinal(String coluna, int offSet, String atributo, ParametrosWhere parametros, int maxResult) {
        Session session = null;
        ResultSetControl result = null;
        List<ListItem> retorno = null;
        try {
            session = openSession();
            Query query = getSql(coluna + ", " + campoId + " as idatual", "", "", parametros, session);
            query.setFirstResult(offSet * maxResult, atributo);
            query.setMaxResults(maxResult);
            result = query.getResultSetControl();
            List<ListItem> novaLista = new ArrayList();
            while (result.next()) {
                StringBuilder grid = new StringBuilder("");
                // a última coluna é o idatual, usado apenas como chave do item
                for (int i = 0; i < result.length() - 1; i++) {
                    Object campo = result.getNoTypeObject(i);
                    if (campo != null) {
                        if (i != 0) {
                            grid.append(" - ");
                        }
                        String string;
                        // Time is a subclass of Date, so it must be excluded here; otherwise times
                        // would be shown as dates.
                        if (campo instanceof Date && !(campo instanceof Time)) {
                            string = new SimpleDateFormat("dd/MM/yyyy").format((Date) campo);
                        } else if (campo instanceof Time) {
                            string = new SimpleDateFormat("HH:mm").format((Date) campo);
                        } else {
                            string = campo.toString();
                        }
                        grid.append(string);
                    }
                }
                novaLista.add(new ListItem(result.getLong("idatual"), grid.toString()));
            }
            retorno = novaLista;
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar todos os registros para visualização no List", ex);
        } finally {
            // The empty catch also covers result still being null when opening the session or the
            // query failed.
            try {
                result.close();
            } catch (Exception e) {
            }
            closeSession(session);
        }
        return retorno;
    }
    
    /**
     * The filter is built only from the given ids, in an IN list on the id column; no caller
     * parameters are applied.
     */
    public List<?> getListConteudoSelecionado(String campos, List<Long> ids) {
        Session session = null;
        try {
            session = openSession();
            Query query = getSql(campos, "", "", new ParametrosWhere(campoId + " in (:ids)", "ids", ids), session);
            return query.getList(MultiSQLType.NO_TYPED);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao localizar o conteúdo dos registros selecionados", ex);
        } finally {
            closeSession(session);
        }
    }    

    /**
     * Wraps a single scalar into a one-element array. When campoId is set, the value at posicaoId
     * becomes idAtual; for attributes [NOME, CODIGO] the id sits at index 2.
     */
    private Object[] retornaValor(Object objeto) {
        if (objeto == null) {
            idAtual = null;
            return null;
        } else {
            Object[] valores;
            if (objeto instanceof Object[]) {
                valores = (Object[]) objeto;
                idAtual = campoId != null ? valores[posicaoId] : null;
                return valores;
            } else {
                valores = new Object[1];
                valores[0] = objeto;
                idAtual = campoId != null ? valores[posicaoId] : null;
                return valores;
            }
        }
    }

    /**
     * Builds camposSelect from upper-cased attribute names, and atributosArray must not be null. A
     * repeated name gets an alias from the set size, so [NOME, NOME] becomes "NOME, NOME as at1".
     * Extra attributes are always appended after a comma. For a real entity, the id is added last
     * as idatual, and its index equals the total attribute count.
     */
    public void setAtributos(List<String> atributosArray, List<String> outrosAtributosArray) {
        StringBuffer sb = new StringBuffer("");
        int total = (atributosArray != null ? atributosArray.size() : 0) + (outrosAtributosArray != null ? outrosAtributosArray.size() : 0);
        Set<String> set = new HashSet();
        for (int i = 0; i < atributosArray.size(); i++) {
            String atributo = atributosArray.get(i).toUpperCase();
            if (set.contains(atributo)) {
                atributo += " as at" + set.size();
            } else {
                set.add(atributo);
            }
            sb.append(i == 0 ? atributo : ", " + atributo);
        }
        if (outrosAtributosArray != null) {
            for (int i = 0; i < outrosAtributosArray.size(); i++) {
                String outroAtributo = outrosAtributosArray.get(i).toUpperCase();
                if (set.contains(outroAtributo)) {
                    outroAtributo += " as oc" + set.size();
                } else {
                    set.add(outroAtributo);
                }
                sb.append(", " + outroAtributo);
            }
        }
        if (!entidadeClass.equals(EntidadeAdapter.class)) {
            // Qualifies the id with the same lower-case alias that getSql gives the table when the
            // join mentions it.
            if (join != null && join.toUpperCase().contains(tabela.toUpperCase())) {
                campoId = tabela.toLowerCase() + "." + tabela.toLowerCase() + "id";
            } else {
                campoId = tabela.toLowerCase() + "id";
            }
            sb.append(", " + campoId + " as idatual");
            posicaoId = total;
        }
        this.camposSelect = sb.toString();
    }

    /**
     * Binds every named entry of the caller's parameter map onto the query.
     */
    public void setOthersParameters(Query nativeQuery, ParametrosWhere parametros) {
        int inc = 0;
        if (parametros != null) {
            for (String key : parametros.getParametros().keySet()) {
                nativeQuery.setParametro(key, parametros.getParametros().get(key));
                inc++;
            }
        }
    }

    /**
     * Selects the columns prepared by setAtributos.
     */
    private Query getSql(String clausulaWhere, String orderBy, ParametrosWhere parametros, Session session) {
        return getSql(getCamposSelect(), clausulaWhere, orderBy, parametros, session);
    }

    /**
     * Assembles "Select ... from table [alias] [join]". When a where clause is given, the caller's
     * filter is appended as is if it already starts with AND; otherwise it is taken through
     * getWhere with "AND". With no clause, the same check is made with WHERE.
     */
    private Query getSql(String camposSelect, String clausulaWhere, String orderBy, ParametrosWhere parametros, Session session) {
        String sql = "Select " + camposSelect + " from ";
        if (join != null && join.toUpperCase().contains(tabela.toUpperCase())) {
            sql = sql + tabela + " " + tabela.toLowerCase() + " ";
        } else {
            sql = sql + tabela + " ";
        }
        if (join != null) {
            sql = sql + join + " ";
        }
        if (clausulaWhere.length() > 0) {
            sql += " Where " + clausulaWhere;
            if (parametros != null) {
                if (parametros.getWhere().toUpperCase().trim().startsWith("AND ")) {
                    sql += parametros.getWhere();
                } else {
                    sql += parametros.getWhere("AND");
                }
            }
        } else {
            if (parametros != null) {
                if (parametros.getWhere().toUpperCase().trim().startsWith("WHERE ")) {
                    sql += parametros.getWhere();
                } else {
                    sql += parametros.getWhere("where");
                }
            }
        }
        if (orderBy.length() > 0) {
            sql += " Order By " + orderBy;
        }
        // Caller parameters are bound here; callers bind their own :atributo1 or :id_atual
        // afterwards on the returned query.
        Query query = session.createQuery(sql);
        setOthersParameters(query, parametros);
        return query;
    }

    /**
     * Loads the entity class by the stored idAtual through RootDAO's load; it returns null when no
     * row is current.
     */
    public EntidadeMultitec getObjeto() {
        Session session = null;
        if (idAtual == null) {
            return null;
        }
        try {
            session = openSession();
            return load(entidadeClass, (Serializable) idAtual);
        } catch (Exception ex) {
            throw new BancoDadosException("Erro ao selecionar registro atual no componente de navegação", ex);
        } finally {
            closeSession(session);
        }
    }

    protected String getCamposSelect() {
        return camposSelect;
    }

    public String getTabela() {
        return tabela;
    }

    /**
     * Matches the alias that getSql uses when the join mentions the table.
     */
    public String getAliasTabela() {
        return tabela.toLowerCase();
    }

    public void resetIdAtual() {
        idAtual = null;
    }

    /**
     * campoId was computed by setAtributos from the old join and table, so call setAtributos again
     * after changing either.
     */
    public void setJoin(String join) {
        this.join = join;
    }

    public void setTabela(String tabela) {
        this.tabela = tabela;
    }

    public void setEntidadeClass(Class entidadeClass) {
        this.entidadeClass = entidadeClass;
    }
}
