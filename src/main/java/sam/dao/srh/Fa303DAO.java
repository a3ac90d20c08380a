/*
 * Reads Fa303 rows joined to Fa30. findUltimosRecrutamentos yields, per fa303cur, the latest
 * fa303dtlcto. That pair is exactly what findIdRecrutamentoByCurriculoAndData takes to return one
 * fa303id. findCurriculosByRecrutamento then reads Fa30 data for a set of fa303ids, narrowed by
 * one phase condition. Each method opens and closes its own session and wraps failures in
 * BancoDadosException.
 */
package sam.dao.srh;

import java.util.Date;
import java.util.Set;

import sam.dao.srh.base.Fa303DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.vo.srh.Fa30;

public class Fa303DAO extends Fa303DAOBase {
	/**
	 * Construtor da classe.
	 */
	public Fa303DAO() {
		super();
	}
	
	/**
	 * Busca o último lançamento de cada Currículo (Fa30).
	 */
	public ListResultSet findUltimosRecrutamentos() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// GROUP BY keeps one row per fa303cur. A Fa30 with rows dated March 1 and March 9
			// yields March 9. The alias keeps the column name fa303dtlcto for readers of the
			// result. Only Fa30 with fa30sitcur 0 or 1 take part.
			return session.createQuery("SELECT fa303cur, MAX(fa303dtlcto) as fa303dtlcto " +
									   "FROM Fa303 " +
									   "INNER JOIN Fa30 ON fa30id = fa303cur " + 
									   "WHERE fa30sitcur IN (0, 1) " +
									   getWherePadrao("AND", Fa30.class) +
									   "GROUP BY fa303cur").getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar currículos para recrutamento.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Busca o id do lançamento de recrutamento a partir do id do currículo (Fa30) e da data.
	 */
	public Long findIdRecrutamentoByCurriculoAndData(Long idCurriculo, Date data) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Several Fa303 rows can share a curriculum and date. Descending id with
			// setMaxResults(1) picks the one with the highest fa303id.
			Query query = session.createQuery("SELECT fa303id " +
											  "FROM Fa303 " +
											  "INNER JOIN Fa30 ON fa30id = fa303cur " +
											  "WHERE fa303cur = :idFa30 AND fa303dtlcto = :dataLcto " +
											  getWherePadrao("AND", Fa30.class) + 
											  "ORDER BY fa303id DESC");
			query.setParametro("idFa30", idCurriculo);
			query.setParametro("dataLcto", data);
			query.setMaxResults(1);
			return (Long)query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar id do recrutamento por currículo e data.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Busca os dados necessários para a emissão do relatório.
	 */
	public ListResultSet findCurriculosByRecrutamento(Set<Long> idsFa303, boolean temFase, Long idFase, boolean temProxFase, Long idProxFase,
													  boolean temDataProx, Date dataInicial, Date dataFinal, boolean incluirSemFase) throws BancoDadosException {
		Session session = null;
		// Only the first true flag counts: temFase wins over temProxFase, which wins over
		// temDataProx. With no flag set, the query keeps rows missing either fa303fasedtprox or
		// fa303faseprox.
		String filtroFase = temFase ? "AND fa303fase = :idFase " : temProxFase ? "AND fa303faseprox = :idProxFase " : temDataProx ? "AND fa303fasedtprox BETWEEN :dataInicial AND :dataFinal " : "AND (fa303fasedtprox IS NULL OR fa303faseprox IS NULL) "; 
		try {
			session = openSession();
			// Narrower than findUltimosRecrutamentos: only fa30sitcur 1 is kept here, not 0.
			Query query = session.createQuery("SELECT fa30num, fa30nome, fa30nasc, fa30sexo, fa30ddd1, fa30fone1, fa30email, fa30dtlctocur, fa30dtvalidcur, aa601nome, aa47descr " +
											  "FROM Fa303 " +
											  "INNER JOIN Fa30 ON fa30id = fa303cur " +
											  "LEFT JOIN Aa601 ON aa601id = fa30municipio " +
											  "LEFT JOIN Aa47 ON aa47id = fa30ecivil " +
											  "WHERE fa303id IN (:idsFa303) AND fa30sitcur = 1 " +
											  filtroFase +
											  getWherePadrao("AND", Fa30.class) +
											  "ORDER BY fa30dtlctocur DESC");
			query.setParametro("idsFa303", idsFa303);
			// This chain follows the same precedence as filtroFase. It binds only the placeholders
			// the chosen branch put into the SQL, so the two chains must change together.
			if (temFase) {
				query.setParametro("idFase", idFase);
			} else if (temProxFase) {
				query.setParametro("idProxFase", idProxFase);
			} else if (temDataProx){
				query.setParametro("dataInicial", dataInicial);
				query.setParametro("dataFinal", dataFinal);
			}
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar currículos para recrutamento.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Busca os recrutamentos por id do currículo (Fa30).
	 */
	public ListResultSet findRecrutamentosByIdCurriculo(Long idCurriculo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Ab19 is joined twice under aliases, for the current phase and the next phase. The
			// current phase is an INNER JOIN and must exist. The next phase is a LEFT JOIN, so its
			// columns are null when fa303faseprox has no match. The newest fa303dtlcto comes
			// first.
			Query query = session.createQuery("SELECT ab19fase.ab19codigo as codFase, ab19fase.ab19descr as descrFase, ab19proxfase.ab19codigo as codProxFase, ab19proxfase.ab19descr as descrProxFase, fa303cur, fa303dtlcto, fa303obs, fa303aval, fa303fasedtprox " +
											  "FROM Fa303 " +
											  "INNER JOIN Fa30 ON fa30id = fa303cur " +
											  "INNER JOIN Ab19 ab19fase ON ab19fase.ab19id = fa303fase " +
											  "LEFT JOIN Ab19 ab19proxfase ON ab19proxfase.ab19id = fa303faseprox " +
											  "WHERE fa303cur = :idFa30 " +
											  getWherePadrao("AND", Fa30.class) +
											  "ORDER BY fa303dtlcto DESC");
			query.setParametro("idFa30", idCurriculo);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar recrutamentos a partir do id do currículo.", e);
		} finally {
			closeSession(session);
		}
	}
}
