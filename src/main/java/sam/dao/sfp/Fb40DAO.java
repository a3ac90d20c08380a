/*
 * Looks up the Fb40 row for a given month and year under the inherited standard filter, opening
 * and closing a session around the query and wrapping any failure in BancoDadosException.
 */
package sam.dao.sfp;

import sam.dao.sfp.base.Fb40DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.sfp.Fb40;

public class Fb40DAO extends Fb40DAOBase {
    public Fb40 findInformacoesAdicionaisEmpresaByMesAno(int mes, int ano) throws BancoDadosException {
        Session session = null;
        try{
            session = openSession();
            final Query query = session.createQuery("SELECT * FROM Fb40 WHERE fb40ano = :ano AND fb40mes = :mes " + getWherePadrao("AND"));

            query.setParametro("mes", mes);
            query.setParametro("ano", ano);
            // Only one row is fetched; with no ORDER BY, if more than one row matches, which one
            // is returned is not fixed here.
            query.setMaxResults(1);

            return (Fb40) query.getUniqueResult(MultiSQLType.ENTIDADE);
        }catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar informações adicionais da empresa por mês e ano.", e);
        }finally {
            closeSession(session);
        }
    }
}
