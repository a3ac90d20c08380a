/*
 * Counts, lists and deletes the Aa38 messages addressed to a user through aa38user. A message
 * counts as acknowledged when aa38dtciente is set and as archived when aa38dtarquivo is set. The
 * count and the active list filter on these columns being null. Each method uses its own session,
 * and the delete runs in a transaction that is rolled back on failure.
 */
package sam.dao.cas;

import java.util.Date;
import java.util.List;

import sam.dao.cas.base.Aa38DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa38;

public class Aa38DAO extends Aa38DAOBase {
	
	public Aa38DAO() {
		super();
	}
	
	public Integer findQuantidadeMensagensByUser(Long userId, boolean incluirCiente, boolean incluirArquivado) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			String hql = "Select count(*) from Aa38 " + 
			             " where Aa38user = :idUser ";
			// The trailing space in each appended clause keeps the joined HQL valid. Example:
			// incluirCiente false and incluirArquivado true add only the aa38dtciente filter, so
			// unacknowledged messages are counted whether archived or not.
			if (!incluirCiente) {
				hql += "and aa38dtciente is null ";
			}
			
			if (!incluirArquivado) {
				hql += "and aa38dtarquivo is null";
			}
			Query query = session.createQuery(hql);
			query.setParametro("idUser", userId);
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar a quantidade de mensagens por usuário na tabela Aa38 (Agenda por usuários).", e);
		}
		finally {
			this.closeSession(session);
		}
	}
	
	public List<Aa38>findAllAtivasByUser(Long userId) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The author is fetched with a left join, so messages that have no author are still
			// returned.
			Query query = session.createQuery("Select * " + 
			             "from Aa38 as aa38 "
			             +"left join fetch aa38.aa30ByAa38autor as aa30 "
			             + "where aa38.aa38user = :idUser "
			             + "and aa38.aa38dtarquivo is null");
			query.setParametro("idUser", userId);
			return (List<Aa38>) query.getList(MultiSQLType.ENTIDADE);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao localizar mensagens ativas do usuario na tabela Aa38 (Agenda por usuário).", e);
		}
		finally {
			this.closeSession(session);
		}
	}

	public void deleteMsgByUser(Long userId, Date dataLimite) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			session.beginTransaction();
			// Only archived messages older than dataLimite are removed. Rows with a null
			// aa38dtarquivo never satisfy the comparison and are kept.
			Query query1 = session.createQuery("Delete from Aa38 "
											 + "where aa38user = :user "
											 + "and aa38dtarquivo < :data");
			query1.setParametro("user", userId);
			query1.setParametro("data", dataLimite);
			query1.executeUpdate();
			
			RootDAO.commit(session);
		}
		catch (Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao deletar mensagens da tabela Aa38", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
}
