package sam.business.scc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc04DAO;
import sam.dao.scc.Dc081DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab80;
import sam.vo.scc.Dc04;
import sam.vo.scc.Dc08;
import sam.vo.scc.Dc081;
import sam.vo.scf.Da02;

/**
 * Variant of the commission assignment that works from receivables (da02) or directly from
 * commission records (dc04), chosen by the financeiro flag.
 */
public class SCC0603BO extends ProcessoMultitec {

	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Dc04DAO dc04Dao = RootDAO.factory.getDc04DAO();
	private Dc081DAO dc081Dao = RootDAO.factory.getDc081DAO();

	public SCC0603BO() {
	}

	/**
	 * Soma o valor dos documentos que tem como representantes
	 * os selecionados no filtro de representantes.
	 * Calcula o percentual na tabela de comissão.
	 * Retorna o resultado em um MultiKeyMap.
	 * dc = Tabela de percentual de comissão.
	 * dataInicial = data inicial da seleção.
	 * dataFinal = data final da seleção.
	 * dataX, dataY = datas adicionais repassadas à consulta.
	 * fCgsRep = filtro dos representantes.
	 * financeiro = seleciona o método (financeiro ou comissão)
	 */
	public MultiKeyMap selecionarValoresRepresentantes(
			Dc08 dc,
			Date dataInicial,
			Date dataFinal,
			Date dataX,
			Date dataY,
			ParametrosWhere fCgsRep,
			boolean financeiro)
	throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			if(dc == null)
				throw new ValidacaoException("Necessário informar a tabela de percentual de comissão.");
			
			super.setMensagem("Somando documentos dos representantes.");
			
			// cria uma lista com os ids dos representantes selecionados no filtro dos representantes
			List idsRepresentantes = ab80Dao.findIdsRepresentantes(fCgsRep);
			
			// prepara a estrutura de resultado
			MultiKeyMap resultado = null;
			// Both strategies return a map with idRep, total and a list of ids. Only the name of
			// the list field differs: da02s or dc04s.
			if(financeiro) {
				resultado = selecionarValoresRepresentantesPeloFinanceiro(
						dc,
						dataInicial,
						dataFinal,
						dataX,
						dataY,
						fCgsRep,
						idsRepresentantes);
			} else {
				resultado = selecionarValoresRepresentantesPelaComissao(
						dc,
						dataInicial,
						dataFinal,
						dataX,
						dataY,
						fCgsRep,
						idsRepresentantes);
			}
			
			// percorre o mapa
			for(Object chaveR : resultado.keySet()) {
				// consulta a comissão para pegar o % pelo valor
				Dc081 dc081 = dc081Dao.findPercentualPorValor(dc.getDc08id(), resultado.getValorDecimal(chaveR, "total"));
				// Unlike SCC0602BO, the band is resolved once per key on the final total, so only
				// the final sums need a band.
				if(dc081 == null)
					throw new ValidacaoException("Não foi encontrado na tabela de percentual um intervalo para o valor do representante " + chaveR + ". Processo cancelado.");
				
				// set o percentual encontrado
				resultado.put(chaveR, "percentual", dc081.getDc081perc());
			}
			
			// Each key's map holds the percentage, and the assign step reuses it without looking
			// up the table again.
			return resultado;
		} catch(Exception e) {
			throw e;
		}
	}

	/**
	 * Sums receivables for the filtered representatives. The ids list goes both to the query and
	 * to the slot check below.
	 */
	private MultiKeyMap selecionarValoresRepresentantesPeloFinanceiro(Dc08 dc, Date dataInicial, Date dataFinal, Date dataX, Date dataY, ParametrosWhere fCgsRep, List<Long> idsRepresentantes) throws ThreadCanceladaException, Exception, ValidacaoException {
		// prepara a estrutura de resultado
		MultiKeyMap resultado = new MultiKeyMap("idRep, total, percentual, da02s");
		
		// solicita a consulta no banco
		ListResultSet lista = da02Dao.findDocsRecebimentosByRepresentantes(dataInicial, dataFinal, dataX, dataY, idsRepresentantes);
		
		// percorre a lista de documentos
		// 1. incluindo no mapa de acordo com os representantes
		// 2. somando o valor de todos os documentos para o representante
		// 3. adiciona o documento na lista de documentos dele
		for(int i=0; i<lista.size(); i++) {
			// verifica se a thread foi cancelada
			if(super.isCancelado()) {
				// Each receivable has five representative slots, 0 to 4. Cancellation is checked
				// per row and per slot.
				throw new ThreadCanceladaException();
			}
			
			// percorre cada representante do documento
			for(int j=0; j<5; j++) {
				// verifica se a thread foi cancelada
				if(super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				// verifica se foi informado o representante e ele está na lista
				if(lista.getLong(i, "da02rep"+j) == null || !idsRepresentantes.contains(lista.getLong(i, "da02rep"+j)))
					continue; // representante não existe ou não está no filtro
				
				// a chave terá o código + na dele
				String chave = lista.getString(i, "rep"+j+"codigo") + " - " + lista.getString(i, "rep"+j+"na");
				// representante já somado neste documento por outro campo de representante
				if(resultado.getValueAt(chave, "da02s") != null && ((List)resultado.getValueAt(chave, "da02s")).contains(lista.getLong(i, "da02id")))
					continue;
				
				// id do representante já estará no resultado
				resultado.put(chave, "idRep", lista.getLong(i, "da02rep"+j));
				// verifica qual valor deve ser somado
				Decimal valor = lista.getInteger(i, "da02quita").intValue() == 0
					? lista.getDecimal(i, "da02valor")
					: lista.getDecimal(i, "da02liquidoq");
				// set a soma dos valores
				Decimal total = valor.sum(resultado.getValorDecimal(chave, "total"));
				// An unsettled receivable (da02quita 0) counts its full value, and a settled one
				// counts its net settled amount. For example, values 100 (open) and 80 (settled)
				// add up to 180.
				resultado.put(chave, "total", total);
				// 3. cria a lista de ids dos documentos desse representante
				List da02s;
				// verifica se este representante já tem uma lista
				if(resultado.getValueAt(chave, "da02s") == null)
					da02s = new ArrayList(); // cria uma nova
				else
					da02s = (List)resultado.getValueAt(chave, "da02s"); // recupera a existente
				
				// add o id do documento no array
				da02s.add(lista.getLong(i, "da02id"));
				// A receivable with the same representative in two slots is counted and listed once.
				resultado.put(chave, "da02s", da02s);
			}
		}
		
		return resultado;
	}

	/**
	 * Sums commission bases directly. Each row belongs to exactly one representative, so there is
	 * no slot loop.
	 */
	private MultiKeyMap selecionarValoresRepresentantesPelaComissao(Dc08 dc, Date dataInicial, Date dataFinal, Date dataX, Date dataY, ParametrosWhere fCgsRep, List<Long> idsRepresentantes) throws ThreadCanceladaException, Exception, ValidacaoException {
		// prepara a estrutura de resultado
		MultiKeyMap resultado = new MultiKeyMap("idRep, total, percentual, dc04s");
		
		// solicita a consulta no banco
		ListResultSet lista = dc04Dao.findDocsByRepresentantes(dataInicial, dataFinal, dataX, dataY, idsRepresentantes);
		
		// percorre a lista em busca das dc04
		for(int i=0; i<lista.size(); i++) {
			// verifica se a thread foi cancelada
			if(super.isCancelado()) {
				throw new ThreadCanceladaException();
			}
			
			// a chave terá o código + na dele
			String chave = lista.getString(i, "ab80codigo") + " - " + lista.getString(i, "aa80na");
			
			// id do representante
			resultado.put(chave, "idRep", lista.getLong(i, "ab80id"));
			// set a soma dos valores
			Decimal total = lista.getDecimal(i, "dc04bccomis").sum(resultado.getValorDecimal(chave, "total"));
			// The total is the running sum of dc04bccomis per key, and it is what selects the
			// percentage band.
			resultado.put(chave, "total", total);
			// cria a lista de ids dos documentos desse representante
			List dc04s;
			// verifica se este representante já tem uma lista
			if(resultado.getValueAt(chave, "dc04s") == null)
				dc04s = new ArrayList(); // cria uma nova
			else
				dc04s = (List)resultado.getValueAt(chave, "dc04s"); // recupera a existente
			
			// add o id do documento no array
			dc04s.add(lista.getLong(i, "dc04id"));
			// The ids kept here are dc04 ids, not document ids. They are loaded directly in the
			// commission assign step.
			resultado.put(chave, "dc04s", dc04s);
		}
		
		return resultado;
	}

	/**
	 * Atribuí o percentual em todos os registros de comissão dos representantes selecionados.
	 */
	public void atribuirPercentual(
			Dc08 dc,
			Date dataInicial,
			Date dataFinal,
			Date dataX,
			Date dataY,
			ParametrosWhere fCgsRep,
			boolean financeiro)
	throws ThreadCanceladaException, Exception, ValidacaoException {
		// seleciona os representantes
		MultiKeyMap resultado = selecionarValoresRepresentantes(
				dc,
				dataInicial,
				dataFinal,
				dataX,
				dataY,
				fCgsRep,
				financeiro);
		
		// The flag has to match the one used for selection, because each assign step reads only
		// its own list field, da02s or dc04s.
		if(financeiro) {
			// atribuí os percentuais para os representantes selecionados
			atribuirPercentualFinanceiro(dc, resultado);
		} else {
			// atribuí os percentuais para os representantes selecionados
			atribuirPercentualComissao(dc, resultado);
		}
	}
	
	/**
	 * Percorre os documentos a receber de cada representante e as comissões
	 * deles, atribuindo o percentual apurado no resultado.
	 */
	private void atribuirPercentualFinanceiro(
			Dc08 dc,
			MultiKeyMap resultado)
	throws ThreadCanceladaException, Exception, ValidacaoException {
		// The transaction starts as null so the catch and finally blocks also work when validation
		// fails before it opens.
		Transaction transaction = null;
		
		try {
			if(dc == null)
				throw new ValidacaoException("Necessário informar a tabela de percentual de comissão.");
			
			if(resultado == null || resultado.size() == 0)
				throw new ValidacaoException("Nenhum representante foi informado para atribuição de percentual.");
			
			// cria uma transação
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// solicita ao BO os métodos encapsulados
			Dc04BO dc04BO = ProcessoMultitec.factory.getDc04BO();
			
			// percorre a lista de representantes
			for(Object chaveR : resultado.keySet()) {
				// verifica se o processo foi cancelado
				if(super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				// envia a mensagem para a tela
				super.setMensagem("Atribuindo percentuais. Representante: " + chaveR + ".");
				
				// recupera a entity do representante
				Ab80 rep = ab80Dao.get(resultado.getValorLong(chaveR, "idRep"), false);
				// verifica o status do representante
				if(rep == null) {
					// Any missing representative aborts and rolls back the whole run.
					throw new ValidacaoException("Representante " + chaveR + " não foi encontrado. Processo cancelado.");
				}
				
				// não atribuí comissão para quem não recebe
				if(rep.getAb80rscclcto().intValue() == 0)
					continue;
				
				// percorre a lista de documentos
				for(Long idDocumento : (List<Long>)resultado.getValueAt(chaveR, "da02s")) {
					// recupera o documento do banco
					Da02 da02 = da02Dao.get(idDocumento);
					
					// segurança
					if(da02 != null) {
						// da02
						if(da02.getAb80ByDa02rep0() != null && da02.getAb80ByDa02rep0().getAb80id().equals(rep.getAb80id())) da02.setDa02txcomis0(resultado.getValorDecimal(chaveR, "percentual"));
						// The percentage comes from the selection map, not a fresh lookup. A
						// representative in several slots gets it in each one.
						if(da02.getAb80ByDa02rep1() != null && da02.getAb80ByDa02rep1().getAb80id().equals(rep.getAb80id())) da02.setDa02txcomis1(resultado.getValorDecimal(chaveR, "percentual"));
						if(da02.getAb80ByDa02rep2() != null && da02.getAb80ByDa02rep2().getAb80id().equals(rep.getAb80id())) da02.setDa02txcomis2(resultado.getValorDecimal(chaveR, "percentual"));
						if(da02.getAb80ByDa02rep3() != null && da02.getAb80ByDa02rep3().getAb80id().equals(rep.getAb80id())) da02.setDa02txcomis3(resultado.getValorDecimal(chaveR, "percentual"));
						if(da02.getAb80ByDa02rep4() != null && da02.getAb80ByDa02rep4().getAb80id().equals(rep.getAb80id())) da02.setDa02txcomis4(resultado.getValorDecimal(chaveR, "percentual"));
						
						// salva esse documento
						da02Dao.salvarEspecificoBODocumento(da02); // salva o documento, solicitado este método específico
						
						// percorre a lista de comissões deste documento para atribuir o percentual
						for(Dc04 dc04 : dc04Dao.findByDocAndRep(da02.getDa02id(), rep.getAb80id())) {
							// verifica se tem data de calculo
							if(dc04.getDc04dtcalc() != null)
								throw new ValidacaoException("Existem documentos de comissão para o representante " + rep.getAb80codigo() + " com data de cálculo. Processo cancelado.");
							
							// set a taxa de comissão
							dc04.setDc04txcomis(resultado.getValorDecimal(chaveR, "percentual"));
							// A commission record with a calculation date aborts the run, and
							// every change already made in the transaction is rolled back.
							dc04BO.gravaDocumento(dc04);
						}
					} else {
						// A receivable id that is no longer found aborts the whole assignment.
						throw new ValidacaoException("O documento de ID: " + idDocumento + " envolvido no processo não foi encontrado. Processo cancelado.");
					}
				}
			}
			// se chegou até aqui é porque não ocorreu nenhum erro
			
			// salva tudo no banco
			RootDAO.commit(transaction);
		} catch(Exception e) {
			// Rollback covers every representative, since all of them share the one transaction.
			RootDAO.rollback(transaction);
			
			// joga a exception pra cima
			throw e;
		} finally {
			// The session is always closed, whatever the outcome.
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Writes the percentage straight into each selected commission record, without touching
	 * receivables.
	 */
	private void atribuirPercentualComissao(
			Dc08 dc,
			MultiKeyMap resultado)
	throws ThreadCanceladaException, Exception, ValidacaoException {
		// Same transaction pattern: a null start, one transaction for all writes, and rollback on
		// any exception.
		Transaction transaction = null;
		
		try {
			if(dc == null)
				throw new ValidacaoException("Necessário informar a tabela de percentual de comissão.");
			
			if(resultado == null || resultado.size() == 0)
				throw new ValidacaoException("Nenhum representante foi informado para atribuição de percentual.");
			
			// cria uma transação
			transaction = super.openTransaction();
			// All representatives are committed together, or none are.
			transaction.beginTransaction();
			
			// solicita ao BO os métodos encapsulados
			Dc04BO dc04BO = ProcessoMultitec.factory.getDc04BO();
			
			// percorre a lista de representantes
			for(Object chaveR : resultado.keySet()) {
				// verifica se o processo foi cancelado
				if(super.isCancelado()) {
					// Cancelling raises an exception, and the catch block turns that into a full
					// rollback.
					throw new ThreadCanceladaException();
				}
				
				// envia a mensagem para a tela
				super.setMensagem("Atribuindo percentuais. Representante: " + chaveR + ".");
				
				// recupera a entity do representante
				Ab80 rep = ab80Dao.get(resultado.getValorLong(chaveR, "idRep"), false);
				// verifica o status do representante
				if(rep == null) {
					// A missing representative stops the process for everyone.
					throw new ValidacaoException("Representante " + chaveR + " não foi encontrado. Processo cancelado.");
				}
				
				// não atribuí comissão para quem não recebe
				if(rep.getAb80rscclcto().intValue() == 0)
					continue;
				
				// percorre a lista de documentos
				for(Long idDocumento : (List<Long>)resultado.getValueAt(chaveR, "dc04s")) {
					// recupera o documento do banco
					Dc04 dc04 = dc04Dao.get(idDocumento);
					
					// segurança
					if(dc04 != null) {
						// verifica se tem data de calculo
						if(dc04.getDc04dtcalc() != null)
							throw new ValidacaoException("Existem documentos de comissão para o representante " + rep.getAb80codigo() + " com data de cálculo. Processo cancelado.");
						
						// set a taxa de comissão
						dc04.setDc04txcomis(resultado.getValorDecimal(chaveR, "percentual"));
						// Records already given a calculation date block the whole run. Records
						// updated earlier in the loop are rolled back.
						dc04BO.gravaDocumento(dc04);
					} else {
						// A dc04 id missing at assign time means the data changed after selection,
						// so everything is cancelled.
						throw new ValidacaoException("O documento de ID: " + idDocumento + " envolvido no processo não foi encontrado. Processo cancelado.");
					}
				}
			}
			// se chegou até aqui é porque não ocorreu nenhum erro
			
			// salva tudo no banco
			RootDAO.commit(transaction);
		} catch(Exception e) {
			// The exception is rethrown after rollback so the caller sees the original cause.
			RootDAO.rollback(transaction);
			
			// joga a exception pra cima
			throw e;
		} finally {
			// The session is closed on every path.
			RootDAO.closeSession(transaction);
		}
	}
	
}
