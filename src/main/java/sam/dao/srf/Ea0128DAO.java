package sam.dao.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea0128DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea0128;

/** 
 * Classe de implementação de acesso a dados de Ea0128.
 */
public class Ea0128DAO extends Ea0128DAOBase {
	
	/**
	 * Verifica a existência de cartas de correção a enviar ou enviadas sem retorno (status 1).
	 * 
	 * @param idDocumento Id do documento
	 * @return Sim ou não
	 * @throws BancoDadosException
	 */
	public boolean existeCartaCorrecaoAEnviarOrEnviadaSemRetorno(Long idDocumento) throws BancoDadosException {
		// Statuses 0 and 1 both count here. A document therefore reports true whether it has
		// letters still to send or letters sent that have had no reply yet.
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT COUNT(*) FROM Ea0128 "
					+ "INNER JOIN Ea012 ON ea012id = ea0128doc "
					+ "INNER JOIN Ea01 ON ea01id = ea012doc "
					+ "WHERE ea0128status IN (0, 1) "
					+ "AND ea01id = :ea01id ");
			
			query.setParametro("ea01id", idDocumento);
			
			// COUNT always returns a number, 0 when nothing matches, so comparing it with 0 gives
			// a plain yes or no.
			return (Integer) query.getUniqueResult(MultiSQLType.INTEGER) > 0;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao verificar existência de cartas de correção a enviar.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Seleciona a carta de correção a enviar.
	 * 
	 * @param idDocumento Id do documento
	 * @return Carta de correção
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("null")
	public Ea0128 findCartaCorrecaoAEnviar(Long idDocumento) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Ea0128 "
					+ "INNER JOIN Ea012 ON ea012id = ea0128doc "
					+ "INNER JOIN Ea01 ON ea01id = ea012doc "
					+ "WHERE ea0128status IN (:stat) "
					+ "AND ea01id = :ea01id "
					+ "ORDER BY ea0128id");
			
			// Statuses 0 and 3 are both treated as waiting to be sent. Ordering by id with a limit
			// of one returns the oldest of them.
			query.setParametro("stat", new Integer[] { 0, 3});
			query.setParametro("ea01id", idDocumento);
			query.setMaxResults(1);

			return (Ea0128) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar a carta de correção a enviar.", e);
		} finally {
			RootDAO.closeSession(session);
		}	
	}
	
	/**
	 * Seleciona a carta de correção enviada.
	 * 
	 * @param idDocumento Id do documento
	 * @return Carta de correção
	 * @throws BancoDadosException
	 */
	@SuppressWarnings("null")
	public Ea0128 findCartaCorrecaoEnviada(Long idDocumento) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT * FROM Ea0128 "
					+ "INNER JOIN Ea012 ON ea012id = ea0128doc "
					+ "INNER JOIN Ea01 ON ea01id = ea012doc "
					+ "WHERE ea0128status = :stat AND ea01id = :ea01id");
			
			// Status 1 marks a letter that has been sent. Only one such letter is returned, even
			// if there are several.
			query.setParametro("stat", 1);
			query.setParametro("ea01id", idDocumento);
			query.setMaxResults(1);

			return (Ea0128) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar a carta de correção enviada.", e);
		} finally {
			RootDAO.closeSession(session);
		}	
	}
	
	
	/**
	 * Seleciona a última sequência.
	 * 
	 * @param idDocumento Id do documento
	 * @return Sequência
	 * @throws BancoDadosException
	 */
	public Integer findUltimaSequenciaAprovada(Long idDocumento) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT MAX(ea0128seq) FROM Ea0128 "
					+ "INNER JOIN Ea012 ON ea012id = ea0128doc "
					+ "INNER JOIN Ea01 ON ea01id = ea012doc "
					+ "WHERE ea0128status = :stat AND ea01id = :ea01id");
			
			// Status 2 marks an approved letter. The highest sequence is taken only among approved
			// letters.
			query.setParametro("stat", 2);
			query.setParametro("ea01id", idDocumento);

			Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
			
			// MAX returns null when there is no approved letter, and that case becomes 0. For
			// example, the first letter of a document gets sequence 0 + 1 = 1.
			return (uniqueResult == null) ? 0 : uniqueResult;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar a última sequência.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Seleciona o Id da cartas de correção autorizada, por documento e sequência.
	 * 
	 * @param idDocumento Id do documento
	 * @param seq Sequência
	 * @return Id da cartas de correção
	 * @throws BancoDadosException
	 */
	public Long findIdCCeBySeqDocAutorizada(Long idDocumento, Integer seq) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ea0128id FROM Ea0128 "
					+ "INNER JOIN Ea012 ON ea012id = ea0128doc "
					+ "INNER JOIN Ea01 ON ea01id = ea012doc "
					+ "WHERE ea0128status = :stat AND ea01id = :ea01id AND ea0128seq = :seq ORDER BY ea0128seq DESC");
			
            // Status, document and sequence are all fixed here. The call returns one id, or null
            // when no authorized letter has that sequence.
            query.setParametro("stat", 2 );
            query.setParametro("seq", seq );
            query.setParametro("ea01id", idDocumento );
            query.setMaxResults( 1 );
			
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar a cartas de correção autorizada, por documento e sequência.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Seleciona a carta de correção autorizada de maior sequência do documento.
	 * 
	 * @param idDocumento Id do documento
	 * @return Carta de correção
	 * @throws BancoDadosException
	 */
	public Ea0128 findCCeByDocAutorizada(Long idDocumento) throws BancoDadosException {
		Session session = null;
		
		try {
			session = openSession();
			
			Query query = session.createQuery("SELECT ea0128id FROM Ea0128 "
					+ "INNER JOIN Ea012 ON ea012id = ea0128doc "
					+ "INNER JOIN Ea01 ON ea01id = ea012doc "
					+ "WHERE ea0128status = :stat AND ea01id = :ea01id ORDER BY ea0128seq DESC");
			
            // Sorting by descending sequence and keeping one row picks the authorized letter with
            // the highest sequence.
            query.setParametro("stat", 2 );
            query.setParametro("ea01id", idDocumento );
            query.setMaxResults( 1 );
			
			return (Ea0128) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar a cartas de correção autorizada, por documento e sequência.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Builds the query and returns it for the caller to run. The return-date range uses BETWEEN,
	 * so both end dates are included.
	 */
	public Query getDadosCCeByIds(List<Long> ids, Date dtRetornoIni, Date dtRetornoFin) {

		// Lista vazia recebe um id inexistente para manter a cláusula IN válida
		if(ids == null || ids.size() == 0) {
			ids = new ArrayList<Long>();
			ids.add(-1L);
		}
		
		Session session = null;
		
		try {
			
			session = openSession();
			
			// Rows are ordered by document number, so several letters for the same document appear
			// next to each other.
			Query query = session.createQuery("SELECT ea01id, ea01num, ea01dtemis, ea012nome, ea0128correcao, ea01chavenfe, ea01protnfe, ea0128protocolo, ea0128horaret, ea0128dtret, ea0128seq FROM Ea0128 "
								+ "INNER JOIN Ea012 ON ea012id = ea0128doc "
								+ "INNER JOIN Ea01 ON ea01id = ea012doc "
								+ "WHERE ea0128id IN (:ids)"
								+ " AND ea0128dtret BETWEEN :dtRetornoIni AND :dtRetornoFin"
								+ " ORDER BY ea01num");
			
			query.setParametro("ids", ids);
			query.setParametro("dtRetornoIni", dtRetornoIni);
			query.setParametro("dtRetornoFin", dtRetornoFin);
			
	        return query;
				 
		} finally {
			RootDAO.closeSession( session );
		}

	}

}
