package sam.dao.sce;
import java.util.Date;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.base.Bc02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 * Queries over the Bc02 lancamentos. Each finder opens its own session and closes it in finally.
 * Every failure is rethrown as BancoDadosException with the original exception as its cause.
 */
public class Bc02DAO extends Bc02DAOBase {

	/**
	 * Localiza os lançamentos de um determinado item contendo o status e local
	 * passado e codigo de movimentacao dentro do intervalo de datas. Localiza o
	 * tipo de documento "props" e entidade "props" dentro do período
	 * estabelecido através de parâmetros (incluindo combo).
	 * 
	 * @param idItem
	 * @param dataInicial
	 * @param dataFinal
	 * @param status
	 * @param local
	 * @param lote
	 * @param serie
	 * @param tipo3
	 * @param num3
	 * @param ent3
	 * @return ResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3
		(Long idItem, Date dataInicial, Date dataFinal, Long status, Long local, String lote, String serie, Long tipo3, Integer num3, Long ent3) throws BancoDadosException {
		
		// The session starts as null, so the finally block runs with whatever state was reached
		// when an earlier step fails.
		Session session = null;

		try {

			// A null lote does not mean "any lote" here; it restricts the result to rows whose
			// bc02lote IS NULL. The :lote placeholder only appears in the HQL when lote is
			// non-null.
			String loteWhere = (lote == null ? " AND bc02lote IS NULL " : " AND bc02lote = :lote ");
			// Serie follows the same rule: a null serie matches only rows with bc02serie IS NULL,
			// and :serie only appears in the HQL when serie is non-null.
			String serieWhere = (serie == null ? " AND bc02serie IS NULL " : " AND bc02serie = :serie ");
			
			session = openSession();
			String hql = "SELECT bc02item, bc02data, bc02mov, bc02codmov, bc02descrmov, "
					   + "ab59codigo, ab59descr, bc02stat, ab54codigo, bc02local, ab19codigo, "
					   + "bc02lote, bc02serie, bc02tipo, ab15codigo, ab15nome, "
					   + "bc02num, bc02ent, ab80codigo, aa80na, bc02dtemis, bc02qt, bc02pm, bc02custo "
					   + "FROM Bc02 "
					   + "INNER JOIN Ab19 ON bc02local = ab19id "
					   + "INNER JOIN Ab54 ON bc02stat = ab54id "
					   + "INNER JOIN Ab59 ON bc02codmov = ab59id "
					   + "LEFT JOIN Ab15 ON bc02tipo = ab15id "
					   + "LEFT JOIN Ab80 ON bc02ent = ab80id "
					   + "LEFT JOIN Aa80 ON ab80ent = aa80id "
					   + "WHERE bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal AND bc02stat = :status AND bc02local = :local "
					   + loteWhere + serieWhere
					   + " AND bc02tipo3 = :tipo3 AND bc02num3 = :num3 AND bc02ent3 = :ent3 " + getWherePadrao("AND") 
					   + " ORDER BY bc02data";
			
			Query query = session.createQuery(hql);
			
			query.setParametro("idItem", idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("status", status);
			query.setParametro("local", local);
			
			// Lote and serie are bound only when their placeholders were written into the HQL
			// above. The two checks must stay in step with loteWhere and serieWhere.
			if (lote != null)
				query.setParametro("lote", lote);
			if (serie != null)
				query.setParametro("serie", serie);
			
			query.setParametro("tipo3", tipo3);
			query.setParametro("num3", num3);
			query.setParametro("ent3", ent3);
			
			return query.getListResultSet();

		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar os lançamentos por item no intervalo de datas, movimentação, status, local, lote, série, tipo 3º, número 3º, entidade 3º.", e);
		
		} finally {
			
			// Runs on both success and failure, so the session never outlives the call.
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Localiza os lançamentos de um determinado item contendo o status e local
	 * passado e codigo de movimentacao dentro do intervalo de datas. Localiza o
	 * tipo de documento "props" e entidade "props" dentro do período
	 * estabelecido através de parâmetros (incluindo combo).
	 * 
	 * @param idItem
	 * @param dataInicial
	 * @param dataFinal
	 * @param parametrosWhereCodigosReduzidosStatus
	 * @param parametrosWhereLocais
	 * @param loteInicial
	 * @param loteFinal
	 * @param serieInicial
	 * @param serieFinal
	 * @return ResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerie
			(Long idItem, Date dataInicial, Date dataFinal
			,ParametrosWhere parametrosWhereCodigosReduzidosStatus ,ParametrosWhere parametrosWhereLocais
			,String loteInicial, String loteFinal, String serieInicial,String serieFinal) throws BancoDadosException {

		Session session = null;

		try {
			
			// The BETWEEN on lote is always present. When either bound is null, rows with a NULL
			// lote are also accepted. For example, loteInicial "A" and loteFinal null give " AND
			// (bc02lote BETWEEN :loteInicial AND :loteFinal OR bc02lote IS NULL ) ".
			String loteWhere = " AND (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			if (loteInicial == null || loteFinal == null)
				loteWhere += "OR bc02lote IS NULL ";
			loteWhere += ") ";
			
			// Serie uses the same pattern as lote: the BETWEEN is always written, and NULL series
			// are added when either bound is null.
			String serieWhere = " AND (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			if (serieInicial == null || serieFinal == null)
				serieWhere += "OR bc02serie IS NULL ";
			serieWhere += ") ";

			// Definindo a String SELECT padrão
			String hql = "SELECT "
					   + "bc02item, "
					   + "bc02data, "
					   + "bc02mov, "
					   + "bc02codmov, "
					   + "bc02descrmov, "
					   + "ab59codigo, "
					   + "ab59descr, "
					   + "bc02stat, "
					   + "ab54codigo, "
					   + "bc02local, "
					   + "ab19codigo, "
					   + "bc02lote, "
					   + "bc02serie, "
					   + "bc02tipo, "
					   + "ab15prop.ab15codigo As ab15codigoprop, "
					   + "ab15prop.ab15nome As ab15nomeprop, "
					   + "bc02num, "
					   + "bc02ent, "
					   + "ab80prop.ab80codigo As ab80codigoprop, "
					   + "aa80prop.aa80na As aa80naprop, "	
					   + "bc02dtemis, "
					   + "bc02qt, "
					   + "bc02pm, "
					   + "bc02custo, "
					   + "bc02tipo3, "						// 3º Inicio 
					   + "ab15terc.ab15codigo As ab15codigoterc, "
					   + "ab15terc.ab15nome As ab15nometerc, "
					   + "bc02num3, "
					   + "bc02ent3, "
					   + "ab80terc.ab80codigo As ab80codigoterc, "
					   + "aa80terc.aa80na As aa80naterc "		// 3º Fim
					   + "FROM Bc02 "
					   + "INNER JOIN Ab19 ON bc02local = ab19id "
					   + "INNER JOIN Ab54 ON bc02stat = ab54id "
					   + "INNER JOIN Ab59 ON bc02codmov = ab59id "
					   
					   + "LEFT JOIN Ab15 ab15prop ON bc02tipo = ab15prop.ab15id "
					   + "LEFT JOIN Ab80 ab80prop ON bc02ent = ab80prop.ab80id "
					   + "LEFT JOIN Aa80 aa80prop ON ab80prop.ab80ent = aa80prop.aa80id "
					   
					   + "LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id "
					   + "LEFT JOIN Ab80 ab80terc ON bc02ent3 = ab80terc.ab80id "	
					   + "LEFT JOIN Aa80 aa80terc ON ab80terc.ab80ent = aa80terc.aa80id "
					   
					   + "WHERE bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal "
				
					   // WHERE ADICIONAL
					   + parametrosWhereCodigosReduzidosStatus.getWhere("AND")
					   + parametrosWhereLocais.getWhere("AND")
					   + loteWhere 
					   + serieWhere 
					   // WHERE PADRÃO
					   + getWherePadrao("AND")
					   
					   + " ORDER BY bc02data, bc02id";
					  
			session = openSession();
			Query query = session.createQuery(hql);
			
			query.setParametro("idItem", idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			
			// Parâmetros adicionais
			query.setParametrosWhere(parametrosWhereCodigosReduzidosStatus);
			query.setParametrosWhere(parametrosWhereLocais);

			// The lote and serie placeholders are always in the HQL, so all four are always bound.
			// A null argument is bound as "" rather than left out.
			query.setParametro("loteInicial", (loteInicial == null ? "" : loteInicial));
			query.setParametro("loteFinal", (loteFinal == null ? "" : loteFinal));
			query.setParametro("serieInicial", (serieInicial == null ? "" : serieInicial));
			query.setParametro("serieFinal", (serieFinal == null ? "" : serieFinal));

			return query.getListResultSet();

		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar os lançamentos por item no intervalo de datas, movimentação, status, local, lote e série.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}

	
	/**
	 * Metodo sobrecarregado para localizar os lancamentos por item entre periodo, localizando icms substituicao tributaria e as colunas de valor indicadas.
	 * Localiza os lançamentos de um determinado item contendo o status e local
	 * passado e codigo de movimentacao dentro do intervalo de datas. Localiza o
	 * tipo de documento "props" e entidade "props" dentro do período
	 * estabelecido através de parâmetros (incluindo combo).
	 * @param idItem
	 * @param dataInicial
	 * @param dataFinal
	 * @param parametrosWhereCodigosReduzidosStatus
	 * @param parametrosWhereLocais
	 * @param loteInicial
	 * @param loteFinal
	 * @param serieInicial
	 * @param serieFinal
	 * @param indiceVlr1
	 * @param indiceVlr2
	 * @return ResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerie
			(Long idItem, Date dataInicial, Date dataFinal
			,ParametrosWhere parametrosWhereCodigosReduzidosStatus ,ParametrosWhere parametrosWhereLocais
			,String loteInicial, String loteFinal, String serieInicial,String serieFinal, Integer indiceVlr1, Integer indiceVlr2) throws BancoDadosException {

		Session session = null;

		try {
			
			// Same lote range rule as the overload without value indexes: NULL lotes are included
			// when either bound is null.
			String loteWhere = " AND (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			if (loteInicial == null || loteFinal == null)
				loteWhere += "OR bc02lote IS NULL ";
			loteWhere += ") ";
			
			String serieWhere = " AND (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			if (serieInicial == null || serieFinal == null)
				serieWhere += "OR bc02serie IS NULL ";
			serieWhere += ") ";
			
			// Definindo a String SELECT padrão
			String hql = 
					
 				   "SELECT "
				   + "bc02item, "
				   + "bc02data, "
				   + "bc02mov, "
				   + "bc02codmov, "
				   + "bc02descrmov, "
				   + "ab59codigo, "
				   + "ab59descr, "
				   + "bc02stat, "
				   + "ab54codigo, "
				   + "bc02local, "
				   + "ab19codigo, "
				   + "bc02lote, "
				   + "bc02serie, "
				   + "bc02tipo, "
				   + "ab15prop.ab15codigo As ab15codigoprop, "
				   + "ab15prop.ab15nome As ab15nomeprop, "
				   + "bc02num, "
				   + "bc02ent, "
				   + "ab80prop.ab80codigo As ab80codigoprop, "
				   + "aa80prop.aa80na As aa80naprop, "	
				   + "bc02dtemis, "
				   + "bc02qt, "
				   + "bc02pm, "
				   + "bc02custo, "
				   
				   + "bc02tipo3, "						// 3º Inicio 
				   + "ab15terc.ab15codigo As ab15codigoterc, "
				   + "ab15terc.ab15nome As ab15nometerc, "
				   + "bc02num3, "
				   + "bc02ent3, "
				   + "ab80terc.ab80codigo As ab80codigoterc, "
				   + "aa80terc.aa80na As aa80naterc, "		// 3º Fim
				   + "bc02bcicmsstatu, "
				   + "bc02icmsstatu, "
				   + "bc02vlr" + indiceVlr1 + ", "
				   + "bc02vlr" + indiceVlr2 + " "
				   + "FROM Bc02 "
				   + "INNER JOIN Ab19 ON bc02local = ab19id "
				   + "INNER JOIN Ab54 ON bc02stat = ab54id "
				   + "INNER JOIN Ab59 ON bc02codmov = ab59id "
				   
				   + "LEFT JOIN Ab15 ab15prop ON bc02tipo = ab15prop.ab15id "
				   + "LEFT JOIN Ab80 ab80prop ON bc02ent = ab80prop.ab80id "
				   + "LEFT JOIN Aa80 aa80prop ON ab80prop.ab80ent = aa80prop.aa80id "
				   
				   + "LEFT JOIN Ab15 ab15terc ON bc02tipo3 = ab15terc.ab15id "
				   + "LEFT JOIN Ab80 ab80terc ON bc02ent3 = ab80terc.ab80id "	
				   + "LEFT JOIN Aa80 aa80terc ON ab80terc.ab80ent = aa80terc.aa80id "
				   + "WHERE bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal "
				   // WHERE ADICIONAL
				   + parametrosWhereCodigosReduzidosStatus.getWhere("AND")
				   + parametrosWhereLocais.getWhere("AND")
				   + loteWhere 
				   + serieWhere 
				   // WHERE PADRÃO
				   + getWherePadrao("AND")
				   + " ORDER BY bc02data, bc02id";
			
			session = openSession();
			Query query = session.createQuery(hql);

			query.setParametro("idItem", idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			
			// Parâmetros adicionais
			query.setParametrosWhere(parametrosWhereCodigosReduzidosStatus);
			query.setParametrosWhere(parametrosWhereLocais);

			// The placeholders are always present in the HQL, so they are always bound, with null
			// replaced by "".
			query.setParametro("loteInicial", (loteInicial == null ? "" : loteInicial));
			query.setParametro("loteFinal", (loteFinal == null ? "" : loteFinal));
			query.setParametro("serieInicial", (serieInicial == null ? "" : serieInicial));
			query.setParametro("serieFinal", (serieFinal == null ? "" : serieFinal));

			return query.getListResultSet();

		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar os lançamentos por item no intervalo de datas, movimentação, status, local, lote e série.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}
	
	

	/**
	 * Localiza os lançamentos de um determinado item dentro do intervalo de datas.
	 * @param idItem
	 * @param dataInicial
	 * @param dataFinal
	 * @param indiceVlr
	 * @return ResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosBetweenDataAndItemAndInventario
			(Long idItem, Date dataInicial, Date dataFinal, Integer indiceVlr) throws BancoDadosException {

		Session session = null;

		try {
			
			// The value column is chosen by number. For example, indiceVlr = 2 selects bc02vlr2.
			String colunaVlr = "bc02vlr" + indiceVlr;
  					
			session = openSession();
			String hql = "SELECT "
					   + "bc02data, "
					   + "bc02mov, "
					   + "bc02descrmov, "
					   + "ab15codigo, "
					   + "ab15nome, "
					   + "bc02num, "
					   + "bc02dtemis, "
					   + "bc02qt, "
					   + "bc02pm, "
					   + colunaVlr + " "
					   + "FROM Bc02 "
					   + "INNER JOIN Ab59 ON bc02codmov = ab59id "
					   + "INNER JOIN Ab54 ON bc02stat = ab54id "
					   + "LEFT JOIN Ab15 ON bc02tipo = ab15id "
					   + "WHERE bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal "
					   // WHERE PADRÃO
					   + getWherePadrao("AND")
					   + " ORDER BY bc02data, bc02mov";
					  
			Query query = session.createQuery(hql);
			
			query.setParametro("idItem", idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);

			return query.getListResultSet();

		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar os lançamentos por item no intervalo de datas, inventário.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Localiza os lançamentos de um determinado item o intervalo de datas e codigo de movimentacao dentro 
	 * de um range de locais, considerando o codigo tipo documento e codigo de entidade.
	 * 
	 * @param idItem
	 * @param dataInicial
	 * @param dataFinal
	 * @param ids
	 * @param idEntidade
	 * @param parametrosWhereLocaisIntervalo
	 * @param parametrosWhereTiposDocumento
	 * @param lote
	 * @param serie
	 * @return ResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosByItemBetweenDataAndCodMovimentacaoAndEntidadeBetweenLocal
			(Long idItem, Date dataInicial, Date dataFinal,Set<Long> ids,Long idEntidade
			,ParametrosWhere parametrosWhereLocaisIntervalo , ParametrosWhere parametrosWhereTiposDocumento
			,String lote, String serie)
	throws BancoDadosException {

		Session session = null;
		
		try {
			
			// Unlike the lote rule in the first finder, a null idEntidade drops the entity filter
			// completely, so any entity matches.
			String filtroEntidade = (idEntidade == null ? "" : " AND bc02ent = :idEntidade " );

			// Definindo a String SELECT padrão
			String hql = "SELECT "
					   + "bc02id, "
					   + "bc02item, "
					   + "bc02data, "
					   + "bc02mov, "
					   + "bc02descrmov, "
					   + "bc02qt, "
					   + "bc02pm, "
					   + "bc02custounit, "
					   + "ab15codigo, "
					   + "ab15nome, "
					   + "bc02num, "
					   + "ab80codigo, "
					   + "aa80na, "
					   + "bc02stat, "
					   + "ab54codigo, "
					   + "ab19codigo, "
					   + "bc02lote, "
					   + "bc02serie, "
					   + "ab20codigo, " 
					   + "ab20nome, " 
					   + "bc02retorno, " 
					   + "bc02dtemis, "
					   + "bc02dtfabric, "
					   + "bc02dtvalid "
					   + "FROM Bc02 "
					   + "INNER JOIN Ab19 ON bc02local = ab19id "
					   + "INNER JOIN Ab54 ON bc02stat = ab54id " 
					   + "LEFT JOIN Ab15 ON bc02tipo = ab15id "
					   + "LEFT JOIN Ab80 ON bc02ent = ab80id "
					   + "LEFT JOIN Aa80 ON ab80ent = aa80id "
					   + "LEFT JOIN Ab20 ON bc02cc = ab20id " 
					   + "WHERE bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal AND bc02codmov IN (:ab59ids) "
					   
					   // WHERE ADICIONAL
					   + parametrosWhereLocaisIntervalo.getWhere("AND")
					   + parametrosWhereTiposDocumento.getWhere("AND")
					   + filtroEntidade
					   + (lote == null ? "" :  " AND bc02lote = :lote ")
					   + (serie == null ? ""	:  " AND bc02serie = :serie ")
					   
					   // WHERE PADRÃO
					   + getWherePadrao("AND")
					   
					   + " ORDER BY bc02data, bc02id";
			
			session = openSession();
			Query query = session.createQuery(hql);
			
			query.setParametro("idItem", idItem);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			
			// Parâmetros adicionais
			query.setParametro("ab59ids", ids);
			// Optional parameters are bound only when their HQL fragment was appended above.
			if (idEntidade != null) 
				query.setParametro("idEntidade", idEntidade);
			if (lote != null) 
				query.setParametro("lote", lote);
			if (serie != null) 
				query.setParametro("serie", serie);

			query.setParametrosWhere(parametrosWhereLocaisIntervalo);
			query.setParametrosWhere(parametrosWhereTiposDocumento);

			return query.getListResultSet();

		} catch (Exception e) {
		
			throw new BancoDadosException("Erro ao localizar os lançamentos por item, intervalo de datas, códigos de movimentação, intervalo de locais e entidade.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Localiza os lançamentos de um determinado item o intervalo de datas e codigo de movimentacao dentro 
	 * de um range de locais, considerando o codigo tipo documento e codigo de entidade. Preenchendo
	 * o intervalo de lotes.
	 */
	public ListResultSet findLancamentosByItemBetweenDataAndCodMovimentacaoAndEntidadeBetweenLocal
	(Long idItem, Date dataInicial, Date dataFinal,Set<Long> ids,Long idEntidade
	,ParametrosWhere parametrosWhereLocaisIntervalo , ParametrosWhere parametrosWhereTiposDocumento
	,String loteInicial,String loteFinal,String serieInicial,String serieFinal)
	throws BancoDadosException {

		Session session = null;
		
		try {
			
			String filtroEntidade = (idEntidade == null ? "" : " AND bc02ent = :idEntidade ");
			
			// The lote and serie ranges accept NULL values when either bound is null. The
			// placeholders themselves are always present.
			String loteWhere = " AND (bc02lote BETWEEN :loteInicial AND :loteFinal ";
			if (loteInicial == null || loteFinal == null)
				loteWhere += "OR bc02lote IS NULL ";
			loteWhere += ") ";
			
			String serieWhere = " AND (bc02serie BETWEEN :serieInicial AND :serieFinal ";
			if (serieInicial == null || serieFinal == null)
				serieWhere += "OR bc02serie IS NULL ";
			serieWhere += ") ";
			
			// Definindo a String SELECT padrão
			String hql = "SELECT "
						   + "bc02id, "
						   + "bc02item, "
						   + "bc02data, "
						   + "bc02mov, "
						   + "bc02descrmov, "
						   + "bc02qt, "
						   + "bc02pm, "
						   + "bc02custounit, "
						   + "ab15codigo, "
						   + "ab15nome, "
						   + "bc02num, "
						   + "ab80codigo, "
						   + "aa80na, "
						   + "bc02stat, "
						   + "ab54codigo, "
						   + "ab19codigo, "
						   + "bc02lote, "
						   + "bc02serie, "
						   + "ab20codigo, " 
						   + "ab20nome, " 
						   + "bc02retorno, " 
						   + "bc02dtemis, "
						   + "bc02dtfabric, "
						   + "bc02dtvalid "
						   + "FROM Bc02 "
						   + "INNER JOIN Ab19 ON bc02local = ab19id "
						   + "INNER JOIN Ab54 ON bc02stat = ab54id " 
						   + "LEFT JOIN Ab15 ON bc02tipo = ab15id "
						   + "LEFT JOIN Ab80 ON bc02ent = ab80id "
						   + "LEFT JOIN Aa80 ON ab80ent = aa80id "
						   + "LEFT JOIN Ab20 ON bc02cc = ab20id " 
						   + "WHERE bc02item = :idItem AND bc02data BETWEEN :dataInicial AND :dataFinal AND bc02codmov IN (:ab59ids) "
						   
						   // WHERE ADICIONAL
						   + parametrosWhereLocaisIntervalo.getWhere("AND")
						   + parametrosWhereTiposDocumento.getWhere("AND")
						   + filtroEntidade
						   + loteWhere
						   + serieWhere
						   
						   // WHERE PADRÃO
						   + getWherePadrao("AND")
						   
						   + " ORDER BY bc02data, bc02id";
			
				session = openSession();
				Query query = session.createQuery(hql);
				
				query.setParametro("idItem", idItem);
				query.setParametro("dataInicial", dataInicial);
				query.setParametro("dataFinal", dataFinal);
				query.setParametro("ab59ids", ids);
				
				if (idEntidade != null) 
					query.setParametro("idEntidade", idEntidade);
				
				// Always bound, because the BETWEEN placeholders are always in the HQL.
				query.setParametro("loteInicial", (loteInicial == null ? "" : loteInicial));
				query.setParametro("loteFinal", (loteFinal == null ? "" : loteFinal));
				query.setParametro("serieInicial", (serieInicial == null ? "" : serieInicial));
				query.setParametro("serieFinal", (serieFinal == null ? "" : serieFinal));

				query.setParametrosWhere(parametrosWhereLocaisIntervalo);
				query.setParametrosWhere(parametrosWhereTiposDocumento);

				return query.getListResultSet();

		} catch (Exception e) {
		
			throw new BancoDadosException("Erro ao localizar os lançamentos por item, intervalo de datas, códigos de movimentação, intervalo de locais e entidade.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Localiza os lançamentos de acordo com o tipo de docuemnto, numero, entidade e ecf serie
	 * 
	 * @param idAb15 (tipo documento)
	 * @param numero (numero documento)
	 * @param idAb80 (entidade)
	 * @param ecfSerie (ecf serie)
	 * @return ResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findLancamentosByTipoAndNumeroAndEntidadeAndEcfSerie
			(Long idAb15, Integer numero
			,Long idAb80, String ecfSerie) throws BancoDadosException {

		Session session = null;

		try {

			// Definindo a String SELECT padrão
			String hql = "SELECT "
					   + "bc02item, "
					   + "bc02id, "
					   + "bc02mov, "
					   + "bc02data, "
					   + "ab50mps, "
					   + "ab50codigo, "
					   + "aa50na, "
					   + "ab50umu, "
					   + "bc02qt, "
					   + "bc02stat, " 
					   + "ab54codigo, " 
					   + "bc02local, " 
					   + "ab19codigo, "
					   + "bc02lote, "
					   + "bc02serie, "
					   + "bc02mov, "
					   + "bc02codmov, "
					   + "bc02descrmov, "
					   + "ab59codigo, "
					   + "ab59descr "
					   + "FROM Bc02 "
					   + "INNER JOIN Ab50 ON bc02item = ab50id "
					   + "INNER JOIN Aa50 ON ab50item = aa50id "
					   + "INNER JOIN Ab54 ON bc02stat = ab54id "
					   + "INNER JOIN Ab19 ON bc02local = ab19id "
					   + "INNER JOIN Ab59 ON bc02codmov = ab59id "
					   + "WHERE bc02tipo = :idAb15 AND bc02num = :numero AND bc02ent = :idAb80 AND bc02ecfserie = :ecfSerie " 
					   + getWherePadrao("AND") 
					   + " ORDER BY bc02id";
					
					session = openSession();
					Query query = session.createQuery(hql);
					
					query.setParametro("idAb15", idAb15);
					query.setParametro("numero", numero);
					query.setParametro("idAb80", idAb80);
					query.setParametro("ecfSerie", ecfSerie);

					return query.getListResultSet();

		} catch (Exception e) {
			
			throw new BancoDadosException("Erro ao localizar os lançamentos por tipo de documento, número, entidade e ecf série.", e);
		
		} finally {
			
			RootDAO.closeSession(session);
		}
	}
	
	
	/**
	 * Query para localizar os lançamentos por nota...
	 * 
	 * ...por tipo de docuemnto, numero, entidade, ecf serie e empresa
	 * 
	 * @param idAb15
	 * @param numero
	 * @param idAb80
	 * @param ecfSerie
	 * @param idAa65
	 * @param ea01id
	 * @return Query
	 * @throws BancoDadosException
	 */
	public Query getLancamentosByTipoAndNumeroAndEntidadeAndEcfSerieAndEmpresa
					(Long idAb15, Integer numero
					,Long idAb80, String ecfSerie
					,Long idAa65,Long ea01id) throws BancoDadosException {
		// Builds a grouped quantity query per item, status, local, lote and serie, and returns it
		// with its parameters bound. The query is not executed in this method.
		Session session = null;
		try {
			session = openSession();
			String sql = "SELECT "
					   + ea01id + " AS ea01id, " 
					   + "ab50mps, "
					   + "ab50codigo, "
					   + "aa50descr, "
					   + "ab50umu, "
					   + "ab19codigo, "
					   + "ab54codigo, "
					   + "bc02lote, "
					   + "bc02serie, "
					   + "SUM(bc02qt) As qtde "
					   + "FROM Bc02 "
					   + "INNER JOIN Ab50 ON bc02item = ab50id "
					   + "INNER JOIN Aa50 ON ab50item = aa50id "
					   + "INNER JOIN Ab54 ON bc02stat = ab54id " 
					   + "INNER JOIN Ab19 ON bc02local = ab19id "
					   + "WHERE bc02tipo = :idAb15 AND bc02num = :numero AND bc02ent = :idAb80 AND bc02ecfserie = :ecfSerie "
					   + "AND bc02empresa = :idAa65 AND bc02lctprinc <> 2 "
					   + "GROUP BY ea01id, ab50mps, ab50codigo, aa50descr, ab50umu, ab54codigo, ab19codigo, bc02lote, bc02serie "
					   + "ORDER BY ea01id, ab50mps, ab50codigo, aa50descr, ab50umu, ab54codigo, ab19codigo, bc02lote, bc02serie";
			Query query = session.createQuery(sql);
			query.setParametro("idAb15", idAb15);
			query.setParametro("numero", numero);
			query.setParametro("idAb80", idAb80);
			query.setParametro("ecfSerie", ecfSerie);
			query.setParametro("idAa65",idAa65);
			return query;
		}finally {
			RootDAO.closeSession(session);
		}
	}
	
	
}
