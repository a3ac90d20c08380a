/*
 * Reads Ed28 records through RootDAO by code, or by the triple of ano, mes and uf together with
 * the clause from getWhereEmpresa. get returns a new empty Ed28 for a null or zero code unless
 * criarSeNulo is false. Exceptions from getObject, load or the key query are rethrown as
 * BancoDadosException. findByUniqueKey checks all three arguments before opening a session, and
 * closes that session in finally.
 */
package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed28;

public class Ed28DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ed28.class;
    }

    //--------------------------------------------------- MÉTODOS GET
    public Ed28 get(Long codigo) {
        return get(codigo, true);
    }

    public Ed28 get(Long codigo, boolean criarSeNulo) {
        // Only a nonzero code, or criarSeNulo set to false, reaches getObject; get(null) alone
        // never touches the database.
        if ((codigo != null && codigo.longValue() != 0) || !criarSeNulo) {
            try {
                return (Ed28) super.getObject(codigo);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ed28();
        }
    }

    public Ed28 load(Long cod) {
        try {
            return (Ed28) super.load(cod);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed28", e);
        }
    }

    public Ed28 findByUniqueKey(Integer pAno, Integer pMes, Long pUf) {

        // Each of ano, mes and uf must be non-null; a null in any of them returns null before
        // openSession is called.
        if (pAno == null) {
            return null;
        }

        if (pMes == null) {
            return null;
        }

        if (pUf == null) {
            return null;
        }

        Session sessao = null;

        try {
            sessao = this.openSession();

            // The three key parts bind to P0, P1 and P2 in that order, and the text from
            // getWhereEmpresa("AND") comes after the uf condition.
            Query query = sessao.createQuery("Select * From Ed28 ed28 Where  ed28.ed28ano = :P0 " + " AND  ed28.ed28mes = :P1 " + " AND  ed28.ed28uf = :P2 " + this.getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", pAno);
            query.setParametro("P1", pMes);
            query.setParametro("P2", pUf);
            return (Ed28) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed28", e);
        } finally {
            // Runs on both the normal and the exception path, so the opened session is always
            // handed to closeSession.
            closeSession(sessao);
        }
    }
}
