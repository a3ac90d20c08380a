/*
 * Reads Ed2711 records through RootDAO, either by code or by the pair of ajuste and itemdoc
 * values. get returns a new empty Ed2711 for a null or zero code unless criarSeNulo is false, and
 * otherwise reads through getObject. Any exception from getObject, load or the key query is
 * rethrown as a BancoDadosException. findByUniqueKey opens its own session and closes it in
 * finally.
 */
package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed2711;

public class Ed2711DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ed2711.class;
    }

    //--------------------------------------------------- MÉTODOS GET
    public Ed2711 get(Long codigo) {
        // Passes criarSeNulo as true, so a null or zero code yields a new empty Ed2711 instead of
        // a database read.
        return get(codigo, true);
    }

    public Ed2711 get(Long codigo, boolean criarSeNulo) {
        // The database is read for any nonzero code, and for null or zero only when criarSeNulo is
        // false; e.g. get(0L, false) calls getObject(0L), while get(0L, true) returns new
        // Ed2711().
        if ((codigo != null && codigo.longValue() != 0) || !criarSeNulo) {
            try {
                return (Ed2711) super.getObject(codigo);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ed2711();
        }
    }

    public Ed2711 load(Long cod) {
        try {
            return (Ed2711) super.load(cod);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed2711", e);
        }
    }

    public Ed2711 findByUniqueKey(Long pAjuste, Long pItemdoc) {

        // A null in either key part returns null before any session is opened, so no query runs.
        if (pAjuste == null) {
            return null;
        }

        if (pItemdoc == null) {
            return null;
        }

        Session sessao = null;

        try {
            sessao = this.openSession();

            // Unlike the other findByUniqueKey methods shown, this query appends no
            // getWhereEmpresa clause.
            Query query = sessao.createQuery("Select * From Ed2711 ed2711 Where  ed2711.ed2711ajuste = :P0 " + " AND  ed2711.ed2711itemdoc = :P1 ");
            query.setCacheableQuery(true);
            query.setParametro("P0", pAjuste);
            query.setParametro("P1", pItemdoc);
            return (Ed2711) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed2711", e);
        } finally {
            // Runs after success and failure alike, so the session taken from openSession is
            // handed back even when the query throws.
            closeSession(sessao);
        }
    }
}
