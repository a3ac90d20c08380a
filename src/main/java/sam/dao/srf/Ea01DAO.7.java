package sam.dao.srf;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.scv.Cb06;
import sam.vo.srf.Ea10;

/**
 *	Classe de acesso ao banco de dados de Ea01.
 */
public class Ea01DAO extends Ea01DAOBase {

	//--------------------------------------------------------------------------------------------------------------------------------
	/**
	 * Obtem os vencimentos (data e valor) dos pedidos nao atendidos, aprovados, desbloqueados e nao cancelados cujo vencimento
	 * e anterior a data informada.
	 * @param dtVencAte		Data limite (exclusiva) de vencimento.
	 * @param tipoOper		Define a operacao dos pedidos: true=3 ou false=2.
	 * @return Listagem do resltado da busca.
	 * @throws BancoDadosException
	 */
	public ListResultSet findPedidoCompraOrVendaByPeriodoAnterior(Date dtVencAte, boolean tipoOper) {
		// The boolean picks the operation code: true gives 3 and false gives 2. It is bound to
		// :oper below.
		int oper = (tipoOper) ? 3 : 2;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ea013dtvcton, ea013valor" +
			" FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent INNER JOIN Ea013 ON ea013doc = ea01id" +
			" WHERE ea01oper = :oper AND ea01tipooper = :tipoOper AND ea01pedatend = :ped AND" +
			" ea013dtvcton < :data AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL "
			+ getWhereEmpresa("AND") + " ORDER BY ea013dtvcton");
			query.setParametro("oper", oper);
			// ea01tipooper is always bound to 2 here, whatever tipoOper is; only ea01oper (3 or 2)
			// changes with the flag.
			query.setParametro("tipoOper", 2);
			// ea01pedatend = 0 keeps only orders with no fulfilment yet; the other date checks in
			// the query add cancellation, approval, unblock and atreldata conditions.
			query.setParametro("ped", 0);
			// The comparison with ea013dtvcton is strict (<), so instalments due exactly on
			// dtVencAte are left out.
			query.setParametro("data", dtVencAte);
			return query.getListResultSet();
		}
		catch (Exception e) {
			// Any failure, including one while building or binding the query, is wrapped in
			// BancoDadosException, so callers only see that type.
			throw new BancoDadosException("Erro ao localizar pedidos - Ea01.", e);
		}
		finally {
			// The session is closed in every case, including when the query fails and the
			// exception is rethrown.
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Consulta dos itens de pedidos por representante e mes e ano de emissao.
	 * @param tipoOper				Define a operacao do documento: true=3 ou false=1 (neste caso filtra tambem ea01tipooper = 1). 
	 * @param meses					Meses (NUMMESES) de emissao dos pedidos.
	 * @param where					OBJETO COM CONDIOES DE BUSCA GENERICAS
	 * @param indiceVlr1			Define o indice do primeiro campo de valor do item (ea011vlr). 
	 * @param indiceVlr2			Define o indice do segundo campo de valor do item (ea011vlr).
	 * @param somenteIndisponiveis	Define se deve filtrar apenas os itens com ab50di nulo.
	 * @param somenteDispVenda		Define se deve filtrar apenas os itens com ab50dispvenda = 1.
	 * @param indiceRep				Define o indice do representante (0=ea01rep0, 1=ea01rep1, etc).
	 * @return Listagem do resultado da busca.
	 * @throws BancoDadosException
	 */
	public ListResultSet findPedVdaByMesAnoAndRepresentantes(boolean tipoOper, Set<Integer> meses, ParametrosWhere where, int indiceVlr1, int indiceVlr2, boolean somenteIndisponiveis, boolean somenteDispVenda, int indiceRep) {
		Session session = null;
		try {
			// With tipoOper true no ea01tipooper condition is added at all. With false the clause
			// is appended, and its :tipooper placeholder is bound to 1 further down. Both choices
			// must change together.
			String oper = tipoOper ? "" : "AND ea01tipooper = :tipooper ";
			session = openSession();
			// indiceRep, indiceVlr1 and indiceVlr2 are concatenated into column names. For
			// example, indiceRep = 2 selects ea01rep2 and joins Ab80 on ea01rep2. Each index must
			// name an existing column, or the query fails and BancoDadosException is thrown.
			Query query = session.createQuery(new StringBuilder()
				.append("SELECT ea01dtemis, ea01ent, ea01tabpreco, ea01condpgto, ea01rep")
				.append(indiceRep).append(", ea011vlr").append(indiceVlr1).append(", ea011vlr").append(indiceVlr2).append(", ea011item ")
				.append("FROM Ea01 ")
				.append("INNER JOIN Ea011 ON ea01id = ea011doc ")
				.append("INNER JOIN Ab50 ON ea011item = ab50id ")
				.append("LEFT JOIN Ab80 ON ea01rep").append(indiceRep).append(" = ab80id ")
				.append("WHERE ea01oper = :oper ").append(oper).append(" AND NUMMESES(MONTH(ea01dtemis), YEAR(ea01dtemis)) IN (:meses) AND ")
				.append("ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL ")
				.append(somenteIndisponiveis ? " AND ab50di IS NULL " : "")
				.append(somenteDispVenda ? " AND ab50dispvenda = 1 " : "")
				.append(where.getWhere("AND"))
				.append(getWhereEmpresa("AND"))
				.toString());
			// ea01oper is 3 for true and 1 for false. This differs from
			// findPedidoCompraOrVendaByPeriodoAnterior, which uses 2 for false.
			query.setParametro("oper", tipoOper ? 3 : 1);
			if (!tipoOper) {
				query.setParametro("tipooper", 1);
			}
			// meses is matched against NUMMESES(MONTH, YEAR) of the issue date, so its values must
			// be produced by the same NUMMESES calculation.
			query.setParametro("meses", meses);
			// The generic filter's placeholders are bound after the query text has been built from
			// where.getWhere, so both must come from the same ParametrosWhere object.
			query.setParametrosWhere(where);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar pedidos de venda - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
	
	/**
	 * Consulta de pedidos de venda nao atendidos e sem lote, de acordo com filtros de busca.
	 * @param idTipo			Id do tipo de documento. 
	 * @param numInicial		Campo inicial para o intervalo do numero do documento. 
	 * @param numFinal			Campo final para o intervalo do numero do documento. 
	 * @param dtEmisInicial		Campo inicial para o intervalo de emissao. 
	 * @param dtEmisFinal		Campo final para o intervalo de emissao. 
	 * @param filtro			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro1			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro2			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro3			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro4			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro5			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro6			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param frete				Define o tipo de frete do documento (9=nao filtra). 
	 * @param ordenacao			Define a ordem de classificacao do resultado da busca (0=por data, 1=por codigo da entidade, 2=por nome da entidade, 3=por municipio, 4=por regiao e municipio, 5=por regiao e codigo da entidade ou 6=por regiao e nome da entidade). 
	 * @param indiceVlr1		Define o indice do primeiro campo de valor (ea01vlr). 
	 * @param indiceVlr2		Define o indice do segundo campo de valor (ea01vlr).
	 * @param indiceVlr3		Define o indice do terceiro campo de valor (ea01vlr).
	 * @return					Listagem do resultado da busca.
	 * @throws BancoDadosException
	 */
	public ListResultSet findPedVdaByFiltro(Long idTipo, Integer numInicial, Integer numFinal, Date dtEmisInicial, Date dtEmisFinal, ParametrosWhere filtro, ParametrosWhere filtro1, 
			ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4, ParametrosWhere filtro5, ParametrosWhere filtro6, int frete, int ordenacao, int indiceVlr1, int indiceVlr2, int indiceVlr3) {
		// Each ordenacao value from 0 to 6 maps to an ORDER BY list, and ea01dtemis, ea01num is
		// always the final tie-break. Only those seven values set an order.
		String ordem = "";
		if (ordenacao == 0) {
			ordem = "ea01dtemis, ea01num";
		}
		else if (ordenacao == 1) {
			ordem = "ab80entidade.ab80codigo, ea01dtemis, ea01num";
		}
		else if (ordenacao == 2) {
			ordem = "aa80entidade.aa80na, ea01dtemis, ea01num";
		}
		else if (ordenacao == 3) {
			ordem = "aa601nome, ea01dtemis, ea01num";
		}
		else if (ordenacao == 4) {
			ordem = "aa64nome, aa601nome, ea01dtemis, ea01num";
		}
		else if (ordenacao == 5) {
			ordem = "aa64nome, ab80entidade.ab80codigo, ea01dtemis, ea01num";
		}
		else if (ordenacao == 6) {
			ordem = "aa64nome, aa80entidade.aa80na, ea01dtemis, ea01num";
		}
		// frete 9 means no freight filter. Any other value adds the ea012despfrete condition.
		String sinalSql = (frete == 9) ? "" : " AND ea012despfrete = :frete ";  
		Session session = null;
		try {
			session = openSession();
			// The NOT IN subquery drops orders already linked to a lot in Ea101/Ea10. The Ea10
			// rows are restricted by the standard where clause for that class.
			Query query = session.createQuery(new StringBuilder()
				.append("SELECT ea01id, ea01num, ea01dtemis, ea01aprovdata, ea01dtentrega, ea01dtdesbloq, ab80entidade.ab80codigo As codEntidade, aa80entidade.aa80na As naEntidade, aa64nome, aa601nome, aa60uf, ea012eendereco, ea012ebairro, ea012enumero, ea012ecomplem, ")
				.append("ab80transp.ab80codigo As codTransp, aa80transp.aa80na As naTransp, ab80Entrega.ab80codigo As codEntidadeEntrega, aa80Entrega.aa80na As naEntidadeEntrega, ")
				.append("ab31codigo, ab31nome, ")
				.append("ab60codigo, ab60descr, ea012despfrete, ")
				.append("ea01obs1, ea01obs4, ea01vlr").append(indiceVlr1).append(", ea01vlr").append(indiceVlr2).append(", ea01vlr").append(indiceVlr3)
				.append(" FROM Ea01 ")
				.append("INNER JOIN Ab80 ab80entidade ON ab80entidade.ab80id = ea01ent ")
				.append("INNER JOIN Aa80 aa80entidade ON ab80entidade.ab80ent = aa80entidade.aa80id ")
				.append("LEFT JOIN Ab31 ON ea01condpgto = ab31id ")
				.append("LEFT JOIN Ab60 ON ea01tabpreco = ab60id ")
				.append("LEFT JOIN Ea012 ON ea012doc = ea01id ")
				.append("LEFT JOIN Aa601 ON aa601id = ea012emunicipio ")
				.append("LEFT JOIN Aa60 ON aa601uf = aa60id ")
				.append("LEFT JOIN Aa64 ON aa64id = ea012eregiao ")
				.append("LEFT JOIN Aa62 ON aa62id = ea012ecep ")
				.append("LEFT JOIN Ab80 ab80transp ON ab80transp.ab80id = ea012despacho ")
				.append("LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id ")
				.append("LEFT JOIN Ab80 ab80Entrega ON ab80Entrega.ab80id = ea012eent ")
				.append("LEFT JOIN Aa80 aa80Entrega ON ab80Entrega.ab80ent = aa80Entrega.aa80id ")
				.append("WHERE ea01tipo = :idAb15 AND ea01num BETWEEN :numI AND :numF AND ea01oper = :oper AND ea01pedatend < 2 ")
				.append(sinalSql)
				.append("AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF ")
				.append(filtro.getWhere("AND"))
				.append(filtro1.getWhere("AND"))
				.append(filtro2.getWhere("AND"))
				.append(filtro3.getWhere("AND"))
				.append(filtro4.getWhere("AND"))
				.append(filtro5.getWhere("AND"))
				.append(filtro6.getWhere("AND"))
				.append("AND ea01aprovdata IS NOT NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01dtdesbloq IS NOT NULL ")
				.append(" AND ea01id NOT IN (SELECT ea101pedido FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id ").append(getWherePadrao("WHERE", Ea10.class)).append(") ")
				.append(getWherePadrao("AND"))
				.append(" ORDER BY ").append(ordem)
				.toString());
			// The query is marked cacheable. Repeated calls with identical text and parameters may
			// be answered from the cache.
			query.setCacheableQuery(true);
			query.setParametro("idAb15", idTipo);
			query.setParametro("numI", numInicial);
			query.setParametro("numF", numFinal);
			query.setParametro("dtEmisI", dtEmisInicial);
			query.setParametro("dtEmisF", dtEmisFinal);
			// This overload always searches operation 3 and ea01pedatend below 2, that is statuses
			// 0 and 1.
			query.setParametro("oper", 3);
			// :frete is bound only when its clause was appended, so binding stays in step with the
			// query text.
			if (sinalSql.length() > 0) {
				query.setParametro("frete", frete);
			}
			query.setParametrosWhere(filtro);
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			query.setParametrosWhere(filtro6);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar pedidos de venda - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Consulta de pedidos por intervalo de operacao, tipo, numero, emissao, entidade e representante, de acordo com filtros de busca. 
	 * @param oper			Operacao do documento (ea01oper). 
	 * @param filtro		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param numInicial	Campo inicial para o intervalo do numero do documento. 
	 * @param numFinal		Campo final para o intervalo do numero do documento. 
	 * @param dtEmisInicial	Campo inicial para o intervalo de emissao. 
	 * @param dtEmisFinal	Campo final para o intervalo de emissao. 
	 * @param filtro1		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro2		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro3		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro4		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro5		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro6		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro7		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro8		OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param indiceVlr		Define o indice do campo de valor (ea01vlr). 
	 * @param incluiAtendimento2	Define se o resultado da busca deve incluir documentos com status de atendimento 2.  
	 * @param incluiAtendimento0e1	Define se o resultado da busca deve incluir documentos com status de atendimento 0 ou 1.
	 * @param filtroAprovacao		Define o filtro de aprovacao: 0=Nao filtrar, 1=Somente aprovados, 2=Somente nao aprovados, 3=Somente aprovados por usuario aprovador ou 4=Apenas nao aprovados por usuario aprovador. 
	 * @param idsAprovadores		Lista com os IDs dos usuarios aprovadores.
	 * @param somenteDesbloqueados	Define se a busca deve retornar os documentos desbloqueados.
	 * @param filtroBloqueio	Define o filtro de bloqueio: 0=Nao filtrar, 1=Somente nao desbloqueados, 2=Somente bloqueados em consistencias do usuario logado. 	
	 * @param filtroCb06	Define se o documento deve possuir registro em Cb06: 0=Nao possui, 1=Possui ou 2=Nao filtrar. 
	 * @param filtroLote	Define se o documento deve possuir lote associado: 0=Nao possui, 1=Possui ou 2=Nao filtrar. 
	 * @param pedCliente	Numero do pedido de cliente (ea011pedcli). 
	 * @return				Listagem do resultado da busca.
	 * @throws BancoDadosException
	 */
	public ListResultSet findPedidosByOperBetweenTipoNumeroEmissaoEntidadeRepresentante(int oper, ParametrosWhere filtro, Integer numInicial, Integer numFinal, Date dtEmisInicial, Date dtEmisFinal, 
			ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4, ParametrosWhere filtro5, ParametrosWhere filtro6, ParametrosWhere filtro7,
			ParametrosWhere filtro8, int indiceVlr, boolean incluiAtendimento2, boolean incluiAtendimento0e1, int filtroAprovacao, List<Long> idsAprovadores, boolean somenteDesbloqueados, int filtroBloqueio,
			int filtroCb06, int filtroLote, String pedCliente) {
		Session session = null;
		try {
			// The statuses the caller asked for are collected here and used with IN
			// (:listAtendimento).
			List listAtendimento = new ArrayList();
			// -1 is always present, so the IN list is never empty, even when both flags are false.
			listAtendimento.add(-1);
			if (incluiAtendimento2) {
				listAtendimento.add(2);
			}
			if (incluiAtendimento0e1) {
				listAtendimento.add(0);
				listAtendimento.add(1);
			}
			StringBuilder sqlAprovacao = new StringBuilder();
			// Zero or a negative value adds no approval condition.
			if (filtroAprovacao != 0 && filtroAprovacao > 0) {
				sqlAprovacao.append(" AND ( ");
				if (filtroAprovacao == 1) {//aprovados
					sqlAprovacao.append(" ( ea01aprovdata IS NOT NULL ) ");
				}
				else if (filtroAprovacao == 2) {//nao aprovados
					sqlAprovacao.append(" ( ea01aprovdata IS NULL ) ");
				}
				else if (filtroAprovacao == 3) {//aprovados por usuario aprovador
					// Filters 3 and 4 use :idsAprovadores, which is bound only when
					// filtroAprovacao is 3 or more.
					sqlAprovacao.append(" (ea01id IN (SELECT ea017doc FROM Ea017 WHERE ea017user IN (:idsAprovadores) AND ea017data IS NOT NULL) ) ");
				}
				else if (filtroAprovacao == 4) {//nao aprovados por usuario aprovador
					sqlAprovacao.append(" (ea01id IN (SELECT ea017doc FROM Ea017 WHERE ea017user IN (:idsAprovadores) AND ea017data IS NULL) ) ");
				}
				sqlAprovacao.append(" ) ");
			}
			
			StringBuilder sqlBloqueio = new StringBuilder();
			// When both somenteDesbloqueados and filtroBloqueio are set, their conditions go into
			// one parenthesised group.
			if (somenteDesbloqueados || filtroBloqueio > 0) {
				sqlBloqueio.append(" AND ( ");
				if (somenteDesbloqueados) {
					sqlBloqueio.append(" ( ea01dtdesbloq IS NOT NULL ) ");
				}
				if (filtroBloqueio > 0) {
					// The OR makes the two bloqueio conditions a union. For example, unblocked
					// orders plus never-unblocked orders together lift the restriction on
					// ea01dtdesbloq.
					if (sqlBloqueio.toString().contains("ea01dtdesbloq")) {
						sqlBloqueio.append(" OR ");
					}
					if (filtroBloqueio == 1) {//nao desbloqueados
						sqlBloqueio.append(" ( ea01dtdesbloq IS NULL ) ");
					}
					else {//bloqueados em consistencias do usuario logado
						// :idUserBloq is bound below with the logged-in user's id when
						// filtroBloqueio is 2.
						sqlBloqueio.append(" (ea01id IN (SELECT ea07doc FROM Ea07 WHERE ea07data IS NULL AND ea07consistencia IN (SELECT ab051consistencia FROM Ab051 WHERE ab051user = :idUserBloq))) ");
					}
				}
				sqlBloqueio.append(" ) ");
			}
			
			StringBuilder sqlCb06 = new StringBuilder();
			// filtroCb06 and filtroLote share one scheme: 0 means no linked row, 1 means a linked
			// row exists, and 2 or more means no filter. Anything below 2 other than 0 counts as
			// "exists".
			if (filtroCb06 < 2) {
				sqlCb06.append(" AND ( ");
				if (filtroCb06 == 0) {
					sqlCb06.append(" (ea01id NOT IN (SELECT cb06doc FROM Cb06 ").append(getWherePadrao("WHERE", Cb06.class)).append(")) ");
				}
				else {
					sqlCb06.append(" (ea01id IN (SELECT cb06doc FROM Cb06 ").append(getWherePadrao("WHERE", Cb06.class)).append(")) ");
				}
				sqlCb06.append(" ) ");
			}
			
			StringBuilder sqlLote = new StringBuilder();
			// The lot subquery is the same one findPedVdaByFiltro uses to exclude orders that
			// already have a lot.
			if (filtroLote < 2) {
				sqlLote.append(" AND ( ");
				if (filtroLote == 0) {
					sqlLote.append(" (ea01id NOT IN (SELECT ea101pedido FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id ").append(getWherePadrao("WHERE", Ea10.class)).append(")) ");
				}
				else {
					sqlLote.append(" (ea01id IN (SELECT ea101pedido FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id ").append(getWherePadrao("WHERE", Ea10.class)).append(")) ");
				}
				sqlLote.append(" ) ");
			}
			
			StringBuilder sqlPedCliente = new StringBuilder();
			// A null pedCliente skips the item check. An empty string is still applied as a filter
			// value.
			if (pedCliente != null) {
				// The correlated COUNT keeps an order when any of its Ea011 items carries the
				// customer order number.
				sqlPedCliente.append(" AND (SELECT COUNT(*) FROM Ea011 WHERE ea01id = ea011doc AND ea011pedcli = :pedCliente) > 0 ");
			}
			
			session = openSession();
			// filtro3 is appended with no prefix and filtro4 to filtro7 with OR, all inside one
			// AND ( ). The order passes when any of those five conditions matches.
			Query query = session.createQuery(new StringBuilder()
				.append("SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ea01aprovdata, ea01dtdesbloq, ea01dtentrega, ea01dtvctoped, ea01pedatend, ea01ent, ab80entidade.ab80codigo As codEntidade, aa80entidade.aa80na As naEntidade, aa64nome, aa601nome, aa60uf, ea012eendereco, ea012ebairro, ea012enumero, ea012ecomplem, ")
				.append("ab80transp.ab80codigo As codTransp, aa80transp.aa80na As naTransp, ab80Entrega.ab80codigo As codEntidadeEntrega, aa80Entrega.aa80na As naEntidadeEntrega, ")
				.append("ab31codigo, ab31nome, ")
				.append("ab60codigo, ab60descr, ")
				.append("ab18codigo, ab18descr, ea012despfrete, ")
				.append("ea01obs1, ea01vlr").append(indiceVlr)
				.append(" FROM Ea01 ")
				.append("INNER JOIN Ab15 ON ea01tipo = ab15id ")
				.append("INNER JOIN Ab18 ON ea01pcd = ab18id ")
				.append("INNER JOIN Ab80 ab80entidade ON ab80entidade.ab80id = ea01ent ")
				.append("INNER JOIN Aa80 aa80entidade ON ab80entidade.ab80ent = aa80entidade.aa80id ")
				.append("LEFT JOIN Ab31 ON ea01condpgto = ab31id ")
				.append("LEFT JOIN Ab60 ON ea01tabpreco = ab60id ")
				.append("LEFT JOIN Ea012 ON ea012doc = ea01id ")
				.append("LEFT JOIN Aa601 ON aa601id = ea012emunicipio ")
				.append("LEFT JOIN Aa60 ON aa601uf = aa60id ")
				.append("LEFT JOIN Aa64 ON aa64id = ea012eregiao ")
				.append("LEFT JOIN Ab80 ab80transp ON ab80transp.ab80id = ea012despacho ")
				.append("LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id ")
				.append("LEFT JOIN Ab80 ab80Entrega ON ab80Entrega.ab80id = ea012eent ")
				.append("LEFT JOIN Aa80 aa80Entrega ON ab80Entrega.ab80ent = aa80Entrega.aa80id ")
				.append("LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 ")
				.append("LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = ea01rep1 ")
				.append("LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = ea01rep2 ")
				.append("LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = ea01rep3 ")
				.append("LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = ea01rep4 ")
				.append("WHERE ea01cancdata IS NULL AND ea01atreldata IS NULL ")
				.append("AND ea01oper = :oper AND ea01num BETWEEN :numI AND :numF ")
				.append("AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF ")
				.append("AND ea01pedatend IN (:listAtendimento) ")
				.append(filtro.getWhere("AND"))
				.append(filtro1.getWhere("AND"))
				.append(filtro8.getWhere("AND"))
				.append(filtro2.getWhere("AND"))
				.append("AND (").append(filtro3.getWhere()).append(filtro4.getWhere("OR")).append(filtro5.getWhere("OR")).append(filtro6.getWhere("OR")).append(filtro7.getWhere("OR")).append(") ")
				.append(sqlAprovacao)
				.append(sqlBloqueio)
				.append(sqlCb06)
				.append(sqlLote)
				.append(sqlPedCliente)
				.append(getWherePadrao("AND"))
				.append(" ORDER BY ea01pedatend, ab15codigo, ea01num")
				.toString());
			query.setCacheableQuery(true);
			query.setParametro("oper", oper);
			query.setParametrosWhere(filtro);
			query.setParametro("numI", numInicial);
			query.setParametro("numF", numFinal);
			query.setParametro("dtEmisI", dtEmisInicial);
			query.setParametro("dtEmisF", dtEmisFinal);
			query.setParametro("listAtendimento", listAtendimento);
			if (filtroAprovacao >= 3) {
				query.setParametro("idsAprovadores", idsAprovadores);
			}
			if (filtroBloqueio == 2) {
				// The user comes from the system variables at call time, so the result depends on
				// who is logged in.
				query.setParametro("idUserBloq", getVariaveisDoSistema().getUsuarioLogado().getValorId());
			}
			if (pedCliente != null) {
				query.setParametro("pedCliente", pedCliente);
			}
			// Every filtro must be bound with setParametrosWhere, not only the ones appended with
			// AND, or its placeholders stay unset.
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			query.setParametrosWhere(filtro6);
			query.setParametrosWhere(filtro7);
			query.setParametrosWhere(filtro8);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os pedidos pela opera\u00E7\u00E3o e intervalo de tipo de documento, n\u00FAmero, emiss\u00E3o, entidade e representante - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	//--------------------------------------------------------------------------------------------------------------------------------
	/**
	 * Consulta de pedidos de venda nao atendidos, aprovados, desbloqueados, nao cancelados e sem lote, filtrando o tipo de frete
	 * e o intervalo de inclusao.
	 * @param idTipo			Id do tipo de documento. 
	 * @param numInicial		Campo inicial para o intervalo do numero do documento. 
	 * @param numFinal			Campo final para o intervalo do numero do documento. 
	 * @param dtEmisInicial		Campo inicial para o intervalo de emissao. 
	 * @param dtEmisFinal		Campo final para o intervalo de emissao. 
	 * @param filtro			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro1			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro2			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param filtro3			OBJETO COM CONDICOES DE BUSCA GENERICAS
	 * @param dtIncInicial		Data incial para o intervalo de inclusao. 
	 * @param dtIncFinal		Data final para o intervalo de inclusao. 
	 * @param hrIncInicial		Hora inicial para o intervalo de inclusao. 
	 * @param hrIncFinal		Hora final para o intervalo de inclusao. 
	 * @param despFrete			Define se o tipo de frete do documento deve ser igual a 1 (true) ou diferente (false).
	 * @param indiceVlr1		Define o indice do primeiro campo de valor (ea01vlr). 
	 * @param indiceVlr2		Define o indice do segundo campo de valor (ea01vlr).
	 * @param indiceVlr3		Define o indice do terceiro campo de valor (ea01vlr).
	 * @return					Listagem do resultado da busca.
	 * @throws BancoDadosException
	 */
	public ListResultSet findPedVdaByFiltro(Long idTipo, Integer numInicial, Integer numFinal, Date dtEmisInicial, Date dtEmisFinal, ParametrosWhere filtro, ParametrosWhere filtro1, 
			ParametrosWhere filtro2, ParametrosWhere filtro3, Date dtIncInicial, Date dtIncFinal, Time hrIncInicial, Time hrIncFinal, boolean despFrete, int indiceVlr1, int indiceVlr2, int indiceVlr3) {
		// This overload always searches operation 3 and ea01pedatend = 0 only, which is narrower
		// than the frete/ordenacao overload.
		Session session = null;
		try {
			session = openSession();
			// despFrete true keeps ea012despfrete = 1 and false keeps any other value. Rows with
			// no Ea012 (null despfrete) fail both comparisons.
			Query query = session.createQuery(new StringBuilder()
				.append("SELECT ea01id, ea01num, ea01dtemis, ")
				.append("ab80.ab80codigo As codigoEntidade, aa80.aa80na As naEntidade, ")
				.append("aa64id, aa64nome, ")
				.append("aa601id, aa601nome, ")
				.append("aa60id, aa60uf, ")
				.append("ea012eendereco, ea012ebairro, ea012enumero, ea012ecomplem, ")
				.append("ea012despacho, transpAb80.ab80codigo As codigoTransp, transpAa80.aa80na As naTransp, ")
				.append("ea01vlr").append(indiceVlr1).append(", ea01vlr").append(indiceVlr2).append(", ea01vlr").append(indiceVlr3).append(" FROM Ea01 ")
				.append("INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent ")
				.append("INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id ")
				.append("LEFT JOIN Ea012 ON ea012doc = ea01id ")
				.append("LEFT JOIN Aa601 ON aa601id = ea012emunicipio ")
				.append("LEFT JOIN Aa60 ON aa601uf = aa60id ")
				.append("LEFT JOIN Aa64 ON aa64id = ea012eregiao ")
				.append("LEFT JOIN Ab80 transpAb80 ON ea012despacho = transpAb80.ab80id ")
				.append("LEFT JOIN Aa80 transpAa80 ON transpAb80.ab80ent = transpAa80.aa80id ")
				.append("WHERE ea01tipo = :idAb15 AND ea01num BETWEEN :numI AND :numF AND ea01oper = :oper AND ea01pedatend = 0 AND ")
				.append("ea012despfrete ").append(despFrete ? "=" : "<>").append(" 1 ")
				.append("AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF ")
				.append(filtro.getWhere("AND"))
				.append(filtro1.getWhere("AND"))
				.append(filtro2.getWhere("AND"))
				.append(filtro3.getWhere("AND"))
				.append("AND ea01aprovdata IS NOT NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01dtdesbloq IS NOT NULL ")
				.append("AND ea01dtinc BETWEEN :dtIncIni AND :dtIncFim AND ea01horainc BETWEEN :hrIncIni AND :hrIncFim ")
				.append(" AND ea01id NOT IN (SELECT ea101pedido FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id ").append(getWherePadrao("WHERE", Ea10.class)).append(") ")
				.append(getWherePadrao("AND"))
				.append(" ORDER BY ea01dtemis, ea01num")
				.toString());
			query.setCacheableQuery(true);
			query.setParametro("idAb15", idTipo);
			query.setParametro("numI", numInicial);
			query.setParametro("numF", numFinal);
			query.setParametro("dtEmisI", dtEmisInicial);
			query.setParametro("dtEmisF", dtEmisFinal);
			query.setParametro("oper", 3);
			query.setParametrosWhere(filtro);
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			// Inclusion date and inclusion time are checked separately. Time only matches between
			// hrIncInicial and hrIncFinal on every day of the date range. For example, 08:00 to
			// 12:00 over three days excludes 14:00 on the middle day.
			query.setParametro("dtIncIni", dtIncInicial);
			query.setParametro("dtIncFim", dtIncFinal);
			query.setParametro("hrIncIni", hrIncInicial);
			query.setParametro("hrIncFim", hrIncFinal);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar pedidos de venda - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}
}
