/*
 * Turns each row of entradas into a stock entry inside one transaction, so any failure rolls back
 * every row. Each row holds an id and a fixed-width text line. The line is parsed into an item
 * code and five fields, and a Bc02 is built and saved through bc02Bo. The source row is then
 * flagged, and after the loop the stock date parameters are updated. The entry date is today, or
 * yesterday when the run starts before horaLimite.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.business.cgs.Ab01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.EntradaEstoqueDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.sce.Bc02;

/**
 * Classe de negócio para o Processo Entrada Automática no Estoque.
 */
public class SCE0612BO extends ProcessoMultitec {

	//Business
	private Ab01BO ab01Bo = factory.getAb01BO();
	/**
	 * Unlike the other collaborators, this DAO is created directly rather than taken from a
	 * factory; it flags the source rows once their entries are saved.
	 */
	private EntradaEstoqueDAO entradaEstoqueDao = new EntradaEstoqueDAO();
	private Bc02BO bc02Bo = factory.getBc02BO();
	
	//Daos
	private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private Ab59DAO ab59Dao = RootDAO.factory.getAb59DAO();
	private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
	private Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
	private Ab54DAO ab54Dao = RootDAO.factory.getAb54DAO();
	private Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	
	/**
	 * Realiza a entrada automatico no estoque
	 * 
	 * @param entradas
	 * @param horaLimite
	 * @param tipoDocumento
	 * @param idControleEmp
	 * @param codMovimentacao
	 * @param codCentroCusto
	 * @param codSituacao
	 * @param codLocalizacao
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void entradaAutomaticaEstoque(ListResultSet entradas, Integer horaLimite, Long tipoDocumento, Integer idControleEmp
			, Long codMovimentacao, Long codCentroCusto, Long codSituacao, Long codLocalizacao) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction ts = null;
		try {
			Bc02 entradaEstoque;
			Ab50 item;
			String campoA;
			String campoB;
			String campoC;
			String campoD;
			String campoE;
			Decimal qtd = new Decimal(0);
			Decimal qtdRecebida;
			Decimal quantidade;
			String linha;
			String itemForn;
			Long id;
			Ab15 origem;
			Ab54 sit;
			Ab59 movimentacao;
			Decimal unitario;
			Decimal total;
			Decimal pmatu = new Decimal(0);
			Ab20 centro;
			Ab19 localizacao;
			Calendar calendario;
			Date[] datas;
			boolean controle10;
			boolean controle11;
			
			
			// Gives bc02Bo this process's thread control before any of its methods are called.
			bc02Bo.setControleThread(getControleThread());
			ts = openTransaction();
			ts.beginTransaction();
			
			setMensagem("Obtendo data e informa\u00e7\u00f5es para lan\u00e7amentos");
			
			// Holds the current date and time; if the minutes since midnight are below horaLimite,
			// the date moves back one day. For example, at 07:30 (450) with a limit of 480
			// (08:00), entries are dated the previous day.
			calendario = new GregorianCalendar();
			
			//Verificando se a hora atual (em minutos) e menor que a hora limite
			if ( (Integer.valueOf(calendario.get(Calendar.HOUR_OF_DAY) * 60 + 
					 calendario.get(Calendar.MINUTE))).compareTo(horaLimite) < 0) {		
							
				//Obtem um dia antes
				calendario.add(Calendar.DAY_OF_YEAR, -1);
			}
			
			// These four CAS parameters are numeric field indexes, later passed to setValor; a
			// missing one aborts the run before any row is read.
			qtd = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
			// Não foi encontrado o parâmetro correspondente
			if (qtd == null) {
				throw new ValidacaoException("Par\u00e2metro CAMPODOCQTDE - CAS n\u00e3o encontrado.");
			}

			qtdRecebida = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			// Não foi encontrado o parâmetro correspondente
			if (qtdRecebida == null) {
				throw new ValidacaoException("Par\u00e2metro CAMPOQTDESCE - CAS n\u00e3o encontrado.");
			}
			
			unitario = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			// Não foi encontrado o parâmetro correspondente
			if (unitario == null) {
				throw new ValidacaoException("Par\u00e2metro CAMPODOCUNIT - CAS n\u00e3o encontrado.");
			}
			
			total = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			// Não foi encontrado o parâmetro correspondente
			if (total == null) {
				throw new ValidacaoException("Par\u00e2metro CAMPODOCTOTAL - CAS n\u00e3o encontrado.");
			}
			
			// Loaded once and shared by every entry built in the loop.
			movimentacao = ab59Dao.get(codMovimentacao, false);
			
			centro = ab20Dao.get(codCentroCusto, false);
			
			origem = ab15Dao.get(tipoDocumento, false);
			
			// A null localizacao or sit later falls back to the item's own location or situation.
			localizacao = ab19Dao.get(codLocalizacao, false);
			
			sit = ab54Dao.get(codSituacao, false);
			
			// Returns two candidate dates: datas[0] is used for items whose ab50mps is 0 and
			// datas[1] for the rest; both are passed again to atualizarDatasEstoque.
			datas = bc02Bo.confirmarDataLancamento(calendario.getTime());
			
			// Record whether any save returned 0 or 1, so that the parameter update can tell which
			// date kinds were used.
			controle10 = false;
			controle11 = false;
			
			if (entradas!=null && entradas.size() >0){
				
				int qtdEntradas = entradas.size();
							
				for(int i=0; i < qtdEntradas; i++){
					
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					setMensagem("Gravando lan\u00e7amento " + (i+1) + "/" + qtdEntradas);
					
					id = entradas.getLong(i, "id");
					// The expected layout is fixed-width, 15 characters per field: item code 0-15,
					// A 15-30, B 30-45, C 45-60, D 60-75, E 75-90. A line shorter than 90
					// characters throws, and the whole run rolls back.
					linha = entradas.getString(i, "conteudo");

					itemForn = linha.substring(0, 15).trim();
		
					// An unknown item code stops the run and rolls back
					// everything.
					item = ab50Dao.findByUniqueKey(1, itemForn);
					if (item == null) {
						throw new ValidacaoException("Item " + itemForn + " n\u00e3o encontrado.");
					}

					// A and B are trimmed; C, D and E keep their padding and are parsed as Decimal
					// below.
					campoA = linha.substring(15, 30).trim();
					campoB = linha.substring(30, 45).trim();
					campoC = linha.substring(45, 60);
					campoD = linha.substring(60, 75);
					campoE = linha.substring(75, 90);
								
					// C, D and E must all parse as Decimal or the run fails; of the three, only
					// the quantity from D reaches the entry, and pmatu is replaced at the price
					// step.
					pmatu = new Decimal(campoC);
					quantidade = new Decimal(campoD);
					new Decimal(campoE);
									
					entradaEstoque = new Bc02();

					// When the item points to a stock item, the entry is posted to that item, and
					// its mps, unit, situation, location and pmatu are used instead.
					if (item.getAb50ByAb50itemest() != null) {
						item = item.getAb50ByAb50itemest();
					}

					// Entry date, unit, situation and location come from the resolved item;
					// movement, cost centre, origin and company control come from the method
					// arguments.
					entradaEstoque.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(entradaEstoque.getNomeEmpCentralizadora()),
												(item.getAb50mps().equals(Integer.valueOf(0)) ? datas[0] : datas[1])							,
												item																							,
												item.getAb50umu()																				,
												movimentacao																					,
												movimentacao.getAb59mov()																		,
												movimentacao.getAb59descr()																		,
												centro																							,
												(sit != null ? sit : item.getAb54())															,
												localizacao != null ? localizacao : item.getAb19ByAb50local()									,
												campoA != null ? campoA : "0"																	,
												campoB != null ? campoB : "0"																	,
												null																							,
												new Decimal(0)																					,
												new Decimal(0)																					,
												new Decimal(0)																					,
												new Decimal(0)																					,
												new Decimal(0)																					,
												new Decimal(0)																					,
												new Decimal(0)																					,
												new Decimal(0)																					,
												null 																							,
												new Integer(0)																					,
												origem																							,
												idControleEmp																					,
												"0"																								,
												null																							,
												null																							,
												null																							,
												calendario.getTime()																			,
												null																							,
												new Decimal(0)																					,
												null 																							,
												new Integer(0)																					,
												null 																							,
												MetodosDiversos.getDataUsrUltimaAlteracao()														,
												getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault()																																											
					);
				
					//Preenchendo os campos
					entradaEstoque.setValor(qtd.intValue(), quantidade);
					// The same quantity goes into both the CAMPODOCQTDE and CAMPOQTDESCE fields.
					// The unit price is the item's current pmatu, and the total is quantity times
					// pmatu, e.g. 10 × 2.5 = 25.
					entradaEstoque.setValor(qtdRecebida.intValue(), quantidade);
					pmatu = item.getAb50pmatu();
					entradaEstoque.setValor(unitario.intValue(), pmatu);
					entradaEstoque.setValor(total.intValue(), quantidade.multiply(pmatu));

					//Gravando o lançamento de estoque
					int resultadoGravar = bc02Bo.gravarLancamentoEstoque(entradaEstoque);
					// Any result other than 0 or 1 sets neither flag.
					if (resultadoGravar == 0) {
						controle10 = true;
					} else if (resultadoGravar == 1) {
						controle11 = true;
					}

					// The flag is changed in the same transaction, so a later failure also leaves
					// the row unflagged.
					setMensagem("Alterando flag do lan\u00e7amento " + (i+1) + "/" + qtdEntradas);
					
					//Alterando o status do lancamento
					entradaEstoqueDao.updateAlteraFlag(id);
				}
			
				// Runs only when at least one row was present; an empty or null entradas leaves
				// the date parameters untouched.
				setMensagem("Atualizando data dos par\u00e2metros");
				
				//Atualizando as datas dos parâmetros de acordo com o controle
				ab01Bo.atualizarDatasEstoque(datas, controle10, controle11);
			}
			// Commits only after every row is saved; any exception rolls back and is rethrown, and
			// the session is always closed.
			RootDAO.commit(ts);
			
		} catch (Exception ex) {
			RootDAO.rollback(ts);
			throw ex;
		} finally {
			RootDAO.closeSession(ts);
		}	
	}
}
