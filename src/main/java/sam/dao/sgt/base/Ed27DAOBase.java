/*
 * Reads Ed27 records through RootDAO by code, or by the ano and mes pair together with the clause
 * from getWhereEmpresa. get returns a new empty Ed27 for a null or zero code unless criarSeNulo is
 * false. Any exception from getObject, load or the key query becomes a BancoDadosException.
 * findByUniqueKey checks both arguments, opens a session, binds P0 and P1 on a cacheable query and
 * closes the session in finally.
 */
package sam.dao.sgt.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sgt.Ed27;

public class Ed27DAOBase extends RootDAO {

    @Override
    public Class getReferenceClass() {
        return Ed27.class;
    }

    //--------------------------------------------------- MÉTODOS GET
    public Ed27 get(Long codigo) {
        return get(codigo, true);
    }

    public Ed27 get(Long codigo, boolean criarSeNulo) {
        // Zero is treated like null here, so get(0L) builds a new Ed27 rather than reading code 0.
        if ((codigo != null && codigo.longValue() != 0) || !criarSeNulo) {
            try {
                return (Ed27) super.getObject(codigo);
            } catch (Exception e) {
                throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
            }
        } else {
            return new Ed27();
        }
    }

    public Ed27 load(Long cod) {
        try {
            return (Ed27) super.load(cod);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ed27", e);
        }
    }

    public Ed27 findByUniqueKey(Integer pAno, Integer pMes) {

        // A null ano or mes short-circuits to null without opening a session.
        if (pAno == null) {
            return null;
        }

        if (pMes == null) {
            return null;
        }

        Session sessao = null;

        try {
            sessao = this.openSession();

            // Beyond ano and mes, the query also carries whatever text getWhereEmpresa("AND")
            // returns, appended after the mes condition.
            Query query = sessao.createQuery("Select * From Ed27 ed27 Where  ed27.ed27ano = :P0 " + " AND  ed27.ed27mes = :P1 " + this.getWhereEmpresa("AND"));
            query.setCacheableQuery(true);
            query.setParametro("P0", pAno);
            query.setParametro("P1", pMes);
            return (Ed27) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ed27", e);
        } finally {
            // Runs whether the query succeeds or throws, so the session is released on both paths.
            closeSession(sessao);
        }
    }
}
