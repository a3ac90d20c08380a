/*
 * Reads Da2011 rows linked to a lançamento and rejects the inherited save, saveOrUpdate and update
 * with UnsupportedOperationException. The only query method opens a session, runs a parameterized
 * select on da2011lct and closes the session in finally.
 */
package sam.dao.scf;

import sam.dao.scf.base.Da2011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.vo.scf.Da2011;

public class Da2011DAO extends Da2011DAOBase {

    @Override
    public void save(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Centros de Custo dos Lançamentos através deste método utilize o Businnes Object");
    }

    @Override
    public void saveOrUpdate(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Centros de Custo dos Lançamentos através deste método utilize o Businnes Object");
    }

    @Override
    public void update(EntidadeMultitec multitec) throws Exception {
        throw new UnsupportedOperationException("Não é permitido salvar Centros de Custo dos Lançamentos através deste método utilize o Businnes Object");
    }

	/**
	 *
	 * Retorna um único centro de custo do LCTO
	 *
	 *
	 * @param idDa201
	 * @throws BancoDadosException
	 */
	public Da2011 findOneCCustoByLcto(Long idDa201)
		throws BancoDadosException {
		Session session = null;

		try {
			session = openSession();

			Query query = session
				.createQuery("SELECT * FROM Da2011 WHERE da2011lct = :idDa201");

			query.setParametro("idDa201", idDa201);

			// Caps the result at one row, so a lançamento with several Da2011 rows still yields a
			// single entity for getUniqueResult. Which row comes back is not fixed, because the
			// query has no ORDER BY.
			query.setMaxResults(1);
			return (Da2011)query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			// Every failure, including a failed cast of the result, reaches callers as
			// BancoDadosException carrying the original cause.
			throw new BancoDadosException(
				"Erro ao selecionar um centro de custo do lançamento - Da2011.", e);
		} finally {
			closeSession(session);
		}
	}
}
