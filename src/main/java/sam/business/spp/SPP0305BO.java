/*
 * Closes a list of Ba111 sub-documents in a single transaction. It first resolves the SPP
 * parameters SUBDOCRESENT, SUBDOCRESSAI, SUBDOCTIPO and SUBDOCRESSTAT into Ab59, Ab15 and Ab54
 * records. For each id it then stamps the end and closing date and time, either posts a stock
 * transfer through Bc02BO or deletes dependency links, zeroes the processed quantity, closes
 * linked Ba10 records and their Ba01 plans, and sets the owning Ba11 to status 2 once every
 * sibling is closed. Any exception rolls back the whole run.
 */
package sam.business.spp;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.business.cgs.Ab59BO;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.spp.Ba10DAO;
import sam.dao.spp.Ba111DAO;
import sam.dao.spp.Ba112DAO;
import sam.dao.spp.Ba11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba102;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;

public class SPP0305BO extends ProcessoMultitec
{
	/**
	 * transferir only matters for sub-documents that have dependents: when it is true and no
	 * superior flag was found, a stock transfer is posted; otherwise their dependency links are
	 * deleted. A null or empty subDocs still runs every parameter check and commits an empty
	 * transaction.
	 */
	public void encerrarSubDocumentosComProducaoNaoIniciada(List<Long> subDocs, boolean transferir) throws ThreadCanceladaException, Exception
	{
		// Declared outside the try so the catch and finally blocks can reach it.
		Transaction transaction = null;
		try
		{
			Ba111DAO ba111DAO = RootDAO.factory.getBa111DAO();
			Ba112DAO ba112DAO = RootDAO.factory.getBa112DAO();
			
			// Opened before any parameter lookup, so a missing parameter thrown below still goes
			// through the rollback and session close.
			transaction = openTransaction();
			transaction.beginTransaction();
			
			Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();

			Ab54DAO ab54DAO = RootDAO.factory.getAb54DAO();
			Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
			Ab59DAO ab59DAO = RootDAO.factory.getAb59DAO();
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ba10DAO ba10DAO = RootDAO.factory.getBa10DAO();
			Ba01DAO ba01DAO = RootDAO.factory.getBa01DAO();
			Ba11DAO ba11DAO = RootDAO.factory.getBa11DAO();

			
			String codigoMovEntrada = ab01DAO.findOneStringByCcp("SUBDOCRESENT", "SPP");

			if (codigoMovEntrada == null)
				throw new ValidacaoException("Parâmetro SUBDOCRESENT - SPP não cadastrado.");

			// The entry code is validated with 0 and the exit code below with 1.
			ab59BO.validarCodigoMovimentacao(codigoMovEntrada, 0);

			String codigoMovSaida = ab01DAO.findOneStringByCcp("SUBDOCRESSAI", "SPP");

			if (codigoMovSaida == null)
				throw new ValidacaoException("Parâmetro SUBDOCRESSAI - SPP não cadastrado.");

			ab59BO.validarCodigoMovimentacao(codigoMovSaida, 1);

			// One timestamp is shared by every sub-document in the run, so all closing dates and
			// history rows carry the same moment.
			Date agora = new Date();
			Time hora = new Time(new Date().getTime());
			// Element 1 of this array fills the dataLancamento column below, and the whole array
			// is passed on to geraLctoTransfEstoque.
			Date[] datasLancamento = bc02BO.confirmarDataLancamento(agora);

			String codigoTipoDoc = ab01DAO.findOneStringByCcp("SUBDOCTIPO", "SPP");
			
			if (codigoTipoDoc == null)
				throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");

			Ab15 tipoDocumento = ab15DAO.findByUniqueKey(codigoTipoDoc);

			if (tipoDocumento == null)
				throw new ValidacaoException("Tipo de documento " + codigoTipoDoc + " não encontrado.");

			Ab59 movimentoSaida = ab59DAO.findByUniqueKey(codigoMovSaida);

			if (movimentoSaida == null)
				throw new ValidacaoException("Código de movimentação " + codigoMovSaida + " não encontrado.");

			Ab59 movimentoEntrada = ab59DAO.findByUniqueKey(codigoMovEntrada);

			if (movimentoEntrada == null)
				throw new ValidacaoException("Código de movimentação " + codigoMovEntrada + " não encontrado.");

			String codigoStatus = ab01DAO.findOneStringByCcp("SUBDOCRESSTAT", "SPP");
			
			if (codigoStatus == null)
				throw new ValidacaoException("Parâmetro SUBDOCRESSTAT - SPP não encontrado.");

			Ab54 status = ab54DAO.findByUniqueKey(codigoStatus);

			if (status == null)
				throw new ValidacaoException("Status " + codigoStatus + " não encontrado.");
			
			if (subDocs != null && subDocs.size() > 0)
				for (Long id : subDocs)
				{
					Ba111 subDocument = ba111DAO.get(id);
					subDocument.setBa111realdtf(agora);
					subDocument.setBa111realhf(hora);
					subDocument.setBa111encdata(agora);
					subDocument.setBa111enchora(hora);

					// Becomes 1 only when Ba111ultproc equals 1 and findSubDocSemSuperior returns
					// rows. It blocks the stock transfer and is the only path into the Ba10
					// closing block further down.
					int temSuperior = 0;	
					if (subDocument.getBa111ultproc().equals(1))
					{
						List list1 = ba112DAO.findSubDocSemSuperior(subDocument.getBa111id());
	
						if (list1 != null && list1.size() > 0)
							temSuperior = 1;
					}
	
					List dependentes = ba112DAO.findSubDocsDependentesByBa111id(id);
					
					if (dependentes != null && dependentes.size() > 0)
					{
						if (transferir && temSuperior == 0)
						{
	
							// Every setValueAt below must use one of these comma-separated column
							// names exactly.
							MultiMap lancamento = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, "
									+ "bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, "
									+ "bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, "
									+ "bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, "
									+ "bc02ent3Entrada, quantidade");
	
							Decimal qtProc = subDocument.getBa111qtproc();
							Decimal qtProcRes = subDocument.getBa111qtprocres();
	
							// Remaining quantity to move back to stock is processed minus already
							// reserved, e.g. 10 processed and 4 reserved gives 6; zero or negative
							// skips the stock movement.
							Decimal quantidade = qtProc.subtract(qtProcRes);
	
							if (quantidade.compareTo(0.0) > 0)
							{
	
							Ab50 item = subDocument.getAb50();
	
							// Only one row is built, so the row index stays 0.
							int linha = 0;
	
							lancamento.addRow();
							lancamento.setValueAt(datasLancamento[1], linha, "dataLancamento");
							lancamento.setValueAt(item, linha, "bc02Item");
							lancamento.setValueAt(agora, linha, "dataEmissao");
							lancamento.setValueAt(tipoDocumento.getAb15id(), linha, "bc02tipoDoc");
							lancamento.setValueAt(subDocument.getBa111num(), linha, "bc02numDoc");
							lancamento.setValueAt(null, linha, "bc02ent");
							lancamento.setValueAt("0", linha, "bc02ecfserie");
							lancamento.setValueAt(null, linha, "bc02cc");
							lancamento.setValueAt(null, linha, "bc02un");
							lancamento.setValueAt(null, linha, "bc02tipoped");
							lancamento.setValueAt(new Integer(0), linha, "bc02numped");
							lancamento.setValueAt(movimentoSaida.getAb59id(), linha, "bc02CodMovSaida");
							lancamento.setValueAt(null, linha, "bc02statSaida");
							lancamento.setValueAt(null, linha, "bc02LocalSaida");
							lancamento.setValueAt(null, linha, "bc02loteSaida");
							lancamento.setValueAt(null, linha, "bc02serieSaida");
							lancamento.setValueAt(null, linha, "bc02tipoDoc3Saida");
							lancamento.setValueAt(0, linha, "bc02numDoc3Saida");
							lancamento.setValueAt(null, linha, "bc02ent3Saida");
							lancamento.setValueAt(movimentoEntrada.getAb59id(), linha, "bc02CodMovEntrada");
							lancamento.setValueAt(status.getAb54id(), linha, "bc02statEntrada");
							lancamento.setValueAt(null, linha, "bc02LocalEntrada");
							lancamento.setValueAt(null, linha, "bc02loteEntrada");
							lancamento.setValueAt(null, linha, "bc02serieEntrada");
							lancamento.setValueAt(null, linha, "bc02tipoDoc3Entrada");
							lancamento.setValueAt(0, linha, "bc02numDoc3Entrada");
							lancamento.setValueAt(null, linha, "bc02ent3Entrada");
							lancamento.setValueAt(quantidade, linha, "quantidade");
	
							bc02BO.geraLctoTransfEstoque(lancamento, datasLancamento, false, false, false);
	
							// The moved amount is added to the reserved quantity. With 10
							// processed and 4 reserved, 6 is moved and the reserved quantity
							// becomes 10.
							subDocument.setBa111qtprocres(quantidade.sum(qtProcRes));
							}
						}
						else
							ba112DAO.deleteDependenciasBySubDocSuperior(id);
					}
	
					// The processed quantity is reset for every sub-document, whether or not a
					// transfer was posted. The record is saved before the Ba10 and Ba11 updates.
					subDocument.setBa111qtproc(new Decimal(0));
					ba111DAO.saveOrUpdate(subDocument);	
	
					if (temSuperior != 0)
					{
						List idsPlanos = new ArrayList();
	
						List ids = ba10DAO.findIdsBa10ByBa111id(id);
						
						if (ids != null && ids.size() > 0)
						{
							for (Long idBa10 : (List<Long>)ids)
							{
								Ba10 composicao = ba10DAO.get(idBa10);
								
								int linhaHistorico = 1;
								
								if (composicao.getBa102s() != null && composicao.getBa102s().size() > 0)
									linhaHistorico = composicao.getBa102s().size()+1;
								
								Ba102 historico = new Ba102();
								historico.setBa102linha(linhaHistorico);
								historico.setBa102data(agora);
								historico.setBa102qt(new Decimal(0));
								historico.setBa102user(getVariaveisDoSistema().getUsuarioLogado().getAa30user());
								
								composicao.addToBa102s(historico);
				
								// Each linked Ba10 is set to status 3 with the current date and
								// time, whatever its previous status.
								composicao.setBa10stat(3);
								composicao.setBa10realdtf(agora);
								composicao.setBa10realhf(hora);
								
								// Plan ids are collected only for Ba10 records that have a Ba011.
								// The same plan id can be added more than once.
								if (composicao.getBa011() != null)
									idsPlanos.add(composicao.getBa011().getBa01().getBa01id());
								
								ba10DAO.saveOrUpdate(composicao);
							}
						}
						
						if (idsPlanos != null && idsPlanos.size() > 0)
						{
							// The DAO returns the subset of the collected plan ids it finds
							// concluded, and only that subset gets status 2.
							List idsPlanosConcluidos = ba10DAO.findIdsPlanosProducaoByDocsProducaoConcluidos(idsPlanos);
							
							if (idsPlanosConcluidos != null && idsPlanosConcluidos.size() > 0)
								ba01DAO.updateStatusPlanos(idsPlanosConcluidos, 2);	
						}
					}
					
					Ba11 batch = subDocument.getBa11();
	
					// The loop stops at the first sibling without a closing date. The batch status
					// changes only when none is found.
					if (batch.getBa111s() != null && batch.getBa111s().size() > 0)
					{
						int todosEncerrados = 1;
	
						for(Ba111 subDocumento : batch.getBa111s())
						{
							if(subDocumento.getBa111encdata() == null)
							{
								todosEncerrados = 0;
								break;
							}
						}
	
						if (todosEncerrados != 0)
						{
							ba11DAO.updateStatusBatch(batch.getBa11id(), 2);
						}						
					}
				}
			// Commits once after all sub-documents, so one failure undoes the changes to every
			// earlier sub-document in the list.
			RootDAO.commit(transaction);
		}
		catch(Exception e)
		{
			// Rolls back, then rethrows the same exception unchanged to the caller.
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}
}
