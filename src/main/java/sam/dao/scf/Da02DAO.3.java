package sam.dao.scf;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da02DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.scf.Da02;

public class Da02DAO extends Da02DAOBase {

	/**
	 * Retorna id da unidade de negócio para os ids do documentos
	 * @param ids
	 * @return
	 * @throws BancoDadosException
	 */
	public Long findUNByIdsDoc(List<Long> ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The ids list goes into IN (:ids); an empty list is not checked here.
			Query query = session.createQuery("SELECT da02un FROM Da02 WHERE da02id IN (:ids) " + getWherePadrao("AND", Da02.class));
			query.setParametro("ids", ids);
			// Only the first row is read, so if the documents belong to different business units,
			// one of them is returned arbitrarily.
			query.setMaxResults(1);
			// Returns null when no document matches.
			return (Long) query.getUniqueResult(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao encontrar a unidade de negócio dos documentos.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Returns settled documents, da02quita > 0, paid on or before the given date, for both
	 * receivables and payables.
	 */
	public List<Da02> findDocumQuitadoByDtPagamento(Date dtPagamento) throws BancoDadosException{
		Session session = null;
		try {
			session = openSession();
			// No join filters the type, so both da02rp values are included.
			Query query = session.createQuery("SELECT * FROM Da02 WHERE da02quita > 0 AND da02dtpgto <= :dtPgto " + getWherePadrao("AND"));
			query.setParametro("dtPgto", dtPagamento);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os documentos quitados - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retorna os documentos a receber quitados da entidade no período de pagamento informado.
	 * @param ab80id
	 * @param dtPgtoIni
	 * @param dtPgtoFim
	 * @return
	 * @throws BancoDadosException
	 */
	public List<Da02> findRecebidosByEntidade(Long ab80id, Date dtPgtoIni, Date dtPgtoFim) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Ordered by newest payment first, then by document type code, number, series and
			// installment, so installments of the same document stay together.
			final Query query = 
					session.createQuery("SELECT * FROM Da02 INNER JOIN Ab15 ON ab15id = da02tipo WHERE da02rp = 0 AND da02ent = :ab80id AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoI AND :dtPgtoF "
							+ getWherePadrao("AND") + " ORDER BY da02dtpgto DESC, ab15codigo, da02num, da02serie, da02parcela");
			query.setParametro("ab80id", ab80id);
			query.setParametro("dtPgtoI", dtPgtoIni);
			query.setParametro("dtPgtoF", dtPgtoFim);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar os documentos quitados - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Retorna o valor total dos documentos vencidos e do tipo receber com base na entidade informada
	 * 
	 * @param ab80id
	 * @return 
	 * @throws BancoDadosException
	 */
	public Decimal findValorDocumentosReceberVencidosByEntidade(Long ab80id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT SUM(da02valor) As valor FROM Da02 "
			+ "WHERE da02quita = 0 AND da02dtvcton < :data AND da02ent = :idAb80 AND da02rp = 0 " + getWherePadrao("AND"));
			query.setParametro("idAb80", ab80id);
			// "Overdue" is measured against the current moment, so the result changes with the
			// time of the call.
			query.setParametro("data", new Date());
			// SUM returns null when no row matches. That is turned into zero so callers always get
			// a Decimal.
			Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (retorno != null) {
				return retorno;
			} else {
				return new Decimal(0);
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos documentos a receber vencidos por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}


	/**
	 * Retorna o ids dos documentos pagos correspondente aos pedidos vinculados.
	 * 
	 * @param ids ids dos itens dos pedidos (Ea011)
	 * @return List<Long>
	 * @throws BancoDadosException
	 */
	public List<Long> findIdsByIdsItensPedidos(List<Long> ids) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT da02id FROM Da02 "
					+ "INNER JOIN Ea013 ON ea013docparc = da02id "
					+ "INNER JOIN Ea01 ON ea013doc = ea01id "
					+ "WHERE da02quita > 0 AND ea01id IN (SELECT ea011doc FROM Ea011 WHERE ea011id IN (:ea011idsPedidos)) " + getWherePadrao("AND"));
			query.setParametro("ea011idsPedidos", ids);
			List<Long> retorno = (List<Long>) query.getList(MultiSQLType.LONG);
			return retorno;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os ids dos documentos financeiros quitados a partir dos itens dos pedidos.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Retorna o valor total dos documentos e do tipo receber com base na entidade informada
	 * @param ab80id
	 * @return
	 * @throws BancoDadosException
	 */
	
	@Custom(projeto = "ClienteExemplo")
	public Decimal findValorDocumentosReceberByEntidade(Long ab80id) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT SUM(da02valor) As valor FROM Da02 "
			+ "WHERE da02quita = 0 AND da02rp = 0 AND da02ent = :idAb80 " + getWherePadrao("AND"));
			query.setParametro("idAb80", ab80id);
			Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			if (retorno != null) {
				return retorno;
			} else {
				return new Decimal(0);
			}
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos documentos a receber por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	/**
	 * Retorna o valor total dos documentos do tipo receber, agrupado por código, para as entidades informadas
	 * @param ids
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findValorDocumentosReceberByIdsEntidade(List<Long> ids) throws BancoDadosException {
		// A null or empty list returns null, not an empty result, so an empty IN clause never
		// reaches the database.
		if (ids == null || ids.size() == 0) {
			return null;
		}
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT ab80codigo, SUM(da02valor) As valor FROM Da02 "
			+ "INNER JOIN Ab80 ON ab80id = da02ent "
			+ "WHERE da02rp = :rp AND da02quita = 0 AND da02ent IN (:idsAb80)" 
			+ getWherePadrao("AND") +" GROUP BY ab80codigo ORDER BY ab80codigo ");
			query.setParametro("idsAb80", ids);
			query.setParametro("rp", 0);
			ListResultSet retorno = query.getListResultSet();
			return retorno;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter o valor total dos documentos a receber por entidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Selecionar documentos, conforme tipo de documento selecionado.
	 * 
	 * @param isReceber
	 * @param situacao
	 * @param whereEnt
	 * @param whereDoc
	 * @param whereOper
	 * @param useDtVctoR
	 * @param dtVctoIni
	 * @param dtVctoFin
	 * @param dtEmisIni
	 * @param dtEmisFin
	 * @param usePgtoData
	 * @param dtPgtoOrBaixaIni
	 * @param dtPgtoOrBaixaFin
	 * @return
	 * @throws BancoDadosException
	 */
	public ListResultSet findDocumentosByEntidade(boolean isReceber, int situacao, ParametrosWhere whereEnt, ParametrosWhere whereDoc, ParametrosWhere whereOper, ParametrosWhere whereTipo, ParametrosWhere whereConta,
			boolean useDtVctoR, Date dtVctoIni, Date dtVctoFin, Date dtEmisIni, Date dtEmisFin, boolean usePgtoData, Date dtPgtoOrBaixaIni, Date dtPgtoOrBaixaFin, int previsao, Date dtProrrogIni, Date dtProrrogFin)
			throws BancoDadosException {
		// useDtVctoR switches the due-date range from da02dtvcton to da02dtvctor. Both date limits
		// are bound under the same names either way.
		String wVcto = " da02dtvcton ";
		if (useDtVctoR) {
			wVcto = " da02dtvctor ";
		}
		wVcto += " BETWEEN :dtVctoIni AND :dtVctoFin ";
		// previsao 0 or 1 filters on da02prev; any other value applies no filter. This string has
		// no leading space, so it depends on wVcto ending in a space.
		String wPrev = previsao == 0 ? " AND da02prev = 0" : previsao == 1 ? "AND da02prev = 1" : "";
		// With no start date, the filter keeps documents that have no extension date or whose date
		// falls before dtProrrogFin. That is why dtProrrogFin is always bound further down, while
		// dtProrrogIni is bound only when it is given.
		String wProrrog = dtProrrogIni == null ? " AND (da02dtprorrog IS NULL OR da02dtprorrog < :dtProrrogFin) " : " AND da02dtprorrog BETWEEN :dtProrrogIni AND :dtProrrogFin ";
		
		String wBx = "";
		// situacao 0 keeps only open documents, where da02quita = 0. situacao 1 keeps settled
		// documents whose payment or write-off date is in range. Any other value keeps open and
		// settled alike, letting a null date through.
		if (situacao == 0) {
			wBx = " AND da02quita = 0 ";
		} else if (situacao == 1) {
			if (usePgtoData) {
				wBx = " AND da02quita > 0 AND da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
			} else {
				wBx = " AND da02quita > 0 AND da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin ";
			}
		} else {
			if (usePgtoData) {
				wBx = " AND (da02dtpgto IS NULL OR da02dtpgto BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
			} else {
				wBx = " AND (da02dtbaixa IS NULL OR da02dtbaixa BETWEEN :dtPgtoOrBaixaIni AND :dtPgtoOrBaixaFin) ";
			}
		}
		Session session = null;
		try{
			session = openSession();
			final Query query = session.createQuery("SELECT da02num, da02parcela, da02serie, da02quita, da02dtemis, da02dtvctoo, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02valor, da02multa, da02juros, da02encargos, da02desconto, da02dtlimdesc, da02valorq, da02multaq, da02jurosq, da02encargosq, da02descontoq, da02liquidoq, ab15codigo, ab19codigo, ab19descr, ab02codigo, ab02nome, ab80codigo, aa80na, aa80nome "
					+ "FROM Da02 "
					+ "INNER JOIN Ab80 ON ab80id = da02ent "
					+ "INNER JOIN Aa80 ON aa80id = ab80ent "
					+ "INNER JOIN Ab15 ON ab15id = da02tipo "
					+ "INNER JOIN Ab02 ON ab02id = da02port "
					+ "INNER JOIN Ab19 ON ab19id = da02oper "
					+ "INNER JOIN Ab49 ON ab49id = da02codlct " 
					+ "WHERE da02rp = :rp AND " + wVcto + wBx + wPrev + wProrrog + " AND da02dtemis BETWEEN :dtEmisIni AND :dtEmisFin " 
					+ whereEnt.getWhere("AND") + whereTipo.getWhere("AND") + whereDoc.getWhere("AND") + whereOper.getWhere("AND") + whereConta.getWhere("AND") + getWherePadrao("AND", Da02.class)
					+ " ORDER BY ab80codigo");
			// da02rp is 0 for receivables and 1 for payables, matching the literal filters in the
			// other queries of this class.
			query.setParametro("rp", isReceber ? 0 : 1);
			query.setParametro("dtVctoIni", dtVctoIni);
			query.setParametro("dtVctoFin", dtVctoFin);
			query.setParametro("dtEmisIni", dtEmisIni);
			query.setParametro("dtEmisFin", dtEmisFin);
			// The payment/write-off parameters appear in the SQL only when situacao is not 0.
			// Values below 0 also put them in the SQL through the else branch but do not bind them
			// here.
			if (situacao > 0) {
				query.setParametro("dtPgtoOrBaixaIni", dtPgtoOrBaixaIni);
				query.setParametro("dtPgtoOrBaixaFin", dtPgtoOrBaixaFin);
			}
			if (dtProrrogIni != null) {
				query.setParametro("dtProrrogIni", dtProrrogIni);
			}
			query.setParametro("dtProrrogFin", dtProrrogFin);
			query.setParametrosWhere(whereEnt);
			query.setParametrosWhere(whereDoc);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereOper);
			query.setParametrosWhere(whereConta);
			return query.getListResultSet();
		} catch(Exception e){
			throw new BancoDadosException("Erro ao encontrar documentos por entidades - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * @param isReceber
	 * @param isRecebido
	 * @param isPagar
	 * @param isPago
	 * @param useDtVctoR
	 * @param usePgtoData
	 * @param whereEnt
	 * @param whereDoc
	 * @param previsao
	 * @param whereOper
	 * @param dtPagarIni
	 * @param dtPagarFim
	 * @param dtPagoIni
	 * @param dtPagoFim
	 * @param dtReceberIni
	 * @param dtReceberFim
	 * @param dtRecebidoIni
	 * @param dtRecebidoFim
	 * @return
	 * @throws Exception
	 */
	public List<Long> findIdsEntidadesComDocByEntidadesPortOper(boolean isReceber, boolean isRecebido, boolean isPagar, boolean isPago, boolean useDtVctoR, boolean usePgtoData, ParametrosWhere whereEnt,
			ParametrosWhere whereDoc, int previsao, ParametrosWhere whereOper, Date dtPagarIni, Date dtPagarFim, Date dtPagoIni, Date dtPagoFim, Date dtReceberIni, Date dtReceberFim, Date dtRecebidoIni, Date dtRecebidoFim) throws Exception {

		// With no flag set there is no condition to build, and the method returns null instead of
		// an empty list. Callers must handle null.
		if (isReceber || isRecebido || isPagar || isPago) {
			String wReceber = " AND ", wRecebido = " AND ", wPagar = " AND ", wPago = " AND ";

			wReceber += (useDtVctoR ? " da02dtvctor " : " da02dtvcton ") + " BETWEEN :dtReceberIni AND :dtReceberFim ";
			wRecebido += (usePgtoData ? " da02dtpgto " : " da02dtbaixa ") + " BETWEEN :dtRecebidoIni AND :dtRecebidoFim ";
			wPagar += (useDtVctoR ? " da02dtvctor " : " da02dtvcton ") + " BETWEEN :dtPagarIni AND :dtPagarFim ";
			wPago += (usePgtoData ? " da02dtpgto " : " da02dtbaixa ") + " BETWEEN :dtPagoIni AND :dtPagoFim ";

			/* Condição de seleção */ 
			String wReceberSQL = isReceber ? " OR (da02rp = 0 and da02quita = 0 " + wReceber + ")" : "";
			String wRecebidoSQL = isRecebido ? " OR (da02rp = 0 and da02quita > 0 " + wRecebido + ")" : "";
			String wPagarSQL = isPagar ? " OR (da02rp = 1 and da02quita = 0 " + wPagar + ")" : "";
			String wPagoSQL = isPago ? " OR (da02rp = 1 and da02quita > 0 " + wPago + ")" : "";
			String whereFin = wReceberSQL + wRecebidoSQL + wPagarSQL + wPagoSQL;
			// Each selected branch begins with " OR ", so dropping the first 4 characters removes
			// the leading " OR " and leaves "(...) OR (...)". This runs only inside the guard
			// above, where at least one flag is set, so the string is never empty here.
			whereFin = whereFin.substring(4);
			// The parentheses keep the OR chain grouped, so the AND filters appended after it
			// apply to every branch rather than only to the last one.
			whereFin = "(" + whereFin + ")";

			String wPrev = previsao == 0 ? " AND da02prev = 0 " : previsao == 1 ? " AND da02prev = 1 " : "";
			Session session = null;
			try {
				session = openSession();
				// Grouping by da02ent yields each matching entity once.
				final Query query = session.createQuery("SELECT da02ent FROM da02 INNER JOIN Ab02 ON ab02id = da02port "
						+ "INNER JOIN Ab19 ON ab19id = da02oper INNER JOIN Ab80 ON ab80id = da02ent WHERE " + whereFin + wPrev + whereEnt.getWhere("AND") + whereDoc.getWhere("AND") + whereOper.getWhere("AND") + getWherePadrao("AND", Da02.class) + " GROUP BY da02ent");
				query.setParametrosWhere(whereDoc);
				query.setParametrosWhere(whereEnt);
				query.setParametrosWhere(whereOper);
				// Each date pair is bound only when its branch is part of the SQL. Binding a name
				// that does not appear in the query text, or leaving out one that does, would make
				// the two disagree.
				if (isReceber) {
					query.setParametro("dtReceberIni", dtReceberIni);
					query.setParametro("dtReceberFim", dtReceberFim);
				}
				if (isRecebido) {
					query.setParametro("dtRecebidoIni", dtRecebidoIni);
					query.setParametro("dtRecebidoFim", dtRecebidoFim);
				}
				if (isPago) {
					query.setParametro("dtPagoIni", dtPagoIni);
					query.setParametro("dtPagoFim", dtPagoFim);
				}
				if (isPagar) {
					query.setParametro("dtPagarIni", dtPagarIni);
					query.setParametro("dtPagarFim", dtPagarFim);
				}

				return query.getList(MultiSQLType.LONG);			
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao selecionar ids das entidades com documentos a receber/recebidos/a pagar/pagos.", e);
			} finally {
				closeSession(session);
			}
		} else {
			return null;
		}
	}

	/**
	 * Selecionar documentos, conforme tipo de documento selecionado.
	 * 
	 * @param int TIPO (0-Receber, 1-Recebidos, 2-A pagar, 3-Pago)
	 * @param boolean Usar data de vencimento real
	 * @param Long ab80id
	 * @param ParametrosWhere
	 * @param ParametrosWhere
	 * @param boolean Usar data de pagamento
	 * @param Date dataIni
	 * @param Date dataFim
	 * @return ListResultSet
	 * @throws BancoDadosException
	 */
	public ListResultSet findDocByEntidadesPortOper(int tipo, boolean useVctoR, Long ab80id, ParametrosWhere whereDoc, ParametrosWhere whereOper, boolean usePgto, Date dataIni, Date dataFim, int previsao)
			throws BancoDadosException {
		String wData = "";
		// tipo 0 and 2 (to receive, to pay) filter open documents by due date. Any other tipo
		// filters by payment or write-off date without testing da02quita.
		if (tipo == 0 || tipo == 2) {
			wData = useVctoR ? " AND da02dtvctor BETWEEN :dataIni AND :dataFim AND da02quita = 0" : " AND da02dtvcton BETWEEN :dataIni AND :dataFim AND da02quita = 0";
		} else {
			wData = usePgto ? " AND da02dtpgto BETWEEN :dataIni AND :dataFim " : " AND da02dtbaixa BETWEEN :dataIni AND :dataFim ";
		}

		String wPrev = previsao == 0 ? " AND da02prev = 0 " : previsao == 1 ? " AND da02prev = 1 " : "";
		// The sort follows the same due-date column that the date filter uses.
		final String ORDER = useVctoR ? " ORDER BY ab80codigo, da02dtvctor" : " ORDER BY ab80codigo, da02dtvcton";
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT ab80codigo, ab15codigo, da02num, da02serie, da02parcela, da02quita, da02dtemis, da02dtvcton, da02dtvctor, da02dtpgto, da02dtbaixa, da02dtlimdesc, ab02codigo, ab02nome, ab19codigo, ab19descr, da02valor, da02juros, da02multa, da02encargos, da02desconto, da02valorq, da02jurosq, da02multaq, da02encargosq, da02descontoq, da02lct, ab80id, da02id, ab49codigo, ab49descr "
					+ "FROM Da02 "
					+ "INNER JOIN Ab15 ON ab15id = da02tipo "
					+ "INNER JOIN Ab80 ON ab80id = da02ent "
					+ "INNER JOIN Aa80 ON aa80id = ab80ent "
					+ "INNER JOIN Ab02 ON ab02id = da02port "
					+ "INNER JOIN Ab19 ON ab19id = da02oper "
					+ "INNER JOIN Ab49 ON ab49id = da02codlct "
					+ "WHERE da02rp = :rp AND da02ent = :ab80id " + wPrev + wData + whereDoc.getWhere("AND") + whereOper.getWhere("AND") + getWherePadrao("AND", Da02.class) + ORDER);

			// tipo 0 and 1 map to receivables (rp 0); every other tipo maps to payables (rp 1).
			query.setParametro("rp", tipo == 0 || tipo == 1 ? 0 : 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFim", dataFim);
			query.setParametro("ab80id", ab80id);
			query.setParametrosWhere(whereOper);
			query.setParametrosWhere(whereDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos a receber/recebidos/a pagar/pagos conforme tipo selecionado - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	public ListResultSet findByEntidadeDocPortOper(int tipo, boolean useVctoR, Long idAb80, ParametrosWhere whereDoc, ParametrosWhere whereOper, ParametrosWhere whereTipo, Date dataIni, Date dataFim, int previsao, boolean excluirOperacoes)
			throws BancoDadosException {
		String wData = "";
		if (tipo == 0 || tipo == 2) {
			wData = useVctoR ? " AND da02dtvctor BETWEEN :dataIni AND :dataFim AND da02quita = 0" : " AND da02dtvcton BETWEEN :dataIni AND :dataFim AND da02quita = 0";
		} else {
			// Settled types always filter on da02dtpgto here; there is no switch to the write-off
			// date as in findDocByEntidadesPortOper.
			wData = " AND da02dtpgto BETWEEN :dataIni AND :dataFim ";
		}

		String wPrev = previsao == 0 ? " AND da02prev = 0 " : previsao == 1 ? " AND da02prev = 1 " : "";
		// When excluirOperacoes is false, entries whose ab49oper is in the listed codes are left
		// out. When it is true, no operation filter is added at all.
		String wFilterOperation = excluirOperacoes ? "" : " AND ab49oper NOT IN (4, 5, 10, 11) ";
		final String ORDER = useVctoR ? " ORDER BY da02dtvctor" : " ORDER BY da02dtvcton";
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02dtvcton, da02dtvctor, da02dtbaixa, da02dtpgto, da02valor, da02juros, da02multa, da02encargos, da02desconto, da02valorq, da02liquidoq, da02jurosq, da02multaq, da02encargosq, da02descontoq, da02dtlcto, da02dtemis, da02dtlimdesc, ab02codigo, ab02nome, ab19codigo, ab19descr, da02prev, da02nossonum, da02obs, da02spcdata, da02spcnome, ab80codigo, aa80na, da02txcomis0, da10codigo, da10nome, da02id "
					+ "FROM Da02 " 
					+ "INNER JOIN Ab15 ON ab15id = da02tipo " 
					+ "INNER JOIN Ab02 ON ab02id = da02port "
					+ "INNER JOIN Ab49 ON ab49id = da02codlct " 
					+ "INNER JOIN Ab19 ON ab19id = da02oper " 
					+ "LEFT JOIN Ab80 ON ab80id = da02rep0 "
					+ "LEFT JOIN Aa80 ON aa80id = ab80ent "
					+ "LEFT JOIN Da11 ON da11id = da02lct "
					+ "LEFT JOIN Da10 ON da10id = da11ctac "
					+ "WHERE da02rp = :rp AND da02ent = :idAb80 " + wPrev + wData + wFilterOperation + whereDoc.getWhere("AND") + whereOper.getWhere("AND") + whereTipo.getWhere("AND") + getWherePadrao("AND", Da02.class) + ORDER);
			query.setParametro("rp", tipo == 0 || tipo == 1 ? 0 : 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFim", dataFim);
			query.setParametro("idAb80", idAb80);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereOper);
			query.setParametrosWhere(whereDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos a receber/recebidos/a pagar/pagos - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Same as findByEntidadeDocPortOper, with an extra issue-date range on da02dtemis.
	 */
	public ListResultSet findByEntidadeDocPortOperByDataEmissao(int tipo, Date dataEmisIni, Date dataEmisFim, boolean useVctoR, Long idAb80, ParametrosWhere whereDoc, ParametrosWhere whereOper, ParametrosWhere whereTipo, Date dataIni, Date dataFim, int previsao, boolean excluirOperacoes)
			throws BancoDadosException {
		String wData = "";
		if (tipo == 0 || tipo == 2) {
			wData = useVctoR ? " AND da02dtvctor BETWEEN :dataIni AND :dataFim AND da02quita = 0" : " AND da02dtvcton BETWEEN :dataIni AND :dataFim AND da02quita = 0";
		} else {
			wData = " AND da02dtpgto BETWEEN :dataIni AND :dataFim ";
		}

		String wPrev = previsao == 0 ? " AND da02prev = 0 " : previsao == 1 ? " AND da02prev = 1 " : "";
		String wFilterOperation = excluirOperacoes ? "" : " AND ab49oper NOT IN (4, 5, 10, 11) ";
		final String ORDER = useVctoR ? " ORDER BY da02dtvctor" : " ORDER BY da02dtvcton";
		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("SELECT ab15codigo, ab15nome, da02num, da02serie, da02parcela, da02dtvcton, da02dtvctor, da02dtbaixa, da02dtpgto, da02valor, da02juros, da02multa, da02encargos, da02desconto, da02valorq, da02liquidoq, da02jurosq, da02multaq, da02encargosq, da02descontoq, da02dtlcto, da02dtemis, da02dtlimdesc, ab02codigo, ab02nome, ab19codigo, ab19descr, da02prev, da02nossonum, da02obs, da02spcdata, da02spcnome, ab80codigo, aa80na, da02txcomis0, da10codigo, da10nome, da02id "
					+ "FROM Da02 " 
					+ "INNER JOIN Ab15 ON ab15id = da02tipo " 
					+ "INNER JOIN Ab02 ON ab02id = da02port "
					+ "INNER JOIN Ab49 ON ab49id = da02codlct " 
					+ "INNER JOIN Ab19 ON ab19id = da02oper " 
					+ "LEFT JOIN Ab80 ON ab80id = da02rep0 "
					+ "LEFT JOIN Aa80 ON aa80id = ab80ent "
					+ "LEFT JOIN Da11 ON da11id = da02lct "
					+ "LEFT JOIN Da10 ON da10id = da11ctac "
					+ "WHERE da02rp = :rp AND da02ent = :idAb80 AND da02dtemis BETWEEN :dataEmisIni AND :dataEmisFim " + wPrev + wData + wFilterOperation + whereDoc.getWhere("AND") + whereOper.getWhere("AND") + whereTipo.getWhere("AND") + getWherePadrao("AND", Da02.class) + ORDER);
			query.setParametro("rp", tipo == 0 || tipo == 1 ? 0 : 1);
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFim", dataFim);
			query.setParametro("idAb80", idAb80);
			query.setParametro("dataEmisIni", dataEmisIni);
			query.setParametro("dataEmisFim", dataEmisFim);
			query.setParametrosWhere(whereTipo);
			query.setParametrosWhere(whereOper);
			query.setParametrosWhere(whereDoc);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar documentos a receber/recebidos/a pagar/pagos - Da02.", e);
		} finally {
			closeSession(session);
		}
	}

}
