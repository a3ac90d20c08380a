/*
 * Reads Da20111 rows while blocking the generic write path: save, saveOrUpdate and update each
 * throw UnsupportedOperationException. findNaturezaByLcto looks up a single row by its
 * da20111cclct and da20111nat columns. It opens its own session and closes it in a finally block,
 * so no session outlives the call.
 */
package sam.dao.scf;

import sam.dao.scf.base.Da20111DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.vo.scf.Da20111;

public class Da20111DAO extends Da20111DAOBase {

    /**
     * The three write overrides throw before touching the database, so calling them on this DAO
     * fails at run time instead of writing.
     */
    @Override
    public void save(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Naturezas dos Lançamentos através deste método utilize o Businnes Object");
    }

    @Override
    public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Naturezas dos Lançamentos através deste método utilize o Businnes Object");
    }

    @Override
    public void update(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Naturezas dos Lançamentos através deste método utilize o Businnes Object");
    }

    /**
     * Both columns must match: da20111cclct equals idDa2011 and da20111nat equals idAb40. Any
     * exception from opening, querying or casting is wrapped in BancoDadosException, with the
     * cause kept.
     */
    public Da20111 findNaturezaByLcto(Long idDa2011, Long idAb40) throws BancoDadosException {
        Session session = null;
        
        try {
            session = openSession();
            
            Query query = session.createQuery("SELECT * "
                                       + "FROM Da20111 "
                                       + "WHERE da20111cclct = :idDa2011 "
                                       + "AND da20111nat = :idAb40");
            
            query.setParametro("idDa2011", idDa2011);
            query.setParametro("idAb40", idAb40);
            
            return (Da20111) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao selecionar a naturezas do centro de custo do lançamento.", e);
        } finally {
            // Runs on success and on failure, so the session is released even when the exception
            // is rethrown.
            closeSession(session);
        }
    }
}
