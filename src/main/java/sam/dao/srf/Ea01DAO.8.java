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
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

/**
* 
* <p> Esta classe representa o DAO da entidade Ea01.
* Esta herda todas as caracteristicas de <b>Ea01DAOBase</b>.
* Nesta - devem-se incluir apenas os metodos NAO gerados automaticamente</p>
* 
* @see sam.dao.srf.base.Ea01DAOBase
*/
public class Ea01DAO extends Ea01DAOBase
{
	public ListResultSet findSomaPedidosCIFOutrasEmpresas(int soma1, int soma2, int soma3)
	{
		Session session = null;
		Query query;
		
		try
		{
			List empresas = getEmpresasAgrupadas("GA");
			// Returns null, not an empty result, when the company has no grouped companies.
			if(empresas == null || empresas.size() == 0)
				return null;
			
			List empresasNaoContemplar = new ArrayList();
			// The active company is left out of the list, so the sums cover only the other
			// companies of the "GA" group.
			Long idEmpAtual = getVariaveisDoSistema().getEmpresaAtiva().getAa65id();
			for(int i = 0; i < empresas.size(); i++)
			{
				Long idEmpresa = (Long)empresas.get(i);
				if(idEmpresa.equals(idEmpAtual))
					continue;
				
				empresasNaoContemplar.add(idEmpresa);
			}
			// Also returns null when the group holds only the active company, since nothing would
			// be left to sum.
			if(empresasNaoContemplar == null || empresasNaoContemplar.size() == 0)
				return null;
			
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			// Each sum column name is built from an int, so soma1 = 5 selects ea01vlr5. Callers
			// must pass numbers that name existing ea01vlr columns.
			sb.append("SELECT aa64id, aa64nome, SUM(ea01vlr" + soma1 + ") As valor1, SUM(ea01vlr" + soma2 + ") As valor2, SUM(ea01vlr" + soma3 + ") As valor3 ");
			sb.append(" FROM Ea01 ");
			sb.append("LEFT JOIN Ea012 ON ea012doc = ea01id ");
			sb.append("LEFT JOIN Aa601 ON aa601id = ea012emunicipio ");
			sb.append("LEFT JOIN Aa60 ON aa601uf = aa60id ");
			sb.append("LEFT JOIN Aa64 ON aa64id = ea012eregiao ");
			// Only orders with ea012despfrete = 1 are summed, and rows with no region still form
			// one group through the LEFT JOIN on Aa64.
			sb.append("WHERE ea01oper = 3 AND ea01pedatend = 0 AND ea012despfrete = 1 ");
			sb.append("AND ea01aprovdata IS NOT NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01dtdesbloq IS NOT NULL ");
			// The same idsEmpresas list is used twice: inside the subquery on Ea10 lots and in the
			// outer filter on ea01empresa. Only orders already linked to a lot of those same
			// companies are dropped.
			sb.append("AND ea01id NOT IN (SELECT ea101pedido FROM Ea101 INNER JOIN Ea10 ON ea101lote = ea10id AND ea10empresa IN (:idsEmpresas)) ");
			sb.append("AND ea01empresa IN (:idsEmpresas) ");
			sb.append("GROUP BY aa64id, aa64nome ");
			sb.append("ORDER BY aa64nome");
			
			query = session.createQuery(sb.toString());
			query.setCacheableQuery(true);
			
			query.setParametro("idsEmpresas", empresasNaoContemplar);
			return query.getListResultSet();
		}
		catch(Exception e)
		{
			// Any failure, including one in building the company list, is wrapped in
			// BancoDadosException.
			throw new BancoDadosException("Erro ao localizar soma de pedidos CIF outras empresas - Ea01.", e);
		}
		finally
		{
			// The session is closed in every case, including the early null returns, where it is
			// still null.
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocSaidaRoteiroEntregaByFiltro(ParametrosWhere filtroPrincipal, Integer ea01numIni, Integer ea01numFin, Date ea01dtemisIni, Date ea01dtemisFin, ParametrosWhere f1, ParametrosWhere f2, ParametrosWhere f3, ParametrosWhere f4, ParametrosWhere f5, ParametrosWhere f6, ParametrosWhere f7, ParametrosWhere f8, ParametrosWhere f9, int colunaOrdenacao, int numColuna1, int numColuna2, int numColuna3, int numColuna4)
	{
		Session session = null;
		Query query;
		
		try
		{
			String ordenacao;
			
			// Any value other than 0, 1 or 2 falls back to ordering by region, then municipality,
			// then number.
			if(colunaOrdenacao == 0) //Emissao/Numero
				ordenacao = "ea01dtemis, ea01num";
			else if(colunaOrdenacao == 1) //Entidade
				ordenacao = "ab80entidade.ab80codigo, ea01dtemis";
			else if(colunaOrdenacao == 2) //Municipio
				ordenacao = "aa601nome, ea01num";
			else //Regiao
				ordenacao = "aa64nome, aa601nome, ea01num";
			
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea01id, ab15codigo, ea01num, ea01dtemis, ea01dtentrega, ea01hres, ");
				sb.append("ab80entidade.ab80codigo As codEntidade, aa80entidade.aa80na As naEntidade, aa80entidade.aa80nome As nomeEntidade, ");
				sb.append("aa64nome, aa601nome, aa60uf, ");
				sb.append("ea012eendereco, ea012ebairro, ea012enumero, ");
				sb.append("ab80transp.ab80codigo As codTransp, aa80transp.aa80na As naTransp, ");
				// The four value columns come from ints the same way; for example, 2 selects
				// ea01vlr2.
				sb.append("ab18codigo, ab18descr, ea01vlr" + numColuna1 + ", ea01vlr" + numColuna2 + ", ea01vlr" + numColuna3 + ", ea01vlr" + numColuna4 + " ");
			sb.append("FROM Ea01 ");
			sb.append("INNER JOIN Ab80 ab80entidade ON ab80entidade.ab80id = ea01ent ");
				sb.append("INNER JOIN Aa80 aa80entidade ON ab80entidade.ab80ent = aa80entidade.aa80id ");
			sb.append("INNER JOIN Ab15 ON ab15id = ea01tipo ");
			sb.append("INNER JOIN Ab18 ON ab18id = ea01pcd ");
			sb.append("LEFT JOIN Ea012 ON ea012doc = ea01id ");
				sb.append("LEFT JOIN Aa601 ON aa601id = ea012emunicipio ");
				sb.append("LEFT JOIN Aa60 ON aa601uf = aa60id ");
				sb.append("LEFT JOIN Aa64 ON aa64id = ea012eregiao ");
				sb.append("LEFT JOIN Ab80 ab80transp ON ab80transp.ab80id = ea012despacho ");
					sb.append("LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id ");
			sb.append("LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 ");
			sb.append("LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = ea01rep1 ");
			sb.append("LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = ea01rep2 ");
			sb.append("LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = ea01rep3 ");
			sb.append("LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = ea01rep4 ");
			// filtroPrincipal must open the WHERE clause, because every later fragment starts with
			// AND.
			sb.append(filtroPrincipal.getWhere("WHERE"));
			sb.append(" AND ea01num BETWEEN :numI AND :numF AND ea01oper = :oper ");
			sb.append("AND ea01dtemis BETWEEN :dtEmisI AND :dtEmisF ");
			sb.append(f1.getWhere("AND"));
			sb.append(f2.getWhere("AND"));
			sb.append(f3.getWhere("AND"));
			sb.append(f4.getWhere("AND"));
			// f5 to f9 form one parenthesized OR group. f5 is appended without a connector because
			// it opens the group, and f6 to f9 each add "OR". Moving f5 out of first place would
			// leave a leading OR inside the parentheses.
			sb.append("AND (");
			sb.append(f5.getWhere());
			sb.append(f6.getWhere("OR"));
			sb.append(f7.getWhere("OR"));
			sb.append(f8.getWhere("OR"));
			sb.append(f9.getWhere("OR"));
			sb.append(") ");
			// Only documents not yet delivered, not cancelled and with a null ea01atreldata are
			// listed.
			sb.append("AND ea01dtentrega IS NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL ");
			sb.append(getWherePadrao("AND"));
			sb.append(" ORDER BY ");
			sb.append(ordenacao);
			
			query = session.createQuery(sb.toString());
			query.setCacheableQuery(true);
			
			query.setParametrosWhere(filtroPrincipal);
			query.setParametro("numI", ea01numIni);
			query.setParametro("numF", ea01numFin);
			query.setParametro("dtEmisI", ea01dtemisIni);
			query.setParametro("dtEmisF", ea01dtemisFin);
			// The operation is always bound to 1, whatever the filters hold.
			query.setParametro("oper", 1);
			query.setParametrosWhere(f1);
			query.setParametrosWhere(f2);
			query.setParametrosWhere(f3);
			query.setParametrosWhere(f4);
			query.setParametrosWhere(f5);
			query.setParametrosWhere(f6);
			query.setParametrosWhere(f7);
			query.setParametrosWhere(f8);
			query.setParametrosWhere(f9);
			return query.getListResultSet();
		}
		catch(Exception e)
		{
			throw new BancoDadosException("Erro ao localizar documentos de saída que não foram entregues (roteiro de entrega) - Ea01.", e);
		}
		finally
		{
			// The session is closed whether the query succeeds or throws.
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocSaidaEntregasByRoteiro(Date ea01dtentrega, Time ea01hres, Long idAa85, int colunaOrdenacao, int numColuna1, int numColuna2, int numColuna3, int numColuna4)
	{
		String ordenacao;
		
		if(colunaOrdenacao == 0) //Emissao/Numero
			ordenacao = "ea01dtemis, ea01num";
		else if(colunaOrdenacao == 1) //Entidade
			ordenacao = "ab80entidade.ab80codigo, ea01dtemis";
		else if(colunaOrdenacao == 2) //Municipio
			ordenacao = "aa601nome, ea01num";
		else //Regiao
			ordenacao = "aa64nome, aa601nome, ea01num";
		
		Session session = null;
		Query query;
		
		try
		{
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea01id, ab15codigo, ea01num, ea01dtemis, ea01dtentrega, ea01hres, ");
				sb.append("ab80entidade.ab80codigo As codEntidade, aa80entidade.aa80na As naEntidade, aa80entidade.aa80nome As nomeEntidade, ");
				sb.append("aa64nome, aa601nome, aa60uf, ");
				sb.append("ea012eendereco, ea012ebairro, ea012enumero, ");
				sb.append("ab80transp.ab80codigo As codTransp, aa80transp.aa80na As naTransp, ");
				sb.append("ea01dtentrega, ea012veiculo1, ea012motorista, ea012cpfmotorista, ");
				sb.append("ab18codigo, ab18descr, ea01vlr" + numColuna1 + ", ea01vlr" + numColuna2 + ", ea01vlr" + numColuna3 + ", ea01vlr" + numColuna4 + " ");
			sb.append("FROM Ea01 ");
			sb.append("INNER JOIN Ab80 ab80entidade ON ab80entidade.ab80id = ea01ent ");
				sb.append("INNER JOIN Aa80 aa80entidade ON ab80entidade.ab80ent = aa80entidade.aa80id ");
			sb.append("INNER JOIN Ab15 ON ab15id = ea01tipo ");
			sb.append("INNER JOIN Ab18 ON ab18id = ea01pcd ");
			// Unlike the route selection query, municipality and region here come from the
			// entity's Aa80 record, not from the delivery data in Ea012.
			sb.append("LEFT JOIN Aa601 ON aa601id = aa80municipio ");
			sb.append("LEFT JOIN Aa60 ON aa601uf = aa60id ");
			sb.append("LEFT JOIN Aa64 ON aa64id = aa80regiao ");
			sb.append("LEFT JOIN Ea012 ON ea012doc = ea01id ");
				sb.append("LEFT JOIN Ab80 ab80transp ON ab80transp.ab80id = ea012despacho ");
				sb.append("LEFT JOIN Aa80 aa80transp ON ab80transp.ab80ent = aa80transp.aa80id ");
			sb.append("WHERE ea01oper = :oper ");
			// A route is identified by the delivery date, the departure time and the vehicle
			// together. All three must match exactly.
			sb.append("AND ea01dtentrega = :dtEntrega AND ea01hres = :hrSaida AND ea012veiculo1 = :idAa85 ");
			sb.append(getWherePadrao("AND"));
			sb.append(" ORDER BY ");
			sb.append(ordenacao);
			
			query = session.createQuery(sb.toString());
			
			query.setParametro("dtEntrega", ea01dtentrega);
			query.setParametro("hrSaida", ea01hres);
			query.setParametro("idAa85", idAa85);
			query.setParametro("oper", 1);
			return query.getListResultSet();
		}
		catch(Exception e)
		{
			throw new BancoDadosException("Erro ao localizar documentos de saída entregues (roteiro de entrega) - Ea01.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
	
	public List<Long> findIdsDocSaidaEntregasByRoteiro(Date ea01dtentrega, Time ea01hres, Long idAa85, Set<Long> ea01idsNaoInclusos)
	{
		Session session = null;
		Query query;
		
		try
		{
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT ea01id ");
			sb.append("FROM Ea01 ");
			sb.append("LEFT JOIN Ea012 ON ea012doc = ea01id ");
			sb.append("WHERE ea01oper = :oper ");
			sb.append("AND ea01dtentrega = :dtEntrega AND ea01hres = :hrSaida AND ea012veiculo1 = :idAa85 ");
			// Ids in ea01idsNaoInclusos are left out of the result, so only documents of the route
			// outside that set are returned.
			sb.append("AND ea01id NOT IN (:ea01ids) ");
			sb.append(getWherePadrao("AND"));
			
			query = session.createQuery(sb.toString());
			query.setCacheableQuery(true);
			
			query.setParametro("dtEntrega", ea01dtentrega);
			query.setParametro("hrSaida", ea01hres);
			query.setParametro("idAa85", idAa85);
			query.setParametro("oper", 1);
			query.setParametro("ea01ids", ea01idsNaoInclusos);
			// Each row's single ea01id column is read as a Long.
			return query.getList(MultiSQLType.LONG);
		}
		catch(Exception e)
		{
			throw new BancoDadosException("Erro ao localizar documentos de saída entregues (roteiro de entrega) - Ea01.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocByOperTipoNumEmisDtESEntUF(int oper, int tipoOper, ParametrosWhere pQtdeParcelas, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere pTpDoc, ParametrosWhere pIdAa60, ParametrosWhere pIdAa30, ParametrosWhere pModelo, String campo1, String campo2, String campo3, String campo4, String campo5, String campo6, ParametrosWhere pQtEntregas)
	{
		// Each caller column is followed by ", ", so the fixed columns in the SELECT can follow
		// the last one. A null campo would appear as the text "null".
		StringBuilder colunasItens = new StringBuilder("");
		colunasItens.append(campo1 + ", ");
		colunasItens.append(campo2 + ", ");
		colunasItens.append(campo3 + ", ");
		colunasItens.append(campo4 + ", ");
		colunasItens.append(campo5 + ", ");
		colunasItens.append(campo6 + ", ");
		
		// A tipoOper of 99 means no filter on the operation type. Otherwise the fragment ends in
		// AND so that the ea01num condition can follow it.
		String filtroTipo = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		// Only for oper 0 or 2 is ea01dtes added to the ordering, right after the state.
		String colunaOrd = oper != 0 && oper != 2 ? " ORDER BY aa60uf, ab15codigo, ea01num" : " ORDER BY aa60uf, ea01dtes, ab15codigo, ea01num";
		
		Session session = null;
		Query query;
		
		try
		{
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT " + colunasItens.toString() + " ea01id, aa60uf, aa60nome, ea01num, ab15codigo, ab15nome, ab15na, ea01dtemis, ea01dtes, ab31codigo, ab31nome, ab80codigo, aa80na, aa80ni, aa601nome, aa64nome, ea01cfop ");
			sb.append("FROM Ea01 INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id LEFT JOIN Ab31 ON ab31id = ea01condpgto ");
			sb.append("LEFT JOIN Ea012 ON ea012doc = ea01id LEFT JOIN Aa601 ON aa601id = ea012municipio LEFT JOIN Aa60 ON aa601uf = aa60id ");
			sb.append("LEFT JOIN Aa64 ON aa64id = ea012regiao ");
			// filtroTipo sits between two ANDs, so with tipoOper = 99 the text reads "AND
			// ea01num", which is still valid.
			sb.append("WHERE ea01oper = :oper AND " + filtroTipo + " ea01num BETWEEN :numIni AND :numFin AND ");
			sb.append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ");
			sb.append(pTpDoc.getWhere("AND"));
			sb.append(pIdAa30.getWhere("AND"));
			// Only approved, unblocked documents that are not cancelled and have a null
			// ea01atreldata are included.
			sb.append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ");
			sb.append(pModelo.getWhere("AND"));
			sb.append(pIdAa60.getWhere("AND"));
			sb.append(pQtdeParcelas.getWhere("AND"));
			sb.append(pQtEntregas.getWhere("AND"));
			sb.append(getWherePadrao("AND"));
			sb.append(colunaOrd);
			
			query = session.createQuery(sb.toString());
			query.setParametro("oper", oper);
			// The tipoOper parameter is bound only when its placeholder was put into the text.
			// Both places test 99 and must stay in step.
			if(tipoOper != 99)
				query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pQtdeParcelas);
			query.setParametrosWhere(pIdAa60);
			query.setParametrosWhere(pQtEntregas);
			query.setParametrosWhere(pTpDoc);
			query.setParametrosWhere(pIdAa30);
			query.setParametrosWhere(pModelo);
			return query.getListResultSet();
		}
		catch(Exception e)
		{
			throw new BancoDadosException("Erro ao localizar documentos - Ea01.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocByCSTOperTipoNumEmisDtES(int oper, int tipoOper, ParametrosWhere pQtdeParcelas, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere pTpDoc, ParametrosWhere pIdAb15, ParametrosWhere pIdAa30, ParametrosWhere pModelo, int tipoCST, String colunaEa011, String colunaAb17, String colunaAa60, String colunaAa64, String colunaEa01, String colunaRetido, ParametrosWhere pOper)
	{
		StringBuilder colunasItens = new StringBuilder("");
		colunasItens.append(colunaEa011 + ", ");
		colunasItens.append(colunaAb17 + ", ");
		colunasItens.append(colunaAa60 + ", ");
		colunasItens.append(colunaAa64 + ", ");
		colunasItens.append(colunaEa01 + ", ");
		colunasItens.append(colunaRetido + ", ");
		
		String coluna;
		// tipoCST picks which item CST column joins Ab19: 0 ICMS, 1 IPI, 2 PIS, 3 COFINS, and any
		// other value the CSOSN column.
		if(tipoCST == 0)
			coluna = "ea011csticms";
		else if(tipoCST == 1)
			coluna = "ea011cstipi";
		else if(tipoCST == 2)
			coluna = "ea011cstpis";
		else if(tipoCST == 3)
			coluna = "ea011cstcofins";
		else
			coluna = "ea011csosn";
		
		String filtroTipo = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		// The ordering starts with the Ab19 code so that items are grouped by CST. oper 0 or 2
		// adds ea01dtes after it.
		String colunaOrd = oper != 0 && oper != 2 ? " ORDER BY ab19codigo, ab15codigo, ea01num" : " ORDER BY ab19codigo, ea01dtes, ab15codigo, ea01num";
		
		Session session = null;
		Query query;
		
		try
		{
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT " + colunasItens.toString() + " ab19codigo, ab19descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, aa80ni, aa80ie, ea01id, ea011id ");
			sb.append("FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id ");
			// This is an INNER JOIN, so items whose chosen CST column finds no Ab19 row are left
			// out.
			sb.append("INNER JOIN Ab19 ON ab19id = " + coluna + " ");
			sb.append("INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id ");
			sb.append("WHERE ea01oper = :oper AND " + filtroTipo + " ea01num BETWEEN :numIni AND :numFin AND ");
			sb.append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ");
			sb.append(pTpDoc.getWhere("AND"));
			sb.append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ");
			sb.append(pModelo.getWhere("AND"));
			sb.append(pQtdeParcelas.getWhere("AND"));
			sb.append(pIdAa30.getWhere("AND"));
			sb.append(pIdAb15.getWhere("AND"));
			sb.append(getWherePadrao("AND"));
			sb.append(colunaOrd);
			
			query = session.createQuery(sb.toString());
			query.setParametro("oper", oper);
			if(tipoOper != 99)
				query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pQtdeParcelas);
			query.setParametrosWhere(pModelo);
			query.setParametrosWhere(pTpDoc);
			query.setParametrosWhere(pIdAa30);
			query.setParametrosWhere(pIdAb15);
			query.setParametrosWhere(pOper);
			return query.getListResultSet();
		}
		catch(Exception e)
		{
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocByBCCredPisCofOperTipoNumEmisDtES(int oper, int tipoOper, ParametrosWhere pQtdeParcelas, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere pTpDoc, ParametrosWhere pIdAb15, ParametrosWhere pIdAa30, ParametrosWhere pModelo, String colunaEa011, String colunaAb17, String colunaAa60, String colunaAa64, String colunaEa01, String colunaRetido, ParametrosWhere pOper)
	{
		StringBuilder colunasItens = new StringBuilder("");
		colunasItens.append(colunaEa011 + ", ");
		colunasItens.append(colunaAb17 + ", ");
		colunasItens.append(colunaAa60 + ", ");
		colunasItens.append(colunaAa64 + ", ");
		colunasItens.append(colunaEa01 + ", ");
		colunasItens.append(colunaRetido + ", ");
		
		String filtroTipo = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
		// The same ordering rule applies as in the CST query: ea01dtes is added only for oper 0 or
		// 2.
		String colunaOrd = oper != 0 && oper != 2 ? " ORDER BY ab19codigo, ab15codigo, ea01num" : " ORDER BY ab19codigo, ea01dtes, ab15codigo, ea01num";
		
		Session session = null;
		Query query;
		
		try
		{
			session = openSession();
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT " + colunasItens.toString() + " ab19codigo, ab19descr, ab15codigo, ea01num, ea01dtemis, ea01dtes, ab80codigo, aa80na, aa80ni, aa80ie, ea01id, ea011id ");
			sb.append("FROM Ea01 INNER JOIN Ea011 ON ea011doc = ea01id ");
			// This is a LEFT JOIN, so items with no credit base code are still listed, with a null
			// ab19codigo, unlike the INNER JOIN used in the CST query.
			sb.append("LEFT JOIN Ab19 ON ab19id = ea011codbccred ");
			sb.append("INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON ab80ent = aa80id INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab18 ON ea01pcd = ab18id ");
			// As in the methods above, 99 drops the operation type condition and its parameter
			// binding.
			sb.append("WHERE ea01oper = :oper AND " + filtroTipo + " ea01num BETWEEN :numIni AND :numFin AND ");
			sb.append("ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ");
			sb.append(pTpDoc.getWhere("AND"));
			sb.append(" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL ");
			sb.append(pModelo.getWhere("AND"));
			sb.append(pQtdeParcelas.getWhere("AND"));
			sb.append(pIdAa30.getWhere("AND"));
			sb.append(pIdAb15.getWhere("AND"));
			sb.append(getWherePadrao("AND"));
			sb.append(colunaOrd);
			
			query = session.createQuery(sb.toString());
			query.setParametro("oper", oper);
			if(tipoOper != 99)
				query.setParametro("tipoOper", tipoOper);
			query.setParametro("numIni", numIni);
			query.setParametro("numFin", numFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			query.setParametrosWhere(pQtdeParcelas);
			query.setParametrosWhere(pModelo);
			query.setParametrosWhere(pTpDoc);
			query.setParametrosWhere(pIdAa30);
			query.setParametrosWhere(pIdAb15);
			query.setParametrosWhere(pOper);
			return query.getListResultSet();
		}
		catch(Exception e)
		{
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}

}
