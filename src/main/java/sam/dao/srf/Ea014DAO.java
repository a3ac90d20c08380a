package sam.dao.srf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea014DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea014;

public class Ea014DAO extends Ea014DAOBase {

	/**
	 * Retorna informações da tabela Ea014 a partir do Id da Nota Fiscal
	 * 
	 * @throws BancoDadosException
	 */
	public ListResultSet findByIdDoc(Long idDoc) {
		// The session starts null so the finally block can hand it to closeSession even when
		// openSession itself throws.
		Session session = null;
		try {
			session = openSession();
			Query q = session
							.createQuery(" SELECT ab50id, ab50mps, ab50codigo, ea014qt, ab15codigo, ea014num, ea014lote, ea014serie "
											+ " FROM Ea014"
											+ " INNER JOIN Ab50 ON ab50id = ea014item "
											+ " INNER JOIN Ab15 ON ab15id = ea014tipo "
											+ " WHERE ea014doc = :ea01id "
											+ " ORDER BY ea014seq");

			q.setParametro("ea01id", idDoc);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar retorno a partir do id do documento.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retorna informações da tabela Ea014 a partir do Id da Nota Fiscal
	 * 
	 * @throws BancoDadosException
	 */
	public ListResultSet getDadosIdmNF(List<Long> ids) {
		Session session = null;
		try {
			session = openSession();
			Query q = session
							.createQuery(" SELECT ea014doc, ea014qt, ea014unit, ea014total, ea014data, ea014num, ea014saldo, ab13codigo, ab13descr, "
											+ "\t ab50.*, aa50.*, ab15.*, 'Campo excluído do SamDic' as ab15documidm, 1 as pagina from Ea014"
											+ " INNER JOIN Ea01 ON ea01id = ea014doc "
											+ " INNER JOIN Ab50 ON ab50id = ea014item "
											+ " INNER JOIN Aa50 ON aa50id = ab50item "
											+ " INNER JOIN Ab15 ON ab15id = ea014tipo "
											+ " INNER JOIN Ab13 ON ab13id = ea014cfop "
											+ " WHERE ea01id in (:ids) "
											+ " ORDER BY ea014doc");

			// The id list fills the IN clause; the result is ordered by document so rows of one
			// note stay together.
			q.setParametro("ids", ids);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Notas Fiscais.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Encontra uma entidade pelo idDoc e pela sequencia
	 * 
	 * @param idDoc
	 * @param seq
	 * @throws BancoDadosException
	 */
	public Ea014 findByDocAndSequencia(Long idDoc, Integer seq) {
		// A null document or sequence returns null without opening a session.
		if (idDoc == null) return null;
		if (seq == null) return null;

		Session session = null;
		try {
			session = openSession();
			StringBuilder consulta = new StringBuilder();
			consulta.append("SELECT * FROM Ea014 WHERE ea014doc = :idEa01 AND ea014seq = :seq ");

			Query q = session.createQuery(consulta.toString());
			q.setParametro("idEa01", idDoc);
			q.setParametro("seq", seq);
			// The query filters on document and sequence together, so at most one row is expected
			// here.
			return (Ea014) q.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por documento e sequência - Ea014.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Retorna os itens dos documentos dentro dos parametros informados
	 * 
	 * @param oper - entradas ou saídas
	 * @param tipoOper - tipo de operação (99 = todos)
	 * @param whereGeral - parametros genericos
	 * @param whereNcm - parametros NCMs
	 * @param numIni - numero documento inicial
	 * @param numFin - numero documento final
	 * @param dtEmisIni - data emissao inicial
	 * @param dtEmisFin - data de emissao final
	 * @param whereDoc - parametros de documentos
	 * @param whereCfop - parametros de CFOP
	 * @param mps - M / P / S
	 * @param whereItem - parametros de itens
	 * @return Lista de resultado
	 * @throws BancoDadosException
	 */
	public ListResultSet findItensDocByNCMAndCFOP(int oper, int tipoOper, ParametrosWhere whereGeral,
					ParametrosWhere whereNcm, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin,
					ParametrosWhere whereDoc, ParametrosWhere whereCfop, Integer[] mps, ParametrosWhere whereItem) {
		// Passing 99 drops the operation-type filter; the fragment keeps its trailing AND so the
		// number range that follows still joins correctly.
		String filtroTipo = (tipoOper == 99) ? "" : "ea01tipooper = :tipoOper AND";
		Session session = null;
		try {
			session = openSession();
			Query q = session
							.createQuery(new StringBuilder(
											"SELECT ea01id, ea014item, ea014qt, ea014unit, ea014total, ab50mps, ab50codigo, ab50umf, ab10codigo, ab10nome, ab13codigo, ab13descr")
											.append(" FROM Ea014")
											.append(" INNER JOIN Ea01 ON ea01id = ea014doc")
											.append(" INNER JOIN Ab15 ON ab15id = ea01tipo")
											.append(" INNER JOIN Ab50 ON ab50id = ea014item")
											.append(" INNER JOIN Aa50 ON aa50id = ab50item")
											.append(" LEFT JOIN Ab13 ON ab13id = ea014cfop")
											.append(" LEFT JOIN Ab10 ON ab10id = ea014ncm")
											.append(" WHERE ea01oper = :oper AND ")
											.append(filtroTipo)
											.append(" ea01num BETWEEN :numIni AND :numFin AND ")
											.append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ")
											.append(whereDoc.getWhere("AND"))
											.append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ")
											.append("ab50mps IN (:mps) ").append(whereItem.getWhere("AND"))
											.append(whereCfop.getWhere("AND")).append(whereNcm.getWhere("AND"))
											.append(whereGeral.getWhere("AND")).append(getWherePadrao("AND", Ea01.class))
											.append(" ORDER BY ab10codigo, ab13codigo, ab50mps, ab50codigo").toString());

			q.setParametro("oper", oper);
			// Bound only when the filter text was added, because the placeholder is absent from
			// the query when tipoOper is 99.
			if (tipoOper != 99) q.setParametro("tipoOper", tipoOper);
			q.setParametro("numIni", numIni);
			q.setParametro("numFin", numFin);

			q.setParametro("dtEmisIni", dtEmisIni);
			q.setParametro("dtEmisFin", dtEmisFin);

			// Each ParametrosWhere binds the placeholders its own fragment put into the query
			// text, so the fragment and its binding must come from the same object.
			q.setParametrosWhere(whereNcm);
			q.setParametrosWhere(whereCfop);
			q.setParametrosWhere(whereGeral);
			// The mps array fills the IN list; an empty array leaves the item-type condition with
			// nothing to match.
			q.setParametro("mps", mps);
			q.setParametrosWhere(whereItem);
			q.setParametrosWhere(whereDoc);
			return q.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens por NCM e CFOP dos documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
