package sam.dao.srf;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

@SuppressWarnings("rawtypes")
public class Ea01DAO extends Ea01DAOBase{

	/*
	 * ------------------------------------------------------------ ------|
	 * RELATORIOS ----------------------------------------- |
	 * ------------------------------------------------------------ ------|
	 */
	public ListResultSet findDocByOperTipoNumDtEmisDtESRepAndItens(
			int oper,
			int tipoOper,
			ParametrosWhere whereAdicional,
			Integer numIni,
			Integer numFin,
			java.util.Date dtEmisIni,
			java.util.Date dtEmisFin,
			ParametrosWhere wherePeriodo,
			ParametrosWhere whereEntidade,
			ParametrosWhere whereRep0,
			ParametrosWhere whereRep1,
			ParametrosWhere whereRep2,
			ParametrosWhere whereRep3,
			ParametrosWhere whereRep4,
			ParametrosWhere whereExtra) {

		// cria colunas de 0 a 129
		final StringBuilder builder = new StringBuilder("");
		// Builds the 130 item value columns ea011vlr0 to ea011vlr129, each followed by ", ", so
		// the last one joins the fixed column list below. Changing the count shifts the position
		// of every later column in the result.
		for (int coluna = 0; coluna < 130; coluna++)
			builder.append("ea011vlr" + coluna + ", ");

		// tipoOper 99 dispensa o filtro por tipo de operacao
		final String filtroTipo = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";

		Session session = null;
		try {
			session = this.openSession();
			// whereRep0 is rendered with an empty prefix and rep1 to rep4 with "OR", so the group
			// becomes (rep0 OR rep1 OR ...). The parentheses keep those ORs from escaping the
			// surrounding AND chain. Documents must be uncancelled, approved, unblocked and
			// unlinked (atreldata null).
			final Query query = session.createQuery("SELECT " +
					builder.toString() +
					" ea01id, ea011id, ab50id, ea01num, ab15codigo, ea01dtemis, ea01dtes, ab80.ab80codigo, aa80.aa80na, ab31nome, " +
					"ab50codigo, ab50mps, aa50descr, ea01txcomis0, ea01txcomis1, ea01txcomis2, ea01txcomis3, ea01txcomis4, ea011txcomis0, ea011txcomis1, ea011txcomis2, ea011txcomis3, ea011txcomis4, " +
					"ea01rep0, ea01rep1, ea01rep2, ea01rep3, ea01rep4, rep0.aa80na as rep0na, " +
					"ab80rep0.ab80codigo as rep0codigo, rep1.aa80na as rep1na, ab80rep1.ab80codigo as rep1codigo, " +
					"rep2.aa80na as rep2na, ab80rep2.ab80codigo as rep2codigo, rep3.aa80na as rep3na, ab80rep3.ab80codigo as rep3codigo, " +
					"rep4.aa80na as rep4na, ab80rep4.ab80codigo as rep4codigo " +
					"FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id " +
					"INNER JOIN Ab50 ON ab50id = ea011item " +
					"INNER JOIN Aa50 ON aa50id = ab50item " +
					"INNER JOIN Ab80 as ab80Ent ON ab80Ent.ab80id = ea01ent " +
					"INNER JOIN Ab80 as ab80 ON ab80.ab80id = ea01ent " +
					"INNER JOIN Aa80 as aa80 ON ab80.ab80ent = aa80.aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id " +
					"LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id " +
					"LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id " +
					"LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id " +
					"LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id " +
					"LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id " +
					"LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id " +
					"LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id " +
					"LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id " +
					"LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"WHERE ea01oper = :oper AND " +
					filtroTipo +
					" ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
					wherePeriodo.getWhere("AND") + " AND " +
					"ea01cancdata IS NULL AND " +
					"ea01aprovdata IS NOT NULL AND " +
					"ea01dtdesbloq IS NOT NULL AND " +
					"ea01atreldata IS NULL AND " +
					"(" + whereRep0.getWhere("") +
					whereRep1.getWhere("OR") +
					whereRep2.getWhere("OR") +
					whereRep3.getWhere("OR") +
					whereRep4.getWhere("OR") +
					")" +
					whereEntidade.getWhere("AND") +
					whereAdicional.getWhere("AND") +
					whereExtra.getWhere("AND") +
					this.getWherePadrao("AND"));

			query.setParametro("oper", oper);
			// Binds tipoOper only when filtroTipo put the :tipoOper placeholder into the query.
			// Keep these two conditions matching; 99 is the value that drops both.
			if (tipoOper != 99) {
				query.setParametro("tipoOper", tipoOper);
			}
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// Each ParametrosWhere passed into the query text must also bind its own parameters
			// here, including the five representative filters.
			query.setParametrosWhere(whereEntidade);
			query.setParametrosWhere(whereAdicional);
			query.setParametrosWhere(whereRep0);
			query.setParametrosWhere(whereRep1);
			query.setParametrosWhere(whereRep2);
			query.setParametrosWhere(whereRep3);
			query.setParametrosWhere(whereRep4);
			query.setParametrosWhere(wherePeriodo);
			query.setParametrosWhere(whereExtra);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por representantes - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Unlike the representatives report, this query always filters on tipoOper, and 99 has no
	 * special meaning here.
	 */
	public ListResultSet findDocByOperTipoNumEmisDtESEntAndTotalGeral(
			final int oper,
			final int tipoOper,
			final ParametrosWhere whereAdicional,
			final Integer numIni,
			final Integer numFin,
			java.util.Date dtEmisIni,
			java.util.Date dtEmisFin,
			final ParametrosWhere wherePeriodo,
			final ParametrosWhere whereEntidade,
			final int numColunas,
			final List<Integer> pedidos,
			final Long idItem) {

		// Adds the :ab50id placeholder only when an item is given, so only documents containing
		// that item remain. The binding further down uses the same null test.
		String filtroItem = idItem == null ? "" : " AND ea011item = :ab50id ";

		Session session = null;
		try {
			session = this.openSession();
			// numColunas picks which header value column is returned; for example, 3 selects
			// ea01vlr3. The join with Ea011 gives one row per item. Every selected column comes
			// from the header or its lookups, so DISTINCT folds these back to one row per
			// document. Newest documents come first.
			Query query = session.createQuery("SELECT DISTINCT ab15codigo, ab15nome, ea01num, ea01dtemis, ea01dtes, " +
					"ab80codigo, aa80na, ea01natoper, ab31codigo, ab31nome, ea01id, ea01vlr" + numColunas + " " +
					"FROM Ea01 " +
					"INNER JOIN Ab80 ON ab80id = ea01ent " +
					"INNER JOIN Aa80 ON ab80ent = aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND " +
					"ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
					wherePeriodo.getWhere("AND") + filtroItem +
					" AND ea01cancdata IS NULL AND " +
					"ea01atreldata IS NULL AND ea01pedatend IN (:pedido) " +
					whereEntidade.getWhere("AND") +
					whereAdicional.getWhere("AND") +
					this.getWherePadrao("AND") +
					" ORDER BY ea01dtemis DESC, ea01num DESC, ab15codigo DESC");

			query.setParametro("oper", oper);
			query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);

			if (idItem != null) {
				query.setParametro("ab50id", idItem);
			}
			// pedidos fills the IN list on ea01pedatend, so only documents whose ea01pedatend is
			// among these values are returned.
			query.setParametro("pedido", pedidos);

			query.setParametrosWhere(whereAdicional);
			query.setParametrosWhere(whereEntidade);
			query.setParametrosWhere(wherePeriodo);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findPedidosByTipoNumEmisDtESEntAndTotalGeralByAprovacaoAndAtendimentoAndCancelamentoAndAtrelamento(
			final ParametrosWhere whereAdicional,
			final Integer numIni,
			final Integer numFin,
			java.util.Date dtEmisIni,
			java.util.Date dtEmisFin,
			final ParametrosWhere wherePeriodo,
			final ParametrosWhere whereEntidade,
			final int numColunas,
			final Long idItem,
			final boolean comAprovacao,
			final boolean semAprovacao,
			final boolean comAtendimento,
			final boolean semAtendimento,
			final boolean comCancelamento,
			final boolean semCancelamento,
			final boolean comAtrelamento,
			final boolean semAtrelamento,
			final boolean entrada,
			final boolean saida) throws BancoDadosException {

		String filtroItem = idItem == null ? "" : " AND ea011item = :ab50id ";

		Session session = null;
		try {
			// Each pair of flags works the same way. When both are true or both are false, no
			// filter is added. When only one is set, the query is restricted. For example,
			// comAprovacao=true and semAprovacao=false adds "ea01aprovdata IS NOT NULL".
			final String filtroAprovacao = ((comAprovacao && semAprovacao) || (!comAprovacao && !semAprovacao)) ? "" : comAprovacao ? "AND ea01aprovdata IS NOT NULL " : "AND ea01aprovdata IS NULL ";
			// Attendance is read from ea01pedatend: a value above zero counts as attended, and
			// zero counts as not attended.
			final String filtroAtendimento = ((comAtendimento && semAtendimento) || (!comAtendimento && !semAtendimento)) ? "" : comAtendimento ? "AND ea01pedatend > 0 " : "AND ea01pedatend = 0 ";
			final String filtroCancelamento = ((comCancelamento && semCancelamento) || (!comCancelamento && !semCancelamento)) ? "" : comCancelamento ? "AND ea01cancdata IS NOT NULL " : "AND ea01cancdata IS NULL ";
			final String filtroAtrelamento = ((comAtrelamento && semAtrelamento) || (!comAtrelamento && !semAtrelamento)) ? "" : comAtrelamento ? "AND ea01atreldata IS NOT NULL " : "AND ea01atreldata IS NULL ";
			// In this method entrada maps to ea01oper 2 and saida maps to 3. The documents method
			// further down uses 0 and 1 instead.
			final String filtroOper = ((entrada && saida) || (!entrada && !saida)) ? "" : entrada ? "AND ea01oper = 2 " : "AND ea01oper = 3 ";

			session = this.openSession();
			// The fixed conditions requiring ea01cancdata and ea01atreldata to be null come before
			// the optional flag filters. Both are joined with AND, so a row must satisfy both.
			Query query = session.createQuery("SELECT DISTINCT ab15codigo, ab15nome, ea01num, ea01dtemis, ea01dtes, " +
					"ab80codigo, aa80na, ea01natoper, ab31codigo, ab31nome, ea01id, ea01vlr" + numColunas + " " +
					"FROM Ea01 " +
					"INNER JOIN Ab80 ON ab80id = ea01ent " +
					"INNER JOIN Aa80 ON ab80ent = aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"WHERE ea01tipooper = :tipoOper AND " +
					"ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
					wherePeriodo.getWhere("AND") + filtroItem +
					" AND ea01cancdata IS NULL AND " +
					"ea01atreldata IS NULL " +
					whereEntidade.getWhere("AND") +
					whereAdicional.getWhere("AND") +
					filtroOper +
					filtroAprovacao +
					filtroAtendimento +
					filtroCancelamento +
					filtroAtrelamento +
					this.getWherePadrao("AND") +
					" ORDER BY ea01dtemis DESC, ea01num DESC, ab15codigo DESC");

			// tipoOper is always bound to 2 here, and no parameter of this method changes it.
			query.setParametro("tipoOper", 2);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);

			if (idItem != null) {
				query.setParametro("ab50id", idItem);
			}

			query.setParametrosWhere(whereAdicional);
			query.setParametrosWhere(whereEntidade);
			query.setParametrosWhere(wherePeriodo);

			return query.getListResultSet();

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar pedidos por aprovação, atendimento, cancelamento, atrelamento e entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}


	public ListResultSet findDocumentosByOperTipoNumEmisDtESEntAndTotalGeralByEntradaSaidaAndCancelamento(
			final ParametrosWhere whereAdicional,
			final Integer numIni,
			final Integer numFin,
			java.util.Date dtEmisIni,
			java.util.Date dtEmisFin,
			final ParametrosWhere wherePeriodo,
			final ParametrosWhere whereEntidade,
			final int numColunas,
			final Long idItem,
			final int tipoOper,
			final boolean comCancelamento,
			final boolean semCancelamento,
			final boolean entrada,
			final boolean saida) throws BancoDadosException {

		String filtroItem = idItem == null ? "" : " AND ea011item = :ab50id ";

		Session session = null;
		try {
			final String filtroCancelamento = ((comCancelamento && semCancelamento) || (!comCancelamento && !semCancelamento)) ? "" : comCancelamento ? "AND ea01cancdata IS NOT NULL " : "AND ea01cancdata IS NULL ";
			// In this method entrada maps to ea01oper 0 and saida maps to 1.
			final String filtroOper = ((entrada && saida) || (!entrada && !saida)) ? "" : entrada ? "AND ea01oper = 0 " : "AND ea01oper = 1 ";

			session = this.openSession();
			Query query = session.createQuery("SELECT DISTINCT ab15codigo, ab15nome, ea01num, ea01dtemis, ea01dtes, " +
					"ab80codigo, aa80na, ea01natoper, ab31codigo, ab31nome, ea01id, ea01vlr" + numColunas + " " +
					"FROM Ea01 " +
					"INNER JOIN Ab80 ON ab80id = ea01ent " +
					"INNER JOIN Aa80 ON ab80ent = aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"WHERE ea01tipooper = :tipoOper AND " +
					"ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
					wherePeriodo.getWhere("AND") + filtroItem +
					" AND ea01cancdata IS NULL AND " +
					"ea01atreldata IS NULL " +
					whereEntidade.getWhere("AND") +
					whereAdicional.getWhere("AND") +
					filtroOper +
					filtroCancelamento +
					this.getWherePadrao("AND") +
					" ORDER BY ea01dtemis DESC, ea01num DESC, ab15codigo DESC");

			query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);

			if (idItem != null) {
				query.setParametro("ab50id", idItem);
			}

			query.setParametrosWhere(whereAdicional);
			query.setParametrosWhere(whereEntidade);
			query.setParametrosWhere(wherePeriodo);

			return query.getListResultSet();

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar pedidos por cancelamento, e entrada e/ou saída.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocSaidaPorRepresentante(final boolean ehPedido, final java.util.Date dataIni, final java.util.Date dataFin,
			final String colunaValor,
			final ParametrosWhere whereRep0, final ParametrosWhere whereRep1, final ParametrosWhere whereRep2,
			final ParametrosWhere whereRep3, final ParametrosWhere whereRep4) {

		Session session = null;
		try {
			session = this.openSession();

			// colunaValor is inserted into the SQL as text and returned under the alias "valor".
			// It must be a column name or expression, not a data value.
			final Query query = session.createQuery(
					"SELECT " +colunaValor+" as valor, ea01id, ea01rep0, ea01rep1, ea01rep2, ea01rep3, ea01rep4," +
							"rep0.aa80na as rep0na, ab80rep0.ab80codigo as rep0codigo, rep1.aa80na as rep1na, ab80rep1.ab80codigo as rep1codigo, " +
							"rep2.aa80na as rep2na, ab80rep2.ab80codigo as rep2codigo, " +
							"rep3.aa80na as rep3na, ab80rep3.ab80codigo as rep3codigo, rep4.aa80na as rep4na, ab80rep4.ab80codigo as rep4codigo " +
							"FROM Ea01 "+
							"LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id " +
							"LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id " +
							"LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id " +
							"LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id " +
							"LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id " +
							"LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id " +
							"LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id " +
							"LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id " +
							"LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id " +
							"LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id " +
							"WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND " +
							"ea01dtemis BETWEEN :dataIni AND :dataFin " +
							" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND " +
							"(" + whereRep0.getWhere("") +
							whereRep1.getWhere("OR") +
							whereRep2.getWhere("OR") +
							whereRep3.getWhere("OR") +
							whereRep4.getWhere("OR") + ")" +
							this.getWherePadrao("AND"));

			// ehPedido selects oper 3 with tipoOper 2. Otherwise oper 1 with tipoOper 1 is used.
			query.setParametro("oper", ehPedido ? 3 : 1);
			query.setParametro("tipoOper", ehPedido ? 2 : 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);

			query.setParametrosWhere(whereRep0);
			query.setParametrosWhere(whereRep1);
			query.setParametrosWhere(whereRep2);
			query.setParametrosWhere(whereRep3);
			query.setParametrosWhere(whereRep4);

			return query.getListResultSet();

		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por representantes - Ea01.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}


	@SuppressWarnings("unchecked")
	public List<Ea01> findDocumentosByIdPedido(final Long idPedido) throws BancoDadosException {
		Session session = null;

		try {
			session = this.openSession();

			// Ea018 links documents. The given id is matched against ea018doc, and the documents
			// returned are the ones on the ea018doca side.
			final Query query = session.createQuery("SELECT * FROM Ea01 INNER JOIN Ea018 ON ea01id = ea018doca WHERE ea018doc = :idEa01");
			query.setParametro("idEa01", idPedido);

			return query.getList(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter documentos atendidos através do pedido informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	@Override
	public Ea01 clonar(final Long idEa01) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The fetch joins load the item, ea012, ea013, ea015 (with its ea0151), ea016 and
			// ea017 collections in one query. This way the returned entity already carries them
			// after the session is closed.
			final Query query = session.createQuery("SELECT * FROM Ea01 ea01 " +
					"LEFT JOIN FETCH ea01.ea011s ea011 " +
					"LEFT JOIN FETCH ea01.ea012s ea012 " +
					"LEFT JOIN FETCH ea01.ea013s ea013 " +
					"LEFT JOIN FETCH ea01.ea015s ea015 " +
					"LEFT JOIN FETCH ea015.ea0151s ea0151 " +
					"LEFT JOIN FETCH ea01.ea016s ea016 " +
					"LEFT JOIN FETCH ea01.ea017s ea017 " +
					"WHERE ea01.ea01id = :idEa01 " + this.getWherePadrao("And"));
			query.setParametro("idEa01", idEa01);
			// getUniqueResult collapses the rows produced by the collection joins into a single
			// Ea01 instance.
			return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter Ea01 (Clone) a partir do id informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Loads only the header with its ea012 collection; the other children are not fetched.
	 */
	public Ea01 clonarHead(Long idEa01) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea01 ea01 " +
					"LEFT JOIN FETCH ea01.ea012s ea012 " +
					"WHERE ea01.ea01id = :idEa01 " + getWherePadrao("And"));
			query.setParametro("idEa01", idEa01);
			return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter Ea01 (Clone) a partir do id informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Ea01 findDocumento(Long idEa01) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Fetches ea012 with its nested ea0127, plus ea013 and ea03, in the same query.
			Query query = session.createQuery("SELECT * FROM Ea01 ea01 LEFT JOIN FETCH ea01.ea012s ea012 LEFT JOIN FETCH ea012.ea0127s ea0127 LEFT JOIN FETCH ea01.ea013s ea013 LEFT JOIN FETCH ea01.ea03s ea03 WHERE ea01.ea01id = :idEa01 " + getWherePadrao("And"));
			query.setParametro("idEa01", idEa01);
			return (Ea01) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao obter Ea01 (fetch) a partir do id informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Retorna a obs3 de um documento a partir de um Ea017 informado.
	 */
	public ListResultSet findObs3ByEa017id(final Long ea017id) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();

			final Query query = session.createQuery("SELECT ea01id, ea01obs3 FROM Ea01 INNER JOIN Ea017 ON ea017doc = ea01id WHERE ea017id = :ea017id ");
			query.setParametro("ea017id", ea017id);
			// Only the first matching row is returned, even if the join yields more than one.
			query.setMaxResults(1);

			return query.getListResultSet();
		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar a obs3 do documento.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void lock() throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			// The LOCK TABLE statement must run inside a transaction. The exclusive lock lasts
			// until that transaction ends, which here is the commit in this same method.
			session.beginTransaction();
			session.createQuery("LOCK TABLE ea01semaforo IN EXCLUSIVE MODE").executeUpdate();
			commit(session);
		} catch (Exception e) {
			// On failure the transaction is rolled back before the error is wrapped and rethrown.
			rollback(session);
			throw new BancoDadosException("Erro ao efetuar LOCK na tabela ea01semaforo.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public void updateEa01SCEByIdsItens(final List<Long> idsItens) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();

			// idsItens are Ea011 ids. Every document owning at least one of those items gets
			// ea01sce copied from the ab18sce of the Ab18 row its ea01pcd points to. If no such
			// Ab18 row exists, the subquery returns null.
			final Query query = session.createQuery("UPDATE Ea01 SET ea01sce = (SELECT ab18sce FROM Ab18 WHERE ab18id = ea01pcd) " +
					"WHERE ea01id IN (SELECT DISTINCT ea011doc FROM Ea011 WHERE ea011id IN (:idsItens))");
			query.setParametro("idsItens", idsItens);
			query.executeUpdate();

			// The update is committed in its own transaction. A failure rolls it back, so no
			// document is left partly updated.
			RootDAO.commit(session);

		} catch (final Exception e) {
			RootDAO.rollback(session);
			throw new BancoDadosException("Erro ao atualizar a flag SCE do documento/pedido com a mesma do PCD.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
