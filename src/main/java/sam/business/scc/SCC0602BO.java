package sam.business.scc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc04DAO;
import sam.dao.scc.Dc081DAO;
import sam.dao.scf.Da02DAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab80;
import sam.vo.scc.Dc04;
import sam.vo.scc.Dc08;
import sam.vo.scc.Dc081;
import sam.vo.scf.Da02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea013;

/**
 * Business process that adds up each representative's sales document values, takes the commission
 * percentage from a Dc08 table, and writes it back into documents, receivables and commission
 * records.
 */
public class SCC0602BO extends ProcessoMultitec {

	/**
	 * DAOs are taken from the shared factory when the object is built, so every instance works
	 * through the same DAO implementations.
	 */
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Dc04DAO dc04Dao = RootDAO.factory.getDc04DAO();
	private Dc081DAO dc081Dao = RootDAO.factory.getDc081DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();

	public SCC0602BO() {
	}

	/**
	 * Soma o valor dos documentos de saída
	 * que tem como representantes os selecionados no filtro de representantes.
	 * Calcula o percentual na tabela de comissão.
	 * Retorna o resultado em um MultiKeyMap.
	 * dc = Tabela de percentual de comissão.
	 * eliminarCancelados = Considerar documentos de saída cancelados?
	 * dataInicial = data inicial da seleção.
	 * dataFinal = data final da seleção.
	 * sufixo = sufixo dos campos ea01vlr e ea011vlr que serão somados.
	 * fCgsEmp = filtro da empresa.
	 * fSrfOpf = filtro dos tipos de operação.
	 * fSrfCge = filtro dos clientes.
	 * fSrfTra = filtro dos transportadores.
	 * fCgsRep = filtro dos representantes.
	 * A chave será o código do representante + na do representantes.
	 */
	public MultiKeyMap selecionarValoresRepresentantes(
			Dc08 dc,
			boolean eliminarCancelados,
			Date dataInicial,
			Date dataFinal,
			Integer sufixo,
			ParametrosWhere fCgsEmp,
			ParametrosWhere fAlxEmp,
			ParametrosWhere fSrfOpf,
			ParametrosWhere fSrfCge,
			ParametrosWhere fSrfTra,
			ParametrosWhere fCgsRep)
	throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			if(dc == null)
				throw new ValidacaoException("Necessário informar a tabela de percentual de comissão.");
			
			super.setMensagem("Somando documentos dos representantes.");
			
			// cria uma lista com os ids dos representantes selecionados no filtro dos representantes
			List idsRepresentantes = ab80Dao.findIdsRepresentantes(fCgsRep);
			
			// prepara a estrutura de resultado
			MultiKeyMap resultado = new MultiKeyMap("idRep, venda, devolucao, total, percentual, ea01s");
			// The sufixo picks which value column is summed. A sufixo of 2 reads "ea01vlr2" here
			// and "ea011vlr2" for returned items. A null sufixo yields "ea01vlrnull".
			String campoValor = "ea01vlr"+sufixo;
			
			// solicita a consulta no banco
			ListResultSet lista = ea01Dao.findDocSaidaPorRepresentante(eliminarCancelados, dataInicial, dataFinal, campoValor, fCgsEmp, fAlxEmp, fSrfOpf, fSrfCge, fSrfTra);
			
			// percorre a lista de documentos de saída
			// 1. incluindo no mapa de acordo com os representantes
			// 2. somando o valor de todos os documentos para o representante
			// 3. consulta a tabela de percentual e seta a taxa de comissão
			// 4. adiciona o documento na lista de documentos dele
			for(int i=0; i<lista.size(); i++) {
				// verifica se a thread foi cancelada
				if(super.isCancelado()) {
					// Cancellation is checked per document and again per representative slot, so a
					// long query result can be stopped between rows.
					throw new ThreadCanceladaException();
				}
				
				// percorre cada representante do documento
				for(int j=0; j<5; j++) {
					// verifica se a thread foi cancelada
					if(super.isCancelado()) {
						// Each document has five representative slots, 0 to 4, read as columns
						// ea01rep0 to ea01rep4.
						throw new ThreadCanceladaException();
					}
					
					// verifica se foi informado o representante e ele está na lista
					if(lista.getLong(i, "ea01rep"+j) == null || !idsRepresentantes.contains(lista.getLong(i, "ea01rep"+j)))
						continue; // representante não existe ou não está no filtro
					
					// a chave terá o código + na dele
					String chave = lista.getString(i, "rep"+j+"codigo") + " - " + lista.getString(i, "rep"+j+"na");
					// representante já somado neste documento por outro campo de representante
					if(resultado.getValueAt(chave, "ea01s") != null && ((List)resultado.getValueAt(chave, "ea01s")).contains(lista.getLong(i, "ea01id")))
						continue;
					
					// id do representante já estará no resultado
					resultado.put(chave, "idRep", lista.getLong(i, "ea01rep"+j));
					// set a soma das vendas até o momento
					Decimal venda = lista.getDecimal(i, "valor").sum(resultado.getValorDecimal(chave, "venda"));
					// The sum is cumulative per key. For a representative with two documents worth
					// 100 and 50, venda becomes 100, then 150.
					resultado.put(chave, "venda", venda);
					// consulta a soma das devoluções do documento
					Decimal devolucao = ea019Dao.findSomaValoresItensDevolvidosByDocumento(lista.getLong(i, "ea01id"), "ea011vlr"+sufixo).sum(resultado.getValorDecimal(chave, "devolucao"));
					// Returns are looked up once per document for each representative slot that
					// passes the filter, then accumulated under the key just like sales.
					resultado.put(chave, "devolucao", devolucao);
					// set o valor total até agora
					Decimal total = venda.subtract(devolucao);
					// The total is net of returns. With venda 150 and devolucao 30, total is 120,
					// and that value selects the percentage band.
					resultado.put(chave, "total", total);
					
					// consulta a comissão para pegar o % pelo valor
					Dc081 dc081 = dc081Dao.findPercentualPorValor(dc.getDc08id(), total);
					if(dc081 == null)
						throw new ValidacaoException("Não foi encontrado na tabela de percentual um intervalo para o valor do representante " + chave + ". Processo cancelado.");
					
					// set o percentual encontrado
					resultado.put(chave, "percentual", dc081.getDc081perc());
					
					// 4. cria a lista de ids dos documentos desse representante
					List ea01s;
					// verifica se este representante já tem uma lista
					if(resultado.getValueAt(chave, "ea01s") == null)
						ea01s = new ArrayList(); // cria uma nova
					else
						ea01s = (List)resultado.getValueAt(chave, "ea01s"); // recupera a existente
					
					// add o id do documento no array
					ea01s.add(lista.getLong(i, "ea01id"));
					// The same list instance is put back under the key. The result ends up
					// holding, for each key, every document id in which that representative
					// appears.
					resultado.put(chave, "ea01s", ea01s);
				}
			}
			
			return resultado;
		} catch(Exception e) {
			// The exception is rethrown unchanged. No cleanup is needed because this method opens
			// no transaction.
			throw e;
		}
	}
	
	/**
	 * Atribuí o percentual de comissão para todos os representantes
	 * selecionados. Calcula pelo total dos documentos
	 * na tabela de comissão passada como parâmetro.
	 * eliminarCancelados = Considerar documentos de saída cancelados?
	 * dataInicial = Data inicial da seleção.
	 * dataFinal = Data final da seleção.
	 * sufixo = usado para definir qual será o campo de valor a ser usado para a soma dos documentos.
	 * fEaCgsEmp = filtro da empresa.
	 * fSrfOpf = filtro dos tipos de operação.
	 * fSrfCge = filtro dos clientes.
	 * fSrfTra = filtro dos transportadores.
	 * fAb80 = filtro dos representantes.
	 */
	public void atribuirPercentual(
			Dc08 dc,
			boolean eliminarCancelados,
			Date dataInicial,
			Date dataFinal,
			Integer sufixo,
			ParametrosWhere fEaCgsEmp,
			ParametrosWhere fEaAlxEmp,
			ParametrosWhere fSrfOpf,
			ParametrosWhere fSrfCge,
			ParametrosWhere fSrfTra,
			ParametrosWhere fAb80)
	throws ThreadCanceladaException, Exception, ValidacaoException {
		// calcula o percentual por documento do representante
		MultiKeyMap listaPercentual = selecionarValoresRepresentantes(
				dc,
				eliminarCancelados,
				dataInicial,
				dataFinal,
				sufixo,
				fEaCgsEmp,
				fEaAlxEmp,
				fSrfOpf,
				fSrfCge,
				fSrfTra,
				fAb80);
		
		// Selection and assignment are separate steps, so a caller can show the map to the user
		// before writing anything.
		this.atribuirPercentual(dc, listaPercentual);
	}

	/**
	 * Atribuí o percentual de comissão para todos os representantes
	 * informados na lista.
	 * dc = Tabela de percentual de comissão.
	 * listaPercentuais = Lista de representantes que receberão o percentual.
	 */
	public void atribuirPercentual(
			Dc08 dc,
			MultiKeyMap listaPercentuais)
	throws ThreadCanceladaException, Exception, ValidacaoException {
		// The transaction starts as null so that rollback and closeSession in the catch and
		// finally blocks also run when validation fails before it is opened.
		Transaction transaction = null;
		
		try {
			if(dc == null)
				throw new ValidacaoException("Necessário informar a tabela de percentual de comissão.");
			
			// An empty map is rejected, so a run with nothing to assign never opens a transaction.
			if(listaPercentuais == null || listaPercentuais.size() == 0)
				throw new ValidacaoException("Nenhum representante foi informado para atribuição de percentual.");
			
			// cria uma transação
			transaction = super.openTransaction();
			// Every document, receivable and commission write below shares this one transaction.
			// One failure rolls back all representatives.
			transaction.beginTransaction();
			
			// solicita ao BO os métodos encapsulados
			Dc04BO dc04BO = ProcessoMultitec.factory.getDc04BO();
			
			// percorre a lista de representantes
			for(Object chaveR : listaPercentuais.keySet()) {
				// verifica se o processo foi cancelado
				if(super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				
				// envia a mensagem para a tela
				super.setMensagem("Atribuindo percentuais. Representante: " + chaveR + ".");
				
				// recupera a entity do representante
				Ab80 rep = ab80Dao.get(listaPercentuais.getValorLong(chaveR, "idRep"), false);
				
				// verifica o status do representante
				if(rep == null) {
					// A key whose id no longer resolves to a representative aborts the entire run,
					// not just that representative.
					throw new ValidacaoException("Representante " + chaveR + " não foi encontrado. Processo cancelado.");
				}
				
				// não atribuí comissão para quem não recebe
				if(rep.getAb80rscclcto().intValue() == 0)
					continue;
				
				// recupera o percentual
				Dc081 dc081 = dc081Dao.findPercentualPorValor(dc.getDc08id(), listaPercentuais.getValorDecimal(chaveR, "Total"));
				// The lookup reads the "Total" field with a capital T, while the selection stores
				// "total".
				if(dc081 == null)
					throw new ValidacaoException("Não foi encontrado na tabela de percentual um intervalo para o valor do representante " + chaveR + ". Processo cancelado.");
				
				// percorre a lista de documentos
				for(Long idDocumento : (List<Long>)listaPercentuais.getValueAt(chaveR, "ea01s")) {
					// recupera o documento do banco
					Ea01 documento = ea01Dao.get(idDocumento, false);
					
					// segurança
					if(documento != null) {
						// set o percentual de comissão
						if(documento.getAb80ByEa01rep0() != null && documento.getAb80ByEa01rep0().getAb80id().equals(rep.getAb80id())) setarPercentual(0, rep, documento, dc081.getDc081perc());
						// A representative may occupy more than one slot of the same document.
						// Every matching slot gets the percentage.
						if(documento.getAb80ByEa01rep1() != null && documento.getAb80ByEa01rep1().getAb80id().equals(rep.getAb80id())) setarPercentual(1, rep, documento, dc081.getDc081perc());
						if(documento.getAb80ByEa01rep2() != null && documento.getAb80ByEa01rep2().getAb80id().equals(rep.getAb80id())) setarPercentual(2, rep, documento, dc081.getDc081perc());
						if(documento.getAb80ByEa01rep3() != null && documento.getAb80ByEa01rep3().getAb80id().equals(rep.getAb80id())) setarPercentual(3, rep, documento, dc081.getDc081perc());
						if(documento.getAb80ByEa01rep4() != null && documento.getAb80ByEa01rep4().getAb80id().equals(rep.getAb80id())) setarPercentual(4, rep, documento, dc081.getDc081perc());
						
						// salva esse documento
						ea01Dao.saveOrUpdate(documento);
						
						// lista de documentos para percorrer
						List<Ea01> documentos = new ArrayList<Ea01>();
						
						// verifica o tipo de operação
						if(documento.getEa01oper().intValue() == 3) {
							// recupera os documentos de saída que foram gerados por este pedido
							documentos = ea01Dao.findDocumentosByIdPedido(documento.getEa01id());
						} else {
							// add o documento encontrado para percorrê-lo
							documentos.add(documento);
						}
						
						// percorre a lista de documentos
						for(Ea01 eaPedido : documentos) {
							// documentos gerados pelo pedido
							if(documento.getEa01oper().intValue() == 3) {
								// set o percentual de comissão
								if(eaPedido.getAb80ByEa01rep0() != null && eaPedido.getAb80ByEa01rep0().getAb80id().equals(rep.getAb80id())) setarPercentual(0, rep, eaPedido, dc081.getDc081perc());
								// For an order (ea01oper 3), the percentage is copied to each
								// document generated from that order, for the same representative
								// slots.
								if(eaPedido.getAb80ByEa01rep1() != null && eaPedido.getAb80ByEa01rep1().getAb80id().equals(rep.getAb80id())) setarPercentual(1, rep, eaPedido, dc081.getDc081perc());
								if(eaPedido.getAb80ByEa01rep2() != null && eaPedido.getAb80ByEa01rep2().getAb80id().equals(rep.getAb80id())) setarPercentual(2, rep, eaPedido, dc081.getDc081perc());
								if(eaPedido.getAb80ByEa01rep3() != null && eaPedido.getAb80ByEa01rep3().getAb80id().equals(rep.getAb80id())) setarPercentual(3, rep, eaPedido, dc081.getDc081perc());
								if(eaPedido.getAb80ByEa01rep4() != null && eaPedido.getAb80ByEa01rep4().getAb80id().equals(rep.getAb80id())) setarPercentual(4, rep, eaPedido, dc081.getDc081perc());
								
								// salva esse documento
								ea01Dao.saveOrUpdate(eaPedido);
							}
							
							// percorre a lista de itens de contas a receber
							for(Ea013 ea013 : eaPedido.getEa013s()) {
								// da02
								Da02 da02 = ea013.getDa02();
								
								// set o percentual de comissão
								if(da02.getAb80ByDa02rep0() != null && da02.getAb80ByDa02rep0().getAb80id().equals(rep.getAb80id())) da02.setDa02txcomis0(dc081.getDc081perc());
								// Receivable items are reached through the Ea013 entries of each
								// document in the list: the generated documents for an order, or
								// the document itself otherwise.
								if(da02.getAb80ByDa02rep1() != null && da02.getAb80ByDa02rep1().getAb80id().equals(rep.getAb80id())) da02.setDa02txcomis1(dc081.getDc081perc());
								if(da02.getAb80ByDa02rep2() != null && da02.getAb80ByDa02rep2().getAb80id().equals(rep.getAb80id())) da02.setDa02txcomis2(dc081.getDc081perc());
								if(da02.getAb80ByDa02rep3() != null && da02.getAb80ByDa02rep3().getAb80id().equals(rep.getAb80id())) da02.setDa02txcomis3(dc081.getDc081perc());
								if(da02.getAb80ByDa02rep4() != null && da02.getAb80ByDa02rep4().getAb80id().equals(rep.getAb80id())) da02.setDa02txcomis4(dc081.getDc081perc());
								
								// set a data de alteração do documento
								da02.setDa02du(MetodosDiversos.getDataUsrUltimaAlteracao());
								
								// salva esse documento
								da02Dao.salvarEspecificoBODocumento(da02); // salva o documento, solicitado este método específico
								
								// percorre a lista de comissões deste documento para atribuir o percentual
								for(Dc04 dc04 : dc04Dao.findByDocAndRep(da02.getDa02id(), rep.getAb80id())) {
									// verifica se tem data de calculo
									if(dc04.getDc04dtcalc() != null)
										throw new ValidacaoException("Existem documentos de comissão para o representante " + rep.getAb80codigo() + " com data de cálculo. Processo cancelado.");
									
									// set a taxa de comissão
									dc04.setDc04txcomis(dc081.getDc081perc());
									// If any commission record already has a calculation date, the
									// whole transaction rolls back. Records updated before it are
									// not kept.
									dc04BO.gravaDocumento(dc04);
								}
							}
						}
					} else {
						// A listed document id that is missing also aborts everything, so the map
						// must be used before its documents change.
						throw new ValidacaoException("O documento de ID: " + idDocumento + " envolvido no processo não foi encontrado. Processo cancelado.");
					}
				}
			}
			// se chegou até aqui é porque não ocorreu nenhum erro
			
			// salva tudo no banco
			RootDAO.commit(transaction);
		} catch(Exception e) {
			// Rollback undoes every representative processed so far, including those fully handled
			// before the failing one.
			RootDAO.rollback(transaction);
			
			// joga a exception pra cima
			throw e;
		} finally {
			// The session is closed on success, on failure and on cancellation alike.
			RootDAO.closeSession(transaction);
		}
	}
	
	/**
	 * Seta o valor do percentual no documento para o representante informado.
	 * indice  Índice do percentual que será alterado.
	 * rep Representante que deseja alterar o percentual.
	 * documento Documento que está sendo trabalhado.
	 * percentual  Percentual que será atribuido no documento para comissão.
	 */
	private void setarPercentual(int indice, Ab80 rep, Ea01 documento, Decimal percentual) {
		// para os tipos de lançamento 2 e 4 o percentual vai nos itens do documento
		if(rep.getAb80rscclcto().intValue() == 2 ||
				rep.getAb80rscclcto().intValue() == 4) {
			// Launch types 2 and 4 store the rate on each item. Every other type stores it on the
			// document header.
			for(Ea011 item : documento.getEa011s()) {
				// The index is the representative slot. Values outside 0 to 4 change nothing.
				switch(indice) {
				case 0: item.setEa011txcomis0(percentual); break;
				case 1: item.setEa011txcomis1(percentual); break;
				case 2: item.setEa011txcomis2(percentual); break;
				case 3: item.setEa011txcomis3(percentual); break;
				case 4: item.setEa011txcomis4(percentual); break;
				}
			}
		} else {
			// This header branch covers every launch type other than 2 and 4. Callers already skip
			// type 0.
			switch(indice) {
			case 0: documento.setEa01txcomis0(percentual); break;
			case 1: documento.setEa01txcomis1(percentual); break;
			case 2: documento.setEa01txcomis2(percentual); break;
			case 3: documento.setEa01txcomis3(percentual); break;
			case 4: documento.setEa01txcomis4(percentual); break;
			}
		}
	}
}
