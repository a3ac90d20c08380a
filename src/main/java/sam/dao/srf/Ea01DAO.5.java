package sam.dao.srf;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;

public class Ea01DAO extends Ea01DAOBase {
// -------------------------------------------------------------------------
// Consultas
// -------------------------------------------------------------------------
	/**
	 * Obtém uma lista de pedidos de venda que estejam sem cancelamento, sem atrelamento, aprovados e sem encerramento de pedido
	 * @param vwhere
	 * @param numInicial
	 * @param numFinal
	 * @param dataInicial
	 * @param dataFinal
	 * @param colunaValor - sufixo da coluna ea01vlr retornada
	 * @return uma lista de todos os pedidos de venda que estejam sem cancelamento, sem atrelamento, aprovados e sem encerramento de pedido
	 * @throws BancoDadosException
	 */
	public ListResultSet findPedidosVendaEmAbertoNaoCancNaoAtrelAprovBetweenTipoBetweenNumeroAndData(ParametrosWhere vwhere, Integer numInicial, Integer numFinal,
			Date dataInicial, Date dataFinal, final Integer colunaValor) throws BancoDadosException {
		Session session = null;
		// session stays null if openSession throws, so closeSession in the finally block can
		// receive null.
		try {			
			session = this.openSession();
			// The value column name is built from colunaValor, so it must be a suffix for which an
			// ea01vlr column exists; 2, for example, selects ea01vlr2. ea01pedatend < 2 keeps
			// status 0 (open) and 1 (partly served) and drops 2 (fully served).
			Query query = session.createQuery("SELECT ea01id, ab15codigo, ab15nome, ea01num, ea01dtemis, ab80codigo, aa80na, ea01vlr" + colunaValor + " FROM Ea01 "	+ 
					"INNER JOIN Ab15 ON ea01tipo = ab15id "	+
					"INNER JOIN Ab80 ON ea01ent = ab80id "	+
					"INNER JOIN Aa80 ON ab80ent = aa80id "	+
					"WHERE ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01pedatend < 2 "	+	
					vwhere.getWhere("AND") +
					" AND ea01dtemis BETWEEN :dataInicial AND :dataFinal" +
					" AND ea01num BETWEEN :numInicial AND :numFinal"	+
					" AND ea01oper = 3 " +			
					this.getWherePadrao("AND") +
					" ORDER BY ab15codigo, ea01num, ea01dtemis");
			
			// vwhere must be bound here because its getWhere fragment is part of the SQL text; the
			// clause and its parameters come from the same object.
			query.setParametrosWhere(vwhere);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			
			return query.getListResultSet();
		} catch (Exception e) {
			// Every failure, including parameter binding, is wrapped in BancoDadosException with
			// the cause kept.
			throw new BancoDadosException("Erro ao localizar pedidos de venda não cancelados, não atrelados, aprovados que estejam em aberto.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------
// Obtém uma lista de documentos pelo ID de um Tipo de Documento, filtrando 
// os documentos não cancelados, não atrelados e não atendidos.
// -----------------------------------------------------------------------------------------
	public ListResultSet findByTipoDocANDDocumentosNaoCancNaoAtrelAndNaoAtend(final Long pTipoDocID,
		final ParametrosWhere pCriteria)  throws BancoDadosException {
	
		Session session  = null;
		try{
			session = this.openSession();
			
			// ea01pedatend = 0 keeps only open documents; partly served ones (1) are excluded,
			// unlike the sales order search above.
			Query query  = session.createQuery(
				"SELECT ea01id, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ab80codigo, aa80na FROM Ea01 "	+
				"INNER JOIN Ab80 ON ea01ent = ab80id " +
				"INNER JOIN Aa80 ON ab80ent = aa80id " +
				"WHERE ea01tipo = :idTipoDoc " +
				"AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01pedatend = 0 " +
				pCriteria.getWhere("AND") +
				this.getWherePadrao("AND") +
				" ORDER BY ea01num");
				
			query.setParametro("idTipoDoc", pTipoDocID);
			query.setParametrosWhere(pCriteria);			
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por tipo de documento e documentos selecionados não cancelados, não atrelados e não atendidos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	// atribCanc, atribAtrel e atribBloq: 0 e 1 filtram, outros valores não filtram; atribOper 4 não filtra a operação
	public ListResultSet findByTipoDocANDDocumentosAndCancAndAtrelAndBloqAndOper(final Long pTipoDocID,
		final ParametrosWhere pCriteria, final Date pDtEmisIni, final Date pDtEmisFin, final Long idAa65, final int atribCanc, final int atribAtrel, final int atribBloq, final int atribOper)  throws BancoDadosException {

		Session session  = null;
		try{
			// Each flag uses 0 and 1 as opposite filters, and any other value adds an empty
			// string, so that field is not filtered. For ea01dtdesbloq the sense is reversed: 0
			// requires a release date and 1 requires it to be null.
			String wCancel = (atribCanc == 0 ?  " AND ea01cancdata IS NULL " : atribCanc == 1 ? " AND ea01cancdata IS NOT NULL " : "");
			String wAtrel = (atribAtrel == 0 ?  " AND ea01atreldata IS NULL " : atribAtrel == 1 ? " AND ea01atreldata IS NOT NULL " : "");
			String wBlok = (atribBloq == 0 ?  " AND ea01dtdesbloq IS NOT NULL " : atribBloq == 1 ? " AND ea01dtdesbloq IS NULL " : "");
			// The :oper placeholder exists only when atribOper is not 4, so the binding below must
			// use the same test. Binding a name that is absent from the SQL, or leaving one out,
			// would break the query.
			String wOper = (atribOper != 4 ?  " AND ea01oper = :oper " : "");
			
			session = this.openSession();
			
			// This query appends no getWherePadrao filter; the company is restricted only through
			// :idAa65.
			Query query  = session.createQuery(
				"SELECT ea01id, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ab80codigo, aa80na, ea01aprovdata, ea01obs3 FROM Ea01 " +
				"INNER JOIN Ab80 ON ea01ent = ab80id " +
				"INNER JOIN Aa80 ON ab80ent = aa80id " +
				"WHERE " +
				"ea01tipo = :idTipoDoc AND " +
				"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " +
				wCancel + wAtrel + wBlok + wOper + " AND " +
				"ea01empresa = :idAa65 " +
				pCriteria.getWhere("AND") + 
				" ORDER BY ea01num");
				
			query.setParametro("idTipoDoc", pTipoDocID);
			query.setParametrosWhere(pCriteria);		
			query.setParametro("dtEmisIni", pDtEmisIni);
			query.setParametro("dtEmisFin", pDtEmisFin);
			query.setParametro("idAa65", idAa65);
			// Same condition as wOper above; both must change together.
			if (atribOper != 4) {
				query.setParametro("oper", atribOper);
			}			
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por tipo de documento e documentos selecionados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
	public Long findByTipoDocANDNumAndEmpresaNaoCancNaoAtrel(final Long pTipoDocID, 
			final Integer pNum, final Long idAa65)  throws BancoDadosException {	

		Session session  = null;
		try{
			session = this.openSession();
			
			// Without ORDER BY, the row that setMaxResults(1) keeps is not defined when several
			// documents match.
			Query query  = session.createQuery("SELECT ea01id FROM Ea01 " +
				"WHERE " +	
				"ea01tipo = :idTipoDoc " + 
				"AND ea01num = :num " +
				"AND ea01cancdata IS NULL " +
				"AND ea01atreldata IS NULL " +
				"AND ea01dtdesbloq IS NOT NULL " +					
				"AND ea01empresa = :idAa65 ");
				
			query.setMaxResults(1);
			query.setParametro("idTipoDoc", pTipoDocID);
			query.setParametro("num", pNum);
			query.setParametro("idAa65", idAa65);		
			
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documento por tipo de documento, número e empresa.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
// --------------------------------------------------------------------------------------------------
// Obtém uma lista de documentos pelo ID de um Tipo de Documento, filtrando os documentos 
// não cancelados, não atrelados e não atendidos.
// Os campos ea01Obs1 e ea01Obs3 precisam estar sempre nas colunas 8 e 9.
// A última coluna apresenta o valor ea01vlr com o sufixo informado.
// --------------------------------------------------------------------------------------------------
	public ListResultSet findByTipoDocANDDocumentosNaoCancNaoAtrel(final Long pTipoDocID, final ParametrosWhere pCriteria,
			final Date pDtEmisIni, final Date pDtEmisFin, final int coluna)  throws BancoDadosException {	

		Session session  = null;
		try{
			session = this.openSession();
			
			// Callers read ea01obs1 and ea01obs3 by position as columns 8 and 9, so new columns
			// must go after them. The value column is always last, and coluna picks its suffix,
			// for example 3 gives ea01vlr3.
			Query query  = session.createQuery(
												"SELECT ea01id, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ab80codigo, aa80na, ea01obs1, ea01obs3, ea01vlr" + coluna + " FROM Ea01 "	+
												"INNER JOIN Ab80 ON ea01ent = ab80id " +
												"INNER JOIN Aa80 ON ab80ent = aa80id " + 
												"WHERE " +
												"ea01tipo = :idTipoDoc AND " +
												"ea01oper IN (2,3) AND ea01pedatend = 0 AND " +
												"ea01dtemis BETWEEN :dataInicial AND :dataFinal AND " +
												"ea01cancdata IS NULL AND ea01atreldata IS NULL " +
												pCriteria.getWhere("AND") + 	
												this.getWherePadrao("AND") +
												" ORDER BY ea01num");
				
			query.setParametro("idTipoDoc", pTipoDocID);
			query.setParametro("dataInicial", pDtEmisIni);
			query.setParametro("dataFinal", pDtEmisFin);	
			query.setParametrosWhere(pCriteria);			
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por tipo de documento e documentos selecionados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------------------
// Obtém uma lista de documentos pelo ID de um Tipo de Documento e documentos selecionados e atendidos, 
// cancelados e/ou atrelados. 
// -----------------------------------------------------------------------------------------------------
	public ListResultSet findByTipoDocANDDocumentosAtendidosCanceladosAtrelados(Long idTipoDoc, Integer numDocIni, Integer numDocFin,
			Date dtEmisIni, Date dtEmisFin, int atendimento, int aprov, int atrel, int canc, ParametrosWhere pw) throws BancoDadosException {
		Session session  = null;
		try {
			
			// The list is bound to the IN (:lstAtendimento) placeholder, so it must never be
			// empty. Both branches add at least one value.
			List<Object> lstAtendimento = new ArrayList<Object>();
			// O atendimento 9 considera os atendimentos 0 e 2
			if(atendimento == 9) {
				// coloca na lista os valores de atendimentos: 0-Aberto e 2-Totalmente Atendido
				lstAtendimento.add(Integer.valueOf(0));
				lstAtendimento.add(Integer.valueOf(2));				 
			}else {
				// coloca na lista somente o atendimento selecionado
				lstAtendimento.add(Integer.valueOf(atendimento));
			}
			// For aprov, atrel and canc, 0 requires null, 1 requires not null, and any other value
			// drops that filter.
			String wAprov = (aprov == 0 ? " AND ea01aprovdata IS NULL " : (aprov == 1 ? " AND ea01aprovdata IS NOT NULL " : ""));
			String wAtrel = (atrel == 0 ? " AND ea01atreldata IS NULL " : (atrel == 1 ? " AND ea01atreldata IS NOT NULL " : ""));
			String wCanc = (canc == 0 ? " AND ea01cancdata IS NULL " : (canc == 1 ? " AND ea01cancdata IS NOT NULL " : ""));
			
			session = this.openSession();
			
			Query query  = session.createQuery(
												"SELECT ea01id, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ab80codigo, aa80na, ea01cancdata, ea01pedatend, ea01atreldata FROM Ea01 "	+
												"INNER JOIN Ab80 ON ea01ent = ab80id " +
												"INNER JOIN Aa80 ON ab80ent = aa80id " + 
												"WHERE " +
												"ea01tipo = :idTipoDoc AND " +
												"ea01oper IN (2,3) AND ea01tipooper IN (2,7) AND " +
												"ea01num BETWEEN :numDocIni AND :numDocFin AND " +
												"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin AND " +
												"ea01pedatend IN (:lstAtendimento) " +
												wAprov + wAtrel + wCanc + 
												pw.getWhere("AND") + 	
												this.getWherePadrao("AND") +
												" ORDER BY ea01num");
				
			query.setParametro("idTipoDoc", idTipoDoc);
			query.setParametro("numDocIni", numDocIni);
			query.setParametro("numDocFin", numDocFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// The list is expanded into the IN clause. With atendimento 9 this is equivalent to
			// ea01pedatend IN (0,2).
			query.setParametro("lstAtendimento", lstAtendimento);
			query.setParametrosWhere(pw);			
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por tipo de documento e documentos selecionados, atendidos, cancelados e/ou atrelados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
// -----------------------------------------------------------------------------------------------------
// Obtém uma lista de documentos da operação informada, das entidades e tipos de documento selecionados,
// não cancelados, não atrelados, aprovados e não atendidos.
// Considera tipo de operação 2 e 7.
// -----------------------------------------------------------------------------------------------------
	public ListResultSet findByOperacaoANDEntidadeBetweenTipoBetweenNumeroBetweenEmissao(Integer oper,	
		ParametrosWhere pwEntidade,	ParametrosWhere pwTipoDoc, Integer numInicial, Integer numFinal, 
		Date emissaoInicial, Date emissaoFinal) throws BancoDadosException {
		
		Session session  = null;
		
		try {
			session = this.openSession();
			
			Query query  = session.createQuery("SELECT ea01id, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ab15codigo, ab15nome, ab80codigo, aa80na FROM Ea01 "	+ 
				"INNER JOIN Ab15 ON ea01tipo = ab15id"	+ 
				" INNER JOIN Ab80 ON ea01ent = ab80id"	+ 
				" INNER JOIN Aa80 ON ab80ent = aa80id"	+ 
				" WHERE ea01oper = :oper " +
				pwEntidade.getWhere("AND") + 
				pwTipoDoc.getWhere("AND") +
				" AND ea01num BETWEEN :numInicial AND :numFinal AND ea01dtemis BETWEEN :emissaoInicial AND :emissaoFinal "	+ 
				"AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01sce <> 1 AND ea01tipooper IN (2,7) AND ea01pedatend = 0 " +
				this.getWherePadrao("AND") + 
				" ORDER BY ab15codigo, ea01num");
			
			query.setParametro("oper", oper);
			query.setParametrosWhere(pwEntidade);
			query.setParametrosWhere(pwTipoDoc);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("emissaoInicial", emissaoInicial);
			query.setParametro("emissaoFinal", emissaoFinal);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por operação, entidade e documentos selecionados não cancelados, não atrelados, aprovados, tipo de operação 2 e 7.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------------------
// Obtém uma lista de documentos das entidades e tipos de documento selecionados, não cancelados,
// não atrelados e aprovados, dentro das faixas de número, emissão e caixa ECF.
// Opcionalmente considera somente os documentos sem registro na Ea016.
// -----------------------------------------------------------------------------------------------------
	public ListResultSet findDocumentosByEntidadeBetweenTipoBetweenNumeroBetweenEmissaoBetweenECFCaixa(ParametrosWhere pwEntidade, ParametrosWhere pwTipoDoc,
			Integer numInicial, Integer numFinal, Date emissaoInicial, Date emissaoFinal, Integer ecfCaixaInicial, Integer ecfCaixaFinal, final Integer colunaValor, boolean considerarSemRegistroEcf)
			throws BancoDadosException {
		
		Session session  = null;
		
		try {
			session = this.openSession();
			
			// ecfCaixa is filtered with BETWEEN, so documents with a null ea01ecfcaixa are never
			// returned.
			Query query  = session.createQuery("SELECT ea01id, ea01num, ea01serie, ea01dtemis, ea01aprovdata, ea01ecfcaixa, ab15codigo, ab15nome, ab80codigo, aa80na, ea01vlr" + colunaValor + " FROM Ea01 "	+
				"INNER JOIN Ab15 ON ea01tipo = ab15id " +
				"INNER JOIN Ab80 ON ea01ent = ab80id " + 
				"INNER JOIN Aa80 ON ab80ent = aa80id " +
				pwEntidade.getWhere("WHERE") + 
				pwTipoDoc.getWhere("AND") +
				" AND ea01num BETWEEN :numInicial AND :numFinal AND ea01dtemis BETWEEN :emissaoInicial AND :emissaoFinal AND ea01ecfcaixa BETWEEN :ecfCaixaInicial AND :ecfCaixaFinal " +
				"AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL " +
				(considerarSemRegistroEcf ? " AND (SELECT COUNT(*) FROM Ea016 WHERE ea016data = ea01dtemis AND ea016tipo = ea01tipo AND ea016num = ea01num AND ea016ent = ea01ent AND ea016ecfserie = ea01ecfserie) = 0 " : "") +
				this.getWherePadrao("AND") + 
				" ORDER BY ab15codigo, ea01num");
			
			query.setParametrosWhere(pwEntidade);
			query.setParametrosWhere(pwTipoDoc);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("emissaoInicial", emissaoInicial);
			query.setParametro("emissaoFinal", emissaoFinal);
			query.setParametro("ecfCaixaInicial", ecfCaixaInicial);
			query.setParametro("ecfCaixaFinal", ecfCaixaFinal);
			
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por entidade e documentos selecionados não cancelados, não atrelados, aprovados, tipo de operação 5 e 7.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------------------
// Obtém uma lista de documentos pelo ID de um Tipo de Documento, filtrando 
// os documentos não cancelados, não atrelados, aprovados, não totalmente atendidos,
// das operações informadas e que possuam itens sem item SI.
// -----------------------------------------------------------------------------------------------------
	public ListResultSet findByTipoDocANDDocumentosNaoCancNaoAtrelAndAprovAndNaoAtendidoAndOperacaoANDSi(final Long pTipoDocID,
			final ParametrosWhere pCriteria, final Integer[] pOperacao) throws BancoDadosException {	

		Session session = null;
		try{			
			session = this.openSession();
			
			Query query = session.createQuery("SELECT ea01id, ea01num, ea01serie, ea01dtemis, ab80codigo, aa80na" + 
				" FROM Ea01 " +
				"INNER JOIN Ab80 ON ea01ent = ab80id " + 
				"INNER JOIN Aa80 ON ab80ent = aa80id " + 
				"WHERE " +
				"ea01tipo = :idTipoDoc " + 
				"AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL " + 
				"AND ea01oper IN (:opers) AND ea01pedatend < 2 " +
				"AND ea01si = 1 " +
				"AND (SELECT COUNT(*) FROM Ea011 WHERE ea011doc = ea01id AND ea011itemsi IS NULL) > 0 " +
				pCriteria.getWhere("AND") + 
				this.getWherePadrao("AND") +
				" ORDER BY ea01num");
				
			query.setParametro("idTipoDoc", pTipoDocID);
			// The array is bound to IN (:opers). For example {2,3} matches operation 2 or 3.
			query.setParametro("opers", pOperacao);
			query.setParametrosWhere(pCriteria);			
			
			return query.getListResultSet();
			
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por tipo de documento e documentos selecionados.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------------------
// Obtém o valor total dos pedidos de compra de um usuário, num mês e ano específico
// -----------------------------------------------------------------------------------------------------
	public Decimal findValorTotalPedidosCompraByUsuarioByMesAndAno(Long idUsuario, int mes, int ano, int decimaisValor) throws BancoDadosException {
		Session session = null;
	
		try {
			session = this.openSession();
			// The sum column is chosen by decimaisValor in the same way as the other ea01vlr
			// suffixes. The month and year are compared separately, so mes is 1 to 12; for example
			// mes 3 with ano 2020 covers all of March of that year.
			Query query = session.createQuery("SELECT SUM(ea01vlr" + decimaisValor + ") As totalGeral FROM Ea01 " +
					"WHERE ea01dn = :idAa30 AND Month(ea01dtemis) = :mes AND Year(ea01dtemis) = :ano " +
					"AND ea01oper = 2 " +
					this.getWherePadrao("AND"));
			
			query.setParametro("idAa30", idUsuario);
			query.setParametro("mes", mes);
			query.setParametro("ano", ano);

			// SQL SUM returns null when no row matches, which this check turns into zero.
			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (total != null) {
				return total;
			}
			// Callers always get a Decimal, never null.
			return new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos pedidos de compra por usuário dono de registro, mês e ano.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
	
// -----------------------------------------------------------------------------------------------------
   /**
    * Obtém o valor total dos documentos emitidos por uma entidade
	* @param idEntidade (ID da entidade)
	* @param decimaisValor
	* @return Decimal
    * @throws BancoDadosException
    */
	@Custom(projeto = "BabyRoger")
	public Decimal findValorTotalDocumentosEmitidosByEntidade(Long idEntidade, int decimaisValor) throws BancoDadosException {
		Session session = null;
	
		try {
			session = this.openSession();
			
			Query query = session.createQuery("SELECT SUM(ea01vlr" + decimaisValor + ") As totalGeral FROM Ea01 " +
					"WHERE ea01ent = :idAb80 AND ea01oper = 1 AND ea01tipooper = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01scf = 2 " + 
					this.getWherePadrao("AND"));
			
			query.setParametro("idAb80", idEntidade);

			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (total != null) {
				return total;
			}
			return new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos documentos emitidos por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------------------
   /**
    * Obtém o valor total e a quantidade dos documentos de venda de uma entidade num período
	* @param operSimplificada (aceita true ou false. Se true use oper = 1 e tipooper = 1, se false use oper = 3 tipooper = 2).
	* @param idEntidade (ID da entidade)
	* @param dataInicial (Data Inicial)
	* @param dataFinal (Data Final)
	* @param pw
	* @param decimaisValor
	* @return ListResultSet com totalGeral e qtdeVendas
    * @throws BancoDadosException
    */
	public ListResultSet findValorTotalDocumentosVendaByEntidadeBetweenData(boolean operSimplificada, Long idEntidade, Date dataInicial, Date dataFinal, ParametrosWhere pw, int decimaisValor) throws BancoDadosException {
		Session session = null;
	
		try {
			session = this.openSession();
						
			// The SUM and COUNT come back as one row; with no matching documents, totalGeral is
			// null and qtdeVendas is 0, because SQL aggregates return that on an empty set.
			Query query = session.createQuery("SELECT SUM(ea01vlr" + decimaisValor + ") As totalGeral, COUNT(ea01id) As qtdeVendas " +
					"FROM Ea01 " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"WHERE ea01oper = :oper AND ea01tipooper = :tipooper AND " +
					"ea01ent = :idAb80 AND ea01cancdata IS NULL AND ea01atreldata IS NULL " +
					"AND ea01dtemis BETWEEN :dataInicial AND :dataFinal " + 
					pw.getWhere("AND") +
					this.getWherePadrao("AND"));
			
			query.setParametro("idAb80", idEntidade);
			query.setParametro("dataInicial", dataInicial);
			query.setParametro("dataFinal", dataFinal);
			// oper and tipooper switch together: true gives 1/1 and false gives 3/2, matching the
			// javadoc.
			query.setParametro("oper", operSimplificada ? 1 : 3);
			query.setParametro("tipooper", operSimplificada ? 1 : 2);
			query.setParametrosWhere(pw);			
						
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos documentos e qtde de vendas por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
// -----------------------------------------------------------------------------------------------------
   /**
    * Obtém o valor total dos pedidos aprovados, em aberto ou atendidos parcialmente, de uma entidade
	* @param idEntidade (ID da entidade)
	* @param decimaisValor
	* @return Decimal
    * @throws BancoDadosException
    */
	@Custom(projeto = "BabyRoger")
	public Decimal findValorTotalPedidosAprovadosByEntidade(Long idEntidade, int decimaisValor) throws BancoDadosException {
		Session session = null;
	
		try {
			session = this.openSession();
			// Aberto ou Atendido Parcial
			Query query = session.createQuery("SELECT SUM(ea01vlr" + decimaisValor + ") As totalGeral FROM Ea01 " +
					"WHERE ea01ent = :idAb80 AND ea01oper = 3 AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01pedatend IN (0,1) " + 
					this.getWherePadrao("AND"));
			
			query.setParametro("idAb80", idEntidade);

			// A null sum means the entity has no such orders, and zero is returned instead.
			Decimal total = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (total != null) {
				return total;
			}
			return new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos pedidos aprovados por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
// -----------------------------------------------------------------------------------------------------
   /**
    * Obtém o valor de um documento a partir do seu ID
	* @param idDoc (ID do documento)
	* @param decimaisValor
	* @return Decimal
    * @throws BancoDadosException
    */
	public Decimal findValorByDoc(Long idDoc, int decimaisValor) throws BancoDadosException {
		Session session = null;
	
		try {
			session = this.openSession();

			// There is no status filter here, so cancelled or linked documents also return their
			// value.
			Query query = session.createQuery("SELECT ea01vlr" + decimaisValor + " As valor FROM Ea01 " +
					"WHERE ea01id = :idDoc " );			

			query.setParametro("idDoc", idDoc);
			query.setMaxResults(1);
			
			// A missing document and a null value in the column both give zero, so callers cannot
			// tell those two cases apart.
			Decimal valDoc = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (valDoc != null) {
				return valDoc;
			}
			return new Decimal(0);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor do documento a partir do id.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
