/*
 * Handles user parameters in table Aa301. It reads one user's parameters, deletes all of one
 * user's rows in a transaction, and reads one parameter's content for several users. The inherited
 * save, update and delete methods are blocked with UnsupportedOperationException. Entity writes
 * therefore go through salvarEspecificoBOParametro, which calls the base saveOrUpdate directly.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa301DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa301;

public class Aa301DAO extends Aa301DAOBase {
	// Gravação e exclusão diretas não são permitidas; usar o Business Object.
	private static final String EXCEPTION_MSG = "Não é permitido excluir parâmetros através deste método utilize o Businnes Object";

	@Override
	public void delete(Long id) {
		throw new UnsupportedOperationException(EXCEPTION_MSG);
	}

	@Override
	public void delete(EntidadeMultitec entidade) throws Exception {
		throw new UnsupportedOperationException(EXCEPTION_MSG);
	}

	@Override
	public void save(EntidadeMultitec entidade) throws Exception {
		throw new UnsupportedOperationException(EXCEPTION_MSG);
	}

	@Override
	public void saveOrUpdate(EntidadeMultitec entidade) throws Exception {
		throw new UnsupportedOperationException(EXCEPTION_MSG);
	}

	@Override
	public void update(EntidadeMultitec entidade) throws Exception {
		throw new UnsupportedOperationException(EXCEPTION_MSG);
	}
	
	/**
	 * Calling super.saveOrUpdate bypasses this class's override, which always throws; this is the
	 * remaining path for saving an entity here.
	 */
	public void salvarEspecificoBOParametro(Aa301 parametro) throws Exception{
		super.saveOrUpdate(parametro);
	}

	/**
	 * Retorna todos os parâmetros do usuário
	 * 
	 * @param idUser
	 * @return
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("unchecked")
	public List<Aa301> findByUser(Long idUser)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session
					.createQuery("select * from Aa301 where aa301user = :idUser order by aa301ccp");
			query.setParametro("idUser", idUser);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar faixa de registros na tabela Aa301 a partir do filtro no campo id do usuário",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Remove todos os parâmetros do usuário.
	 * 
	 * @throws BancoDadosException
	 */
	public void deleteByUser(Long userId) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The delete runs in an explicit transaction. It is committed on success and rolled
			// back on any exception before the error is rethrown.
			session.beginTransaction();
			Query query = session
					.createQuery("DELETE FROM aa301 WHERE aa301user = :userId");
			query.setParametro("userId", userId);
			query.executeUpdate();
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException(
					"Erro ao deletar todos os parâmetros do usuário informado",
					e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Seleciona o conteúdo de um CCP para vários usuários.
	 * 
	 * @param ccp
	 *            CCP a ser localizado
	 * @param longs
	 *            ids dos usuários (Aa30)
	 * @return
	 * @throws BancoDadosException
	 * @throws ValidacaoException
	 */
	@SuppressWarnings("unchecked")
	public List<Aa301> findConteudoByUsuariosAndParametros(String ccp,
			List<Long> longs) throws BancoDadosException, ValidacaoException {
		Session session = null;
		try {
			session = openSession();
			// The parameter code matches regardless of case because both sides are uppercased, and
			// the inner join with Aa30 keeps only user ids that exist there.
			Query query = session
					.createQuery("SELECT aa301conteudo FROM Aa301 INNER JOIN Aa30 ON aa30id = aa301user WHERE UPPER(aa301ccp) = :ccp "
							+ "AND aa30id IN (:idsAa30) ");
			query.setParametro("idsAa30", longs);
			// A null ccp is bound as null instead of being uppercased, which would throw.
			query.setParametro("ccp", ccp != null ? ccp.toUpperCase() : null);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar parâmetros na tabela Aa301.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
