/*
 * Reads Ed30 records through RootDAO by code, or by ano and mes together with the clause from
 * getWhereEmpresa. get returns a new empty Ed30 for a null or zero code unless criarSeNulo is
 * false. Failures of getObject, load or the key query surface as BancoDadosException.
 * findByUniqueKey validates both arguments, opens a session, runs a cacheable query with P0 and P1
 * bound and closes the session in finally.
 */
package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed30;

public class Ed30DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ed30.class;
    }

    //--------------------------------------------------- MÉTODOS GET
    public Ed30 get(Long codigo) {
        return get(codigo, true);
    }

    public Ed30 get(Long codigo, boolean criarSeNulo) {
        // Null and zero both count as having no code, so either one returns a fresh Ed30 when
        // criarSeNulo is true.
        if ((codigo != null && codigo.longValue() != 0) || !criarSeNulo) {
            try {
                return (Ed30) super.getObject(codigo);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ed30();
        }
    }

    public Ed30 load(Long cod) {
        try {
            return (Ed30) super.load(cod);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed30", e);
        }
    }

    public Ed30 findByUniqueKey(Integer pAno, Integer pMes) {

        // Either argument being null returns null at once, with no session opened.
        if (pAno == null) {
            return null;
        }

        if (pMes == null) {
            return null;
        }

        Session sessao = null;

        try {
            sessao = this.openSession();

            // After the ano and mes conditions, the text returned by getWhereEmpresa("AND") is
            // appended.
            Query query = sessao.createQuery("Select * From Ed30 ed30 Where  ed30.ed30ano = :P0 " + " AND  ed30.ed30mes = :P1 " + this.getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", pAno);
            query.setParametro("P1", pMes);
            return (Ed30) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed30", e);
        } finally {
            // Runs even when the query throws, so the session opened above is released on every
            // path.
            closeSession(sessao);
        }
    }
}
