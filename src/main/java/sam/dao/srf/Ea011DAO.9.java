package sam.dao.srf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da40;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;

public class Ea011DAO extends Ea011DAOBase {

	/**
	 * Loads, for each given document id, the document header together with the Ea012 data in a
	 * single row. This covers the company (Aa65), up to five rep entities, despacho and redespacho
	 * entities with their addresses, the cobrança, entrega and saída addresses, and up to three
	 * vehicles. Ea012 and Aa65 use INNER JOINs, as do the company municipality and UF, so a
	 * document without any one of these is left out.
	 */
	public MultiMap getDadosIdmRotuloPorDocumento(List<Long> ids) {
		Session session = null;
		try {
			session = openSession();

			StringBuilder consulta = new StringBuilder();
			consulta.append(" SELECT ea01.*");
			// Each rep, despacho and redespacho slot joins Ab80 and then Aa80 under its own alias,
			// and the selected columns are renamed as well. This keeps identically named columns
			// from different slots from colliding in the result.
			consulta.append(", ab80rep0.ab80codigo as ea01rep0Codigo, ab80rep1.ab80codigo as ea01rep1Codigo, ab80rep2.ab80codigo as ea01rep2Codigo, ab80rep3.ab80codigo as ea01rep3Codigo, ab80rep4.ab80codigo as ea01rep4Codigo");
			consulta.append(", aa80rep0.aa80na as ea01rep0Na, aa80rep1.aa80na as ea01rep1Na, aa80rep2.aa80na as ea01rep2Na, aa80rep3.aa80na as ea01rep3Na, aa80rep4.aa80na as ea01rep4Na");
			consulta.append(", aa65rs, aa65endereco, aa65complem, aa65numero, aa65bairro, aa65cp, aa65email, aa65site, aa65dddfone, aa65fone, aa65contato, aa65dddfax, aa65fax, aa65ni, aa65cei, aa65ie, aa65im");
			consulta.append(", aa66emp.aa66nome as aa65pais, aa62emp.aa62cep as aa65cep, aa601emp.aa601nome as aa65municipio, aa60emp.aa60uf as aa65uf ");

			consulta.append(", aa601emuni.aa601nome as ea012emunicipio,aa60emuni.aa60uf as ea012euf," );
			consulta.append("aa601smuni.aa601nome as ea012smunicipio, aa60smuni.aa60uf as ea012suf," );
			consulta.append("aa601muni.aa601nome as ea012municipio,aa60muni.aa60uf as ea012uf," );

			consulta.append("aa62ecep.aa62cep as ea012ecep, aa62scep.aa62cep as ea012scep, aa62cep.aa62cep as ea012cep, " );
			consulta.append(" aa80desp.aa80ni as ea012despacho_ni, aa80desp.aa80ie as ea012despacho_ie, aa80desp.aa80na as ea012despacho_na" );
			consulta.append(",aa80desp.aa80nome as ea012despacho_nome, aa80desp.aa80endereco as ea012despacho_endereco, aa80desp.aa80complem as ea012despacho_complem, aa80desp.aa80numero as ea012despacho_numero, aa80desp.aa80bairro as ea012despacho_bairro, aa601desp.aa601nome as ea012despacho_municipio, aa60desp.aa60uf as ea012despacho_uf ");
			consulta.append(" , aa80redesp.aa80ni as ea012redespacho_ni, aa80redesp.aa80ie as ea012redespacho_ie, aa80redesp.aa80na as ea012redespacho_na" );
			consulta.append(",aa80redesp.aa80nome as ea012redespacho_nome, aa80redesp.aa80endereco as ea012redespacho_endereco, aa80redesp.aa80complem as ea012redespacho_complem, aa80redesp.aa80numero as ea012redespacho_numero, aa80redesp.aa80bairro as ea012redespacho_bairro, aa601redesp.aa601nome as ea012redespacho_municipio, aa60redesp.aa60uf as ea012redespacho_uf ");
			consulta.append(" , aa62cob.aa62cep as ea012ccep_cep, aa601cob.aa601nome as ea012cmunicipio_munic, aa60cob.aa60uf as ea012cmunicipio_uf ");
			consulta.append(" , ea012cendereco,ea012ccomplem,ea012cnumero,ea012cbairro,ea012ccp,ea012dtdespacho,ea012obsdespacho,ea012despfrete,ea012placa1, ea012ufplaca1,ea012placa2,ea012ufplaca2,ea012ufplaca3,ea012placa3,ea012motorista,ea012cpfmotorista,ea012codaut,ea012passe,ea012temp,ea012modfrete, aa85tracao.aa85ufplaca as aa85ufplacatracao, aa85tracao.aa85placa as aa85placatracao, aa85reboque1.aa85ufplaca as aa85ufplacareboque1, aa85reboque1.aa85placa as aa85placareboque1, aa85reboque2.aa85ufplaca as aa85ufplacareboque2, aa85reboque2.aa85placa as aa85placareboque2, ea012numct,ea012valorct,ea012recct,ea012eendereco,ea012ecomplem,ea012enumero,ea012ebairro,ea012ecp,ea012eni, ea012eti,ea012eie,ea012sendereco,ea012scomplem, ea012snumero,ea012sbairro,ea012sni, " );
			consulta.append(" ea012sti,ea012sie,ea012codigo,ea012nome,ea012endereco,ea012complem,ea012numero,ea012bairro,ea012codgia,ea012contribicms, ea012ddd,ea012fone,ea012email,ea012cp,ea012rg,ea012ti,ea012ni,ea012cei,ea012ie,ea012im,ea012suframa,ea012ean,ea012gia28,ea012aquatipo,ea012aquaident, ea012aquanav,ea012aquaviagem,ea012aereoident,ea012aereovoo,ea012aereotar " );
			consulta.append(" FROM Ea01 INNER JOIN Ea012 ON ea012doc = ea01id ");
			consulta.append(" INNER JOIN Aa65 ON aa65id = ea01empresa ");
			consulta.append(" LEFT JOIN Aa66 aa66emp ON aa66emp.aa66id = aa65pais ");
			consulta.append("LEFT JOIN Aa62 aa62emp ON aa62emp.aa62id = aa65cep ");
			consulta.append(" LEFT JOIN Aa62 aa62cob ON aa62cob.aa62id = ea012ccep ");
			consulta.append(" LEFT JOIN Ab80 ab80desp ON ab80desp.ab80id = ea012despacho ");
			consulta.append("LEFT JOIN Aa80 aa80desp ON aa80desp.aa80id = ab80desp.ab80ent ");
			consulta.append("LEFT JOIN Aa601 aa601desp ON aa601desp.aa601id = aa80desp.aa80municipio ");
			consulta.append("LEFT JOIN Aa601 aa601cob ON aa601cob.aa601id = ea012cmunicipio ");
			consulta.append("LEFT JOIN Aa60 aa60desp ON aa60desp.aa60id = aa601desp.aa601uf ");
			consulta.append("LEFT JOIN Aa60 aa60cob ON aa60cob.aa60id = aa601cob.aa601uf ");
			consulta.append(" LEFT JOIN Ab80 ab80redesp ON ab80redesp.ab80id = ea012redespacho ");
			consulta.append("LEFT JOIN Aa80 aa80redesp ON aa80redesp.aa80id = ab80redesp.ab80ent ");
			consulta.append(" LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 ");
			consulta.append("LEFT JOIN Aa80 aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent ");
			consulta.append(" LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = ea01rep1 ");
			consulta.append("LEFT JOIN Aa80 aa80rep1 ON aa80rep1.aa80id = ab80rep1.ab80ent ");
			consulta.append(" LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = ea01rep2 ");
			consulta.append("LEFT JOIN Aa80 aa80rep2 ON aa80rep2.aa80id = ab80rep2.ab80ent ");
			consulta.append(" LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = ea01rep3 ");
			consulta.append("LEFT JOIN Aa80 aa80rep3 ON aa80rep3.aa80id = ab80rep3.ab80ent ");
			consulta.append(" LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = ea01rep4 ");
			consulta.append("LEFT JOIN Aa80 aa80rep4 ON aa80rep4.aa80id = ab80rep4.ab80ent ");
			consulta.append("LEFT JOIN Aa601 aa601redesp ON aa601redesp.aa601id = aa80redesp.aa80municipio ");
			consulta.append("LEFT JOIN Aa60 aa60redesp ON aa60redesp.aa60id = aa601redesp.aa601uf ");
			consulta.append(" INNER JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio ");
			consulta.append("INNER JOIN Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf ");
			consulta.append("LEFT JOIN Aa601 aa601emuni ON aa601emuni.aa601id = ea012emunicipio ");
			consulta.append("LEFT JOIN Aa60 aa60emuni ON aa60emuni.aa60id = aa601emuni.aa601uf ");

			consulta.append("LEFT JOIN Aa601 aa601smuni ON aa601smuni.aa601id = ea012smunicipio ");
			consulta.append("LEFT JOIN Aa60 aa60smuni ON aa60smuni.aa60id = aa601smuni.aa601uf ");
			consulta.append("LEFT JOIN Aa601 aa601muni ON aa601muni.aa601id = ea012municipio ");
			consulta.append("LEFT JOIN Aa60 aa60muni ON aa60muni.aa60id = aa601muni.aa601uf ");

			consulta.append("LEFT JOIN Aa62 aa62ecep ON aa62ecep.aa62id = ea012ecep ");
			consulta.append("LEFT JOIN Aa62 aa62scep ON aa62scep.aa62id = ea012scep ");
			consulta.append("LEFT JOIN Aa62 aa62cep ON aa62cep.aa62id = ea012cep ");
			consulta.append(" LEFT JOIN Aa85 aa85tracao ON ea012veiculo1 = aa85tracao.aa85id ");
			consulta.append(" LEFT JOIN Aa85 aa85reboque1 ON ea012veiculo2 = aa85reboque1.aa85id ");
			consulta.append(" LEFT JOIN Aa85 aa85reboque2 ON ea012veiculo3 = aa85reboque2.aa85id ");
			consulta.append(" WHERE ea01id in (:ids) ");

			// Rows come back ordered by ea01id and are wrapped in a MultiMap built from the result
			// set.
			consulta.append(" ORDER BY ea01id");
			Query query = session.createQuery(consulta.toString());
			query.setParametro("ids", ids);
			return new MultiMap(query.getListResultSet());
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Rótulos.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists the Ea016 entries for the given documents, ordered by document and then ea016num.
	 * Every row carries the constant column pagina = 1.
	 */
	public ListResultSet getDadosIdmRotuloItens(List<Long> ids) {
		Session session = null;
		try {
			session = openSession();

			StringBuilder consulta = new StringBuilder();
			consulta.append(" SELECT ea016doc, ea016data, ea016num, 1 as pagina");
			consulta.append("   FROM Ea016");
			consulta.append("  WHERE ea016doc in (:ids)");
			consulta.append(" ORDER BY ea016doc, ea016num");
			Query query = session.createQuery(consulta.toString());
			query.setParametro("ids", ids);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de pedidos dos rótulos.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Follows the Ea019 link from a devolução item sequence (ea019seqd) to the original sold item.
	 * getUniqueResult expects at most one match, so more than one Ea019 row for the same ea019seqd
	 * results in a BancoDadosException.
	 */
	public Ea011 findItemDocDevolvidoByIdSeqItemDocDevolucao(Long idDocDevolucao) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT * FROM Ea011 WHERE ea011id IN (SELECT ea019seq FROM Ea019 WHERE ea019seqd = :idEa011DocDev)");
			query.setParametro("idEa011DocDev", idDocDevolucao);

			return (Ea011) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o id do item de venda a partir do id da seqüência do item do documento de devolução.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Lists the items of documents with tipooper 1 that are tied to an adiantamento (Da40) of the
	 * requested tipo and have ea01pedatend below 2. Rows are ordered by da40codigo and then
	 * ea01id. The Query is returned unexecuted. Only the session is closed here, and no exception
	 * wrapping is done.
	 */
	public Query getItensEntreguesByAdiantamento(ParametrosWhere whereDa40, ParametrosWhere whereEa01, int tipo, int fatorQtde, int fatorTotal)
			throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			StringBuilder consulta = new StringBuilder();

			// fatorQtde and fatorTotal are pasted into the column names rather than bound as
			// parameters. With fatorQtde 2 and fatorTotal 3 the select reads "ea011vlr2 as qtde,
			// ea011vlr3 as total". Each value must therefore match an existing ea011vlr column.
			consulta.append("SELECT da40codigo, ea01id, ab15codigo, ab15na, ea01num, ea01dtes, ea01dtemis, ab50codigo, aa50na, ea01oper, ea011umv, ea011umc, ea011vlr")
					.append(fatorQtde).append(" as qtde, ea011vlr").append(fatorTotal).append(" as total ").append("FROM Ea011 ")
					.append("INNER JOIN Ea01 ON ea01id = ea011doc ").append("INNER JOIN Da40 ON da40id = ea01adiant ")
					.append("INNER JOIN Ab15 ON ab15id = ea01tipo ").append("INNER JOIN Ab50 ON ab50id = ea011item ")
					.append("INNER JOIN Aa50 ON aa50id = ab50item ");
			consulta.append("WHERE ea01tipooper = :tipoOper AND ea01adiant IN ");
			consulta.append("(SELECT da40id FROM Da40 LEFT JOIN Ab80 ON ab80id = da40ent ");
			// The subquery filters on ea01pedatend, which belongs to the outer query's Ea01 row,
			// so it is correlated. whereEa01 and the Da40 default filter are placed inside the
			// parentheses. The Ea01 default filter is added after the closing ")", at the outer
			// level.
			consulta.append("WHERE da40tipo IN (:tipo) AND ea01pedatend < 2 ").append(whereDa40.getWhere("AND")).append(whereEa01.getWhere("AND"))
					.append(getWherePadrao("AND", Da40.class)).append(") ").append(getWherePadrao("AND", Ea01.class))
					.append(" ORDER BY da40codigo, ea01id");
			Query query = session.createQuery(consulta.toString());
			query.setParametrosWhere(whereDa40);
			query.setParametrosWhere(whereEa01);
			query.setParametro("tipoOper", 1);
			// tipo 2 selects both types 0 and 1
			query.setParametro("tipo", tipo == 2 ? new Integer[] { 0, 1 } : Integer.valueOf(tipo));
			// The session is closed in finally before the caller ever runs the returned Query. Any
			// execution that needs the session depends on how Query behaves once its session is
			// closed.
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Builds an unexecuted query that follows each order item through its production plan item,
	 * production documents, sub-documents and batches. Each numeric or date pair is applied as an
	 * inclusive BETWEEN. The bounds are bound as given, so a null bound will not match under
	 * standard SQL comparison.
	 */
	public Query getPedidosNaProducao(ParametrosWhere filtroEa011, Integer numPedInicial, Integer numPedFinal, Date dataEmisInicial, Date dataEmisFinal,
			ParametrosWhere filtroEa01, ParametrosWhere filtroPedido, boolean incluirZero, boolean incluirUm, boolean incluirDois,
			ParametrosWhere filtroItemPed, Date dataPlanoInicial, Date dataPlanoFinal, ParametrosWhere filtroPlano, Integer numDocProdInicial,
			Integer numDocProdFinal, Date dataDocProdInicial, Date dataDocProdFinal, ParametrosWhere filtroDocProd, Date dataBatchInicial,
			Date dataBatchFinal, ParametrosWhere filtroBatch, ParametrosWhere filtroSubdoc, int fatorQtde, int fatorValor) {
		Session session = null;
		try {
			// -1 is always included; 0, 1 and 2 according to the flags
			List atendimento = new ArrayList<>();
			atendimento.add(Integer.valueOf(-1));
			if (incluirZero)
				atendimento.add(Integer.valueOf(0));
			if (incluirUm)
				atendimento.add(Integer.valueOf(1));
			if (incluirDois)
				atendimento.add(Integer.valueOf(2));
			session = openSession();
			StringBuilder consulta = new StringBuilder();

			// fatorQtde and fatorValor are concatenated into the column names the same way as in
			// getItensEntreguesByAdiantamento. For example, 1 selects ea011vlr1. DISTINCT removes
			// the duplicate rows produced when the plan, production-document and batch joins match
			// the same item more than once.
			consulta.append(
					"SELECT DISTINCT ea01id, ea011id, ab15ped.ab15codigo as ab15codigoped, ea01num, ea01dtemis, ab80codigo, aa80na, ea011dtentrega, ea011itematend, ea011vlr")
					.append(fatorQtde).append(" as quantidade, ea011vlr").append(fatorValor)
					.append(" as valor, ab50itemped.ab50codigo As codigoItemPed, aa50itemped.aa50na As naItemPed, ea011umu, ")
					.append("ba111id, ba111num, ab73codigo, ab73descr, ab50subdoc.ab50codigo As codigoItemSubDoc, aa50subdoc.aa50na As naItemSubDoc, ab50subdoc.ab50umu As umuItemSubDoc, ba111qtproc, ba111qtc, ba111dti, ba111dtf, ba111realdti, ba111realdtf ")
					.append("FROM Ea011 ").append("INNER JOIN Ea01 ON ea011doc = ea01id ").append("INNER JOIN Ab15 ab15ped ON ea01tipo = ab15ped.ab15id ")
					.append("INNER JOIN Ab80 ON ea01ent = ab80id ").append("INNER JOIN Aa80 ON ab80ent = aa80id ")
					.append("INNER JOIN Ab50 ab50itemped ON ea011item = ab50itemped.ab50id ")
					.append("INNER JOIN Aa50 aa50itemped ON ab50itemped.ab50item = aa50itemped.aa50id ").append("INNER JOIN Ba011 ON ea011itemplano = ba011id ")
					.append("INNER JOIN Ba01 ON ba011plano = ba01id ").append("INNER JOIN Ba10 ON ba10itemplano = ba011id ")
					.append("INNER JOIN Ab15 ab15docprod ON ba10tipo = ab15docprod.ab15id ").append("INNER JOIN Ba101 ON ba101docprod = ba10id ")
					.append("INNER JOIN Ba111 ON ba101subdoc = ba111id ").append("INNER JOIN Ba11 ON ba111batch = ba11id ")
					.append("INNER JOIN Ab73 ON ba111proc = ab73id ").append("INNER JOIN Ab50 ab50subdoc ON ba111item = ab50subdoc.ab50id ")
					.append("INNER JOIN Aa50 aa50subdoc ON ab50subdoc.ab50item = aa50subdoc.aa50id ");

			// filtroEa011 is appended directly and opens the WHERE without an "AND" prefix, so it
			// must produce a complete condition by itself. Each other filter is added through
			// getWhere("AND"), and its parameters are bound further down with setParametrosWhere.
			consulta.append("WHERE ").append(filtroEa011).append(" AND ea01num BETWEEN :numPedInicial AND :numPedFinal ")
					.append("AND ea01dtemis BETWEEN :dataEmisInicial AND :dataEmisFinal ").append(filtroEa01.getWhere("AND"))
					.append(filtroPedido.getWhere("AND")).append(" AND ea01pedatend IN (:atendimento) AND ea011itematend IN (:atendimento) ")
					.append(filtroItemPed.getWhere("AND")).append(" AND ba01data BETWEEN :dataPlanoInicial AND :dataPlanoFinal ")
					.append(filtroPlano.getWhere("AND")).append(" AND ba10num BETWEEN :numDocProdInicial AND :numDocProdFinal ")
					.append("AND ba10data BETWEEN :dataDocProdInicial AND :dataDocProdFinal ").append(filtroDocProd.getWhere("AND"))
					.append(" AND ba11data BETWEEN :dataBatchInicial AND :dataBatchFinal ").append(filtroBatch.getWhere("AND"))
					.append(filtroSubdoc.getWhere("AND")).append(getWherePadrao("AND", Ea01.class))
					.append(" ORDER BY ab15ped.ab15codigo, ea01num, ab50itemped.ab50codigo, ba111num");

			Query query = session.createQuery(consulta.toString());
			query.setParametrosWhere(filtroEa011);
			query.setParametro("numPedInicial", numPedInicial);
			query.setParametro("numPedFinal", numPedFinal);
			query.setParametro("dataEmisInicial", dataEmisInicial);
			query.setParametro("dataEmisFinal", dataEmisFinal);
			query.setParametrosWhere(filtroEa01);
			query.setParametrosWhere(filtroPedido);
			query.setParametro("atendimento", atendimento);
			query.setParametrosWhere(filtroItemPed);
			query.setParametro("dataPlanoInicial", dataPlanoInicial);
			query.setParametro("dataPlanoFinal", dataPlanoFinal);
			query.setParametrosWhere(filtroPlano);
			query.setParametro("numDocProdInicial", numDocProdInicial);
			query.setParametro("numDocProdFinal", numDocProdFinal);
			query.setParametro("dataDocProdInicial", dataDocProdInicial);
			query.setParametro("dataDocProdFinal", dataDocProdFinal);
			query.setParametrosWhere(filtroDocProd);
			query.setParametro("dataBatchInicial", dataBatchInicial);
			query.setParametro("dataBatchFinal", dataBatchFinal);
			query.setParametrosWhere(filtroBatch);
			query.setParametrosWhere(filtroSubdoc);
			return query;
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Sets ea011itemplano to idBa011 on every listed item in a single transaction. On any failure
	 * the update is rolled back and a BancoDadosException is thrown.
	 */
	public void updatePlanoProducao(Set<Long> ids, Long idBa011) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("UPDATE Ea011 SET ea011itemplano = :idBa011 WHERE ea011id IN(:ea011ids)");
			query.setParametro("ea011ids", ids);
			query.setParametro("idBa011", idBa011);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar campo de plano de produção nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Sets ea011itemsi to idCb021 on every listed item in a single transaction. On any failure the
	 * update is rolled back.
	 */
	public void updateItemSI(Set<Long> ids, Long idCb021) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("UPDATE Ea011 SET ea011itemsi = :idCb021 WHERE ea011id IN(:ea011ids)");
			query.setParametro("ea011ids", ids);
			query.setParametro("idCb021", idCb021);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao atualizar campo de item de solicitação de itens (SI) nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Clears ea011itemsi on every item that points to the given Cb021 item.
	 */
	public void updateApagaIdItemSIByItemSI(Long idCb021) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// The null is bound through the :valor parameter rather than written as a literal in
			// the query. The same pattern is used in the other "apaga" updates below.
			Query query = session.createQuery("UPDATE Ea011 SET ea011itemsi = :valor WHERE ea011itemsi = :idCb021");
			query.setParametro("idCb021", idCb021);
			query.setParametro("valor", null);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao apagar campo de id do item da SI nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Clears ea011itemsi on every item that points to any Cb021 item whose cb021si is one of the
	 * given SIs.
	 */
	public void updateApagaIdItemSI(List<Long> idsCb02) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("UPDATE Ea011 SET ea011itemsi = :valor WHERE ea011itemsi IN (SELECT cb021id FROM Cb021 WHERE cb021si IN (:idsCb02))");
			query.setParametro("idsCb02", idsCb02);
			query.setParametro("valor", null);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao apagar campo de item da SI nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Clears ea011itemplano on every item that points to any Ba011 item of plan idBa01.
	 */
	public void updateApagaIdItemPlanoProducao(Long idBa01) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("UPDATE Ea011 SET ea011itemplano = :valor WHERE ea011itemplano IN (SELECT ba011id FROM Ba011 WHERE ba011plano = :idBa01)");
			query.setParametro("idBa01", idBa01);
			query.setParametro("valor", null);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao apagar campo de id do plano de produção nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Clears ea011itemplano on every item that points to the given Ba011 plan item.
	 */
	public void updateApagaIdItemPlanoProducaoByItemPlano(Long idBa011) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			Query query = session.createQuery("UPDATE Ea011 SET ea011itemplano = :valor WHERE ea011itemplano = :idBa011");
			query.setParametro("idBa011", idBa011);
			query.setParametro("valor", null);
			query.executeUpdate();
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw new BancoDadosException("Erro ao apagar campo de id do plano de produção nos itens dos documentos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
}
